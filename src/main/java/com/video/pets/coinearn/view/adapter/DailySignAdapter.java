/*
 * Renders daily sign-in reward rows, each showing its reward amount, while setSignDay sets the
 * boundary that decides which rows look signed and which still pending. Call setSignDay before the
 * list is bound or refreshed, because convert reads signDays at bind time.
 */
package com.video.pets.coinearn.view.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.coinearn.model.SignInfoResponse;

/**
 * 每日签到
 */
public class DailySignAdapter extends BaseQuickAdapter<SignInfoResponse.SignRewardConfigModelListBean, BaseViewHolder> {
    /**
     * Boundary day; it defaults to 1, so the first day's row shows as signed until setSignDay
     * changes it.
     */
    private int signDays = 1;

    public DailySignAdapter() {
        super(R.layout.item_daily_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignInfoResponse.SignRewardConfigModelListBean item) {
        // Rows whose day is beyond signDays show the day count: with signDays 3, day 4 reads 4天
        // and days 1 to 3 read 已签.
        if (item.getSignDays() > signDays) { //未签到
            ((ImageView) helper.getView(R.id.icon_dtb)).setImageResource(R.mipmap.gold);
            helper.setText(R.id.day_txt, item.getSignDays() + "天");
            helper.setText(R.id.text_dtb, item.getStepReward() + "");
            helper.setTextColor(R.id.day_txt, Color.parseColor("#ffffaa04"));
            TextView tv = helper.getView(R.id.text_dtb);
            tv.setShadowLayer(3, 2, 2, Color.parseColor("#E08103"));
        } else {//已经领取
            ((ImageView) helper.getView(R.id.icon_dtb)).setImageResource(R.mipmap.gold_selected);
            helper.setText(R.id.day_txt, "已签");
            helper.setText(R.id.text_dtb, item.getStepReward() + "");
            helper.setTextColor(R.id.day_txt, Color.parseColor("#ffd4d4d4"));
            TextView tv = helper.getView(R.id.text_dtb);
            tv.setShadowLayer(3, 2, 2, Color.parseColor("#909090"));
        }
    }

    public void setSignDay(int signDay) {
        this.signDays = signDay;
    }
}
