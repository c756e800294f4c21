/*
 * Binds system notices from adapter_message_system_item in one of three looks: a plain text
 * notice, a passed video review, or a refused review with its reason and an arrow. Subtype picks
 * the notice look, and review status picks between the two review looks. The review looks also
 * show the video frame and upload date, and every row shows a relative time. Each branch sets the
 * visibility of the views it uses, since rows are recycled between looks.
 */
package com.video.pets.message.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.message.model.MessageBean;
import com.video.pets.utils.ImageLoaderUtils;

public class MessageSystemAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageSystemAdapter() {
        super(R.layout.adapter_message_system_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The constant-first equals keeps a null subtype from throwing; such a row falls to the
        // review branch.
        if ("30".equals(item.getSubType())) {
            helper.setTextColor(R.id.title_tv, Color.parseColor("#ff212428"));
            helper.setText(R.id.title_tv, item.getContent());
            helper.setVisible(R.id.arrow_iv, false)
                    .setVisible(R.id.reason_tv, false)
                    .setVisible(R.id.pic, false)
                    .setVisible(R.id.action_tv, false);
        } else {
            // Views hidden for a recycled type-30 row must be shown again
            helper.setVisible(R.id.pic, true)
                    .setVisible(R.id.action_tv, true);
            // Review status "20" is the only passed case; any other value, including null, takes
            // the refused look.
            if ("20".equals(item.getReviewStatus())) {
                helper.setTextColor(R.id.title_tv, Color.parseColor("#ff212428"));
                helper.setText(R.id.title_tv, "您上传的视频已审核通过");
                helper.setVisible(R.id.arrow_iv, false)
                        .setVisible(R.id.reason_tv, false);
            } else {
                helper.setTextColor(R.id.title_tv, Color.parseColor("#ffec0032"));
                helper.setText(R.id.title_tv, "哎呀，你上传的视频审核未通过")
                        .setText(R.id.reason_tv, "审核未通过原因：" + item.getRefusedReason());
                helper.setVisible(R.id.arrow_iv, true)
                        .setVisible(R.id.reason_tv, true);
            }
            // The stored creation time is parsed by getTimeToData and reformatted as year, month
            // and day. A blank value empties the line so no date stays on a reused view.
            if(StringUtils.isNotBlank(item.getVideoCreatedTime())){
                helper.setText(R.id.action_tv, "视频上传日期：" + TimeUtils.getDateToFormatString(TimeUtils.getTimeToData(item.getVideoCreatedTime()), "yyyy年MM月dd日"));
            } else {
                helper.setText(R.id.action_tv, "");
            }
            ImageLoaderUtils.displayImage(item.getVideoFirstFrame(), helper.getView(R.id.pic), 8);
        }

        helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getTime())));
    }


}
