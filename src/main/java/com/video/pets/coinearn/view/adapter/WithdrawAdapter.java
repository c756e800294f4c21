/*
 * Shows the withdrawal amount options and tracks the user's choice through each bean's selected
 * flag. The host clears the flags with clearSelect, sets one through the bean, re-renders, and
 * reads the choice back with getSelectedConfig. setWithdrawalTimes switches the subtitle of every
 * row on the next bind.
 */
package com.video.pets.coinearn.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.pets.R;
import com.video.pets.coinearn.model.WithdrawalConfig;

/**
 * 提现页面
 */
public class WithdrawAdapter extends BaseQuickAdapter<WithdrawalConfig.ConfigModelListBean, BaseViewHolder> {
    /**
     * Zero by default; above zero, rows show the daily limit instead of the required sign-in days.
     */
    private int withdrawalTimes;

    public WithdrawAdapter() {
        super(R.layout.item_withdraw);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawalConfig.ConfigModelListBean item) {
        helper.setText(R.id.title,item.getAmount()+"元");
        if (withdrawalTimes>0){
            helper.setText(R.id.content,"每日仅限"+ withdrawalTimes +"次");
        }else {
            helper.setText(R.id.content,"连续签到"+item.getSignDays()+"天");
        }
        if (item.isSelected()) {
            View selectView = helper.getView(R.id.select_iv);
            selectView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(selectView, View.VISIBLE);
            helper.getView(R.id.container).setBackgroundResource(R.drawable.withdraw_select_radius_bg);
        }else {
            View selectView = helper.getView(R.id.select_iv);
            selectView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(selectView, View.GONE);
            helper.getView(R.id.container).setBackgroundResource(R.drawable.withdraw_unselect_radius_bg);
        }
        // A disabled item view still renders but ignores touch taps.
        if (item.isOnOff()) {
            helper.itemView.setEnabled(true);
        } else {
            helper.itemView.setEnabled(false);
        }

    }

    /**
     * 清除选中状态
     */
    public void clearSelect() {
        // Changes only the data; nothing is redrawn until the caller notifies the adapter.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
    }

    /**
     * 获取选中的项
     */
    public WithdrawalConfig.ConfigModelListBean getSelectedConfig() {
        // Returns the first selected bean in list order, or null when no bean is selected or the
        // list is empty.
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()) {
                return getData().get(i);
            }
        }
        return null;
    }

    public void setWithdrawalTimes(int times) {
        this.withdrawalTimes = times;
    }
}
