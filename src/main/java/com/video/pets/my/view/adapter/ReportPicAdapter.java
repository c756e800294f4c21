/*
 * Shows the picked report images from their string paths or URLs, each with a delete button. Taps
 * on the button go to the owner as child clicks, which leaves removal to the owner's handler.
 */
package com.video.pets.my.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.utils.ImageLoaderUtils;

public class ReportPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportPicAdapter() {
        super(R.layout.adapter_report_pic_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.delete);
        ImageView imageView = helper.getView(R.id.image);
        ImageLoaderUtils.displayImage(item, imageView);
    }
}
