/*
 * Fills one withdrawal-record row from a WithDrawHistoryBean.ListBean. The payment type picks the
 * method label, the status picks a label and a leading icon, and the amount and the two dates are
 * written as text.
 */
package com.video.pets.coinearn.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.coinearn.model.WithDrawHistoryBean;

/**
 * 提现记录的adapter
 */
public class DiscountRecordAdapter extends BaseQuickAdapter<WithDrawHistoryBean.ListBean, BaseViewHolder> {

    public DiscountRecordAdapter() {
        super(R.layout.item_discount_record);
    }
    @Override
    protected void convert(BaseViewHolder helper, WithDrawHistoryBean.ListBean item) {
        // Payment types other than 1 and 2 clear the withdraw_type text.
        if (item.getPaymentType() == 1){
            helper.setText(R.id.withdraw_type,"人工提现");
        }else if (item.getPaymentType() == 2){
            helper.setText(R.id.withdraw_type,"微信提现");
        }else {
            helper.setText(R.id.withdraw_type,"");
        }
        // Status is compared as a string. Only 20 (shown as 已到账) and 10 (处理中) are matched, and
        // every other value falls to the 审核拒绝 label and the failure icon.
        if (item.getStatus().equals("20")) {
            helper.setText(R.id.withdraw_status, "已到账");
            ((TextView) helper.getView(R.id.withdraw_status))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.status_completed, 0, 0, 0);
        } else if (item.getStatus().equals("10")) {
            helper.setText(R.id.withdraw_status, "处理中");
            ((TextView) helper.getView(R.id.withdraw_status))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.status_being, 0, 0, 0);
        }else {
            helper.setText(R.id.withdraw_status,"审核拒绝");
            ((TextView) helper.getView(R.id.withdraw_status))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.status_failure, 0, 0, 0);
        }
        // Amount is written with one fractional digit in the default locale's format, so a value
        // of 10 appears as 10.0.
        helper.setText(R.id.amount,String.format("%.1f",item.getAmount()));
        // Both dates get fixed label prefixes and are shown exactly as returned, without
        // reformatting.
        helper.setText(R.id.submit_date,"提交时间: "+ item.getCreatedTime());
        helper.setText(R.id.expected_arrival_date,"预计到账: "+ item.getExpectedAccountTime());
    }
}
