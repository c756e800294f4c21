/*
 * Shows one reward-history row: the task name, the creation time and the signed reward amount.
 */
package com.video.pets.coinearn.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.coinearn.model.TaskRewardList;

/**
 * 收益明细的adapter
 */
public class IncentiveDetailsAdapter extends BaseQuickAdapter<TaskRewardList.ListBean, BaseViewHolder> {

    public IncentiveDetailsAdapter() {
        super(R.layout.item_incentive_details);
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskRewardList.ListBean item) {
        helper.setText(R.id.incentive_type,item.getTaskName());
        helper.setText(R.id.incentive_time,item.getCreatedTime());
        // The sign is written explicitly and Math.abs supplies the magnitude, so 0 and 5 show as
        // +0 and +5, and -5 shows as -5.
        if (item.getStepReward()>=0) {
            helper.setText(R.id.incentive_amount, "+" + Math.abs(item.getStepReward()));
        }else {
            helper.setText(R.id.incentive_amount, "-" + Math.abs(item.getStepReward()));
        }
    }
}
