/*
 * Extends the GSY standard player with this app's card layout. init looks up the extra views,
 * loadCoverImage loads and remembers the cover, and startWindowFullscreen passes that cover to the
 * fullscreen copy. After each playing-show and clear UI change, the thin bottom progress is
 * decided again from day or night mode, play state and control visibility. updateAutoCompleteUI
 * sets the finished look, and callers fill the replay, recommend and guide views through the
 * getters.
 */
package com.video.pets.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;

/**
 * 信息流卡片播放器：封面图、播放完成后的遮罩和重播面板、全屏时的分享 / 更多按钮和分享引导、
 * 全屏播放完成后的相关推荐面板。面板里的内容由调用方填充，这里只提供控件。
 */
public class ContentCoverVideo extends StandardGSYVideoPlayer {

    private ImageView mCoverImage;
    private String mCoverOriginUrl;
    private int mDefaultRes;
    private View maskView;
    private View videoReplayLayout;
    private View controlLayout;
    private ImageView moreIv;
    private ImageView shareIv;
    private ImageView fullGuideIv;
    private TextView fullGuideTv;

    public ContentCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public ContentCoverVideo(Context context) {
        super(context);
    }

    public ContentCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // The lookups follow super.init so the player's views exist first; findViewById leaves a
        // field null for any id the layout lacks.
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        maskView = findViewById(R.id.mask_view);
        videoReplayLayout = findViewById(R.id.video_replay_layout);
        controlLayout = findViewById(R.id.control_layout);
        moreIv = findViewById(R.id.more_iv);
        shareIv = findViewById(R.id.share_iv);
        fullGuideIv = findViewById(R.id.full_guide_iv);
        fullGuideTv = findViewById(R.id.full_guide_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_content_cover_video;
    }

    /**
     * The url and res are kept so the fullscreen copy can show the same cover; for a video url
     * Glide takes the frame at 1 s. res is placeholder and error image (0 = none).
     */
    public void loadCoverImage(Context context, String url, int res) {
        // Stored before loading so a later fullscreen switch can repeat the same request.
        mCoverOriginUrl = url;
        mDefaultRes = res;
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().frame(1000000).centerCrop().error(res).placeholder(res))
                .into(mCoverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The base returns a separate player for fullscreen; the cover is copied only when that
        // player is of this class and a cover was loaded, using the fullscreen context.
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        if (player instanceof ContentCoverVideo && mCoverOriginUrl != null) {
            ((ContentCoverVideo) player).loadCoverImage(context, mCoverOriginUrl, mDefaultRes);
        }
        return player;
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Runs after the base has set container visibility, so the check reads the final state of
        // mBottomContainer.
        updatemBottomProgressBar();
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();
        // Same reasoning for the cleared UI, where the controls have just been hidden.
        updatemBottomProgressBar();
    }

    /** Finished playing: the dimming mask and the cover show, the controls hide. */
    public void updateAutoCompleteUI() {
        // The thumbnail layout shows over the last frame. The start button, both bars and the thin
        // progress become INVISIBLE, so they keep their space in the layout.
        setViewShowState(maskView, VISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /**
     * The thin bottom progress shows while playing with the controls hidden, never in night
     * mode (called again when the mode changes).
     */
    public void updatemBottomProgressBar() {
        // A null container counts as hidden.
        boolean controlsShown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        // Example: playing in day mode with the controls hidden gives VISIBLE; the same state with
        // the controls shown, any non-playing state, or night mode gives INVISIBLE.
        boolean show = !TigerApplication.isDarkMode() && mCurrentState == CURRENT_STATE_PLAYING && !controlsShown;
        setViewShowState(mBottomProgressBar, show ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void updateStartImage() {
        // Only an ImageView start button gets an icon, pause while playing and play in every other
        // state; other view types are left unchanged.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? R.mipmap.feeds_pause : R.mipmap.feeds_play);
        }
    }

    /**
     * Null until loadCoverImage has run.
     */
    public String getmCoverOriginUrl() {
        return mCoverOriginUrl;
    }

    public View getMaskView() {
        return maskView;
    }

    /** Replay panel: video_replay_tv, video_next_tv, video_list_tv. */
    public View getVideoReplayLayout() {
        return videoReplayLayout;
    }

    /** Fullscreen recommend panel: recommend_title_tv, full_video_line, full_recommend_rv. */
    public View getControlLayout() {
        return controlLayout;
    }

    public ImageView getMoreIv() {
        return moreIv;
    }

    public ImageView getShareIv() {
        return shareIv;
    }

    public ImageView getFullGuideIv() {
        return fullGuideIv;
    }

    public TextView getFullGuideTv() {
        return fullGuideTv;
    }
}
