/*
 * Video player view built on StandardGSYVideoPlayer that shows a cover bitmap scaled to the screen
 * width until the video surface draws. It replaces the base tap handling. A single tap either
 * simulates a start-button click or goes to an OnVideoClick listener, and a double tap goes only
 * to the listener. showPlay decides whether the start button may stay visible across state
 * changes, and the bottom progress bar is hidden in dark mode. setViewShowState never hides the
 * cover; only onSurfaceUpdated does.
 */
package com.video.pets.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;

/**
 * 封面播放,注意，这里继承的StandardGSYVideoPlayer，StandardGSYVideoPlayer继承于视频的播放逻辑实现
 */

public class SampleCoverVideo extends StandardGSYVideoPlayer {

    ImageView mCoverImage;

    /**
     * Url and res of the last loadCoverImage call, passed on to the full-screen copy. res is
     * stored but not used in the Glide request itself.
     */
    String mCoverOriginUrl;

    int mDefaultRes;
    /**
     * Handle to the current cover load. It is cleared before each new load so that an older bitmap
     * cannot land in mCoverImage after a newer request.
     */
    private SimpleTarget<Bitmap> mCoverTarget;
    private ImageView playViewIv;
    private OnVideoClick onVideoClick;
    /**
     * Set only by onStartTrackingTouch and cleared by changeUiToNormal. While it is true,
     * buffering and playing states stop hiding the bottom container and start button.
     */
    protected boolean byStartedClick;

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When false, every state change below also hides the start button. It is false unless
     * setShowPlay sets it.
     */
    private boolean showPlay;

    public void setShowPlay(boolean showPlay) {
        this.showPlay = showPlay;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        /**
         *  分辨率封面的设置
         */
        mCoverImage = findViewById(R.id.thumbImage);
        // playViewIv is looked up by the id start and exposed through getPlayViewIv.
        playViewIv = findViewById(R.id.start);
        // The cover is shown only in state -1, CURRENT_STATE_NORMAL or CURRENT_STATE_ERROR. In
        // other states its visibility is left as super.init set it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mThumbImageViewLayout, View.VISIBLE);
        }
    }

    /**
     * Defaults to true, so a single tap acts on the start button; false sends single taps to the
     * listener instead.
     */
    private boolean needPasuse = true;

    public void setNeedPasuse(boolean needPasuse) {
        this.needPasuse = needPasuse;
    }

    private void setCoverUI(int videoWidth, int videoHeight) {
        // Layout params are cast to RelativeLayout.LayoutParams, so the cover must sit in a
        // RelativeLayout. The zero check then avoids dividing by a zero height or by a zero ratio.
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) mCoverImage.getLayoutParams();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float displayAspectRatio = (float) videoWidth / videoHeight;
        coverParams.width = ScreenUtils.getScreenWidth();
        // Width becomes the screen width and height keeps the aspect ratio. A 720x1280 bitmap
        // gives a ratio of 0.5625, so on a 1080-wide screen the cover becomes 1080x1920.
        coverParams.height = (int) (ScreenUtils.getScreenWidth() / displayAspectRatio);
        mCoverImage.setLayoutParams(coverParams);
        invalidate();
    }

    /**
     * Same sizing as the other overload, but taken from the current video's width and height. The
     * sizes are logged only when from contains "load".
     */
    private void setCoverUI(String from) {
        RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) mCoverImage.getLayoutParams();
        int videoWidth = getCurrentVideoWidth();
        int videoHeight = getCurrentVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float displayAspectRatio = (float) videoWidth / videoHeight;
        coverParams.width = ScreenUtils.getScreenWidth();
        coverParams.height = (int) (ScreenUtils.getScreenWidth() / displayAspectRatio);
        if (from.contains("load")) {
            Log.e("jungle", "from = " + from + " ;" + "videoWidth " + videoWidth + " videoHeight " + videoHeight);
            Log.e("jungle", "from = " + from + " ;" + "displayAspectRatio " + displayAspectRatio + " layoutParams.width " + coverParams.width + " layoutParams.height " + coverParams.height);
        }
        mCoverImage.setLayoutParams(coverParams);
        invalidate();
    }

    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        KLog.e("getCurrentVideoHeight() " + getCurrentVideoHeight() + " getCurrentVideoWidth() " + getCurrentVideoWidth());

        // Cancels the previous cover request before the new one starts.
        Glide.with(getContext().getApplicationContext()).clear(mCoverTarget);
        mCoverTarget = Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        KLog.e("jungle", "width = " + bitmap.getWidth() + " ;height = " + bitmap.getHeight());
                        mCoverImage.setImageBitmap(bitmap);

                        // The cover is sized from the bitmap's own dimensions, not from the
                        // video's.
                        setCoverUI(bitmap.getWidth(), bitmap.getHeight());
                    }
                });
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) super.startWindowFullscreen(context, actionBar, statusBar);
        // Copies the cover to the full-screen player. The cast assumes the base class created a
        // SampleCoverVideo.
        gsyVideoPlayer.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        return gsyVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The floating small window gets no start button: it is hidden, and the field on the small
        // player is nulled.
        SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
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
        // Only VISIBLE requests reach the base for the cover, so state changes can never hide it.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    @Override
    protected void touchDoubleUp() {
        // Double taps go only to the listener. The base behaviour is not called, so a double tap
        // never pauses.
        KLog.e("双击 ");
        if (onVideoClick != null)
            onVideoClick.touchDoubleUp();
        // 不需要双击暂停
    }

    @Override
    protected void onClickUiToggle() {
        // The base toggle is never called, so a tap never shows or hides the controls. It either
        // simulates a start-button click (skipped when mStartButton is null, as on the
        // small-window copy) or goes to the listener.
        KLog.e("单击  ");
        if (needPasuse) {
            if (mStartButton != null) {
                mStartButton.performClick();
            }
        } else {
            if (onVideoClick != null)
                onVideoClick.singleClick();
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
        // Clearing the flag lets the next buffering or playing state hide the controls again.
        byStartedClick = false;
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        KLog.e("changeUiToPreparingShow");
        Debuger.printfLog("Sample" + " changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
        // Dark mode hides the bottom progress bar. Otherwise it is shown in the preparing,
        // buffering, playing and started states.
        setViewShowState(mBottomProgressBar, TigerApplication.isDarkMode() ? INVISIBLE : VISIBLE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        KLog.e("changeUiToPlayingBufferingShow");
        Debuger.printfLog("Sample" + " changeUiToPlayingBufferingShow");
        // Controls stay hidden during buffering unless a seek has set byStartedClick.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        // With showPlay false, the start button is hidden even when byStartedClick kept it above.
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, TigerApplication.isDarkMode() ? INVISIBLE : VISIBLE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        KLog.e("changeUiToPlayingShow");
        Debuger.printfLog("Sample" + " changeUiToPlayingShow");
        // Same rule as buffering: only a seek keeps the bottom container and start button as they
        // are.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, INVISIBLE);
        }
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, TigerApplication.isDarkMode() ? INVISIBLE : VISIBLE);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        KLog.e("startAfterPrepared");
        Debuger.printfLog("Sample" + " startAfterPrepared");
        setViewShowState(mBottomContainer, INVISIBLE);
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, TigerApplication.isDarkMode() ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the seek as user interaction, so later buffering and playing states keep the
        // controls.
        byStartedClick = true;
        KLog.e("onStartTrackingTouch");
        super.onStartTrackingTouch(seekBar);
    }


    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // After completion, the start button stays only when showPlay is true.
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        KLog.e("changeUiToCompleteClear ");
        if (!showPlay)
            setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    public ImageView getPlayViewIv() {
        return playViewIv;
    }

    public void setOnVideoClick(OnVideoClick onVideoClick) {
        this.onVideoClick = onVideoClick;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
}
