/*
 * Binds follower rows from adapter_message_fans_item: the follower's avatar and nickname, a follow
 * button styled from their follow flag, and a relative time. Taps on the button go to the
 * adapter's item-child click listener.
 */
package com.video.pets.message.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.message.model.MessageBean;
import com.video.pets.utils.ImageLoaderUtils;

public class MessageFansAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageFansAdapter() {
        super(R.layout.adapter_message_fans_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageLoaderUtils.displayImage(item.getBaseUserInfoModel().getAvatar(), helper.getView(R.id.avater));
        helper.setText(R.id.user_name, item.getBaseUserInfoModel().getNickName());
        // Flag "20" gets the bg_follow background to follow back, while "30" (mutual) and "10"
        // (already followed) both get bg_followed. Any other value leaves the button as the
        // recycled view had it, and a null flag throws.
        if (item.getBaseUserInfoModel().getFollowFlag().equals("20")) {
            helper.setBackgroundRes(R.id.follow, R.drawable.bg_follow);
            helper.setText(R.id.follow, "+关注");
        } else if(item.getBaseUserInfoModel().getFollowFlag().equals("30")){
            helper.setBackgroundRes(R.id.follow, R.drawable.bg_followed);
            helper.setText(R.id.follow, "互相关注");
        }else if(item.getBaseUserInfoModel().getFollowFlag().equals("10")){
            helper.setBackgroundRes(R.id.follow, R.drawable.bg_followed);
            helper.setText(R.id.follow, "已关注");
        }
        helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getTime())));
        helper.addOnClickListener(R.id.follow);
    }
}
