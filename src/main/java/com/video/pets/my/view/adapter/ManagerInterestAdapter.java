/*
 * Binds interest options as items showing the option name, with a close icon whose visibility one
 * shared flag sets for the whole list.
 */
package com.video.pets.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.QuestionBean;

public class ManagerInterestAdapter extends BaseQuickAdapter<QuestionBean.ModelListBean, BaseViewHolder> {
    private boolean selected;

    /**
     * Changing the flag rebinds every visible row through notifyDataSetChanged, so all close icons
     * update together. The flag starts false, so the icons begin hidden.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }


    public ManagerInterestAdapter() {
        super(R.layout.adapter_manager_interest_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean.ModelListBean item) {
        holder.setText(R.id.interest_tv, item.getOptionName());
        //左中右
        if (holder.getAdapterPosition() % 3 == 0) {
            ViewUtil.setViewMargin(holder.itemView, true, 10, 10, 20, 0);
        } else if (holder.getAdapterPosition() % 3 == 1) {
            ViewUtil.setViewMargin(holder.itemView, true, 10, 10, 20, 0);
        } else {
            ViewUtil.setViewMargin(holder.itemView, true, 10, 10, 20, 0);
        }
        // When selected is false, setVisible leaves close_iv invisible but still taking up space.
        holder.setVisible(R.id.close_iv, selected);
    }
}
