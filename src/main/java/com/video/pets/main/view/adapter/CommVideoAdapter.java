/*
 * Binds each VideoBean to a row of adapter_comm_video through BaseQuickAdapter's convert callback.
 * Each row gets a rounded thumbnail or a placeholder, the content text, a formatted view count,
 * and an optional duration label drawn in a font loaded once at construction.
 */
package com.video.pets.main.view.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;

public class CommVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private Typeface typeface;

    public CommVideoAdapter() {
        super(R.layout.adapter_comm_video);
        // The font is fetched once here and then reused on every bind.
        typeface = FontUtils.getFontBebasNeue();
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        String path = item.getPicUrl();
        // A blank URL falls back to the placeholder resource, which also replaces any image a
        // recycled row still shows.
        if (StringUtils.isNotBlank(path)) {
            ImageLoaderUtils.displayRoundImg((ImageView) helper.getView(R.id.video_iv), path, 4);
        } else {
            helper.setImageResource(R.id.video_iv, R.drawable.placeholder_image);
        }
        helper.setText(R.id.video_content, item.getContent());
        helper.setText(R.id.video_view_count, CountUtil.getFormatViewCount((int) item.getViewCount()) + "人看过");
        TextView duration_tv = helper.getView(R.id.duration_tv);
        if (TextUtils.isEmpty(item.getVideoDuration())) {
            duration_tv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(duration_tv, View.GONE);
        } else {
            duration_tv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(duration_tv, View.VISIBLE);
            // The duration string is read as seconds and scaled to milliseconds, so "12.5" becomes
            // 12500; a non-numeric value makes Double.parseDouble throw.
            duration_tv.setText(CommonUtil.stringForTime((int) (Double.parseDouble(item.getVideoDuration()) * 1000)));
        }
        duration_tv.setTypeface(typeface);
    }
}
