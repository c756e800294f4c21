/*
 * Binds a list of VideoBean items to rows that each hold an inline ContentCoverVideo player, and
 * drives that player through its lifecycle callbacks. convert sets the title and theme colours,
 * then initVideo configures the shared option builder and attaches callbacks that capture the
 * row's holder and bean. When a video ends, initVideoCompleteUI offers replay, next and list
 * choices, and in fullscreen initVideoFullCompleteUI also requests related videos through
 * HomeViewModel and lists them for in-place playback. The replay counter time, the recommended
 * video commendVideoBean and curPlayer are single fields shared by all rows, so events from any
 * row read and change the same state. Play starts are reported to GrowingIOTrackUtil with a
 * category taken from subType and tabName.
 */
package com.video.pets.main.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.utils.GrowingIOTrackUtil;
import com.video.pets.video.model.VideoSubList;
import com.video.pets.video.view.activity.AllVideoActivity;
import com.video.pets.video.view.activity.VideoDetailActivity;
import com.video.pets.video.view.adapter.VideoFullRecommendAdapter;
import com.video.pets.video.view.pop.VideoFullMorePop;
import com.video.pets.video.view.pop.VideoFullSharePop;
import com.video.pets.view.video.ContentCoverVideo;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Expects mContext, the context held by the base adapter, to be an Activity that is also a
 * LifecycleOwner, because the fullscreen pops and the related-video observer cast it to both.
 */
public class SelectedMovieAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * Used as the play tag of every player built here; its text is the simple name of
     * VideoContentAdapter.
     */
    public static final String TAG = VideoContentAdapter.class.getSimpleName();

    public static final int UPDATE_COMMENT_GONE = 3;
    public static final int UPDATE_ITEM_DATA = 4;
    private Context context;
    private String userImgUrl;

    private OrientationUtils orientationUtils;
    /**
     * Reassigned on every convert, so it refers only to the most recently bound row's player; the
     * callbacks work on the player passed to them in objects[1].
     */
    private ContentCoverVideo gsyVideoPlayer;
    /**
     * The player that last reported onPrepared; it is cleared on auto-complete, which lets
     * onQuitFullscreen tell whether a recommendation is still playing and pass its position.
     */
    private ContentCoverVideo curPlayer;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Recreated on each fullscreen completion; the recommendation click listener and the
     * related-video observer both reach the current instance through this field.
     */
    private VideoFullRecommendAdapter videoFullRecommendAdapter;
    /**
     * Counts replays of the current video. It is reset to 0 whenever a video starts from its start
     * icon and whenever a recommended video starts.
     */
    private int time = 0;
    private VideoContentAdapter.VideoPrepare videoPrepare;
    /**
     * Recommended video picked in the fullscreen completion panel; while non-null,
     * onQuitFullscreen opens it in VideoDetailActivity and then clears it.
     */
    private VideoBean commendVideoBean;
    private HomeViewModel homeViewModel;
    private int tabId;
    /**
     * Set to the list item on the first recommendation pick while commendVideoBean is null, so it
     * keeps the video that was playing before any recommendation; it can also be set from outside.
     */
    private VideoBean originVideoBean;
    private String tabName;
    /**
     * Selects the tracking category in growingIoVideoPlay: 0, -1, or any other value, which uses
     * tabName.
     */
    private int subType;
    /**
     * Kept so the previous observer can be removed before a new one is registered; otherwise each
     * fullscreen completion would add another observer.
     */
    private Observer<VideoSubList> relativeObserver;


    public void setOrientationUtils(OrientationUtils orientationUtils) {
        this.orientationUtils = orientationUtils;
    }

    public void setOriginVideoBean(VideoBean originVideoBean) {
        this.originVideoBean = originVideoBean;
    }

    public VideoBean getOriginVideoBean() {
        return originVideoBean;
    }

    /**
     * tabId is forwarded to VideoFullMorePop; the avatar URL is read once from SPUtils and can be
     * replaced with setUserImgUrl.
     */
    public SelectedMovieAdapter(Context context, HomeViewModel homeViewModel, int tabId) {
        super(R.layout.adapter_selected_movie_item);
        this.context = context;
        userImgUrl = SPUtils.getInstance().getString("user_avatar");
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        this.homeViewModel = homeViewModel;
        this.tabId = tabId;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    public void setTabName(String tabName, int subType) {
        this.tabName = tabName;
        this.subType = subType;
    }

    public void setVideoPrepare(VideoContentAdapter.VideoPrepare videoPrepare) {
        this.videoPrepare = videoPrepare;
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean bean) {
        // Records the row's current layout position on the bean each time it is bound.
        bean.setPositionInList(holder.getLayoutPosition());
        TextView titleTv = holder.getView(R.id.title_tv);
        LinearLayout itemLayout = holder.getView(R.id.item_layout);
        titleTv.setText(bean.getContent());
        // Theme colours are read again on every bind, so a dark-mode change reaches rows as they
        // are rebound.
        if (TigerApplication.isDarkMode()) {
            titleTv.setTextColor(context.getResources().getColor(R.color.text_one_night));
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_one_night));
        } else {
            titleTv.setTextColor(context.getResources().getColor(R.color.text_one));
            itemLayout.setBackgroundColor(context.getResources().getColor(R.color.bg_one));
        }
        initVideo(holder, bean);
    }

    /**
     * Configures the row's player from the bean and registers its callbacks; the listeners capture
     * helper and item, so they act on this row even after the builder and the gsyVideoPlayer field
     * have been reused for another row.
     */
    private void initVideo(BaseViewHolder helper, VideoBean item) {
        gsyVideoPlayer = helper.getView(R.id.content_cover_video);
        // Header map passed to the player through setMapHeadData, holding one fixed entry.
        Map<String, String> map = new HashMap<>();
        map.put("ee", "33");

        gsyVideoPlayer.loadCoverImage(context, item.getPicUrl(), 0);

        // The builder is a single shared instance, and this chain overwrites every option it uses
        // before build applies them to this row's player, so any new option must be set here on
        // every bind. setPlayPosition ties the player to the row position, and with looping off
        // onAutoComplete fires at the end of each pass.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setUrl(item.getOssWay())
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setMapHeadData(map)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setLooping(false)
                .setNeedShowWifiTip(false)
                .setFullHideStatusBar(true)
                .setFullHideActionBar(true)
                .setAutoFullWithSize(true)
                .setPlayPosition(helper.getLayoutPosition())
                .build(gsyVideoPlayer);
        // Inline rows pass 15, 60 and 8 to ViewUtil.setViewMargin; onPrepared repeats the call
        // with 60 replaced by 15.
        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
            int padding = 8;
            int margin = 60;
            TextView titleTv = gsyVideoPlayer.getTitleTextView();
            ViewUtil.setViewMargin(titleTv, true, 15, margin, padding, 0);
        }


        gsyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            // Resuming from pause is tracked as a new play, using the row's adapter position at
            // that moment.
            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                KLog.e("onClickResume");
                growingIoVideoPlay(item, helper.getAdapterPosition());
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                KLog.e("onClickStartIcon");
                // A video started from its start icon counts its replays from 0.
                time = 0;
                // videoPrepare is told which player is about to play; objects[1] is the player
                // that fired the callback, and every handler here casts it to ContentCoverVideo.
                if (videoPrepare != null) {
                    videoPrepare.onVideoPrepare((ContentCoverVideo) objects[1]);
                }
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                KLog.e("onPrepared");
                // Remembered so onQuitFullscreen can read the playback position of whatever is
                // playing.
                curPlayer = (ContentCoverVideo) objects[1];
                // The title view is made visible only when the current player has one.
                if (curPlayer.getCurrentPlayer().getTitleTextView() != null) {
                    TextView titleTextView = curPlayer.getCurrentPlayer().getTitleTextView();
                    titleTextView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(titleTextView, View.VISIBLE);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
                // Below Android M (API 23) the position saved on the bean is applied by seeking
                // once the player is prepared.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    curPlayer.seekTo(item.getPlayPosition());
                }
                if (!curPlayer.isIfCurrentIsFullscreen()) {
                    int padding = 8;
                    int margin = 15;
                    TextView titleTv = curPlayer.getTitleTextView();
                    ViewUtil.setViewMargin(titleTv, true, margin, margin, padding, 0);
                }
                // Stamped at preparation rather than on click, so it marks when playback actually
                // began.
                item.setStartTime(System.currentTimeMillis());
                growingIoVideoPlay(item, helper.getAdapterPosition());
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                KLog.e("onQuitFullscreen");
                ((ContentCoverVideo) objects[1]).getFullscreenButton().setVisibility(View.VISIBLE);
                // Leaving fullscreen hides the mask and replay layout that the completion panels
                // may have shown.
                View maskView = ((ContentCoverVideo) objects[1]).getMaskView();
                maskView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(maskView, View.GONE);
                View videoReplayLayout = ((ContentCoverVideo) objects[1]).getVideoReplayLayout();
                videoReplayLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
                // If a recommendation played in fullscreen, its detail page opens: with the
                // current position while curPlayer is set, or without one after it finished,
                // because onAutoComplete nulls curPlayer. Clearing the field afterwards keeps a
                // later quit from opening it again.
                if (commendVideoBean != null) {
                    if (curPlayer == null) {
                        VideoDetailActivity.goActivity(context,
                                "", "", commendVideoBean.getId());
                    } else {
                        VideoDetailActivity.goActivity(context,
                                commendVideoBean.getId(),
                                curPlayer.getCurrentPositionWhenPlaying(), -1, "", "");
                    }
                    commendVideoBean = null;
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                KLog.e("onEnterFullscreen");
                ((ContentCoverVideo) objects[1]).getFullscreenButton().setVisibility(View.GONE);
                ((ContentCoverVideo) objects[1]).getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                // The bean is looked up by the layout position at event time rather than taken
                // from the captured item.
                initVideoFull((ContentCoverVideo) objects[1], getData().get(helper.getLayoutPosition()));
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                KLog.e("onAutoComplete");
                // Clearing curPlayer marks that nothing is playing, which changes how
                // onQuitFullscreen opens a recommendation.
                curPlayer = null;
                // In fullscreen both panels are prepared, the related-video panel first and then
                // the replay panel; inline rows get only the replay panel.
                if (((ContentCoverVideo) objects[1]).isIfCurrentIsFullscreen()) {
                    initVideoFullCompleteUI((ContentCoverVideo) objects[1], getData().get(helper.getLayoutPosition()), helper.getLayoutPosition());
                }
                initVideoCompleteUI((ContentCoverVideo) objects[1], getData().get(helper.getLayoutPosition()), helper.getLayoutPosition());
                ((ContentCoverVideo) objects[1]).updateAutoCompleteUI();
            }
        });

        // Reset on every bind because a recycled row may still show the replay layout left by a
        // previous item's completion.
        gsyVideoPlayer.setShowFullAnimation(false);
        View videoReplayLayout = gsyVideoPlayer.getVideoReplayLayout();
        videoReplayLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        // Fullscreen starts on the view looked up from the holder at click time, not on the
        // gsyVideoPlayer field, which may point to another row by then.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ((ContentCoverVideo) helper.getView(R.id.content_cover_video)).startWindowFullscreen(context, true, true);
        });

        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Progress is stored cumulatively across replays, each replay adding 100: for
                // example time 2 and player progress 40 give 240. The comparison skips the set
                // call when the value is unchanged.
                if (item.getProgress() != time * 100 + progress) {
                    item.setProgress(time * 100 + progress);
                }
            }
        });
    }

    /**
     * Reports a play with category labels chosen from subType; any value other than 0 or -1 uses
     * tabName, which stays null until setTabName is called. bean.getUserInfoModel() must be
     * non-null here.
     */
    private void growingIoVideoPlay(VideoBean bean, int position) {
        String category;
        String categoryDetail;
        if (subType == 0) {
            category = "推荐";
            categoryDetail = "首页推荐";
        } else if (subType == -1) {
            category = "关注";
            categoryDetail = "动态";
        } else {
            category = "类目";
            categoryDetail = tabName;
        }
        GrowingIOTrackUtil.videoClick(String.valueOf(bean.getUserInfoModel().getUserId()),
                bean.getUserInfoModel().getNickName(),
                String.valueOf(bean.getId()), "",
                bean.getContent(), category, categoryDetail, String.valueOf(position), "列表播放");
    }

    /**
     * Lets outside code set the replay count that scales the stored progress.
     */
    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Prepares the fullscreen player: shows the one-time share guide, enlarges the start button
     * and wires the share and more actions for bean.
     */
    private void initVideoFull(ContentCoverVideo viewVideo, VideoBean bean) {
        // The guide is dismissed by tapping its icon or its text, by sharing, or after 5000 ms;
        // each path sets the global flag, so while the flag stays set the guide is not shown in
        // later fullscreen sessions.
        if (!TigerApplication.isGuideFullShare()) {
            viewVideo.getFullGuideIv().setVisibility(View.VISIBLE);
            TextView fullGuideTv = viewVideo.getFullGuideTv();
            fullGuideTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(fullGuideTv, View.VISIBLE);
            viewVideo.getFullGuideIv().setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                viewVideo.getFullGuideIv().setVisibility(View.GONE);
                TextView guideTv = viewVideo.getFullGuideTv();
                guideTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideTv, View.GONE);
                TigerApplication.setGuideFullShare(true);
            });
            viewVideo.getFullGuideTv().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    viewVideo.getFullGuideIv().setVisibility(View.GONE);
                    TextView guideTv = viewVideo.getFullGuideTv();
                    guideTv.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(guideTv, View.GONE);
                    TigerApplication.setGuideFullShare(true);
                }
            });
            // The delayed hide runs even if the guide was already dismissed; hiding it again and
            // setting the flag again changes nothing.
            viewVideo.getFullGuideIv().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewVideo.getFullGuideIv().setVisibility(View.GONE);
                    TextView guideTv = viewVideo.getFullGuideTv();
                    guideTv.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(guideTv, View.GONE);
                    TigerApplication.setGuideFullShare(true);
                }
            }, 5000);
        }
        // Assumes the start button sits in a RelativeLayout; its width and height become 62 dp
        // converted to pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewVideo.getStartButton().getLayoutParams();
        layoutParams.width = (int) ScreenUtils.dip2px(62);
        layoutParams.height = (int) ScreenUtils.dip2px(62);
        viewVideo.getStartButton().setLayoutParams(layoutParams);
        viewVideo.getMoreIv().setVisibility(View.VISIBLE);
        viewVideo.getShareIv().setVisibility(View.VISIBLE);
        // 全屏下的分享
        viewVideo.getShareIv().setOnClickListener(view -> {
            // The pop is built with mContext cast to Activity, so the adapter must be created with
            // an Activity.
            VdsAgent.lambdaOnClick(view);
            new VideoFullSharePop((Activity) mContext, viewVideo, bean).show();
            if (!TigerApplication.isGuideFullShare()) {
                viewVideo.getFullGuideIv().setVisibility(View.GONE);
                TextView guideTv = viewVideo.getFullGuideTv();
                guideTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(guideTv, View.GONE);
                TigerApplication.setGuideFullShare(true);
            }
        });
        viewVideo.getMoreIv().setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            // homeViewModel and tabId are forwarded so the more menu can act on this tab's data.
            new VideoFullMorePop((Activity) mContext, viewVideo, bean, homeViewModel, tabId).show();
        });
    }

    /**
     * Shows the replay panel after a video ends and decides which choices apply from the bean's
     * fragment count and sequence.
     */
    private void initVideoCompleteUI(ContentCoverVideo video, VideoBean bean, int position) {
        View videoReplayLayout = video.getVideoReplayLayout();
        View controlLayout = video.getControlLayout();
        videoReplayLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(videoReplayLayout, View.VISIBLE);
        TextView tvNext = videoReplayLayout.findViewById(R.id.video_next_tv);
        TextView tvList = videoReplayLayout.findViewById(R.id.video_list_tv);
        TextView tvReplay = videoReplayLayout.findViewById(R.id.video_replay_tv);
        // With one fragment or fewer only replay is offered; otherwise the list button shows the
        // total, for example 3 formatted into R.string.all_video_count.
        if (bean.getTotalFragment() <= 1) {
            tvNext.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNext, View.GONE);
            tvList.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvList, View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvNext, View.VISIBLE);
            tvList.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvList, View.VISIBLE);
            int videoCount = bean.getTotalFragment();
            tvList.setText(String.format(context.getResources().getString(R.string.all_video_count), videoCount));
        }
        // On the last fragment the next button is hidden even though the list is shown, for
        // example total 3 and sequence 3.
        if (bean.getTotalFragment() == bean.getFragmentSeq()) {
            tvNext.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvNext, View.GONE);
        }
        tvReplay.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // Incrementing before the restart makes the new pass's progress begin at the next
            // hundred in the progress listener.
            time++;
            videoReplayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
            controlLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(controlLayout, View.GONE);
            video.startPlayLogic();
            growingIoVideoPlay(bean, position);
        });
        // Opening the full list hides both panels, so the row shows neither when the user returns.
        tvList.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            AllVideoActivity.start(context, bean.getId());
            videoReplayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
            controlLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(controlLayout, View.GONE);
        });
        tvNext.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            controlLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(controlLayout, View.GONE);
            videoReplayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
            KLog.e("videoBean.getId() " + bean.getId());
            // The next fragment is requested by the current id; playing it is left to
            // videoPrepare.onVideoNext, so without a videoPrepare nothing starts.
            homeViewModel.requestContentNext(String.valueOf(bean.getId()));
            if (videoPrepare != null) {
                videoPrepare.onVideoNext(video, position);
            }
        });
    }

    /**
     * Runs only in fullscreen: requests videos related to bean and lists them horizontally, and
     * picking one plays it in the same player.
     */
    private void initVideoFullCompleteUI(ContentCoverVideo video, VideoBean bean, int position) {
        View controlLayout = video.getControlLayout();
        View videoReplayLayout = video.getVideoReplayLayout();
        controlLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(controlLayout, View.VISIBLE);
        homeViewModel.requestContentRelation(bean.getId());
        View full_video_line = controlLayout.findViewById(R.id.full_video_line);
        TextView fullTitleView = controlLayout.findViewById(R.id.recommend_title_tv);
        RecyclerView rvContain = controlLayout.findViewById(R.id.full_recommend_rv);
        // A fresh adapter is created on every completion and replaces the field; the observer
        // below writes into whichever adapter the field holds.
        rvContain.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        videoFullRecommendAdapter = new VideoFullRecommendAdapter();
        rvContain.setAdapter(videoFullRecommendAdapter);

        //商业逻辑，推荐点击
        videoFullRecommendAdapter.setOnItemClickListener((adapter, view1, adPosition) -> {
            // Only the first pick in a chain records the list item, so repeated picks still point
            // back to the original video. Progress is then reported under the id of what was
            // playing: the previous recommendation if there is one, else the list item.
            if (commendVideoBean == null) {
                //第一次点击推荐的时候需要记录，自己播放到哪里，返回回来，应该在上一次播放的地方
                originVideoBean = bean;
            }
            //自己当前播放的完成度,点击推荐的时候保存播放进度
            homeViewModel.requestVideoAdd(commendVideoBean != null ? commendVideoBean.getId() : bean.getId(), bean.getProgress());

            // The picked video becomes the shared commendVideoBean and is loaded into the same
            // player with its content as the title.
            commendVideoBean = videoFullRecommendAdapter.getData().get(adPosition);
            video.setUp(commendVideoBean.getOssWay(), true, commendVideoBean.getContent());
            video.startPlayLogic();
            controlLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(controlLayout, View.GONE);
            videoReplayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(videoReplayLayout, View.GONE);
            time = 0;
        });

        // Removing the previous observer first keeps a single registration, so results do not
        // reach the adapters of earlier completions.
        if (relativeObserver != null) {
            homeViewModel.getVideoContentRelativeMutableLiveData().removeObserver(relativeObserver);
        }
        // Observed with mContext as the LifecycleOwner, so mContext must implement it; the
        // observer stays until that owner is destroyed or it is replaced here.
        homeViewModel.getVideoContentRelativeMutableLiveData().observe((LifecycleOwner) mContext, relativeObserver = new Observer<VideoSubList>() {
            @Override
            public void onChanged(@Nullable VideoSubList baseResponse) {
                // A null response leaves the panel as it was; a non-null one shows the header,
                // loads the list, then hides the header again if the list is null or empty.
                if (baseResponse != null) {
                    fullTitleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(fullTitleView, View.VISIBLE);
                    full_video_line.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(full_video_line, View.VISIBLE);
                    videoFullRecommendAdapter.setNewData(baseResponse.getList());
                    if (baseResponse.getList() == null || baseResponse.getList().size() == 0) {
                        fullTitleView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(fullTitleView, View.GONE);
                        full_video_line.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(full_video_line, View.GONE);
                    }
                }
            }
        });
    }

}
