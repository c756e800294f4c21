/*
 * Binds each VideoBean of a feed list to a row with title, like and comment counts, a
 * first-comment preview, up to three liker avatars and an inline ContentCoverVideo player. convert
 * fills the text, registers child click ids, then configures the row's player through one shared
 * GSYVideoOptionBuilder and attaches playback callbacks that drive the delayed comment bar,
 * analytics via growingIoVideoPlay, fullscreen extras and the end-of-play screens. Integer
 * payloads in onBindViewHolder redraw only the affected parts of a row. State shared across rows
 * includes the replay counter time, curPlayer, the fullscreen recommendation pair
 * commendVideoBean/originVideoBean, and a single related-videos observer.
 */
package com.video.pets.main.view.adapter;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.GrowingIOTrackUtil;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.video.model.VideoSubList;
import com.video.pets.video.view.activity.AllVideoActivity;
import com.video.pets.video.view.activity.VideoDetailActivity;
import com.video.pets.video.view.adapter.VideoFullRecommendAdapter;
import com.video.pets.video.view.pop.VideoFullMorePop;
import com.video.pets.video.view.pop.VideoFullSharePop;
import com.video.pets.view.heart.HeartView;
import com.video.pets.view.video.ContentCoverVideo;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single-layout adapter on R.layout.adapter_video_content; every helper takes the BaseViewHolder
 * and looks views up by id, so the same methods serve full binds and payload refreshes.
 */
public class VideoContentAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    /**
     * Also passed as the GSY play tag, so every player built by this adapter carries the same tag
     * and is told apart by its play position.
     */
    public static final String TAG = "VideoContentAdapter";
    /**
     * Only used in onPrepared, where it is enabled when non-null; a null value simply skips that
     * step.
     */
    private OrientationUtils orientationUtils;
    /**
     * Host listener for start-icon clicks and the "next" button of the completion screen; while
     * null those events reach no one.
     */
    private VideoPrepare videoPrepare;
    /**
     * originVideoBean is the list item whose fullscreen recommendation was picked first;
     * commendVideoBean is the recommendation now playing in fullscreen and is cleared once leaving
     * fullscreen has opened its detail page.
     */
    private VideoBean originVideoBean, commendVideoBean;
    /**
     * Read from SPUtils under "user_avatar" in the constructor; the comment bar shows it only when
     * non-empty, so a later avatar change needs setUserImgUrl.
     */
    private String userImgUrl;
    private Context context;
    private Typeface typeface;
    /**
     * One builder reused for every bind; initVideo sets all of its options again before build, so
     * each row gets the same settings plus its own URL and position.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Points to the player of the row bound most recently, which is not necessarily the one
     * playing.
     */
    private ContentCoverVideo gsyVideoPlayer;
    /**
     * Set in onPrepared and cleared in onAutoComplete; onQuitFullscreen checks it to decide
     * whether a playback position can be passed on.
     */
    private ContentCoverVideo curPlayer;
    private HomeViewModel homeViewModel;
    /**
     * Recreated every time the fullscreen completion panel is shown; the related-videos observer
     * writes into whichever instance is current.
     */
    private VideoFullRecommendAdapter videoFullRecommendAdapter;
    /**
     * tabId is only passed through to VideoFullMorePop.
     */
    private int time=0,tabId;
    /**
     * Payload codes read in onBindViewHolder; codes 1 and 6 are handled there as bare literals, so
     * new codes must avoid 1, 3, 4, 5 and 6.
     */
    public static final int UPDATE_COMMENT_GONE = 3;
    public static final int UPDATE_ITEM_DATA = 4;
    public static final int UPDATE_DARK_MODE = 5;
    private String tabName;
    /**
     * 0 selects the recommend labels, -1 the follow labels and any other value the category labels
     * with tabName; before setTabName it is 0.
     */
    private int subType;
    /**
     * Kept so the previous observer can be removed before a new one is added, leaving at most one
     * registered from this adapter.
     */
    private Observer<VideoSubList> relatedObserver;

    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    /**
     * Read back by the host after a fullscreen recommendation switch to find the list item
     * playback started from.
     */
    public void setOriginVideoBean(VideoBean originVideoBean) {
        this.originVideoBean = originVideoBean;
    }

    public VideoBean getOriginVideoBean() {
        return originVideoBean;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    /**
     * Only changes analytics labels in growingIoVideoPlay; tabName is used only when subType is
     * neither 0 nor -1.
     */
    public void setTabName(String tabName, int subType) {
        this.tabName = tabName;
        this.subType = subType;
    }

    /**
     * The avatar URL and the Bebas Neue typeface are loaded once here and reused for every row.
     */
    public VideoContentAdapter(Context context, HomeViewModel homeViewModel,int tabId) {
        super(R.layout.adapter_video_content);
        this.context = context;
        userImgUrl = SPUtils.getInstance().getString("user_avatar");
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        this.homeViewModel = homeViewModel;
        this.tabId=tabId;
        typeface = FontUtils.getFontBebasNeueBold();
    }

    public void setVideoPrepare(VideoPrepare videoPrepare) {
        this.videoPrepare = videoPrepare;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean item) {
        // Text and counts first, then typefaces and click ids; initVideo builds the player before
        // updateDarkMode touches its bottom progress bar.
        updateItemData(helper, item);
        helper.setTypeface(R.id.praise_tv, typeface)
                .setTypeface(R.id.comment_item_tv, typeface)
                .setTypeface(R.id.slice_tv, typeface);

        // These ids report through BaseQuickAdapter's child click listener that the host sets, not
        // through handlers in this class.
        helper.addOnClickListener(R.id.praise_tv)
                .addOnClickListener(R.id.like_lav)
                .addOnClickListener(R.id.praise_iv)
                .addOnClickListener(R.id.item_more_iv)
                .addOnClickListener(R.id.share_item_iv)
                .addOnClickListener(R.id.comment_item_tv)
                .addOnClickListener(R.id.comment_layout)
                .addOnClickListener(R.id.comment_send_iv)
                .addOnClickListener(R.id.comment_one_tv)
                .addOnClickListener(R.id.comment_two_tv)
                .addOnClickListener(R.id.send_comment_layout);
        // Stores the bind-time layout position in the bean; it only changes when the row is bound
        // again.
        item.setPositionInList(helper.getLayoutPosition());
        initVideo(helper, item);
        updateDarkMode(helper, item);
    }

    /**
     * Applies the night or day colour set from TigerApplication.isDarkMode(); called from convert
     * and from the UPDATE_DARK_MODE payload, so a theme switch can repaint rows without a full
     * rebind.
     */
    private void updateDarkMode(BaseViewHolder helper, VideoBean item) {
        ContentCoverVideo videoView = helper.getView(R.id.content_cover_video);
        videoView.updatemBottomProgressBar();
        Resources resources = TigerApplication.getTigerApplication().getResources();
        TextView tvComment = helper.getView(R.id.comment_item_tv);
        if(TigerApplication.isDarkMode()){
            helper.setTextColor(R.id.title_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_user_name_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_content_tv, resources.getColor(R.color.text_three_night))
                    .setTextColor(R.id.praise_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_item_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_one_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_two_tv, resources.getColor(R.color.text_one_night))
                    .setTextColor(R.id.comment_tips_tv, resources.getColor(R.color.text_four_night))
                    .setBackgroundRes(R.id.send_comment_layout, R.drawable.search_boarder_bg_night)
                    .setBackgroundColor(com.allen.library.R.id.line, resources.getColor(R.color.view_line_night))

                    .setImageResource(R.id.item_more_iv, R.drawable.item_home_more_night)
                    .setImageResource(R.id.share_item_iv, R.drawable.share_icon_night)
                    .setImageResource(R.id.comment_send_iv, R.drawable.comment_random_send_icon_night);
            // The comment icon is a start-side compound drawable, which the helper cannot set, so
            // the TextView is used directly.
            tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.comment_icon_night, 0, 0, 0);

        } else {
            helper.setTextColor(R.id.title_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_user_name_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_content_tv, resources.getColor(R.color.text_three))
                    .setTextColor(R.id.praise_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_item_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_one_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_two_tv, resources.getColor(R.color.text_one))
                    .setTextColor(R.id.comment_tips_tv, resources.getColor(R.color.text_four))
                    .setBackgroundRes(R.id.send_comment_layout, R.drawable.search_boarder_bg)
                    .setBackgroundColor(com.allen.library.R.id.line, resources.getColor(R.color.view_line))
                    .setImageResource(R.id.item_more_iv, R.drawable.item_home_more)
                    .setImageResource(R.id.share_item_iv, R.drawable.share_icon);
            tvComment.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.comment_icon, 0, 0, 0);
        }
        // A liked item shows nice_selected_icon in both themes; only the unliked icon has a night
        // variant.
        helper.setImageResource(R.id.like_lav, item.isLikeFlag() ? R.drawable.nice_selected_icon : TigerApplication.isDarkMode() ? R.drawable.nice_icon_night : R.drawable.nice_icon);

    }

    private void updateItemData(BaseViewHolder helper, VideoBean item) {
        helper.setText(R.id.title_tv, item.getContent());
        // Like count is a string parsed by Integer.valueOf; a null or non-numeric value throws, is
        // logged, and praise_tv keeps its earlier text.
        try {
            helper.setText(R.id.praise_tv, CountUtil.getCount(Integer.valueOf(item.getLikeCount())));
        } catch (Exception e) {
            KLog.e(e.toString());
        }
        helper.setImageResource(R.id.like_lav, item.isLikeFlag() ? R.drawable.nice_selected_icon : TigerApplication.isDarkMode() ? R.drawable.nice_icon_night : R.drawable.nice_icon);
        // Duration is a seconds string turned into milliseconds, e.g. "83.5" gives 83500 ms, which
        // stringForTime shows as 01:23; a blank value leaves the previous text.
        if (StringUtils.isNotBlank(item.getVideoDuration())) {
            helper.setText(R.id.video_duration_tv, CommonUtil.stringForTime((int) (Double.parseDouble(item.getVideoDuration()) * 1000)));
        }
        // Hidden when totalFragment is 0, but the "seq/total" text, e.g. 2/5, is written either
        // way.
        helper.setVisible(R.id.slice_tv, item.getTotalFragment() != 0);
        helper.setText(R.id.slice_tv, item.getFragmentSeq() + "/" + item.getTotalFragment());
        // Quick-reply labels come from the app-wide emotion list; with only one entry
        // comment_two_tv keeps whatever text it already had.
        if (TigerApplication.getEmotionList() != null && TigerApplication.getEmotionList().size() > 0) {
            helper.setText(R.id.comment_one_tv, TigerApplication.getEmotionList().get(0));
            if (TigerApplication.getEmotionList().size() >= 2) {
                helper.setText(R.id.comment_two_tv, TigerApplication.getEmotionList().get(1));
            }
        }
        try {
            helper.setText(R.id.comment_item_tv, CountUtil.getCount(Integer.valueOf(item.getCommentCount())));
        } catch (Exception e) {
            KLog.e(e.toString());
        }
        // The preview needs a first comment with user info; otherwise it shows the empty-state
        // label and clears the name and content views.
        if (item.getCommentModels() != null && item.getCommentModels().size() > 0 && item.getCommentModels().get(0).getUserInfo() != null) {
            helper.setText(R.id.comment_all_tv, "查看全部");
            helper.setText(R.id.comment_user_name_tv, item.getCommentModels().get(0).getUserInfo().getNickName() + ":");
            helper.setText(R.id.comment_content_tv, item.getCommentModels().get(0).getContent());
        } else {
            helper.setText(R.id.comment_all_tv, "暂无评论");
            helper.setText(R.id.comment_user_name_tv, "");
            helper.setText(R.id.comment_content_tv, "");
        }
        if (!TextUtils.isEmpty(userImgUrl)) {
            ImageLoaderUtils.displayImage(userImgUrl, (ImageView) helper.getView(R.id.user_name_iv));
        }
        // Liker avatars are drawn here at bind time and again on payload 1.
        memberUserLike(helper, item);
        // Only hides the send bar; it becomes visible from onPrepared's delayed task or from
        // onClickResume, and commentLayoutFlag keeps it shown on later binds.
        if (!item.isCommentLayoutFlag()) {
            helper.getView(R.id.send_comment_layout).setVisibility(View.GONE);
        }
        // The hint text is app-wide and overrides the layout's default only when non-empty.
        if (!TextUtils.isEmpty(TigerApplication.commentDefaultContent)) {
            helper.setText(R.id.comment_tips_tv, TigerApplication.commentDefaultContent);
        }

    }

    /**
     * Shows one avatar per liker in circle_member_one to three, using default_avatar for blank
     * URLs; entries past the third are ignored, and a null or empty list hides all three.
     */
    private void memberUserLike(BaseViewHolder helper, VideoBean videoBean) {
        if (videoBean.getLikeUsers() != null && videoBean.getLikeUsers().size() > 0) {
            if (videoBean.getLikeUsers().size() == 1) {
                helper.setVisible(R.id.circle_member_one, true);
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(0).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_one, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(0).getAvatar(), helper.getView((R.id.circle_member_one)));
                }
                helper.getView(R.id.circle_member_two).setVisibility(View.GONE);
                helper.getView(R.id.circle_member_three).setVisibility(View.GONE);
            } else if (videoBean.getLikeUsers().size() == 2) {
                helper.setVisible(R.id.circle_member_one, true);
                helper.getView(R.id.circle_member_two).setVisibility(View.VISIBLE);
                helper.getView(R.id.circle_member_three).setVisibility(View.GONE);
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(0).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_one, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(0).getAvatar(), helper.getView(R.id.circle_member_one));
                }
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(1).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_two, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(1).getAvatar(), helper.getView(R.id.circle_member_two));
                }
            } else if (videoBean.getLikeUsers().size() >= 3) {
                helper.getView(R.id.circle_member_one).setVisibility(View.VISIBLE);
                helper.getView(R.id.circle_member_two).setVisibility(View.VISIBLE);
                helper.getView(R.id.circle_member_three).setVisibility(View.VISIBLE);
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(0).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_one, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(0).getAvatar(), helper.getView(R.id.circle_member_one));
                }
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(1).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_two, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(1).getAvatar(), helper.getView(R.id.circle_member_two));
                }
                if (StringUtils.isBlank(videoBean.getLikeUsers().get(2).getAvatar())) {
                    helper.setImageResource(R.id.circle_member_three, R.mipmap.default_avatar);
                } else {
                    ImageLoaderUtils.displayImage(videoBean.getLikeUsers().get(2).getAvatar(), helper.getView(R.id.circle_member_three));
                }
            }
        } else {
            helper.getView(R.id.circle_member_one).setVisibility(View.GONE);
            helper.getView(R.id.circle_member_two).setVisibility(View.GONE);
            helper.getView(R.id.circle_member_three).setVisibility(View.GONE);
        }
    }

    /**
     * Loads the cover, builds the shared options into this row's player and attaches callbacks
     * that capture this holder and bean, so they act on whatever the holder shows when they fire.
     */
    private void initVideo(BaseViewHolder helper, VideoBean item) {
        gsyVideoPlayer = helper.getView(R.id.content_cover_video);
        Map<String, String> map = new HashMap<>();
        // Passed to the player as request headers through setMapHeadData.
        map.put("ee", "33");
        gsyVideoPlayer.loadCoverImage(context, item.getPicUrl(), 0);
        // setPlayTag plus setPlayPosition identify this row's player to GSY's shared video
        // manager, and cache-while-playing is enabled for every row.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setUrl(item.getOssWay())//添加播放地址
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)//自动旋转
                .setLockLand(false)//自动锁定横屏
                .setPlayTag(TAG)
                .setMapHeadData(map)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setLooping(false)
                .setNeedShowWifiTip(false)
                .setFullHideStatusBar(true)//设置全屏隐藏状态栏
                .setFullHideActionBar(true)
                .setAutoFullWithSize(true)//设置自动旋转后的大小
                .setPlayPosition(helper.getLayoutPosition())
                .build(gsyVideoPlayer);

        // Before playback the title's margin call uses 60 as its fourth argument; onPrepared uses
        // 15 once the video is ready.
        if (!gsyVideoPlayer.isIfCurrentIsFullscreen())
            ViewUtil.setViewMargin(gsyVideoPlayer.getTitleTextView(), true, 15, 60, 8, 0);

        // GSY passes the title in objects[0] and the player view in objects[1], which the
        // callbacks cast to ContentCoverVideo.
        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                KLog.e("onClickResume");
                // Resuming shows the send bar at once instead of waiting for the delay used in
                // onPrepared, and reports a play event.
                helper.setVisible(R.id.send_comment_layout, true);
                growingIoVideoPlay(item, helper.getAdapterPosition());

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                KLog.e("onClickStartIcon");
                // Tells the host which player is about to start, before it prepares.
                if (videoPrepare != null) {
                    videoPrepare.onVideoPrepare((ContentCoverVideo) objects[1]);
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                KLog.e("onPrepared");
                // Remembered adapter-wide so onQuitFullscreen can read the playback position.
                curPlayer = ((ContentCoverVideo) objects[1]);
                if (curPlayer.getCurrentPlayer().getTitleTextView() != null) {
                    curPlayer.getCurrentPlayer().getTitleTextView().setVisibility(View.VISIBLE);
                }

                // After 3000 ms the bean is marked to keep the bar, but the bar is shown only if
                // the holder still sits at a valid position holding the same bean, since the row
                // may be recycled during the delay.
                helper.getView(R.id.send_comment_layout).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        item.setCommentLayoutFlag(true);
                        int pos = helper.getAdapterPosition();
                        if (pos >= 0 && pos < getData().size() && getData().get(pos) == item)
                            helper.setVisible(R.id.send_comment_layout, true);
                    }
                }, 3000);
                // Once playing, the duration and fragment badges are hidden over the video.
                helper.setVisible(R.id.video_duration_tv, false);
                helper.setVisible(R.id.slice_tv, false);
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
                // Below API level 23 the stored play position is applied with an explicit seek
                // when the player is prepared.
                if (Build.VERSION.SDK_INT < 23) {
                    curPlayer.seekTo(item.getPlayPosition());
                }
                if (!curPlayer.isIfCurrentIsFullscreen())
                    ViewUtil.setViewMargin(curPlayer.getTitleTextView(), true, 15, 15, 8, 0);
                // Stamps the start time on the bean, then sends the play event with the current
                // adapter position.
                item.setStartTime(System.currentTimeMillis());
                growingIoVideoPlay(item, helper.getAdapterPosition());
            }


            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                KLog.e("onQuitFullscreen");
                ((ContentCoverVideo) objects[1]).getFullscreenButton().setVisibility(View.VISIBLE);
                ((ContentCoverVideo) objects[1]).getMaskView().setVisibility(View.GONE);
                ((ContentCoverVideo) objects[1]).getVideoReplayLayout().setVisibility(View.GONE);
                // If a recommendation was played in fullscreen, leaving fullscreen opens its
                // detail page, using the id-only overload when playback has already ended
                // (curPlayer null) and passing the current position otherwise.
                if (commendVideoBean != null) {
                    if (curPlayer == null) {
                        VideoDetailActivity.goActivity(context,"","",commendVideoBean.getId());
                    } else {
                        VideoDetailActivity.goActivity(context, commendVideoBean.getId(), curPlayer.getCurrentPositionWhenPlaying(), -1, "", "");
                    }
                    // Cleared so a later fullscreen exit does not open the same detail page again.
                    commendVideoBean = null;
                }

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                KLog.e("onEnterFullscreen");
                ((ContentCoverVideo) objects[1]).getFullscreenButton().setVisibility(View.GONE);
                ((ContentCoverVideo) objects[1]).getCurrentPlayer().getTitleTextView().setText((String) objects[0]);//设置全屏时标题
                // The bean is fetched by the holder's current layout position, and initVideoFull
                // adds the guide, share and more buttons for fullscreen.
                initVideoFull(((ContentCoverVideo) objects[1]), getData().get(helper.getLayoutPosition()));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                KLog.e("onAutoComplete");
                // Playback ended, so there is no current player for onQuitFullscreen to read a
                // position from.
                curPlayer = null;
                // The row may now lie beyond the data, e.g. after items were removed, and the
                // lookups below would then fail.
                if (helper.getLayoutPosition() >= getData().size()) {
                    return;
                }

                // In fullscreen the related-videos panel is added first; the replay/next panel
                // below is shown in both modes.
                if (((ContentCoverVideo) objects[1]).isIfCurrentIsFullscreen()) {
                    initVideoFullCompleteUI(((ContentCoverVideo) objects[1]), getData().get(helper.getLayoutPosition()), helper.getLayoutPosition());
                }
                initVideoCompleteUI(((ContentCoverVideo) objects[1]), getData().get(helper.getLayoutPosition()), helper.getLayoutPosition());
                ((ContentCoverVideo) objects[1]).updateAutoCompleteUI();
            }
        });

        gsyVideoPlayer.setShowFullAnimation(false);//关闭全屏动画
        // A recycled player may still show the replay panel or back button from its previous
        // video, so both are hidden on every bind.
        gsyVideoPlayer.getVideoReplayLayout().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Fullscreen is started on the view looked up from the holder at click time rather than
        // the gsyVideoPlayer field, which may already belong to another row.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(view -> {
            ((ContentCoverVideo) helper.getView(R.id.content_cover_video)).startWindowFullscreen(context, true, true);
        });
        // time is one field for the whole adapter, not one per item: the replays of the video
        // playing. A replay raises it, a recommendation switch zeroes it, and setTime overwrites it
        // when a new video is made current; binding another row leaves it alone.
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress is the percent value offset by 100 per replay, e.g. time 2 and progress
                // 40 store 240; the bean is written only when the value changes.
                if(item.getProgress()!=time*100+progress){
                    item.setProgress(time*100+progress);
                }
            }
        });

    }

    /**
     * Builds the page labels from subType and tabName and sends a list-play event for the bean at
     * the given position.
     */
    private void growingIoVideoPlay(VideoBean videoBean, int adapterPosition) {
        String postType;
        String currentPageName;
        if (subType == 0) {
            postType = "推荐";
            currentPageName = "首页推荐";
        } else if (subType == -1) {
            postType = "关注";
            currentPageName = "动态";
        } else {
            postType = "类目";
            currentPageName = tabName;
        }
        // getUserInfoModel() must be non-null here; the id, title and adapter position are sent as
        // strings.
        GrowingIOTrackUtil.videoClick(String.valueOf(videoBean.getUserInfoModel().getUserId()), videoBean.getUserInfoModel().getNickName(), String.valueOf(videoBean.getId()), "", videoBean.getContent(), postType, currentPageName, String.valueOf(adapterPosition), "列表播放");
    }
    /**
     * Lets the host set the replay counter when a new video becomes current, which shifts the
     * progress values stored by the listener.
     */
    public void setTime(int time){
        this.time=time;
    }
    /**
     * Until isGuideFullShare is set, the fullscreen share guide is shown and then dismissed by a
     * tap on either view or after 5000 ms, each path setting the flag so it never shows again.
     */
    private void initVideoFull(ContentCoverVideo videoView, VideoBean item) {
        if (!TigerApplication.isGuideFullShare()) {
            videoView.getFullGuideIv().setVisibility(View.VISIBLE);
            videoView.getFullGuideTv().setVisibility(View.VISIBLE);
            videoView.getFullGuideIv().setOnClickListener(view -> {
                videoView.getFullGuideIv().setVisibility(View.GONE);
                videoView.getFullGuideTv().setVisibility(View.GONE);
                TigerApplication.setGuideFullShare(true);
            });
            videoView.getFullGuideTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoView.getFullGuideIv().setVisibility(View.GONE);
                    videoView.getFullGuideTv().setVisibility(View.GONE);
                    TigerApplication.setGuideFullShare(true);
                }
            });
            videoView.getFullGuideIv().postDelayed(new Runnable() {
                @Override
                public void run() {
                    videoView.getFullGuideIv().setVisibility(View.GONE);
                    videoView.getFullGuideTv().setVisibility(View.GONE);
                    TigerApplication.setGuideFullShare(true);
                }
            }, 5000);
        }
        // The start button is enlarged to 62 dp in fullscreen; the cast requires it to sit in a
        // RelativeLayout.
        RelativeLayout.LayoutParams rlStart = (RelativeLayout.LayoutParams) videoView.getStartButton().getLayoutParams();
        rlStart.width = (int) ScreenUtils.dip2px(62);
        rlStart.height = (int) ScreenUtils.dip2px(62);
        videoView.getStartButton().setLayoutParams(rlStart);

        videoView.getMoreIv().setVisibility(View.VISIBLE);
        videoView.getShareIv().setVisibility(View.VISIBLE);
        // Sharing needs a logged-in user and context castable to Activity; opening the share pop
        // also dismisses the guide if it is still up.
        videoView.getShareIv().setOnClickListener(view -> {
            if (!AppUtils.isLogin((Activity) context))
                return;
            new VideoFullSharePop((Activity) mContext, videoView, item).show();
            if (!TigerApplication.isGuideFullShare()) {
                videoView.getFullGuideIv().setVisibility(View.GONE);
                videoView.getFullGuideTv().setVisibility(View.GONE);
                TigerApplication.setGuideFullShare(true);
            }
        });
        // The more pop gets the view model and tabId so it can act on this bean from fullscreen.
        videoView.getMoreIv().setOnClickListener(view -> {
            new VideoFullMorePop((Activity) mContext, videoView, item, homeViewModel,tabId).show();
        });
    }

    /**
     * 播放完成后布局
     * @param videoView
     * @param item
     * @param adapterPosition
     */
    private void initVideoCompleteUI(ContentCoverVideo videoView, VideoBean item, int adapterPosition) {
        // The completion panel shows next and list buttons only for multi-fragment beans, and next
        // is also hidden on the last fragment.
        View completeControl = videoView.getVideoReplayLayout();
        View fullControl = videoView.getControlLayout();
        completeControl.setVisibility(View.VISIBLE);
        TextView nextTv = completeControl.findViewById(R.id.video_next_tv);
        TextView listTv = completeControl.findViewById(R.id.video_list_tv);
        TextView replayTv = completeControl.findViewById(R.id.video_replay_tv);
        // A total of 0 or 1 means no series, so both series buttons are hidden.
        if(item.getTotalFragment() <= 1) {
            nextTv.setVisibility(View.GONE);
            listTv.setVisibility(View.GONE);
        } else {
            nextTv.setVisibility(View.VISIBLE);
            listTv.setVisibility(View.VISIBLE);
            // all_video_count is formatted with the total, e.g. 5 fragments puts 5 into the label.
            listTv.setText(String.format(context.getResources().getString(R.string.all_video_count), item.getTotalFragment()));
        }
        // Seq equal to total, e.g. 5/5, means there is no next fragment.
        if(item.getTotalFragment() == item.getFragmentSeq()) {
            nextTv.setVisibility(View.GONE);
        }

        replayTv.setOnClickListener(v1 -> {
           // Raising time makes the replay's progress continue above the last run, e.g. 40 on the
           // second play is stored as 140.
           ++time;
            completeControl.setVisibility(View.GONE);
            fullControl.setVisibility(View.GONE);
            videoView.startPlayLogic();
            growingIoVideoPlay(item, adapterPosition);
        });
        listTv.setOnClickListener(v -> {
            AllVideoActivity.start(context, item.getId());
            completeControl.setVisibility(View.GONE);
            fullControl.setVisibility(View.GONE);
        });
        // Hides both panels, asks the view model for the content after this id, then lets the host
        // move the player to the next row.
        nextTv.setOnClickListener(v2 -> {
            fullControl.setVisibility(View.GONE);
            completeControl.setVisibility(View.GONE);
            KLog.e("videoBean.getId() " + item.getId());
            homeViewModel.requestContentNext(String.valueOf(item.getId()));
            if(videoPrepare != null) videoPrepare.onVideoNext(videoView, adapterPosition);
        });
    }

    /**
     * 全屏播放完成后布局
     * @param videoView
     * @param item
     * @param adapterPosition
     */
    private void initVideoFullCompleteUI(ContentCoverVideo videoView, VideoBean item, int adapterPosition) {
        // Makes the related-videos panel visible and requests the list; the rows arrive later
        // through the LiveData observer set up below.
        View fullControl = videoView.getControlLayout();
        View completeControl = videoView.getVideoReplayLayout();
        fullControl.setVisibility(View.VISIBLE);
        homeViewModel.requestContentRelation(item.getId());
        View videoline = fullControl.findViewById(R.id.full_video_line);
        final TextView relatedTv = fullControl.findViewById(R.id.recommend_title_tv);
        RecyclerView fullVideoRv = fullControl.findViewById(R.id.full_recommend_rv);
        fullVideoRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL,false));
        // A fresh recommendation adapter for each completion, bound to this panel's RecyclerView.
        videoFullRecommendAdapter = new VideoFullRecommendAdapter();
        fullVideoRv.setAdapter(videoFullRecommendAdapter);
        // On a pick, the first switch remembers the list item as originVideoBean; the view model
        // is told of the video just watched with item's progress, then the clicked video starts,
        // both panels close and the replay counter resets.
        videoFullRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(commendVideoBean == null) {
                originVideoBean = item;
            }
            homeViewModel.requestVideoAdd(commendVideoBean != null ? commendVideoBean.getId() : item.getId(), item.getProgress());
            commendVideoBean = videoFullRecommendAdapter.getData().get(position);
            // setUp with caching on and the recommendation's content as title, followed by
            // startPlayLogic to play it right away.
            videoView.setUp(commendVideoBean.getOssWay(), true, commendVideoBean.getContent());
            videoView.startPlayLogic();
            fullControl.setVisibility(View.GONE);
            completeControl.setVisibility(View.GONE);
            time = 0;
        });
        // mContext must be a LifecycleOwner. Only the latest observer stays registered, for that
        // owner's lifetime.
        if (relatedObserver != null) {
            homeViewModel.getVideoContentRelativeMutableLiveData().removeObserver(relatedObserver);
        }
        // A null result leaves the panel as it is; a result shows the title and divider, loads the
        // list, then hides both again if the list is null or empty.
        relatedObserver = new Observer<VideoSubList>() {
            @Override
            public void onChanged(@Nullable VideoSubList videoSubList) {
                if (videoSubList != null) {
                    relatedTv.setVisibility(View.VISIBLE);
                    videoline.setVisibility(View.VISIBLE);
                    videoFullRecommendAdapter.setNewData(videoSubList.getList());
                    if(videoSubList.getList() == null || videoSubList.getList().size() == 0) {
                        relatedTv.setVisibility(View.GONE);
                        videoline.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Registered against mContext's lifecycle, so the observer stops receiving once that owner
        // is destroyed.
        homeViewModel.getVideoContentRelativeMutableLiveData().observe((LifecycleOwner) mContext, relatedObserver);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // No payloads means a full rebind through the base method, which ends in convert.
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(holder, position);
        } else {
            // Each Integer payload is applied in order; payloads of other types are skipped.
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    switch ((int) payload) {
                        case UPDATE_COMMENT_GONE:
                            // The null check lets the payload pass quietly if the layout has no
                            // send bar view.
                            View viewById = holder.getView(R.id.send_comment_layout);
                            if (viewById != null)
                                viewById.setVisibility(View.GONE);
                            break;
                        case UPDATE_ITEM_DATA:
                            updateItemData(holder, getData().get(position));
                            break;
                        case UPDATE_DARK_MODE:
                            updateDarkMode(holder, getData().get(position));
                            break;
                        // like state changed
                        case 1:
                            // Payload 1 redraws the count, plays the like or unlike animation and
                            // refreshes the liker avatars.
                            holder.setText(R.id.praise_tv, CountUtil.getCount(Integer.valueOf(getData().get(position).getLikeCount())));
                            startLottieAnimationView(holder, position);
                            memberUserLike(holder, getData().get(position));
                            break;
                        // comment changed
                        case 6:
                            // Payload 6 rewrites the label and count; the preview and
                            // comment_layout change only when the first comment has user info,
                            // otherwise the old preview stays.
                            VideoBean videoBean = getData().get(position);
                            KLog.e("position " + position);
                            holder.setText(R.id.comment_all_tv, "查看全部");
                            holder.setText(R.id.comment_item_tv, CountUtil.getCount(Integer.valueOf(getData().get(position).getCommentCount())));
                            if (videoBean.getCommentModels() != null && videoBean.getCommentModels().size() > 0 && videoBean.getCommentModels().get(0).getUserInfo() != null) {
                                KLog.e("CommentModels " + videoBean.getCommentModels().get(0).getUserInfo().getNickName());
                                holder.setVisible(R.id.comment_layout, true);
                                holder.setText(R.id.comment_user_name_tv, videoBean.getCommentModels().get(0).getUserInfo().getNickName() + ":");
                                holder.setText(R.id.comment_content_tv, videoBean.getCommentModels().get(0).getContent());
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Cancels any running animation, then plays the like or unlike Lottie file from the "images/"
     * asset folder by the bean's current flag, and swaps in a static icon when it ends.
     */
    private void startLottieAnimationView(BaseViewHolder helper, int position) {
        LottieAnimationView lottieAnimationView = helper.getView(R.id.like_lav);
        lottieAnimationView.setImageAssetsFolder("images/");
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.clearAnimation();
        // Only a like adds a floating heart to heart_view; an unlike just plays the cancel
        // animation.
        if (getData().get(position).isLikeFlag()) {
            ((HeartView) helper.getView(R.id.heart_view)).addHeart();
            lottieAnimationView.setAnimation("home_video_list_praise.json");
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.setAnimation("home_video_list_cancel_praise.json");
            lottieAnimationView.playAnimation();
        }
        // Old listeners are removed so repeated taps do not stack end handlers on the same view.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The list may have changed while animating, so the position is checked before
                // reading the bean.
                if (position < 0 || position >= getData().size())
                    return;
                // Replaces the animation with the static icon that matches the like state at the
                // end, using the same choice as updateItemData.
                helper.setImageResource(R.id.like_lav, getData().get(position).isLikeFlag() ? R.drawable.nice_selected_icon : TigerApplication.isDarkMode() ? R.drawable.nice_icon_night : R.drawable.nice_icon);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Host callbacks for playback starts and moving to the next video from the completion screen.
     */
    public interface VideoPrepare {
        /**
         * Receives the player whose start icon was clicked, before it prepares.
         */
        void onVideoPrepare(ContentCoverVideo gsyVideoPlayer);

        /**
         * Called after the next-content request with the finished player and the adapter position
         * captured when the completion panel was built.
         */
        void onVideoNext(ContentCoverVideo gsyVideoPlayer, int position);
    }

}
