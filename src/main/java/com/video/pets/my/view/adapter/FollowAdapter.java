/*
 * Binds FollowBean rows with the avatar, nickname and a "作品" line holding the publish count, plus
 * a follow button whose background and label depend on the follow flag string. Taps on the button
 * reach the owner as child clicks.
 */
package com.video.pets.my.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.FollowBean;
import com.video.pets.utils.ImageLoaderUtils;

public class FollowAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
    public FollowAdapter() {
        super(R.layout.adapter_follow_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowBean followBean) {
        ImageLoaderUtils.displayImage(followBean.getAvatar(), holder.getView(R.id.avater));
        holder.setText(R.id.user_name, followBean.getNickName()).setText(R.id.sign, "作品 " + followBean.getPublishCount());
        // Flag "20" gives the unfollowed style with "+关注", "30" the followed style with the mutual
        // label, and "10" the followed style with "已关注". Any other value sets nothing, so a
        // recycled row keeps the earlier row's button.
        if (followBean.getFollowFlag().equals("20")) {
            holder.setBackgroundRes(R.id.follow, R.drawable.bg_follow);
            holder.setText(R.id.follow, "+关注");
        } else if (followBean.getFollowFlag().equals("30")) {
            holder.setBackgroundRes(R.id.follow, R.drawable.bg_followed);
            holder.setText(R.id.follow, "互相关注");
        } else if (followBean.getFollowFlag().equals("10")) {
            holder.setBackgroundRes(R.id.follow, R.drawable.bg_followed);
            holder.setText(R.id.follow, "已关注");
        }
        holder.addOnClickListener(R.id.follow);
    }
}
