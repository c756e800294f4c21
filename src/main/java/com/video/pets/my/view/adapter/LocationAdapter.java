/*
 * Binds LocationBean rows in a letter-grouped list, each with its label and a first-letter header.
 * The header is hidden when the item before it has the same letter, so the data should be sorted
 * by first letter to get one header per group.
 */
package com.video.pets.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.LocationBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<LocationBean, BaseViewHolder> {
    public LocationAdapter() {
        super(R.layout.adapter_pets_location_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, LocationBean item) {
        holder.setText(R.id.word_txt, item.getFirstLetter());
        holder.setText(R.id.name_txt, item.getLabel());
        // The first row always shows its header. For example, letters A, A, B show headers on rows
        // 0 and 2.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.word_txt, true);
        } else {
            if (item.getFirstLetter().equals(getData().get(holder.getAdapterPosition() - 1).getFirstLetter())) {
                holder.setVisible(R.id.word_txt, false);
            } else {
                holder.setVisible(R.id.word_txt, true);
            }
        }
        List<LocationBean> list = item.getChildren();
        // The more icon appears only when the item has a non-empty children list.
        if (list != null && !list.isEmpty()) {
            holder.setVisible(R.id.operate_img, true);
            holder.setImageResource(R.id.operate_img, R.mipmap.comm_setting_more);
        } else {
            holder.setVisible(R.id.operate_img, false);
        }
        // Taps on content_ll reach the owner as child clicks.
        holder.addOnClickListener(R.id.content_ll);
    }
}
