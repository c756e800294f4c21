/*
 * Binds recommendation options as labelled items. The first three positions get 20 as the fifth
 * margin argument and later ones get 0.
 */
package com.video.pets.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.QuestionBean;

public class ManagerRecommendAdapter extends BaseQuickAdapter<QuestionBean.ModelListBean, BaseViewHolder> {
    public ManagerRecommendAdapter() {
        super(R.layout.adapter_manager_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean.ModelListBean item) {
        holder.setText(R.id.recommend_tv, item.getOptionName());
        // Positions 0, 1 and 2 take this branch. Position 3 and every later one fall to the else
        // branch.
        if (holder.getAdapterPosition() < 3) {
            ViewUtil.setViewMargin(holder.itemView, true, 10, 10, 20, 20);
        } else {
            ViewUtil.setViewMargin(holder.itemView, true, 10, 10, 0, 20);
        }
    }
}
