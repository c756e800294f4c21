/*
 * Binds pet records into selectable cards. Each card shows an avatar, the name, and a line joining
 * the category name and the age computed from the birthday. The card background is switched by the
 * item's selected flag.
 */
package com.video.pets.upload.view.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.pets.model.PetsBean;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

public class PublishPetsAdapter extends BaseQuickAdapter<PetsBean, BaseViewHolder> {

    /**
     * Loaded once in the constructor and reused for every row bind.
     */
    private final Typeface typeface;

    public PublishPetsAdapter() {
        super(R.layout.adapter_publish_pets_item);
        typeface = FontUtils.getFontGoogleSansBold();
    }

    @Override
    protected void convert(BaseViewHolder helper, PetsBean item) {
        ViewUtil.setViewMargin(helper.itemView, true, 10, 10, 0, 0);
        ImageLoaderUtils.displayImage(item.getImageUrl(), helper.getView(R.id.pets_avater), 12);
        helper.setText(R.id.pets_name, item.getNickName()).
                setText(R.id.pets_desc, item.getCategoryName()+"·"+ TimeUtils.getAge(item.getBirthday()));
        helper.setTypeface(R.id.pets_desc, typeface);
        // Both branches set a background, so a recycled view never keeps the previous row's look.
        // This adapter only reads the selected flag and never changes it.
        if (item.isSelected()) {
            helper.setBackgroundRes(R.id.root_view, R.drawable.bg_f8f8f8_radius_6dp_selected);
        } else {
            helper.setBackgroundRes(R.id.root_view, R.drawable.bg_f8f8f8_radius_6dp);
        }

    }

}
