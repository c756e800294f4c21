/*
 * Binds coin-message rows for a BaseQuickAdapter list, inflating adapter_message_coin_item for
 * each MessageBean. The library calls convert for each shown row. convert sets the title color, a
 * time relative to now, an optional video frame, and a title whose digit run is colored, using
 * getEnd to size that range.
 */
package com.video.pets.message.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.message.model.MessageBean;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

public class MessageCoinAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageCoinAdapter() {
        super(R.layout.adapter_message_coin_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // Rows with a video frame get a gray title; rows without one get a black title.
        if (StringUtils.isNotBlank(item.getVideoFirstFrame())) {
            helper.setTextColor(R.id.title_tv, Color.parseColor("#ff606d7a"));
        } else {
            helper.setTextColor(R.id.title_tv, Color.parseColor("#ff000000"));
        }

        helper.setText(R.id.time_tv, TimeUtils.getTimeFormat(System.currentTimeMillis(), TimeUtils.getTime(item.getTime())));
        // Hiding the picture in the else branch also hides a frame left on a recycled row.
        if (StringUtils.isNotBlank(item.getVideoFirstFrame())) {
            helper.setVisible(R.id.pic, true);
            ImageLoaderUtils.displayImage(item.getVideoFirstFrame(), helper.getView(R.id.pic), 8);
        } else {
            helper.setVisible(R.id.pic, false);
        }
        // getEnd counts every digit in the title, and the range 7 to 7 plus that count goes to
        // FontUtils with #F94269; a title with "50" after seven other characters gives 7 to 9, and
        // a null title throws inside getEnd.
        helper.setText(R.id.title_tv, FontUtils.setStringColor(7, 7 + getEnd(item.getTitle()), item.getTitle(), Color.parseColor("#F94269")));
        helper.setText(R.id.action_tv, item.getContent());
    }

    // Number of digit characters in the string
    private int getEnd(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch >= '0' && ch <= '9') {
                count++;
            }
        }
        return count;
    }
}
