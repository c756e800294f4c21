/*
 * Binds pet-type rows to a list item showing the category name under a first-letter header, and
 * shows that header only where a new letter group starts. Each row compares its letter with the
 * previous row's, so the data must already be sorted by first letter for each letter to form one
 * group.
 */
package com.video.pets.pets.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.pets.model.PetsTypeBean;

public class PetsContactsAdapter extends BaseQuickAdapter<PetsTypeBean, BaseViewHolder> {

    public PetsContactsAdapter() {
        super(R.layout.adapter_pets_contacts_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetsTypeBean bean) {
        // Both texts are set on every bind, and the header's visibility is decided afresh below,
        // so a recycled view never keeps the previous row's state.
        helper.setText(R.id.tv_word, bean.getFirstLetter());
        helper.setText(R.id.tv_name, bean.getCategoryName());
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.tv_word, true);
        } else if (bean.getFirstLetter().equals(getData().get(helper.getAdapterPosition() - 1).getFirstLetter())) {
            helper.setVisible(R.id.tv_word, false);
        } else {
            helper.setVisible(R.id.tv_word, true);
        }
    }


}
