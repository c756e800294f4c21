/*
 * Shows one CommActorBean per row of adapter_video_content_act, with only its name in act_tv. It
 * is created without data, so items must be supplied through the adapter's own data methods.
 */
package com.video.pets.video.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.video.model.CommActorBean;

public class VideoContentActAdapter extends BaseQuickAdapter<CommActorBean, BaseViewHolder> {

    public VideoContentActAdapter() {
        super(R.layout.adapter_video_content_act);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommActorBean item) {
        helper.setText(R.id.act_tv, item.getName());
    }


}
