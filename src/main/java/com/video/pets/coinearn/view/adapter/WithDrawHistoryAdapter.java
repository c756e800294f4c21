/*
 * Fills a withdrawal-history row with four values: the apply number placed in a string-resource
 * template, a two-state status label, the reformatted creation date and the raw amount. It also
 * registers expedite_tv, so the host's child-click listener receives taps on that view.
 */
package com.video.pets.coinearn.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.WithDrawHistoryBean;

public class WithDrawHistoryAdapter extends BaseQuickAdapter<WithDrawHistoryBean.ListBean, BaseViewHolder> {
    public WithDrawHistoryAdapter() {
        super(R.layout.adapter_withdraw_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithDrawHistoryBean.ListBean item) {
        helper.setText(R.id.number_tv, String.format(TigerApplication.getTigerApplication().getString(R.string.withdraw_history_number), item.getApplyNo()));
        // Only status 10 reads 正在处理; every other value is shown as 已完成.
        if (item.getStatus().equals("10")) {
            helper.setText(R.id.status_tv, "正在处理");
        } else {
            helper.setText(R.id.status_tv, "已完成");
        }
        // A blank creation time clears time_tv. Otherwise the time is reformatted to a
        // year, month and day pattern using 年月日.
        if (StringUtils.isNotBlank(item.getCreatedTime()))
            helper.setText(R.id.time_tv, String.format(TigerApplication.getTigerApplication().getString(R.string.withdraw_history_time), TimeUtils.timeStamp2Date(TimeUtils.getTime(item.getCreatedTime()), "yyyy年MM月dd日")));
        else
            helper.setText(R.id.time_tv, "");
        // The amount is shown through String.valueOf with no fixed count of decimals.
        helper.setText(R.id.money_tv, String.valueOf(item.getAmount()));
        helper.addOnClickListener(R.id.expedite_tv);
    }
}
