/*
 * Video player view built on StandardGSYVideoPlayer that shows a cover image until the video
 * surface draws, sets one typeface on its time labels, and shows a current/total time overlay
 * while the user drags the progress bar. Only the surface callbacks hide the cover, because
 * setViewShowState drops every non-VISIBLE request for it. byStartedClick is set by a tap or a
 * seek drag and cleared in changeUiToNormal. While it is set, buffering and playing states leave
 * the bottom controls and start button as the user left them.
 */
package com.video.pets.view.video;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.video.pets.R;
import com.video.pets.utils.FontUtils;

/**
 * 封面播放,注意，这里继承的StandardGSYVideoPlayer，StandardGSYVideoPlayer继承于视频的播放逻辑实现
 */

public class RoomCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;

    /**
     * Url and placeholder resource of the last loadCoverImage call, kept so startWindowFullscreen
     * can load the same cover into the full-screen copy.
     */
    String mCoverOriginUrl;

    int mDefaultRes;
    private Typeface typeface;
    private TextView currentVideoTv, totalVideoTv;
    private ImageView soundIv, moreIv;
    private TextView videoSynTv;
    private LinearLayout progressLayout;
    /**
     * True after a UI toggle tap or a seek drag, false again after changeUiToNormal. While true,
     * buffering and playing states do not hide the controls the user just revealed.
     */
    protected boolean byStartedClick;
    /**
     * Decides whether onClickUiToggle shows or hides the start button after each tap. It is false
     * unless setStartButtonVisibleFlag sets it.
     */
    private boolean startButtonVisibleFlag;
    private View maskView;

    public String getmCoverOriginUrl() {
        return mCoverOriginUrl;
    }

    public void setmCoverOriginUrl(String mCoverOriginUrl) {
        this.mCoverOriginUrl = mCoverOriginUrl;
    }

    public RoomCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public RoomCoverVideo(Context context) {
        super(context);
    }

    public RoomCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartButtonVisibleFlag(boolean startButtonVisibleFlag) {
        this.startButtonVisibleFlag = startButtonVisibleFlag;
    }

    @Override
    protected void init(Context context) {
        // The lookups below run after super.init, so the player's own views already exist.
        super.init(context);
        typeface = FontUtils.getFontBebasNeue();
        TextView currentTimeTv = findViewById(R.id.current);
        currentTimeTv.setTypeface(typeface);
        TextView totalTimeTv = findViewById(R.id.total);
        totalTimeTv.setTypeface(typeface);
        currentVideoTv = findViewById(R.id.video_current_tv);
        totalVideoTv = findViewById(R.id.video_total_tv);
        // The separator label is found by an id from the com.allen.library R class, not from this
        // app's R.
        TextView line = findViewById(com.allen.library.R.id.line);
        line.setTypeface(typeface);
        currentVideoTv.setTypeface(typeface);
        totalVideoTv.setTypeface(typeface);
        soundIv = findViewById(R.id.sound_iv);
        videoSynTv = findViewById(R.id.video_syn_tv);
        moreIv = findViewById(R.id.more_iv);
        progressLayout = findViewById(R.id.progress_layout);
        maskView = findViewById(R.id.mask_view);
        /**
         *  分辨率封面的设置
         */
        mCoverImage = findViewById(R.id.thumbImage);
        // The cover is shown only while the player is in state -1, CURRENT_STATE_NORMAL or
        // CURRENT_STATE_ERROR. In any other state its visibility is left as super.init set it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
            // Each direct setVisibility in this class is followed by the same call to VdsAgent, so
            // the analytics agent sees the change.
            VdsAgent.onSetViewVisibility(mThumbImageViewLayout, View.VISIBLE);
        }
    }

    /**
     * Records url and res, then loads url into the cover with res as both placeholder and error
     * image, centre-cropped. frame(1000000) asks Glide for the frame at one second (1,000,000
     * microseconds) when url is a video. This overload binds the request to the caller's context.
     */
    public void loadCoverImage(Context context, String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(context).load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(mCoverImage);
    }


    /**
     * Same load as the Context overload, but bound to the application context instead of a
     * caller's context.
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(getContext().getApplicationContext()).load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base class builds the full-screen player and the cast assumes it is a
        // RoomCoverVideo. When it exists, the cover is reloaded into it from the stored url and
        // res.
        RoomCoverVideo gsyVideoPlayer = (RoomCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.loadCoverImage(context, mCoverOriginUrl, mDefaultRes);
        }
        return gsyVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The floating small window gets no start button: it is hidden, and the field on the small
        // player is set to null.
        RoomCoverVideo gsyVideoPlayer = (RoomCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        View startVideoButton = gsyVideoPlayer.mStartButton;
        startVideoButton.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(startVideoButton, GONE);
        gsyVideoPlayer.mStartButton = null;
        return gsyVideoPlayer;
    }

    // 重写这个方法，防止在还在bufferings就出现了封面被隐藏
    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hides the cover once a frame reaches the surface. setVisibility is called directly
        // because setViewShowState below ignores non-VISIBLE requests for the cover.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mThumbImageViewLayout, INVISIBLE);
        }
    }

    // 重写这个方法，防止在出现了封面被隐藏后又出现了
    @Override
    protected void setViewShowState(View view, int visibility) {
        // Drops any request that would hide or remove the cover; only VISIBLE passes through. The
        // base class therefore cannot hide the cover while the video is still buffering.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    // 非 TextureView 渲染时，surface 可用后隐藏封面
    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
        // With any render type other than TEXTURE, the cover is hidden as soon as the surface
        // exists instead of waiting for onSurfaceUpdated.
        if (GSYVideoType.getRenderType() != GSYVideoType.TEXTURE
                && mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
            VdsAgent.onSetViewVisibility(mThumbImageViewLayout, INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_room_cover_layout;
    }

    @Override
    protected void onClickUiToggle() {
        // In full screen with the screen locked, a tap only shows the lock button and returns
        // without touching byStartedClick.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        byStartedClick = true;
        super.onClickUiToggle();
        // After the base toggle, the start button is forced to match startButtonVisibleFlag on
        // every tap.
        if (!startButtonVisibleFlag) {
            setViewShowState(mStartButton, View.GONE);
        } else {
            setViewShowState(mStartButton, View.VISIBLE);
        }
    }
    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        // Clearing the flag here means the next buffering or playing state hides the controls
        // again.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // The paused state always shows the start button, whatever the toggle flag says.
        setViewShowState(mStartButton, VISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        KLog.e("Sample" + " changeUiToPlayingBufferingShow");
        // Controls stay hidden during buffering unless a tap or seek has set byStartedClick.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        // The playing state also hides maskView, and nothing in this class shows it again.
        maskView.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(maskView, INVISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        KLog.e("Sample" + " startAfterPrepared");
        // Once playback starts, the bottom container and start button are hidden and only the thin
        // bottom progress bar stays.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /**
     * 移动进度条
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        setViewShowState(mStartButton, INVISIBLE);
        byStartedClick = true;
        // The time overlay stays up for the whole drag. The total is written once here as "/" plus
        // the formatted duration.
        progressLayout.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(progressLayout, VISIBLE);
        totalVideoTv.setText("/" + CommonUtil.stringForTime(getDuration()));
        KLog.e("onStartTrackingTouch" + " " + seekBar.getProgress());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
        // Treats progress as a percentage of getDuration() in ms. For example, a 90,000 ms video
        // at progress 25 gives 90,000 * 25 / 100 = 22,500 ms for the current-time label.
        int currentPos = getDuration() * progress / 100;
        currentVideoTv.setText(CommonUtil.stringForTime(currentPos));
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // VdsAgent is told of the stop first, then the base class handles the seek, and then the
        // overlay is removed.
        VdsAgent.onStopTrackingTouch(this, seekBar);
        super.onStopTrackingTouch(seekBar);
        progressLayout.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(progressLayout, GONE);
        KLog.e("onStopTrackingTouch" + " " + " ");
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void updateStartImage() {
        // Picks the start icon from mCurrentState: pause while playing, the error selector on
        // error, and play in any other state. A start button that is not an ImageView is left as
        // it is.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.feeds_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.feeds_play);
            }
        }
    }

    public TextView getVideoSynTv() {
        return videoSynTv;
    }

    public ImageView getSoundIv() {
        return soundIv;
    }

    public ImageView getMoreIv() {
        return moreIv;
    }
}
