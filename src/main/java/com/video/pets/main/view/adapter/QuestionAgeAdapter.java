/*
 * Shows age options as pill labels in two columns, styled from each bean's selected flag. The
 * adapter only reads that flag, so the host updates it and rebinds the item to change the look.
 */
package com.video.pets.main.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.QuestionBean;

public class QuestionAgeAdapter extends BaseQuickAdapter<QuestionBean.ModelListBean, BaseViewHolder> {

    public QuestionAgeAdapter() {
        super(R.layout.adapter_question_age_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.ModelListBean item) {
        helper.setText(R.id.age_tv, item.getOptionName());
        // Selected options get white text on a dark background; others get dark text on a light
        // background.
        if (item.isSelected()) {
            helper.setTextColor(R.id.age_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.age_tv, R.drawable.bg_ff333333_radius_25dp);
        } else {
            helper.setTextColor(R.id.age_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.color_ff333333));
            helper.setBackgroundRes(R.id.age_tv, R.drawable.bg_fff2f2f2_radius_25dp);
        }

        //两列布局
        if (helper.getAdapterPosition() % 2 == 0) {
            // Even positions form the first column and get 0 then 8 as the first two margin
            // values; odd positions get them mirrored, e.g. position 3 gets 8 then 0.
            ViewUtil.setViewMargin(helper.itemView, true, 0, 8, 15, 0);
        } else {
            ViewUtil.setViewMargin(helper.itemView, true, 8, 0, 15, 0);
        }

    }
}
