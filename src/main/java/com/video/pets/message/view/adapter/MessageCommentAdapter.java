/*
 * Binds comment-message rows from adapter_message_comment_item: the video frame, the commenter's
 * avatar and nickname, a time relative to now, and the comment text. The avatar is registered as a
 * clickable child view.
 */
package com.video.pets.message.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.message.model.MessageBean;
import com.video.pets.utils.ImageLoaderUtils;

public class MessageCommentAdapter  extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageCommentAdapter() {
        super(R.layout.adapter_message_comment_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageLoaderUtils.displayImage(item.getVideoFirstFrame(), helper.getView(R.id.pic),8);
        // getBaseUserInfoModel is dereferenced with no null check, so every item must carry a user
        // model.
        ImageLoaderUtils.displayImage(item.getBaseUserInfoModel().getAvatar(), helper.getView(R.id.avater));
        helper.setText(R.id.user_name, item.getBaseUserInfoModel().getNickName());
        helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getTime())));
        // The comment model can be null. In that case desc_tv is cleared.
        if(item.getBaseCommentModel() != null){
            helper.setText(R.id.desc_tv, item.getBaseCommentModel().getContent());
        } else {
            helper.setText(R.id.desc_tv, "");
        }
        // Avatar taps reach the adapter's item-child click listener, not the row click listener.
        helper.addOnClickListener(R.id.avater);
    }
}
