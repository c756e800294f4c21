/*
 * Binds each recommended video row: loads its cover, configures an embedded player through one
 * shared option builder, sets the caption and reports clicks on the like icon. Player callbacks
 * keep fullscreen state in isFull and, once prepared, build a disabled orientation helper. A
 * progress listener writes time * 100 plus progress back into the item. A partial rebind with the
 * UPDATE_SELECT payload redraws only the like icon from the item's selected flag.
 */
package com.video.pets.main.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.video.pets.R;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.view.video.ContentCoverVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoRecommendContentAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    private Context context;
    private OrientationUtils orientationUtils;
    public static final String TAG = "VideoRecommendContentAdapter";
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Overwritten on every bind, so it holds only the most recently bound row's player.
     */
    private ContentCoverVideo gsyVideoPlayer;
    protected boolean isFull;
    /**
     * Shared by every row's progress listener, which reads it when progress arrives, not when the
     * listener is set.
     */
    private int time = 0;
    private HomeViewModel homeViewModel;

    /**
     * The context must be an Activity: the prepare callback casts it, and any other context type
     * would throw there.
     */
    public VideoRecommendContentAdapter(Context context, HomeViewModel homeViewModel) {
        super(R.layout.adapter_recommend_video_content);
        this.context = context;

        // One builder is reused for all rows; each bind sets every option again before build, so
        // no row's values leak into another.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        this.homeViewModel = homeViewModel;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean item) {
        initVideo(holder, item);
        holder.setText(R.id.title_tv, item.getContent());
        holder.addOnClickListener(R.id.select_iv);
    }


    private void initVideo(BaseViewHolder holder, VideoBean item) {
        gsyVideoPlayer = holder.getView(R.id.content_cover_video);
        Map<String, String> header_resolve = new HashMap<>();
        // Sent as request headers through setMapHeadData below.
        header_resolve.put("ee", "33");
        //增加封面
        gsyVideoPlayer.loadCoverImage(context, item.getPicUrl(), 0);

        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setUrl(item.getOssWay())
                .setVideoTitle(item.getContent())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setMapHeadData(header_resolve)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setLooping(true)
                .setFullHideStatusBar(true)
                .setFullHideActionBar(true)
                .setNeedShowWifiTip(false)
                .setAutoFullWithSize(true)
                .setPlayPosition(holder.getLayoutPosition())
                .build(gsyVideoPlayer);
        gsyVideoPlayer.getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.danmu_text_size));
        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                KLog.e("onClickStartIcon");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                KLog.e("onPrepared");
                orientationUtils = new OrientationUtils((Activity) context, holder.getView(R.id.content_cover_video));
                orientationUtils.setEnable(false);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                KLog.e("onQuitFullscreen");
                isFull = false;
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                KLog.e("onEnterFullscreen");
                isFull = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                KLog.e("onAutoComplete");
            }

        });
        gsyVideoPlayer.setShowFullAnimation(false);
        gsyVideoPlayer.getVideoReplayLayout().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // The view is looked up from the holder at click time because the shared player field will
        // already point to a later row.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> ((ContentCoverVideo) holder.getView(R.id.content_cover_video)).startWindowFullscreen(context, true, true));
        // Every bind clears the offset, so a setTime call only lasts until the next row is bound.
        time = 0;
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // With time 2 and progress 37 the item stores 237; the item is written only when
                // that value changes.
                if (item.getProgress() != time * 100 + progress) {
                    item.setProgress(time * 100 + progress);
                }
            }
        });
        gsyVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
    }

    public void setTime(int time) {
        this.time = time;
    }

    public static final int UPDATE_SELECT = 1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payload this falls back to a full bind through convert.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, position);
        } else {
            for (Object object : payloads) {
                // Payloads that are not Integer, or Integer values other than UPDATE_SELECT, are
                // skipped, so the row keeps its current views.
                if (object instanceof Integer) {
                    int flag = (int) object;
                    switch (flag) {
                        case UPDATE_SELECT:
                            holder.setImageResource(R.id.select_iv, getData().get(position).isSelected() ? R.mipmap.selected_like : R.mipmap.unselected_like);
                            break;
                    }
                }
            }
        }
    }

}
