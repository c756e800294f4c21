/*
 * Fills a recommended-video cell: the cover is center-cropped from the picture URL, the view count
 * is formatted by CountUtil in a bold font, and the content text goes in title_tv.
 */
package com.video.pets.video.view.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

public class VideoFullRecommendAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Fetched once in the constructor and reused for every bound cell, instead of being looked up
     * per item.
     */
    private Typeface typeface;

    public VideoFullRecommendAdapter() {
        super(R.layout.adapter_video_full_recommend);
        typeface = FontUtils.getFontGoogleSansBold();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageLoaderUtils.displayImageCenterCrop(item.getPicUrl(), helper.getView(R.id.video_cover_iv));
        helper.setTypeface(R.id.view_count_tv, typeface);
        helper.setText(R.id.view_count_tv, CountUtil.getCount(item.getViewCount()));
        helper.setText(R.id.title_tv, item.getContent());
    }

}
