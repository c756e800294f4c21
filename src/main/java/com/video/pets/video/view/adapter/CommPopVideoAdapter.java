/*
 * Binds each OptionsBean to one cell of adapter_pop_video_item, showing its title and image
 * resource. The list passed in becomes the adapter's data, so in-place edits show once a notify
 * call is made.
 */
package com.video.pets.video.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.share.OptionsBean;

import java.util.List;

public class CommPopVideoAdapter extends BaseQuickAdapter<OptionsBean, BaseViewHolder> {

    public CommPopVideoAdapter(List<OptionsBean> options) {
        super(R.layout.adapter_pop_video_item, options);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsBean item) {
        helper.setText(R.id.bottom_share_txt, item.getTitle());
        helper.setImageResource(R.id.bottom_share_iv, item.getImage());
    }

}
