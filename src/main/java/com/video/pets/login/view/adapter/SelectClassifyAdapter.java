/*
 * Binds each category item to a row: it loads the item's image, sets its name, and shows a
 * selected or unselected mark from the item's isSelect flag.
 */
package com.video.pets.login.view.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.login.model.SelectClassifyBean;
import com.video.pets.utils.ImageLoaderUtils;

public class SelectClassifyAdapter extends BaseQuickAdapter<SelectClassifyBean.DataBean.ListBean, BaseViewHolder> {
    public SelectClassifyAdapter() {
        super(R.layout.adapter_select_classify);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectClassifyBean.DataBean.ListBean item) {
        // The image is loaded through ImageLoaderUtils from the item's URL into the avatar view.
        ImageLoaderUtils.displayImage(item.getImageUrl(), helper.getView(R.id.avater));
        helper.setText(R.id.name,item.getCategoryName());
        // Both branches set an image, so a reused row never keeps the mark of an item it showed
        // before.
        if (item.isSelect()) {
            helper.setImageResource(R.id.select, R.mipmap.select);
        } else {
            helper.setImageResource(R.id.select, R.mipmap.unselect);
        }

    }
}
