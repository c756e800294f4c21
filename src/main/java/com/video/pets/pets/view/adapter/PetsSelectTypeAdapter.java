/*
 * Binds pet-type names to list items and gives each item a margin based on its position in a
 * repeating group of three. The margins are applied to the whole item view on every bind, so a
 * recycled view picks up the margins for its new position.
 */
package com.video.pets.pets.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.pets.model.PetsTypeBean;

public class PetsSelectTypeAdapter extends BaseQuickAdapter<PetsTypeBean, BaseViewHolder> {

    public PetsSelectTypeAdapter() {
        super(R.layout.adapter_select_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetsTypeBean bean) {

        helper.setText(R.id.name, bean.getCategoryName());
        // Positions 0, 3, 6… and 2, 5, 8… get the same margins; the middle one of each three, at
        // 1, 4, 7…, also gets 10 in the second and third values.
        switch (helper.getAdapterPosition() % 3) {
            case 0:
                ViewUtil.setViewMargin(helper.itemView, true, 0, 0, 0, 10);
                break;
            case 1:
                ViewUtil.setViewMargin(helper.itemView, true, 10, 10, 0, 10);
                break;
            case 2:
                ViewUtil.setViewMargin(helper.itemView, true, 0, 0, 0, 10);
                break;
        }
    }
}
