/*
 * A video player view built on StandardGSYVideoPlayer that shows a cover image and its own
 * play/pause button, and forwards taps to an OnVideoClick listener. The click handler attached in
 * init either pauses, or resumes or starts playback. It swaps the button icon according to
 * longVideo and tells the listener which way playback went. Cover loading through Glide stretches
 * the cover to screen width at the bitmap's aspect ratio, and fullscreen copies reload the same
 * cover from the saved URL. The changeUiTo* overrides reset the fullscreen icon and, unless
 * showPlay is set, force the start button's visibility, while byStartedClick (set when seeking
 * begins, cleared on normal state) keeps buffering and playing states from touching the bottom
 * container.
 */
package com.video.pets.view.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.video.pets.R;

public class SquareCoverVideo extends StandardGSYVideoPlayer {
    private OnVideoClick onVideoClick;

    /**
     * Set true in onStartTrackingTouch and cleared in changeUiToNormal; while true, the buffering
     * and playing overrides skip their bottom-container and start-button changes.
     */
    protected boolean byStartedClick;

    /**
     * When false, most state overrides force the start button visible, but the buffering override
     * forces it invisible; when true they leave it to the base class.
     */
    private boolean showPlay;

    ImageView mCoverImage;

    /**
     * The URL and resource are kept so that startWindowFullscreen can load the same cover into the
     * fullscreen copy.
     */
    String mCoverOriginUrl;

    int mDefaultRes;

    /**
     * Held so the previous Glide request can be cleared before a new cover load starts.
     */
    private SimpleTarget<Bitmap> mCoverTarget;

    private ImageView playViewIv;

    /**
     * When true, a single tap on the video clicks the start button instead of notifying the
     * listener.
     */
    private boolean needPasuse = false;

    /**
     * Selects the long or square icon set for the play button and decides whether the fullscreen
     * button appears when playback starts.
     */
    private boolean longVideo = true;

    public SquareCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SquareCoverVideo(Context context) {
        super(context);
    }

    public SquareCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCoverVideo(Context context, boolean isLongVideo) {
        super(context);
        // longVideo is assigned only after super(context) returns, so it takes effect for later
        // reads such as the play-button click handler.
        KLog.e("SquareCoverVideo");
        longVideo = isLongVideo;

    }

    public void setShowPlay(boolean showPlay) {
        this.showPlay = showPlay;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        KLog.e("init");
        mCoverImage = findViewById(R.id.thumbImage);
        playViewIv = findViewById(R.id.start);
        // When playing, the button pauses, shows the play icon, hides fullscreen and reports
        // false. Otherwise it reports true first, then shows the pause icon and either resumes or
        // starts.
        playViewIv.setOnClickListener(view -> {
            if (getCurrentState() == CURRENT_STATE_PLAYING) {
                playViewIv.setImageResource(longVideo ? R.mipmap.square_video_long_play : R.mipmap.square_play);
                onVideoPause();
                mFullscreenButton.setVisibility(View.INVISIBLE);
                if (onVideoClick != null) {
                    onVideoClick.videoPlay(false, SquareCoverVideo.this);
                }
            } else {
                if (onVideoClick != null) {
                    onVideoClick.videoPlay(true, SquareCoverVideo.this);
                }
                if (longVideo) {
                    mFullscreenButton.setVisibility(View.VISIBLE);
                }
                playViewIv.setImageResource(longVideo ? R.mipmap.square_video_long_pause : R.mipmap.square_pause);
                KLog.e("getCurrentPositionWhenPlaying() "+getCurrentPositionWhenPlaying());
                // Resume only from a pause with a non-zero position; a pause at position 0 or any
                // other state runs the full start logic.
                if (getCurrentState() == CURRENT_STATE_PAUSE && mCurrentPosition != 0) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        // The thumbnail layout is shown in the initial (-1), normal and error states, when no
        // video frame is on screen yet.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL
                || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    public boolean isLongVideo() {
        return longVideo;
    }

    public void setLongVideo(boolean longVideo) {
        this.longVideo = longVideo;
        // Both branches hide the fullscreen button. Only the short-video branch moves the play
        // button from the left edge to the right; the long branch leaves its layout rules as they
        // are.
        if (longVideo) {
            mFullscreenButton.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playViewIv.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            playViewIv.setLayoutParams(layoutParams);
            KLog.e("setLongVideo");
            mFullscreenButton.setVisibility(View.GONE);
        }

    }

    /**
     * 列表界面点击需要暂停
     *
     * @param needPasuse
     */
    public void setNeedPasuse(boolean needPasuse) {
        this.needPasuse = needPasuse;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_square_layout_cover;
    }

    /**
     * 加载封面
     */
    public void loadCoverImage(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // Clearing the old target cancels any pending load, so a late bitmap from a previous URL
        // cannot overwrite the new cover.
        Glide.with(getContext().getApplicationContext()).clear(mCoverTarget);
        mCoverTarget = Glide.with(getContext().getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        KLog.e("jungle", "width = "+resource.getWidth()+" ;height = "+resource.getHeight());
                        mCoverImage.setImageBitmap(resource);
                        // The cover is resized only once the bitmap's real size is known.
                        setCoverUI(resource.getWidth(), resource.getHeight());
                    }
                });
    }

    /**
     * Width is the screen width; height divides it by the bitmap's aspect ratio. For a 1280x720
     * bitmap on a 1080-wide screen: 1080 / (1280/720 ≈ 1.778) ≈ 607.5, truncated to 607.
     */
    private void setCoverUI(int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCoverImage.getLayoutParams();
        // A zero width or height would give no usable ratio, so the layout is left unchanged.
        if (width == 0 || height == 0) {
            return;
        }
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = (int) (ScreenUtils.getScreenWidth() / ((float)width / height));
        mCoverImage.setLayoutParams(layoutParams);
        invalidate();
    }


    /**
     * 加载封面
     */
    public void loadCoverImageCenterCrop(String url, int res) {
        mCoverOriginUrl = url;
        mDefaultRes = res;
        // Glide's frame option takes microseconds, so for a video URL this grabs the frame at one
        // second, center-cropped into the cover view.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                )
                .into(mCoverImage);
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The fullscreen player is created as this same class, so the cast holds, and the cover is
        // reloaded because the new view starts without one.
        SquareCoverVideo videoPlayer = (SquareCoverVideo) gsyBaseVideoPlayer;
        if (videoPlayer != null) {
            videoPlayer.loadCoverImage(mCoverOriginUrl, mDefaultRes);
        }
        return gsyBaseVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        // The small floating window has no start button. The field is nulled, which is why
        // onClickUiToggle checks it before performClick.
        SquareCoverVideo sampleCoverVideo = (SquareCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        sampleCoverVideo.mStartButton.setVisibility(GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        // Hidden with setVisibility directly, because setViewShowState below refuses to hide this
        // layout.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.getVisibility() == VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // The base class may not hide the thumbnail through this path; only showing it passes
        // through, and hiding happens in onSurfaceUpdated.
        if (view == mThumbImageViewLayout && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * 双击交给外部处理
     */
    @Override
    protected void touchDoubleUp() {
        KLog.e("双击 ");
        if (onVideoClick != null) {
            onVideoClick.touchDoubleUp();
        }
    }

    /**
     * A single tap either acts as a press of the start button (needPasuse) or is handed to the
     * listener; the base toggle of controls is not called.
     */
    @Override
    protected void onClickUiToggle() {
        if (needPasuse) {
            if (mStartButton != null) {
                mStartButton.performClick();
            }
        } else {
            if (onVideoClick != null) {
                onVideoClick.singleClick();
            }
        }
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
        // Returning to normal state ends any seek-started suppression.
        byStartedClick = false;
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        KLog.e("changeUiToPreparingShow");
        Debuger.printfLog("Sample changeUiToPreparingShow");
        setViewShowState(mBottomContainer, INVISIBLE);
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        KLog.e("changeUiToPlayingBufferingShow");
        Debuger.printfLog("Sample changeUiToPlayingBufferingShow");
        // With showPlay false the start button ends up invisible during buffering, whatever
        // byStartedClick is, because the second check runs last.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, INVISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        }
        if (!showPlay) {
            setViewShowState(mStartButton, INVISIBLE);
        }
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }


    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        KLog.e("changeUiToPlayingShow");
        Debuger.printfLog("Sample changeUiToPlayingShow");
        // After a seek has begun, the controls stay as the base class left them.
        if (!byStartedClick) {
            setViewShowState(mBottomContainer, VISIBLE);
            setViewShowState(mStartButton, VISIBLE);
        }
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        KLog.e("startAfterPrepared");
        Debuger.printfLog("Sample startAfterPrepared");
        // 开始播放才显示控制条
        setViewShowState(mBottomContainer, VISIBLE);
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
        // The bottom progress bar is shown together with the controls once playback has started.
        setViewShowState(mBottomProgressBar, VISIBLE);
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag is set before the base seek handling, so any state change it triggers already
        // sees it.
        byStartedClick = true;
        KLog.e("onStartTrackingTouch");
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        KLog.e("changeUiToCompleteShow");
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        KLog.e("changeUiToCompleteClear ");
        if (!showPlay) {
            setViewShowState(mStartButton, VISIBLE);
        }
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        KLog.e("changeUiToPauseShow");
        // Keeps the play-button icon in step when the player pauses from a cause other than the
        // button itself.
        if (longVideo) {
            playViewIv.setImageResource(R.mipmap.square_video_long_play);
        } else {
            playViewIv.setImageResource(R.mipmap.square_play);
        }
        mFullscreenButton.setImageResource(R.mipmap.video_fullscreen);
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear();
        KLog.e("changeUiToPlayingBufferingClear");
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        KLog.e("changeUiToClear");
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    public ImageView getFullScreenIv() {
        return mFullscreenButton;
    }

    public ImageView getPlayViewIv() {
        return playViewIv;
    }

    public void setOnVideoClick(OnVideoClick onVideoClick) {
        this.onVideoClick = onVideoClick;
    }


    /**
     * The start button's icon uses the long-video set in every case, whatever longVideo holds; the
     * error state gets its own selector.
     */
    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.mipmap.square_video_long_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_error_selector);
            } else {
                imageView.setImageResource(R.mipmap.square_video_long_play);
            }
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.fullscreen;
    }

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.exitfullscreen;
    }
}
