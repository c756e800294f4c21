package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.R;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Stand-in for GSYVideoPlayer's player base (GSYVideoView / GSYVideoControlView /
 * GSYBaseVideoPlayer in one). Nothing is decoded or drawn: the view inflates the subclass's
 * {@link #getLayoutId()} layout, finds the usual child views (surface_container, thumb, start,
 * title, back, fullscreen, progress, current, total, layout_top, layout_bottom, bottom_progressbar,
 * lock_screen, loading), records url, title, state and position, and runs the state changes and
 * callbacks of a real player: start -> preparing -> (posted) prepared -> playing, pause / resume,
 * seek, completion, fullscreen copies.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected int mCurrentState = -1;
    protected long mCurrentPosition;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mLooping;
    protected boolean mCache;
    protected boolean mShowFullAnimation = true;
    protected boolean mHadPrepared;
    protected boolean mPauseBeforePrepared;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle = "";
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mTextureViewContainer;
    protected RelativeLayout mThumbImageViewLayout;

    /** in a fullscreen / small copy: the player it was copied from */
    private GSYBaseVideoPlayer mOriginPlayer;
    private final Runnable dismissControl = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToClear();
            setViewShowState(mBottomProgressBar, VISIBLE);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** the player layout; 0 builds a plain default set of views */
    public abstract int getLayoutId();

    protected void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        } else {
            buildDefaultViews(context);
        }
        mTextureViewContainer = findViewById(R.id.surface_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        mStartButton = findViewById(R.id.start);
        mTitleTextView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mProgressBar = findViewById(R.id.progress);
        mCurrentTimeTextView = findViewById(R.id.current);
        mTotalTimeTextView = findViewById(R.id.total);
        mTopContainer = findViewById(R.id.layout_top);
        mBottomContainer = findViewById(R.id.layout_bottom);
        mBottomProgressBar = findViewById(R.id.bottom_progressbar);
        mLockScreen = findViewById(R.id.lock_screen);
        mLoadingProgressBar = findViewById(R.id.loading);

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) {
                mFullscreenButton.setImageResource(res);
            }
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreenFromCopy();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    onBackFullscreenFromCopy();
                }
            });
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> mLockCurScreen = !mLockCurScreen);
        }
        if (mThumbImageViewLayout != null) {
            // a tap on the cover is taken by the cover (it does not reach the surface)
            mThumbImageViewLayout.setOnClickListener(v -> { });
        }
        View touchTarget = mTextureViewContainer != null ? mTextureViewContainer : this;
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickSurface();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return true;
            }
        });
        // Only single and double taps are handled here; the library also turns drags on the
        // surface into seeking, volume and brightness changes.
        touchTarget.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return true;
        });
        touchTarget.setOnClickListener(v -> onClickSurface());
    }

    private void buildDefaultViews(Context context) {
        FrameLayout surface = new FrameLayout(context);
        surface.setId(R.id.surface_container);
        surface.setBackgroundColor(Color.BLACK);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout thumb = new RelativeLayout(context);
        thumb.setId(R.id.thumb);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView start = new ImageView(context);
        start.setId(R.id.start);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setTextColor(Color.WHITE);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    // ---- set up ----

    /**
     * Sets the source; the player goes back to its normal (not started) state. Setting the source
     * it is playing again (a list row bound anew) is refused; another source replaces it.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (mCurrentState >= 0 && isCurrentMediaListener() && isInPlayingState() && TextUtils.equals(url, mOriginUrl)) {
            return false;
        }
        mOriginUrl = url;
        mUrl = url;
        // Kept and passed on to fullscreen and small copies, but nothing here reads it; in the
        // library true makes playback go through a local cache.
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mCurrentPosition = 0;
        mHadPrepared = false;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitle);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    // ---- playback ----

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        if (TextUtils.isEmpty(mUrl)) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
            }
            return;
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mHadPrepared = false;
        onSurfaceAvailable(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // Nothing is loaded: onPrepared is only posted to the main looper, so any non-empty url
        // reaches playing; the library calls onPrepared when the media player is ready and reports
        // load failures as errors.
        mHandler.post(this::onPrepared);
    }

    /** The media is ready: playback starts (or stays paused when paused while preparing). */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING || !isCurrentMediaListener()) {
            return;
        }
        mHadPrepared = true;
        startAfterPrepared();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
        if (mPauseBeforePrepared) {
            onVideoPause();
            mPauseBeforePrepared = false;
        }
        mHandler.post(() -> {
            if (isInPlayingState()) {
                onSurfaceUpdated(null);
            }
        });
    }

    public void startAfterPrepared() {
        if (!mHadPrepared) {
            prepareVideo();
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        notifyProgress();
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            notifyProgress();
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        // The seek argument is ignored here; in the library true first seeks the media back to
        // mCurrentPosition before it starts again.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void seekTo(long position) {
        // Here only the stored position changes; the library seeks the media player to it.
        mCurrentPosition = Math.max(position, 0);
        notifyProgress();
    }

    /** The media played to its end (a looping player just starts over). */
    public void onAutoCompletion() {
        if (mLooping) {
            mCurrentPosition = 0;
            return;
        }
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mCurrentPosition = 0;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    /** Another player took the device over, or everything is released: back to normal. */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mCurrentPosition = 0;
        mHadPrepared = false;
    }

    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        onCompletion();
    }

    private void clickStartIcon() {
        // No wifi check here: with the wifi tip on, the library first asks before playing a remote
        // url without wifi.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE || mCurrentState < 0) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
            }
            onVideoResume(false);
        }
    }

    private void onClickSurface() {
        if (mCurrentState == CURRENT_STATE_ERROR) {
            prepareVideo();
        } else {
            onClickUiToggle();
        }
    }

    private void notifyProgress() {
        // Runs only on play, pause and seek here; the library refreshes on a repeating timer while
        // playing. With getDuration fixed at 0, progress stays 0, the total reads 00:00 and
        // secProgress is always 0, where the library passes the buffered percent.
        int duration = getDuration();
        int position = getCurrentPositionWhenPlaying();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
        if (mBottomProgressBar != null) {
            mBottomProgressBar.setProgress(progress);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
        if (mGSYVideoProgressListener != null && isInPlayingState()) {
            mGSYVideoProgressListener.onProgress(progress, 0, position, duration);
        }
    }

    // ---- state ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                mHandler.removeCallbacks(dismissControl);
                mHandler.postDelayed(dismissControl, 2500);
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    /** The position reached (nothing advances it but seeking here). */
    public int getCurrentPositionWhenPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                ? (int) mCurrentPosition : 0;
    }

    /** No media is loaded, so the length is unknown: 0. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentVideoWidth() {
        // Fixed at 0 in this stub, as is the height; the library reports the decoded video's size.
        return 0;
    }

    public int getCurrentVideoHeight() {
        return 0;
    }

    // ---- views ----

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public int getEnlargeImageRes() {
        // Returns 0 here, as does getShrinkImageRes, so init keeps the layout's image; the library
        // falls back to its own enlarge and shrink drawables.
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    /**
     * Empty here; the library hands the surface to the media player so the video can show on it.
     */
    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void touchDoubleUp() {
        if (mHadPrepared) {
            clickStartIcon();
        }
    }

    protected abstract void onClickUiToggle();

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    protected abstract void changeUiToClear();

    protected abstract void updateStartImage();

    // ---- seek bar ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(getDuration() * progress / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(dismissControl);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isInPlayingState()) {
            // getDuration is 0 here, so releasing the bar always seeks to 0; in the library the
            // target is that share of the media's length.
            seekTo((long) getDuration() * seekBar.getProgress() / 100);
        }
    }

    // ---- fullscreen / small window ----

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    private GSYBaseVideoPlayer copyInto(ViewGroup parent, int id, boolean full, ViewGroup.LayoutParams lp) {
        GSYBaseVideoPlayer copy;
        try {
            copy = full ? getClass().getConstructor(Context.class, Boolean.class).newInstance(parent.getContext(), Boolean.TRUE)
                    : getClass().getConstructor(Context.class).newInstance(parent.getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("player needs a (Context, Boolean) and a (Context) constructor", e);
        }
        copy.setId(id);
        copy.mOriginPlayer = this;
        copy.mUrl = mUrl;
        copy.mOriginUrl = mOriginUrl;
        copy.mTitle = mTitle;
        copy.mCache = mCache;
        copy.mLooping = mLooping;
        copy.mNeedLockFull = mNeedLockFull;
        copy.mShowFullAnimation = mShowFullAnimation;
        copy.mPlayTag = mPlayTag;
        copy.mPlayPosition = mPlayPosition;
        copy.mCurrentPosition = mCurrentPosition;
        copy.mHadPrepared = mHadPrepared;
        copy.mVideoAllCallBack = mVideoAllCallBack;
        copy.mGSYVideoProgressListener = mGSYVideoProgressListener;
        if (copy.mTitleTextView != null) {
            copy.mTitleTextView.setText(mTitle);
        }
        parent.addView(copy, lp);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setLastListener(this);
            GSYVideoManager.instance().setListener(copy);
        }
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    private ViewGroup contentOf(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /** Shows a fullscreen copy of this player over the activity's content; it takes playback over. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here and no animation runs even with
        // mShowFullAnimation set; the library hides those bars on request and animates the change.
        ViewGroup content = contentOf(context);
        if (content == null) {
            return null;
        }
        View old = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (old != null) {
            content.removeView(old);
        }
        GSYBaseVideoPlayer full = copyInto(content, GSYVideoManager.FULLSCREEN_ID, true,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.setBackgroundColor(Color.BLACK);
        GSYVideoManager.instance().setLastListener(this);
        if (full.mFullscreenButton != null && getShrinkImageRes() != 0) {
            full.mFullscreenButton.setImageResource(getShrinkImageRes());
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Shows a small floating copy of this player of the given size in the activity's corner. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = contentOf(getContext());
        if (content == null) {
            return null;
        }
        View old = content.findViewById(GSYVideoManager.SMALL_ID);
        if (old != null) {
            content.removeView(old);
        }
        return copyInto(content, GSYVideoManager.SMALL_ID, false,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        ViewGroup content = contentOf(getContext());
        View full = content == null ? null : content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYVideoPlayer ? (GSYVideoPlayer) full : null;
    }

    /** The fullscreen copy while it is shown, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        return full != null ? full : (GSYVideoPlayer) this;
    }

    private void onBackFullscreenFromCopy() {
        if (mOriginPlayer != null) {
            mOriginPlayer.onBackFullscreen();
        }
    }

    /** Removes the fullscreen copy; its state and position come back to this player. */
    public void onBackFullscreen() {
        ViewGroup content = contentOf(getContext());
        View view = content == null ? null : content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (!(view instanceof GSYBaseVideoPlayer)) {
            return;
        }
        GSYBaseVideoPlayer full = (GSYBaseVideoPlayer) view;
        content.removeView(full);
        full.mHandler.removeCallbacksAndMessages(null);
        mCurrentPosition = full.mCurrentPosition;
        mHadPrepared = full.mHadPrepared;
        if (GSYVideoManager.instance().listener() == full) {
            GSYVideoManager.instance().setListener(this);
        }
        GSYVideoManager.instance().setLastListener(null);
        setStateAndUi(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    /** Rotating to landscape opens fullscreen, back to portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isIfCurrentIsFullscreen() && getFullWindowPlayer() == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else {
            if (getFullWindowPlayer() != null) {
                onBackFullscreen();
            }
            if (orientationUtils != null) {
                orientationUtils.setEnable(true);
            }
        }
    }
}
