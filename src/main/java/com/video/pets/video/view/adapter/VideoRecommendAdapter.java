/*
 * Binds a VideoBean to a video card: a center-cropped cover loaded through Glide, the content
 * text, a view count with a "人看过" suffix, and a duration label.
 */
package com.video.pets.video.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.CountUtil;

public class VideoRecommendAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoRecommendAdapter() {
        super(R.layout.adapter_comm_video);
    }


    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        ImageView iv = helper.getView(R.id.video_iv);
        String url = item.getPicUrl();
        // A blank URL skips the Glide request entirely, so no image is loaded into the ImageView.
        if (StringUtils.isNotBlank(url)) {
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop());
            // Glide is given the application context, so the request follows the application's
            // lifecycle rather than any one activity's.
            Glide.with(TigerApplication.getTigerApplication()).
                    asDrawable().apply(requestOptions).load(url).into(iv);
        }
        helper.setText(R.id.video_content, item.getContent());
        final String viewCount = CountUtil.getFormatViewCount((int) item.getViewCount()) + "人看过";
        helper.setText(R.id.video_view_count, viewCount);
        String videoDuration = item.getVideoDuration();
        // videoDuration holds seconds as a decimal string, so "12.5" becomes 12500 ms before
        // formatting. A non-numeric value makes parseDouble throw NumberFormatException.
        if (StringUtils.isNotBlank(videoDuration)) {
            int duration = (int) (Double.parseDouble(videoDuration) * 1000);
            helper.setText(R.id.duration_tv, CommonUtil.stringForTime(duration));
        }
    }

}
