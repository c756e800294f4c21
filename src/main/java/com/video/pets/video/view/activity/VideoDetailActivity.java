/*
 * Shows one video's detail page: it plays the video in the ContentCoverVideo player, fills in
 * title, view count, author, like, comment and share labels, lists related videos and hosts a
 * VideoDetailFragment in container_layout. Intent extras are read in initParam; initData then
 * requests the detail when an id was passed, and updateData builds the player and labels from the
 * current videoBean. HomeViewModel LiveData observers replace that bean or adjust its counters,
 * and an RxBus subscription keeps counters and follow state in step with events posted elsewhere.
 * The fields videoBean, time, isFollow, isPlay and isPause are shared by the player callbacks, the
 * observers and the lifecycle methods. initListener uses the adapter that initData creates.
 */
package com.video.pets.video.view.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.callback.NetWorkCallback;
import com.video.pets.databinding.ActivityVideoDetailBinding;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.main.viewmodel.QuestionViewModel;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.GrowingIOTrackUtil;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.utils.MoreSettingBottomUtils;
import com.video.pets.utils.dialog.RecommendVideoDialog;
import com.video.pets.video.view.VideoDetailFragment;
import com.video.pets.video.view.adapter.VideoFullRecommendAdapter;
import com.video.pets.video.view.pop.VideoFullMorePop;
import com.video.pets.video.view.pop.VideoFullSharePop;
import com.video.pets.view.dialog.CommBottomListDialog;
import com.video.pets.view.video.ContentCoverVideo;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity for a single video; most UI work waits until videoBean is set, either from the launch
 * intent or from the detail response.
 */
public class VideoDetailActivity extends BaseActivity<ActivityVideoDetailBinding, HomeViewModel> implements View.OnClickListener {

    //视频的id
    public static final String VIDEO_ID = "videoId";

    /**
     * Extra key for a serialized VideoBean; when it is present the page can render and start
     * playing before any detail request returns.
     */
    public static final String VIDEO_BEAN = "videoBean";

    //视频播放的位置
    public static final String VIDEO_PLAY_POSITION = "video_play_position";

    /**
     * The video currently shown; replaced by the detail response, a next-video response or a
     * full-screen recommend click, and null until one of those or the intent supplies it.
     */
    VideoBean videoBean;

    //列表中播放界面
    ContentCoverVideo contentCoverVideo;


    /**
     * Start position passed in by the caller; consumed once in onPrepared, where it is seeked to
     * and then reset to 0.
     */
    int playPosition = 0;

    /**
     * Video id from the intent; 0 means no id was passed and the page relies on the bean extra
     * instead.
     */
    private long videoId;

    /**
     * Created lazily the first time the view model reports no network, then reused for later
     * reports.
     */
    private LoadService loadService;

    private CommVideoAdapter videoRecommendAdapter;

    /**
     * Tab id from the intent, forwarded to the share sheet and the full-screen more popup.
     */
    private int tabId;

    /**
     * Handle of the RxBus subscription made in rxBusSubscriptions; removed from RxSubscriptions in
     * onDestroy.
     */
    private Disposable disposable;

    private QuestionViewModel questionViewModel;

    /**
     * Whether the viewer follows the video's author; drives the follow icon and decides whether a
     * tap follows or unfollows.
     */
    private boolean isFollow;

    /**
     * Number of replays of the current video; onProgress reports progress as time * 100 + percent,
     * so it is reset to 0 whenever a new video is shown.
     */
    int time = 0;

    /**
     * isPlay becomes true after the first onPrepared and isPause mirrors onPause/onResume;
     * together they gate onConfigurationChanged.
     */
    boolean isPlay;
    private boolean isPause;

    /**
     * Rotation helper bound to the player; recreated on every initVideo after the previous one's
     * listener is released.
     */
    OrientationUtils orientationUtils;
    //入口来源
    private String flowName="";
    //入口模块
    private String moduleName="";

    /**
     * Launch by id; the extra keys used here, including "tab_id", "flowName_var" and "module_var",
     * must match the ones initParam reads.
     */
    public static void goActivity(Context context, long videoId, int playPosition, int tabId,String flowName,String moduleName) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra(VIDEO_PLAY_POSITION, playPosition);
        intent.putExtra("tab_id", tabId);
        intent.putExtra("flowName_var",flowName);
        intent.putExtra("module_var",moduleName);
        context.startActivity(intent);
    }

    /**
     * Launch with a ready bean, so the player starts from the bean without waiting for a detail
     * request.
     */
    public static void goActivity(Context context, VideoBean videoBean, int playPosition, int tabId,String flowName,String moduleName) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_BEAN, videoBean);
        intent.putExtra(VIDEO_PLAY_POSITION, playPosition);
        intent.putExtra("tab_id", tabId);
        intent.putExtra("flowName_var",flowName);
        intent.putExtra("module_var",moduleName);
        context.startActivity(intent);
    }

    /**
     * Launch with a bean but no play position or tab id; both then default to 0 in initParam.
     */
    public static void goActivity(Context context, String flowName,String moduleName,VideoBean videoBean) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_BEAN, videoBean);
        intent.putExtra("flowName_var",flowName);
        intent.putExtra("module_var",moduleName);
        context.startActivity(intent);
    }

    /**
     * Launch by id only; position and tab id default to 0.
     */
    public static void goActivity(Context context, String flowName,String moduleName,long videoId) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra("flowName_var",flowName);
        intent.putExtra("module_var",moduleName);
        context.startActivity(intent);
    }

    /**
     * Same extras as the id launch, but started with startActivityForResult using the caller's
     * request code.
     */
    public static void goActivityForResult(Activity activity, long videoId,String flowName,String moduleName,int requestCode) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra(VIDEO_ID, videoId);
        intent.putExtra("flowName_var",flowName);
        intent.putExtra("module_var",moduleName);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_video_detail;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        // getSerializableExtra returns null when the page was launched by id, leaving videoBean
        // null until the detail arrives.
        videoBean = (VideoBean) getIntent().getSerializableExtra(VIDEO_BEAN);
        playPosition = getIntent().getIntExtra(VIDEO_PLAY_POSITION, 0);
        tabId = getIntent().getIntExtra("tab_id", 0);
        videoId = getIntent().getLongExtra(VIDEO_ID, 0);
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // defaults; these values only go to page-view tracking.
        flowName=getIntent().getStringExtra("flowName_var");
        moduleName=getIntent().getStringExtra("module_var");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent always starts from the beginning; tab id, flow name and module name are not
        // re-read, so the previous values stay.
        playPosition = 0;
        // The bean is overwritten even when the new intent carries none, so updateData below skips
        // all work until the detail response arrives.
        videoBean = (VideoBean) intent.getSerializableExtra(VIDEO_BEAN);
        videoId = intent.getLongExtra(VIDEO_ID, 0);
        if (videoId != 0) {
            viewModel.requestVideoContentDetail(videoId);
        }
        // Rebuilds the player, recommend list and labels from the new bean, if one was passed.
        updateData();
        // videoId is re-read from the new intent and the fragment is replaced. When videoId is 0
        // the new intent must carry a bean, or getId throws.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout,new VideoDetailFragment(videoId!=0 ? videoId : videoBean.getId(),0,false)).commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        super.initData();
        KLog.e("ScreenUtils.getScreenHeight() " + ScreenUtils.getScreenHeight());
        questionViewModel = new QuestionViewModel(this);
        // Subscribe to RxBus before any data arrives so share, follow and comment events are not
        // missed.
        rxBusSubscriptions();
        // The top spacer is sized to the status bar height so the header sits below the status
        // bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        binding.topView.setLayoutParams(layoutParams);
        binding.recommendRv.setLayoutManager(new LinearLayoutManager(this));
        videoRecommendAdapter = new CommVideoAdapter();
        binding.recommendRv.setAdapter(videoRecommendAdapter);
        // Detail is fetched only for a non-zero id; with a bean only, updateData below uses the
        // bean directly.
        if (videoId != 0) {
            viewModel.requestVideoContentDetail(videoId);
        }
        updateData();
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout,new VideoDetailFragment(videoId!=0 ? videoId : videoBean.getId(),0,false)).commitAllowingStateLoss();
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Hides the navigation bar in immersive mode for the whole window.
        windowParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(windowParams);
    }

    /**
     * Runs player setup, recommend request and label fill in that order; each step returns without
     * effect when videoBean is null.
     */
    private void updateData() {
        initVideo();
        initVideoRecommend();
        dealWithData();
    }

    private void initVideoRecommend() {
        // Related videos are requested by the bean's id; the result arrives through
        // getVideoContentRelativeMutableLiveData and fills the recommend list.
        if (videoBean != null) {
            viewModel.requestContentRelation(videoBean.getId());
        }
    }

    private void dealWithData() {
        if (videoBean != null) {
            binding.titleTv.setText(videoBean.getContent());
            // View count is cast to int before formatting with the video_detail_see string.
            binding.descTv.setText(String.format(getResources().getString(R.string.video_detail_see), CountUtil.getFormatViewCount((int) videoBean.getViewCount())));
            if (videoBean.getUserInfoModel() != null) {

                binding.userDescTv.setText(videoBean.getUserInfoModel().getSignature());
                binding.userNameTv.setText(videoBean.getUserInfoModel().getNickName());
                ImageLoaderUtils.displayImage(videoBean.getUserInfoModel().getAvatar(), binding.userAvaterIv);
                binding.shareTv.setText(String.format(getResources().getString(R.string.video_share), videoBean.getTransmitCount()));
                binding.commentTv.setText(String.format(getResources().getString(R.string.video_comment), videoBean.getCommentCount()));
                // Any follow flag other than "20" counts as following; for example "10" gives
                // isFollow true and "20" gives false.
                isFollow = !"20".equals(videoBean.getUserInfoModel().getFollowFlag());
            }
            // Follow and like UI are refreshed even when user info is missing; isFollow then keeps
            // its previous value.
            updateFollowUI();
            // Passing false sets the static like icon without animation, which fits a fresh load.
            updateLikeUi(false);
            // Resets the replay counter so the new video's reported progress starts at 0.
            time = 0;
        }
    }

    private void updateFollowUI() {
        if (!isFollow) {
            binding.followStatus.setImageResource(R.mipmap.video_detail_follow);
        } else {
            binding.followStatus.setImageResource(R.mipmap.video_detail_followed);
        }
    }

    /**
     * Requires a non-null videoBean whose like count is a numeric string, since Long.valueOf
     * parses it; true animates the change, false only sets the icon.
     */
    private void updateLikeUi(boolean isAnimation) {
        //点赞[赞数字]
        binding.praiseTv.setText(String.format(getResources().getString(R.string.video_praise), CountUtil.getCount(Long.valueOf(videoBean.getLikeCount()))));
        if (isAnimation) {
            startLottieAnimationView();
        } else {
            binding.likeLav.setImageResource(videoBean.isLikeFlag() ? R.mipmap.detail_praise_selected : R.mipmap.detail_praise);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.topBackIv.setOnClickListener(this);
        binding.topMoreIv.setOnClickListener(this);
        binding.praiseLayout.setOnClickListener(this);
        binding.commentLayout.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
        binding.userAvaterIv.setOnClickListener(this);
        binding.followStatus.setOnClickListener(this);

        // A recommend tap hides the current player's mask and replay overlays, then opens the
        // chosen video through goActivity with empty flow and module names.
        videoRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击推荐视频
            if (contentCoverVideo!=null) {
                contentCoverVideo.getMaskView().setVisibility(View.GONE);
                contentCoverVideo.getVideoReplayLayout().setVisibility(View.GONE);
            }
            goActivity(this,"","",videoRecommendAdapter.getData().get(position));
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On a next-video response, the old video's id and progress are reported first, then the
        // bean is swapped, labels refreshed and the same player is set up with the new URL and
        // restarted.
        viewModel.getNextVideoLiveData().observe(this, videoBean -> {
            if (videoBean != null) {
                // Must run before the assignment below, which replaces this.videoBean with the
                // next video.
                viewModel.requestVideoAdd(this.videoBean.getId(), this.videoBean.getProgress());
                this.videoBean = videoBean;
                dealWithData();
                contentCoverVideo.setUp(videoBean.getOssWay(), true, videoBean.getContent());
                contentCoverVideo.startPlayLogic();
            }
        });

        // A detail response replaces the bean, records a page view with the author and entry
        // source when user info is present, and rebuilds player, list and labels through
        // updateData.
        viewModel.getVideoBeanMutableLiveData().observe(this, videoBean -> {
            if (videoBean != null) {
                this.videoBean = videoBean;
                if (videoBean.getUserInfoModel()!=null) {
                    GrowingIOTrackUtil.videoDetailPageView(String.valueOf(videoBean.getUserInfoModel().getUserId()),videoBean.getUserInfoModel().getNickName(),String.valueOf(videoBean.getId()),
                            videoBean.getContent(),flowName,moduleName);
                }
                updateData();
            }
        });

        viewModel.getVideoContentRelativeMutableLiveData().observe(this, list -> {
            if (list != null) {
                // Only the inner list of the response is given to the adapter; a null response
                // leaves the current list.
                videoRecommendAdapter.setNewData(list.getList());
            }
        });

        // On a true no-network signal the root view is registered once with LoadSir and the
        // NetWorkCallback view is shown; the reload listener has no body.
        viewModel.getNoNetWork().observe(this, aBoolean -> {
            if (aBoolean) {
                if (loadService == null) {
                    loadService = LoadSir.getDefault().register(binding.rootView, new Callback.OnReloadListener() {
                        @Override
                        public void onReload(View v) {

                        }
                    });
                }
                loadService.showCallback(NetWorkCallback.class);
            }
        });

        // A successful like sends two question requests, adds 1 to the like count (for example
        // "41" becomes "42"), sets the like flag, plays the like animation and posts code 36 with
        // the video id.
        viewModel.getLikeAddMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                //点赞
                questionViewModel.requestOptionsIsEject(1, 1);
                questionViewModel.requestOptionsIsEject(2, 1);

                videoBean.setLikeCount(String.valueOf(Long.valueOf(videoBean.getLikeCount()) + 1));
                videoBean.setLikeFlag(true);
                updateLikeUi(true);
                RxBus.getDefault().post(new CommRxBusBean(36, videoBean.getId()));
            }
        });

        questionViewModel.getQuestionRecommendMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                KLog.e("onChanged " + integer);
                // Only the value 2 opens the recommend dialog; other values are just logged.
                if (integer == 2) {
                    //推荐问题
                    if (orientationUtils != null) {
                        // Rotation is turned off while the dialog is up; the next onPrepared turns
                        // it back on.
                        orientationUtils.setEnable(false);
                    }
                    RecommendVideoDialog recommendVideoDialog = new RecommendVideoDialog(viewModel, VideoDetailActivity.this);
                    recommendVideoDialog.show();
                    // Dismissal resumes playback; when the dialog reports isFinish false, a skip
                    // request is sent with the arguments 2 and 2.
                    recommendVideoDialog.setDismissListener(new RecommendVideoDialog.DialogeDismissListener() {
                        @Override
                        public void dismissListener(boolean isFinish) {
                            GSYVideoManager.onResume();
                            if (!isFinish) {
                                questionViewModel.requestOptionsSkip(2, 2);
                            }
                        }
                    });
                    // Playback is paused after the dialog is shown, and the application is marked
                    // as having shown a recommendation.
                    GSYVideoManager.onPause();
                    TigerApplication.setRecommendVideo(true);
                }
            }
        });

        // A successful unlike subtracts 1 from the like count, clears the flag, plays the cancel
        // animation and posts code 35 with the video id.
        viewModel.getLikeCancelMutableLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                videoBean.setLikeCount(String.valueOf(Long.valueOf(videoBean.getLikeCount()) - 1));
                videoBean.setLikeFlag(false);
                updateLikeUi(true);
                RxBus.getDefault().post(new CommRxBusBean(35, videoBean.getId()));
            }
        });

        viewModel.getVideoCommentStatusLiveData().observe(this, videoCommentStatus -> {
            if (videoCommentStatus != null) {
                // A non-null comment status opens the comment list for the video id it carries.
                CommentListActivity.goActivity(this, videoCommentStatus.getVideoId());
            }
        });

        viewModel.getCommentAddBeanMutableLiveData().observe(this, commentAddBean -> {
            // This label uses the same video_comment format as elsewhere.
            videoBean.setCommentCount(String.valueOf(Long.valueOf(videoBean.getCommentCount()) + 1));
            // Updates only this label; events posted on RxBus by other screens are handled
            // separately in rxBusSubscriptions.
            binding.commentTv.setText(String.format(getResources().getString(R.string.video_comment), videoBean.getCommentCount()));
        });

        viewModel.getFollowAddMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // After a successful follow, code 31 is posted with "10" and the author id; this
                // activity's own RxBus subscription also receives it and sets the same follow
                // state.
                if (aBoolean) {
                    RxBus.getDefault().post(new CommRxBusBean(31, "10", videoBean.getUserInfoModel().getUserId()));
                    isFollow = true;
                    updateFollowUI();
                }
            }
        });

        viewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // After a successful unfollow, code 30 is posted with "20" and the author id, then
                // the icon switches back.
                if (aBoolean) {
                    RxBus.getDefault().post(new CommRxBusBean(30, "20", videoBean.getUserInfoModel().getUserId()));
                    isFollow = false;
                    updateFollowUI();
                }
            }
        });
    }

    /**
     * Sets up the player for the current bean; without a bean nothing happens, so the player stays
     * as it was.
     */
    private void initVideo() {
        if (videoBean == null) {
            return;
        }
        // The "tiger" header is passed to the player through setMapHeadData and sent with the
        // video requests.
        Map<String, String> header = new HashMap<>();
        header.put("tiger", "tiger");
        ContentCoverVideo gsyVideoPlayer = binding.coverVideo;
        //封面背景
        gsyVideoPlayer.loadCoverImage(this, videoBean.getOssWay(), 0);
        //增加旋转
        if (orientationUtils != null) {
            // Releasing the old helper first keeps repeated updateData calls from leaving earlier
            // orientation listeners active.
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, gsyVideoPlayer);
        //设置旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Auto-rotation, landscape lock and full-screen animation are all off, so full screen is
        // entered only through the fullscreen button or rotation once playing; cache-while-playing
        // stores the stream as it plays.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoBean.getOssWay())
                .setMapHeadData(header)
                .setCacheWithPlay(true)
                .setVideoTitle(videoBean.getContent())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        KLog.e("***** onPrepared **** ");
                        super.onPrepared(url, objects);
                        // objects[1] is the player instance and objects[0] the title.
                        // contentCoverVideo is set only from this point on, so the recommend click
                        // in initListener skips clearing overlays before the first prepare or
                        // completion.
                        contentCoverVideo = (ContentCoverVideo) objects[1];
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // In full screen the title view is shown and given the title passed as
                        // objects[0].
                        if (((ContentCoverVideo) objects[1]).isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setVisibility(View.VISIBLE);
                            (gsyVideoPlayer.getCurrentPlayer().getTitleTextView()).setText((String) objects[0]);
                        }
                        // isPlay gates rotation handling in onConfigurationChanged, which is
                        // skipped until a video has been prepared once.
                        isPlay = true;
                        // Seek once when a start position was passed; 0, the default, plays from
                        // the start.
                        if (playPosition > 0) {
                            gsyVideoPlayer.seekTo(playPosition);
                            playPosition = 0;
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        KLog.e("***** onAutoComplete **** ");
                        if (((ContentCoverVideo) objects[1]).isIfCurrentIsFullscreen()) {
                            initVideoFullCompleteUI((ContentCoverVideo) objects[1]);
                        } else {
                            View videoReplayLayout = ((ContentCoverVideo) objects[1]).getVideoReplayLayout();
                            videoReplayLayout.setVisibility(View.VISIBLE);
                            videoReplayLayout.setOnClickListener(v -> {
                                // Counting the replay lifts reported progress by 100, for example
                                // from 100 to 200 plus the new percent.
                                time++;
                                videoReplayLayout.setVisibility(View.GONE);
                                ((ContentCoverVideo) objects[1]).startPlayLogic();
                            });
                        }
                        initVideoCompleteUI((ContentCoverVideo) objects[1], videoBean);
                        ((ContentCoverVideo) objects[1]).updateAutoCompleteUI();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        KLog.e("***** onEnterFullscreen **** ");
                        // Enlarges the start button and wires share and more buttons on the
                        // full-screen player instance.
                        initVideoFull((ContentCoverVideo) objects[1], videoBean);

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        KLog.e("***** onQuitFullscreen **** ");
                        // Leaving full screen returns the activity to portrait and hides the mask
                        // and replay overlays left from completion.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        ((ContentCoverVideo) objects[1]).getMaskView().setVisibility(View.GONE);
                        ((ContentCoverVideo) objects[1]).getVideoReplayLayout().setVisibility(View.GONE);
                    }
                })
                .build(gsyVideoPlayer);
        // The fullscreen button rotates through OrientationUtils and then opens the window
        // full-screen player, replacing the player's default handler.
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                gsyVideoPlayer.startWindowFullscreen(VideoDetailActivity.this, true, true);
            }
        });
        // Title, back, start and more controls are hidden on the small player; full screen shows
        // more again in initVideoFull.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        gsyVideoPlayer.getMoreIv().setVisibility(View.GONE);
        // Playback starts as soon as the player is set up.
        gsyVideoPlayer.startPlayLogic();
        // progress is a percentage of the current play; combined with the replay count it gives
        // one growing value, for example time 2 and progress 37 give 237.
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The value is stored only when it changes; it is reported with requestVideoAdd on
                // back press or when switching video.
                if (videoBean != null && videoBean.getProgress() != time * 100 + progress) {
                    videoBean.setProgress(time * 100 + progress);
                    KLog.e("time*100 " + time * 100 + "  progress " + progress);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        KLog.e("onClick ");
        switch (v.getId()) {
            case R.id.top_back_iv:
                onBackPressed();
                break;
            case R.id.top_more_iv:
                moreClick();
                break;
            case R.id.praise_layout:
                // 点赞 请求赞接口
                if (videoBean == null) {
                    break;
                }
                // The current like flag picks unlike or like; the counts change only when the
                // matching LiveData reports success.
                if (videoBean.isLikeFlag()) {
                    viewModel.requestLikesCancel(videoBean.getId());
                } else {
                    viewModel.requestLikesAdd(videoBean.getId());
                }
                break;
            case R.id.comment_layout:
                if (videoBean == null) {
                    break;
                }
                // The comment list opens only when a non-blank token is stored; otherwise the
                // login dialog is shown.
                if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                    CommentListActivity.goActivity(this, videoBean.getId());
                } else {
                    ShowLoginDialogUtils.showLoginDialog(this);
                }
                break;
            case R.id.share_layout:
                if (videoBean == null) {
                    break;
                }
                new MoreSettingBottomUtils(viewModel, this, videoBean, tabId).show();
                break;
            case R.id.user_avater_iv:
                if (videoBean != null && videoBean.getUserInfoModel() != null) {
                    Intent intent = new Intent(this, OtherNewActivity.class);
                    intent.putExtra("userId", videoBean.getUserInfoModel().getUserId());
                    startActivity(intent);
                }
                break;

            case R.id.follow_status:
                // Follow toggling needs author info; the icon updates only on the follow or
                // unfollow LiveData result.
                if (videoBean != null && videoBean.getUserInfoModel() != null) {
                    if (isFollow) {
                        viewModel.requestFollowCancel(1, videoBean.getUserInfoModel().getUserId());
                    } else {
                        viewModel.requestFollowAdd(1, videoBean.getUserInfoModel().getUserId());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        KLog.e("onPause");
        // Pauses whichever player is active, the full-window one when present, before the base
        // class pauses.
        getCurPlay().onVideoPause();
        super.onPause();
        // Marks the page paused so rotation changes received while in the background are not
        // applied to the player.
        isPause = true;
    }

    @Override
    protected void onResume() {
        KLog.e("onResume");
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    /**
     * Returns the full-window player when full screen is active, otherwise the small player in the
     * layout.
     */
    private GSYVideoPlayer getCurPlay() {
        if (binding.coverVideo.getFullWindowPlayer() != null) {
            return binding.coverVideo.getFullWindowPlayer();
        }
        return binding.coverVideo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.e("onDestroy");
        // Drops the RxBus subscription so no later events reach this activity's views.
        RxSubscriptions.remove(disposable);
        // Release once playback was started; initVideo starts it whenever a bean is set.
        if (isPlay || videoBean != null) {
            // Releases whichever player is active, the full-window one when present.
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onBackPressed() {
        KLog.e("onBackPressed");
        // Always tries to return to portrait first; when a full-window player was open,
        // backFromWindowFull closes it and the page stays.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (videoBean != null) {
            // With a bean, the progress is reported and the activity closes only once
            // getVideoAddMutableLiveData emits; without a bean it closes at once.
            viewModel.requestVideoAdd(videoBean.getId(), videoBean.getProgress());
            viewModel.getVideoAddMutableLiveData().observe(this, aBoolean -> VideoDetailActivity.super.onBackPressed());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.e("onConfigurationChanged");
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            binding.coverVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 全屏状态下的更新的ui设置
     *
     * @param contentCoverVideo      contentCoverVideo
     * @param videoBean videoBean
     */
    final void initVideoFull(ContentCoverVideo contentCoverVideo, VideoBean videoBean) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentCoverVideo.getStartButton().getLayoutParams();
        layoutParams.width = (int) ScreenUtils.dip2px(62);
        layoutParams.height = (int) ScreenUtils.dip2px(62);
        contentCoverVideo.getStartButton().setLayoutParams(layoutParams);
        contentCoverVideo.getMoreIv().setVisibility(View.VISIBLE);
        contentCoverVideo.getShareIv().setVisibility(View.VISIBLE);
        contentCoverVideo.getShareIv().setOnClickListener(v -> {
            // AppUtils.isLogin decides whether the share popup opens; when it returns false the
            // tap ends here.
            if (!AppUtils.isLogin(VideoDetailActivity.this)) {
                return;
            }
            new VideoFullSharePop(VideoDetailActivity.this, contentCoverVideo, videoBean).show();
        });

        contentCoverVideo.getMoreIv().setOnClickListener(v -> {
            new VideoFullMorePop(VideoDetailActivity.this, contentCoverVideo, videoBean, viewModel, tabId).show();
        });
    }

    /**
     * 全屏且播放完成后的ui状态
     *
     * @param contentCoverVideo root
     */
    final void initVideoFullCompleteUI(ContentCoverVideo contentCoverVideo) {
        View controlLayout = contentCoverVideo.getControlLayout();
        controlLayout.setVisibility(View.VISIBLE);
        View full_video_line = controlLayout.findViewById(R.id.full_video_line);
        TextView recommend_title_tv = controlLayout.findViewById(R.id.recommend_title_tv);
        RecyclerView full_recommend_rv = controlLayout.findViewById(R.id.full_recommend_rv);
        full_recommend_rv.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this, RecyclerView.HORIZONTAL, false));
        VideoFullRecommendAdapter videoFullRecommendAdapter = new VideoFullRecommendAdapter();
        full_recommend_rv.setAdapter(videoFullRecommendAdapter);
        videoFullRecommendAdapter.setNewData(videoRecommendAdapter.getData());
        if (videoFullRecommendAdapter.getData() == null || videoFullRecommendAdapter.getData().size() == 0) {
            recommend_title_tv.setVisibility(View.GONE);
            full_video_line.setVisibility(View.GONE);
        } else {
            recommend_title_tv.setVisibility(View.VISIBLE);
            full_video_line.setVisibility(View.VISIBLE);
        }
        // A tap switches video in place: it reports the old video's progress, resets the replay
        // count, loads the new bean's relations and labels, and restarts the same player with the
        // new URL.
        videoFullRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击推荐视频
            viewModel.requestVideoAdd(videoBean.getId(), videoBean.getProgress());
            time = 0;
            VideoDetailActivity.this.videoBean = videoFullRecommendAdapter.getData().get(position);
            // initVideo is not called here; the existing player is reused through setUp instead of
            // being rebuilt.
            initVideoRecommend();
            dealWithData();

            contentCoverVideo.setUp(VideoDetailActivity.this.videoBean.getOssWay(), true, VideoDetailActivity.this.videoBean.getContent());
            contentCoverVideo.startPlayLogic();
            controlLayout.setVisibility(View.GONE);
        });
    }

    /***
     * 小屏幕播放完成后的ui状态
     *
     * @param contentCoverVideo 布局的根
     */
    final void initVideoCompleteUI(ContentCoverVideo contentCoverVideo, VideoBean videoBean) {
        View videoReplayLayout = contentCoverVideo.getVideoReplayLayout();
        View controlLayout = contentCoverVideo.getControlLayout();
        videoReplayLayout.setVisibility(View.VISIBLE);

        TextView video_next_tv = videoReplayLayout.findViewById(R.id.video_next_tv);
        TextView video_list_tv = videoReplayLayout.findViewById(R.id.video_list_tv);
        TextView video_replay_tv = videoReplayLayout.findViewById(R.id.video_replay_tv);

        if (videoBean.getTotalFragment() <= 1) {
            video_next_tv.setVisibility(View.GONE);
            video_list_tv.setVisibility(View.GONE);
        } else {
            // The list button shows the total part count through the all_video_count format.
            video_list_tv.setText(String.format(getString(R.string.all_video_count), videoBean.getTotalFragment()));
        }
        if (videoBean.getTotalFragment() == videoBean.getFragmentSeq()) {
            video_next_tv.setVisibility(View.GONE);
        }

        //重播
        video_replay_tv.setOnClickListener(v -> {
            // Replay counts toward time so later progress values keep growing instead of
            // restarting from 0.
            time++;
            videoReplayLayout.setVisibility(View.GONE);
            controlLayout.setVisibility(View.GONE);
            contentCoverVideo.startPlayLogic();
        });

        video_list_tv.setOnClickListener(v -> {
            //视频列表页
            AllVideoActivity.start(this, videoBean.getId());
            controlLayout.setVisibility(View.GONE);
            videoReplayLayout.setVisibility(View.GONE);
        });

        video_next_tv.setOnClickListener(v -> {
            controlLayout.setVisibility(View.GONE);
            videoReplayLayout.setVisibility(View.GONE);
            //下一问
            viewModel.requestContentNext(String.valueOf(videoBean.getId()));
        });
        // Storing the player here lets the recommend click in initListener clear its overlays
        // later.
        this.contentCoverVideo = contentCoverVideo;
    }

    /**
     * Shows a one-item bottom list; tapping any row opens the report screen with this video's id
     * and the video report type.
     */
    private void moreClick() {
        List<String> strings = new ArrayList<>();
        strings.add("举报");
        new CommBottomListDialog(this, strings, (position, dialog) -> {
            Intent intent = new Intent(this, ReportActivity.class);
            intent.putExtra("videoId", videoBean.getId());
            intent.putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportVideo);
            startActivity(intent);
            dialog.dismiss();
        }).showDialog();
    }


    /***
     * 点赞动画
     */
    private void startLottieAnimationView() {
        binding.likeLav.setImageAssetsFolder("images/");
        // The running animation is stopped first so quick taps start cleanly.
        binding.likeLav.cancelAnimation();
        binding.likeLav.clearAnimation();
        if (videoBean.isLikeFlag()) {
            binding.heartView.addHeart();
            binding.likeLav.setAnimation("home_video_list_praise.json");
            binding.likeLav.playAnimation();
        } else {
            binding.likeLav.setAnimation("home_video_list_cancel_praise.json");
            binding.likeLav.playAnimation();
        }
        // Each call adds another listener; at the end of every animation the static icon is set
        // from the current like flag.
        binding.likeLav.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.likeLav.setImageResource(videoBean.isLikeFlag() ? R.mipmap.detail_praise_selected : R.mipmap.detail_praise);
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
     * Receives every CommRxBusBean and acts only when a bean is loaded and the event's code and id
     * match the current video or author.
     */
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        if (commRxBusBean != null && VideoDetailActivity.this.videoBean != null) {
                            //分享之后
                            if (commRxBusBean.getCode() == 19) {
                                // Code 19 for this video adds 1 to the stored transmit count and
                                // refreshes the share label.
                                if (VideoDetailActivity.this.videoBean.getId() == commRxBusBean.getVideoId()) {
                                    VideoDetailActivity.this.videoBean.setTransmitCount(String.valueOf(Long.valueOf(
                                            VideoDetailActivity.this.videoBean.getTransmitCount()) + 1));
                                    //分享[分享数字]
                                    binding.shareTv.setText(String.format(getResources().getString(R.string.video_share), VideoDetailActivity.this.videoBean.getTransmitCount()));
                                }
                            } else if (commRxBusBean.getCode() == 31 || commRxBusBean.getCode() == 30) {
                                if (videoBean.getUserInfoModel() != null && commRxBusBean.getUserId() == videoBean.getUserInfoModel().getUserId()) {
                                    // Codes 31 and 30 for the shown author set following to true
                                    // and false respectively.
                                    isFollow = commRxBusBean.getCode() == 31 ? true : false;
                                    updateFollowUI();
                                }
                            } else if (commRxBusBean.getCode() == 38) {
                                if (VideoDetailActivity.this.videoBean.getId() == commRxBusBean.getVideoId()) {
                                    KLog.e("COMMEN_ADD ");
                                    // Codes 38 and 39 for this video show the stored comment count
                                    // plus or minus 1 in the label, without changing the stored
                                    // count.
                                    binding.commentTv.setText(String.format(getResources().getString(R.string.video_comment), String.valueOf(Long.valueOf(VideoDetailActivity.this.videoBean.getCommentCount()) + 1)));
                                }
                            } else if (commRxBusBean.getCode() == 39) {
                                if (VideoDetailActivity.this.videoBean.getId() == commRxBusBean.getVideoId()) {
                                    binding.commentTv.setText(String.format(getResources().getString(R.string.video_comment), String.valueOf(Long.valueOf(VideoDetailActivity.this.videoBean.getCommentCount()) - 1)));
                                }
                            }
                        }
                    }
                });
        // Registered with RxSubscriptions so onDestroy can remove it through the same handle.
        RxSubscriptions.add(disposable);
    }


}
