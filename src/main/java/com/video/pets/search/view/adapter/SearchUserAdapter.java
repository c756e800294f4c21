/*
 * Binds user search results to rows with avatar, nickname, work count and a follow button. The
 * signed-in user's id is read from SPUtils once, when the adapter is built, and the row whose user
 * id matches it hides the follow button. Taps on the button go to the adapter's child click
 * listener.
 */
package com.video.pets.search.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.video.pets.R;
import com.video.pets.main.model.VideoUserInfoBean;
import com.video.pets.utils.ImageLoaderUtils;

public class SearchUserAdapter extends BaseQuickAdapter<VideoUserInfoBean, BaseViewHolder> {

    private long userId;

    public SearchUserAdapter() {
        super(R.layout.adapter_follow_item);
        userId =  SPUtils.getInstance().getLong("user_id");
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoUserInfoBean item) {
        ImageLoaderUtils.displayPlaceholdImage(item.getAvatar(), helper.getView(R.id.avater), R.mipmap.default_avatar);
        helper.setText(R.id.user_name,item.getNickName()).setText(R.id.sign,"作品 "+item.getPublishCount());

        // A follow flag of "10" or "30" gets the bg_followed background and "已关注"; any other value
        // gets bg_follow and "+关注".
        if (!(item.getFollowFlag().equals("10") || item.getFollowFlag().equals("30"))) {
            helper.setBackgroundRes(R.id.follow, R.drawable.bg_follow);
            helper.setText(R.id.follow, "+关注");
        } else {
            helper.setBackgroundRes(R.id.follow, R.drawable.bg_followed);
            helper.setText(R.id.follow,"已关注");
        }

        if (userId == item.getUserId()) {
            helper.setVisible(R.id.follow, false);
        } else {
            helper.setVisible(R.id.follow, true);
        }
        helper.addOnClickListener(R.id.follow);
    }
}
