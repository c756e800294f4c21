package com.video.pets.message.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.message.model.MessageBean;
import com.video.pets.utils.ImageLoaderUtils;

public class MessageLikeAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageLikeAdapter() {
        super(R.layout.adapter_message_like_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageLoaderUtils.displayImage(item.getVideoFirstFrame(), helper.getView(R.id.pic), 8);
        ImageLoaderUtils.displayImage(item.getBaseUserInfoModel().getAvatar(), helper.getView(R.id.avater));
        helper.setText(R.id.user_name, item.getBaseUserInfoModel().getNickName());
        helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getTime())));
        // A subtype of "10" is a like on a video. A subtype of "20" is a like on a comment and
        // needs the comment model; without it, or for another subtype, the action text is
        // cleared. A null subtype throws.
        if(item.getSubType().equals("10")){
            helper.setText(R.id.action_tv, "喜欢了你的作品");
        } else  if(item.getSubType().equals("20") && item.getBaseCommentModel() != null){
            helper.setText(R.id.action_tv, "喜欢了你的评论：" + item.getBaseCommentModel().getContent());
        } else {
            helper.setText(R.id.action_tv, "");
        }
        // Taps on the avatar go to the child-click listener.
        helper.addOnClickListener(R.id.avater);
    }
}
