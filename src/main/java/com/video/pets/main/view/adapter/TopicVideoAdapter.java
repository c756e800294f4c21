/*
 * Shows only a cover image for each topic video row, loaded from its image URL or replaced by the
 * placeholder drawable when that URL is empty. No other field of the row is bound.
 */
package com.video.pets.main.view.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.utils.ImageLoaderUtils;

public class TopicVideoAdapter  extends BaseQuickAdapter<VideoNewBean, BaseViewHolder> {

    public TopicVideoAdapter() {
        super(R.layout.item_topic_detail);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoNewBean item) {
        // A null or empty URL makes no image request and shows the layout's placeholder.
        if(!TextUtils.isEmpty(item.getPicOssWay()))
            ImageLoaderUtils.displayImage(item.getPicOssWay(), ((ImageView) helper.getView(R.id.video_iv)),4);
        else
            helper.setImageResource(R.id.video_iv, R.drawable.placeholder_image);
    }
}
