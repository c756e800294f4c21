/*
 * Shows character tags as chips whose background and text colour follow each bean's selected flag,
 * and whose delete icon follows the bean's own delete flag. The delete icon is registered as a
 * child click target, so taps on it reach the adapter's item-child click listener rather than the
 * item click.
 */
package com.video.pets.pets.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.pets.model.TagBean;

public class PetsTagAdapter extends BaseQuickAdapter<TagBean, BaseViewHolder> {

    private boolean deleteFlag;

    public PetsTagAdapter() {
        super(R.layout.adapter_tag_selected_item);
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean bean) {
        helper.setText(R.id.tag_tv, bean.getCharacterName());
        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's styling.
        if (bean.isSelect()) {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.pets_tag_select);
            helper.setTextColor(R.id.tag_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_tag_selected));
        } else {
            helper.setBackgroundRes(R.id.tag_tv, R.drawable.pets_tag_normal);
            helper.setTextColor(R.id.tag_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_tag_normal));
        }

        // Visibility is read from each bean, so it can differ from row to row.
        if (bean.isDelete()) {
            helper.setVisible(R.id.del_iv, true);
        } else {
            helper.setVisible(R.id.del_iv, false);
        }
        // The click is registered even while the icon is hidden.
        helper.addOnClickListener(R.id.del_iv);

    }


}
