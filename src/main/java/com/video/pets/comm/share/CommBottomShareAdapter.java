/*
 * Binds each OptionsBean in a list to one adapter_bottom_share_item row by setting the row's title
 * text and image resource.
 */
package com.video.pets.comm.share;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;

import java.util.List;

public class CommBottomShareAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    public CommBottomShareAdapter(List<OptionsBean> data) {
        super(R.layout.adapter_bottom_share_item, data);
    }

    /**
     * Runs once for each bound row. getImage() must return a valid drawable resource id, because
     * it goes straight to setImageResource.
     */
    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
       helper.setText(R.id.bottom_share_txt,item.getTitle());
       helper.setImageResource(R.id.bottom_share_iv,item.getImage());
    }

}
