/*
 * Shows a scrolling list of video items that loads pages on refresh and load-more and autoplays
 * the most visible video while the fragment is shown on Wi-Fi. The TYPE_FLAG and TAB_ID arguments
 * choose which HomeViewModel request requestData sends, and the list observer in
 * initViewObservable replaces or appends adapter rows and then schedules autoPlay. autoPlay
 * compares the first two attached rows and gives the more visible player to setCurrentVideo, which
 * reports the outgoing video's progress, moves OrientationUtils to the new player and starts it.
 * currentPosintion holds the last tapped row, and the like, comment and RxBus handlers all write
 * their results into that row. initListener and initViewObservable read the adapter and
 * questionViewModel created in initData, so initData must run before them.
 */
package com.video.pets.main.view.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.callback.NetWorkCallback;
import com.video.pets.comm.events.MainTabIndexRxBus;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.OnWatchCommentActionListener;
import com.video.pets.main.model.CommentAddBean;
import com.video.pets.main.model.CommentModelsBean;
import com.video.pets.main.model.UserInfoBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.main.view.CommentInputLayoutDialog;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.main.view.activity.VideoActivity;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.main.view.adapter.VideoContentAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.main.viewmodel.QuestionViewModel;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.GrowingIOTrackUtil;
import com.video.pets.utils.MoreSettingBottomUtils;
import com.video.pets.utils.NetWorkUtils;
import com.video.pets.utils.VibratorUtils;
import com.video.pets.utils.VideoUtils;
import com.video.pets.utils.dialog.RecommendVideoDialog;
import com.video.pets.video.view.activity.VideoDetailActivity;
import com.video.pets.view.banner.WeakHandler;
import com.video.pets.view.video.ContentCoverVideo;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * Binds the fragment_comm_rv layout (commRv list, refreshLayout, refreshTips) to a HomeViewModel.
 * Playback, impression tracking and list data are all coordinated here.
 */
public class VideoContentFragment extends BaseFragment<FragmentCommRvBinding, HomeViewModel> {

    /**
     * Holds one of the *_TYPE constants read from TYPE_FLAG and selects the request in
     * requestData. Any other value falls to the default case, which loads nothing.
     */
    int typeFlag;
    final static public String TYPE_FLAG = "type_flag";
    final static public String TAB_ID = "tab_id";
    /**
     * Besides being the request parameter for DEF_TYPE, it picks the impression channel: -2, -3
     * and -4 mark star, topic and want lists, and any value not listed there counts as a category
     * tab named by tabName.
     */
    private int subType;//0推荐，-1关注
    final static public String TAB_NAME = "tab_name";
    private String tabName;

    final static public String VIDEO_ID = "video_id";//同标题段子
    /**
     * Read only when typeFlag is SLICE_TYPE; otherwise it stays 0 and is never used.
     */
    private long videoId;

    final static public String LABEL_ID = "label_id";
    final static public String LABEL_NAME = "label_name";
    private long labelId;
    private String labelName;
    final static public String STAR_ID = "star_id";
    final static public String STAR_TYPE = "star_type";
    final static public String STAR_NAME = "star_name";
    /**
     * Sent as the third argument of the star request only for VIDEO_DETAIL_STAR_TYPE;
     * EXPLORE_STAR_TYPE passes 0 in its place.
     */
    private int starType;
    private long starId;
    private String starName;
    /**
     * Receives the VIDEO_IMP message that videoImp posts 2 seconds after the list comes to rest.
     * It then reports one impression for every row from firstItemPosition through endItemPosition,
     * inclusive.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Both bounds are checked against the current data size because a refresh can shrink
            // the list during the delay. findFirstVisibleItemPosition returns -1 when no row is
            // shown, and in that case nothing is reported.
            if (msg.what ==VIDEO_IMP&&videoContentAdapter != null && firstItemPosition >= 0 && firstItemPosition < videoContentAdapter.getData().size() && endItemPosition >= 0 && endItemPosition < videoContentAdapter.getData().size()) {
                // Example: first 2 and end 4 send three impressions, with positions "2", "3" and
                // "4".
                for (int i = firstItemPosition; i <= endItemPosition; i++) {
                    VideoBean videoBean = videoContentAdapter.getData().get(i);
                    String channelName;
                    String activityId;
                    // These channel and activity labels follow the subType values described on the
                    // field; the last branch uses tabName.
                    if (subType == 0) {
                        channelName = "推荐";
                        activityId = "首页推荐";
                    } else if (subType == -1) {
                        channelName = "关注";
                        activityId = "动态";
                    } else if (subType == -2) {//明星详情
                        channelName = "明星";
                        activityId = starName;
                    } else if (subType == -3) {//topic_video
                        channelName = "影单";
                        activityId = labelName;
                    } else if (subType == -4) {//想看列表
                        channelName = "想看列表";
                        activityId = labelName;
                    } else {//二级类目
                        channelName = "类目";
                        activityId = tabName;
                    }
                    GrowingIOTrackUtil.videoImp(String.valueOf(videoBean.getUserInfoModel().getUserId()), videoBean.getUserInfoModel().getNickName(), videoBean.getId() + "", "", videoBean.getContent(), channelName, activityId, i + "");
                }
            }
            return false;
        }
    });
    /**
     * 默认列表
     */
    public static final int DEF_TYPE = 0;
    /**
     * 同标题段子
     */
    public static final int SLICE_TYPE = 1;
    /**
     * 关注
     */
    public static final int ATTENTION_TYPE = 2;
    /**
     * 话题
     */
    public static final int EXPLORE_TOPIC_TYPE = 3;

    /**
     * 明星
     */
    public static final int EXPLORE_STAR_TYPE = 4;
    /**
     * 想看列表
     */
    public static final int WANT_LIST_TYPE = 5;
    /**
     * Loads the same star request as EXPLORE_STAR_TYPE but passes starType instead of 0.
     */
    public static final int VIDEO_DETAIL_STAR_TYPE = 6;

    /**
     * Set just before each requestData and read when the response arrives. It decides whether the
     * rows are replaced or appended, and whether finishRefresh or finishLoadMore is called.
     */
    boolean isRefresh;

    VideoContentAdapter videoContentAdapter;

    QuestionViewModel questionViewModel;

    /**
     * Read from SPUtils. It is 0 until a user id is stored, so praiseDataDealWith and the login
     * event (code 29) read it again.
     */
    long userId;
    private String userAvatar;
    private static final int VIDEO_IMP = 1;

    //评论输入弹窗
    private CommentInputLayoutDialog mCommentInputDialog;
    /**
     * Index of the last tapped row. The like, comment-add and generated-comment observers apply
     * their results at this index, not at an id carried in the response.
     */
    private int currentPosintion;
    //是否由列表中的AI评论按钮触发生成评论（false则填入已打开的评论弹窗）
    private boolean sysCommentGenerateListFlag;
    /**
     * The RxBus subscription, kept so onDestroy can remove it from RxSubscriptions.
     */
    private Disposable disposable;

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(getActivity());
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_comm_rv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        questionViewModel = new QuestionViewModel(getActivity());
        // Arguments must be present. An absent key reads as 0 or null, so a missing TYPE_FLAG
        // means DEF_TYPE and a missing TAB_ID means subType 0.
        typeFlag = getArguments().getInt(TYPE_FLAG);
        subType = getArguments().getInt(TAB_ID);
        tabName = getArguments().getString(TAB_NAME);
        KLog.e("subType " + subType);
        if (typeFlag == SLICE_TYPE) {
            videoId = getArguments().getLong(VIDEO_ID);
        }

        // Label and star values are read for every type. Types that do not use them leave them at
        // 0 or null.
        labelId = getArguments().getLong(LABEL_ID);
        labelName = getArguments().getString(LABEL_NAME);
        starId = getArguments().getLong(STAR_ID);
        starName = getArguments().getString(STAR_NAME);
        starType = getArguments().getInt(STAR_TYPE);

        userId = SPUtils.getInstance().getLong("user_id");
        userAvatar = SPUtils.getInstance().getString("user_avatar");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.commRv.setLayoutManager(linearLayoutManager);

        // The adapter gets subType and tabName so its rows can make their own per-tab choices.
        videoContentAdapter = new VideoContentAdapter(getActivity(), viewModel, subType);
        videoContentAdapter.setTabName(tabName, subType);
        binding.commRv.setAdapter(videoContentAdapter);
        // Binds the adapter to commRv, which BaseQuickAdapter keeps as its RecyclerView; the empty
        // view set later is shown through it.
        videoContentAdapter.bindToRecyclerView(binding.commRv);
        // When the RecyclerView is detached from the window, the layout manager recycles its
        // children, so row views holding players go back to the pool.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
    }

    private LinearLayoutManager linearLayoutManager;
    /**
     * The player last chosen by setCurrentVideo. It is set to null on refresh and when the
     * fragment is hidden, so the next autoPlay starts without an outgoing player to report.
     */
    ContentCoverVideo contentCoverVideo;
    /**
     * Set by the adapter's onVideoNext together with nextPosition, and used by the next-video
     * observer to swap that row's data and start it.
     */
    private ContentCoverVideo nextContentCoverVideo;
    private int nextPosition;
    /**
     * Id of the last video whose progress was reported. It stops a second report when the same
     * video is selected again.
     */
    private long uploadVideoId;

    @Override
    public void initListener() {
        super.initListener();
        videoContentAdapter.setVideoPrepare(new VideoContentAdapter.VideoPrepare() {
            @Override
            public void onVideoPrepare(@Nullable ContentCoverVideo contentCoverVideo) {
                // Passing false only records the player and rebuilds OrientationUtils; playback is
                // not started here.
                setCurrentVideo(contentCoverVideo, false);
            }

            @Override
            public void onVideoNext(@Nullable ContentCoverVideo contentCoverVideo, int position) {
                nextContentCoverVideo = contentCoverVideo;
                nextPosition = position;
            }
        });
        binding.commRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback and impressions are decided only once scrolling stops, so passing rows
                // are neither started nor counted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlay();
                    videoImp(recyclerView);
                    KLog.e("onScrolled SCROLL_STATE_IDLE");
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KLog.e("SCROLL_STATE_DRAGGING");
                    // Rotation handling is switched off while the user drags, so a device turn in
                    // mid-scroll is not acted on.
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(false);
                    }
                }
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        //列表中的单条目的点击事件
        videoContentAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPosintion = position;
            // The whole loaded list is sent as a Serializable extra together with the tapped
            // index, so VideoActivity opens at that item. home_recommend is true only for
            // DEF_TYPE.
            Intent intent = new Intent(getContext(), VideoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("home_recommend", typeFlag == DEF_TYPE);
            intent.putExtra("video_bean", (Serializable) videoContentAdapter.getData());
            startActivity(intent);
        });
        //列表中的单条目的子控件的点击事件
        videoContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored first so that the responses to any request started below update this row.
            currentPosintion = position;
            switch (view.getId()) {
                case R.id.comment_one_tv://第一条评论
                case R.id.comment_two_tv://第二条评论
                    // A second tap within 1500 ms is ignored, so the dialog is not opened twice.
                    if (!ViewUtil.isFastDoubleClick(1500)) {
                        // The tapped comment's text fills the input; the hint is empty and both
                        // parent ids are -1.
                        showInputCommentDialog(videoContentAdapter.getData().get(position).getId(), -1, -1, "", ((TextView) view).getText().toString());
                    }
                    break;

                case R.id.send_comment_layout://评论点击事件
                    if (!ViewUtil.isFastDoubleClick(1500)) {
                        showInputCommentDialog(videoContentAdapter.getData().get(position).getId(), -1, -1, "", "");
                    }
                    break;

                case R.id.item_more_iv://右侧更多点击事件
                case R.id.share_item_iv://分享点击事件
                    // Without a stored token, the login dialog is shown in place of the sheet. A
                    // playing video is paused before the sheet opens.
                    if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                        // 2 为正在播放状态
                        if (contentCoverVideo != null && contentCoverVideo.getCurrentState() == 2) {
                            contentCoverVideo.onVideoPause();
                        }
                        new MoreSettingBottomUtils(viewModel, getActivity(), videoContentAdapter.getData().get(position), subType).show();
                    } else {
                        ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
                    }
                    break;
                case R.id.comment_send_iv://ai评论点击事件
                    VibratorUtils.startVibrator();
                    // This flag tells the generated-comment observer to open a new dialog for
                    // currentPosintion, not to fill one that is already open.
                    sysCommentGenerateListFlag = true;
                    viewModel.requestSysCommentGenerate();
                    break;
                case R.id.like_lav://点赞点击事件
                case R.id.praise_iv://点赞图标点击事件
                case R.id.praise_tv://点赞数点击事件
                    if (!ViewUtil.isFastDoubleClick(1500)) {
                        // currentPosintion equals position here because it was just assigned, so
                        // the like flag is read from the tapped row.
                        if (videoContentAdapter.getData().get(currentPosintion).isLikeFlag()) {
                            viewModel.requestLikesCancel(videoContentAdapter.getData().get(position).getId());
                        } else {
                            VibratorUtils.startVibrator();
                            viewModel.requestLikesAdd(videoContentAdapter.getData().get(position).getId());
                        }
                        RxBus.getDefault().post(new CommRxBusBean(24));
                    }
                    break;
                case R.id.comment_item_tv://评论item条目点击事件
                case R.id.comment_layout://评论item条目点击事件
                    // Opens the full comment list for the row's video id.
                    CommentListActivity.goActivity(getActivity(), videoContentAdapter.getData().get(position).getId());
                    break;
                default:
                    break;
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more keeps the current rows; the response is appended because isRefresh is
                // false.
                isRefresh = false;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (videoContentAdapter != null) {
                    // Clearing the origin bean stops setCurrentVideo from restoring a source that
                    // belonged to the old rows.
                    videoContentAdapter.setOriginVideoBean(null);
                }
                isRefresh = true;
                requestData();
            }
        });
    }

    private int firstItemPosition;

    private int endItemPosition;

    /**
     * Records the visible range and restarts the 2-second timer. Only a rest that lasts 2 seconds
     * reports anything: resting at t=0 and again at t=1.5 s sends one report at t=3.5 s, for the
     * second range.
     */
    private void videoImp(@NonNull RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            endItemPosition = linearLayoutManager.findLastVisibleItemPosition();

            weakHandler.removeMessages(VIDEO_IMP);
            weakHandler.sendEmptyMessageDelayed(VIDEO_IMP, 2000);
            KLog.e("firstItemPosition " + firstItemPosition + " endItemPosition " + endItemPosition);
        }
    }

    /**
     * Only sends the request. The result comes back through the LiveData observers, which read
     * isRefresh at that time.
     */
    private void requestData() {
        switch (typeFlag) {
            case SLICE_TYPE://同标题段子
                viewModel.requestContentSameTitle(videoId, isRefresh);
                break;
            case ATTENTION_TYPE://关注
                if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                    viewModel.requestContentFollowList(userId, isRefresh);
                } else {
                    // Without a token, null is posted so the list observer still finishes the
                    // refresh and shows the login empty view.
                    viewModel.getVideoSubListMutableLiveData().setValue(null);
                }

                break;
            case EXPLORE_TOPIC_TYPE://话题
                viewModel.requestExploreTopicVideoList(labelId, isRefresh);
                break;
            case EXPLORE_STAR_TYPE://明星
                viewModel.requestExploreStarVideoList(starId, isRefresh, 0);
                break;
            case WANT_LIST_TYPE:
                viewModel.requestWantListVideoList(labelId, isRefresh);
                break;

            case VIDEO_DETAIL_STAR_TYPE:
                viewModel.requestExploreStarVideoList(starId, isRefresh, starType);
                break;

            case DEF_TYPE:
                viewModel.requestContentSubList(isRefresh, subType);
                break;
            default:
                break;
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //下一条数据加载成功
        viewModel.getNextVideoLiveData().observe(this, videoBean -> {
            if (videoBean != null) {
                if (nextPosition >= 0) {
                    KLog.e("getNextVideoLiveData");
                    // Progress is reported from the old bean at nextPosition before the next line
                    // overwrites it with the new bean; the order matters.
                    viewModel.requestVideoAdd(videoContentAdapter.getData().get(nextPosition).getId(), videoContentAdapter.getData().get(nextPosition).getProgress());
                    videoContentAdapter.getData().set(nextPosition, videoBean);
                    videoContentAdapter.notifyItemChanged(nextPosition, VideoContentAdapter.UPDATE_ITEM_DATA);
                    // The next player is given the new bean's source and started directly, without
                    // going through autoPlay.
                    nextContentCoverVideo.setUp(videoBean.getOssWay(), true, videoBean.getContent());
                    nextContentCoverVideo.startPlayLogic();
                }
            }
        });
        viewModel.getSysCommentGenerateoLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String content) {
                //system comment generate
                if (StringUtils.isNotBlank(content)) {
                    // The flag is cleared after use, so later generated text fills the open dialog
                    // instead of opening another.
                    if (sysCommentGenerateListFlag) {
                        showInputCommentDialog(videoContentAdapter.getData().get(currentPosintion).getId(), -1, -1, "", content);
                        sysCommentGenerateListFlag = false;
                    } else {
                        if (mCommentInputDialog != null) {
                            mCommentInputDialog.setContent(content);
                        }
                    }
                }
            }
        });
        viewModel.getVideoSubListMutableLiveData().observe(this, videoSubList -> {
            // A null or empty page changes no rows, but the code below still finishes the refresh
            // or load and may show the empty view.
            if (videoSubList != null && videoSubList.getList().size() > 0) {
                if (isRefresh) {
                    // On refresh the current player is released and dropped before the data swap,
                    // because its row will be bound to a different item.
                    if (contentCoverVideo != null) {
                        contentCoverVideo.release();
                        contentCoverVideo = null;
                    }
                    videoContentAdapter.setNewData(videoSubList.getList());
                } else {
                    videoContentAdapter.addData(videoSubList.getList());
                }

                // The 500 ms delay lets the RecyclerView lay out the new rows before autoPlay
                // measures its children.
                binding.commRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KLog.e("getUserVisibleHint() " + getUserVisibleHint());
                        if (getUserVisibleHint()) {
                            autoPlay();
                        }

                    }
                }, 500);

                if (binding.refreshTips != null) {
                    // On refresh only, the tips strip is shown at 32dp high and hidden again after
                    // 1800 ms.
                    if (isRefresh) {
                        binding.refreshTips.setVisibility(View.VISIBLE);
                        binding.refreshTips.getLayoutParams().height = ConvertUtils.dp2px(32);
                        binding.refreshTips.requestLayout();
                        binding.refreshTips.postDelayed(() -> binding.refreshTips.setVisibility(View.GONE), 1800);
                    }
                }

                // The data size is cumulative. With total 25 and 20 rows loaded, more can load;
                // after 5 more are appended, size 25 reaches total and load-more stops.
                if (videoSubList.getTotal() <= videoContentAdapter.getData().size()) {
                    binding.refreshLayout.setNoMoreData(true);
                }
                KLog.e("videoSubList.getTotal() " + videoSubList.getTotal());
            }

            // Exactly one of the two finish calls runs for each response, ending the matching
            // animation.
            if (isRefresh) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();
            }

            //列表无任何数据
            if (videoContentAdapter.getData().isEmpty()) {
                // Once hot videos are showing, the existing empty view is kept and nothing is
                // rebuilt.
                if (hotVideoAdapter != null && !hotVideoAdapter.getData().isEmpty()) {
                    return;
                }
                binding.refreshLayout.setEnableLoadMore(false);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                TextView titleTv = view.findViewById(R.id.title_tips);
                RelativeLayout relativeLayout = view.findViewById(R.id.hot_video_layout);

                if (typeFlag == ATTENTION_TYPE) {
                    if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                        view.findViewById(R.id.add_pets).setVisibility(View.GONE);
                        titleTv.setText("还没有关注的人呢\n看看热门视频吧");
                        relativeLayout.setVisibility(View.VISIBLE);

                        RecyclerView recyclerView = view.findViewById(R.id.hot_video_rv);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The hot adapter is created here only, so the hot-video observer below
                        // fills it only after this branch has run.
                        hotVideoAdapter = new CommVideoAdapter();
                        recyclerView.setAdapter(hotVideoAdapter);
                        viewModel.requestHotVideos();
                        view.findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A sticky event asks the main screen to switch to its home tab.
                                RxBus.getDefault().postSticky(new MainTabIndexRxBus(MainActivity.TAB_HOME));
                            }
                        });

                        hotVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                VideoDetailActivity.goActivity(getActivity(), "", "", hotVideoAdapter.getData().get(position).getId());
                            }
                        });

                    } else {
                        titleTv.setText("登录观看更多视频");
                        TextView addPets = view.findViewById(R.id.add_pets);
                        addPets.setText("立即登录");
                        addPets.setOnClickListener(v -> {
                            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
                        });
                    }
                } else {
                    view.findViewById(R.id.add_pets).setVisibility(View.GONE);
                    titleTv.setText("暂无数据～");
                    relativeLayout.setVisibility(View.GONE);
                }
                // BaseQuickAdapter shows this view only while the adapter has no data.
                videoContentAdapter.setEmptyView(view);

            } else {
                // Load-more is turned back on here after the empty branch turned it off.
                binding.refreshLayout.setEnableLoadMore(true);
            }
        });

        viewModel.getHotVideosMutableLiveData().observe(this, new Observer<VideoPageListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable VideoPageListBean.DataBean data) {
                if (data != null && data.getList() != null && !data.getList().isEmpty()) {
                    // At most two hot videos are shown: 5 items give the first 2, and 1 item gives
                    // just that one.
                    hotVideoAdapter.setNewData(data.getList().subList(0, Math.min(data.getList().size(), 2)));
                }
            }
        });
        questionViewModel.getQuestionRecommendMutableLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                KLog.e("onChanged " + integer);
                // For result 2, every player is paused, rotation is turned off and the
                // recommendation dialog is shown. The dialog's dismiss listener undoes the pause.
                if (integer == 2) {
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(false);
                    }
                    RecommendVideoDialog recommendVideoDialog = new RecommendVideoDialog(viewModel, getActivity());
                    recommendVideoDialog.show();
                    recommendVideoDialog.setDismissListener(new RecommendVideoDialog.DialogeDismissListener() {
                        @Override
                        public void dismissListener(boolean isClick) {
                            // On dismiss, playback resumes. autoPlay runs after 200 ms if rows
                            // exist and the activity is not full screen, and a skip is reported
                            // only when the dialog was closed without a click.
                            GSYVideoManager.onResume();
                            if (videoContentAdapter != null && videoContentAdapter.getData().size() > 0) {
                                binding.commRv.postDelayed(() -> {
                                    if (VideoUtils.isFull(getActivity())) {
                                        return;
                                    }
                                    autoPlay();
                                }, 200);
                            }

                            if (!isClick) {
                                questionViewModel.requestOptionsSkip(2, 2);
                            }

                        }
                    });
                    GSYVideoManager.onPause();
                    TigerApplication.setRecommendVideo(true);
                }
            }
        });


        viewModel.getFeedBackReduceType().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true value asks questionViewModel, with arguments (2, 2), whether to show its
                // prompt.
                if (aBoolean) {
                    KLog.e("onChanged SHOW_RECOMMEND_TYPE");
                    questionViewModel.requestOptionsIsEject(2, 2);
                }
            }
        });

        viewModel.getLikeAddMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // On like success, the question view model is queried, the current user is added
                // to the row's like avatars, and the count string is incremented, for example "12"
                // becomes "13". The row is redrawn with payload 1.
                if (aBoolean) {
                    questionViewModel.requestOptionsIsEject(1, 1);
                    questionViewModel.requestOptionsIsEject(2, 1);
                    praiseDataDealWith(true);
                    videoContentAdapter.getData().get(currentPosintion).setLikeCount((Long.valueOf(videoContentAdapter.getData().get(currentPosintion).getLikeCount()) + 1) + "");
                    videoContentAdapter.getData().get(currentPosintion).setLikeFlag(true);
                    videoContentAdapter.notifyItemChanged(currentPosintion, 1);

                }
            }
        });
        viewModel.getLikeCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // The reverse of the like observer: the count drops by one, for example "13"
                    // becomes "12", the flag is cleared and the user's avatar is removed.
                    videoContentAdapter.getData().get(currentPosintion).setLikeCount((Long.valueOf(videoContentAdapter.getData().get(currentPosintion).getLikeCount()) - 1) + "");
                    videoContentAdapter.getData().get(currentPosintion).setLikeFlag(false);
                    videoContentAdapter.notifyItemChanged(currentPosintion, 1);
                    praiseDataDealWith(false);
                }
            }
        });

        viewModel.getNoNetWork().observe(this, aBoolean -> {
            if (aBoolean) {
                KLog.e("ERROR.HTTP_ERROR");
                // The LoadSir service is registered on refreshLayout once and reused. Its reload
                // starts a full refresh.
                if (loadService == null) {
                    loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
                        @Override
                        public void onReload(View v) {
                            isRefresh = true;
                            requestData();
                        }
                    });
                }
                loadService.showCallback(NetWorkCallback.class);
            }
        });

        //观看评论添加成功
        viewModel.getCommentAddBeanMutableLiveData().observe(this, new Observer<CommentAddBean>() {
            @Override
            public void onChanged(@Nullable CommentAddBean commentAddBean) {
                if (commentAddBean != null) {

                    // The count is parsed as an int, incremented, formatted by CountUtil and
                    // redrawn with payload 6. The new comment goes first in the row's list when
                    // that list exists.
                    int commentCount = Integer.parseInt(videoContentAdapter.getData().get(currentPosintion).getCommentCount());
                    videoContentAdapter.getData().get(currentPosintion).setCommentCount(CountUtil.getCount(commentCount + 1));
                    videoContentAdapter.notifyItemChanged(currentPosintion, 6);
                    List<CommentModelsBean> commentModels = videoContentAdapter.getData().get(currentPosintion).getCommentModels();
                    if (commentModels != null) {
                        commentModels.add(0, new CommentModelsBean(commentAddBean.getData().getContent(), commentAddBean.getData().getId(), commentAddBean.getData().getUserInfo()));
                    }
                }
            }
        });
    }

    //处理点赞事件数据装换
    private void praiseDataDealWith(boolean like) {
        // Keeps the row's like-avatar list in step with a like or unlike by the current user. Rows
        // beyond the data are ignored.
        if (currentPosintion >= videoContentAdapter.getData().size()) return;
        List<UserInfoBean> likeUsers = videoContentAdapter.getData().get(currentPosintion).getLikeUsers();
        boolean replaceFlag = false;
        // A user id of 0 means none was stored when the fragment read it, so it is read again in
        // case the user has since logged in.
        if (userId == 0) {
            userId = SPUtils.getInstance().getLong("user_id");
            userAvatar = SPUtils.getInstance().getString("user_avatar");
        }
        for (UserInfoBean userInfoBean : likeUsers) {
            if (userId == userInfoBean.getUserId()) {
                replaceFlag = true;
                // On unlike the entry is removed and the loop breaks at once. Going on after a
                // remove in a for-each would throw ConcurrentModificationException.
                if (!like) {
                    likeUsers.remove(userInfoBean);
                }
                break;
            }
        }
        if (!replaceFlag && like) {
            // Up to 3 avatars the user is appended; from 3 on, the user goes in at index 2. For
            // example, [A,B] becomes [A,B,me] and [A,B,C,D] becomes [A,B,me,C,D].
            likeUsers.add(likeUsers.size() >= 3 ? 2 : likeUsers.size(), new UserInfoBean(userAvatar, "", userId));
            videoContentAdapter.getData().get(currentPosintion).setLikeUsers(likeUsers);
        }

        if (replaceFlag && !like) {
            videoContentAdapter.getData().get(currentPosintion).setLikeUsers(likeUsers);
        }
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        KLog.e("lazyFetchData ");
        // autoRefresh runs the onRefresh listener set in initListener, which resets the origin
        // bean and requests the first page.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * Lets the host turn rotation handling on or off for the current player. It does nothing when
     * no player has been set up.
     */
    public void setEnable(boolean enable) {
        if (orientationUtils != null) {
            KLog.e("setEnable");
            orientationUtils.setEnable(enable);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Showing the fragment autoplays after 200 ms, unless the activity is full screen; the
            // adapter check covers calls that arrive before initData.
            if (videoContentAdapter != null && videoContentAdapter.getData().size() > 0) {
                binding.commRv.postDelayed(() -> {
                    if (VideoUtils.isFull(getActivity())) {
                        return;
                    }
                    if (orientationUtils != null) {
                        orientationUtils.setEnable(false);
                    }
                    KLog.e("autoPlay ");
                    autoPlay();
                }, 200);
            }
        } else {
            // Hiding the fragment pauses every player and forgets the current one, so the next
            // autoPlay selects a player afresh.
            GSYVideoManager.onPause();
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
            }
            contentCoverVideo = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below API 23, the playing row's bean stores the player's current position before the
        // pause, as setCurrentVideo also does.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            if (videoContentAdapter != null) {
                int currentps = GSYVideoManager.instance().getPlayPosition();
                if (currentps >= 0 && currentps < videoContentAdapter.getData().size()) {
                    VideoBean videoBean = videoContentAdapter.getData().get(currentps);
                    if (contentCoverVideo != null) {
                        videoBean.setPlayPosition(contentCoverVideo.getCurrentPositionWhenPlaying());
                    }
                }
            }
        }

        GSYVideoManager.onPause();
        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only if the fragment is the visible page; hidden pages stay paused.
        if (getUserVisibleHint()) {
            GSYVideoManager.onResume();
            if (videoContentAdapter != null && videoContentAdapter.getData().size() > 0) {
                binding.commRv.postDelayed(() -> {
                    if (VideoUtils.isFull(getActivity())) {
                        return;
                    }
                    autoPlay();
                }, 200);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending impression messages are dropped, all players are released and the RxBus
        // subscription is removed.
        weakHandler.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
        RxSubscriptions.remove(disposable);
    }

    /**
     * 视频播放埋点
     */
    private void growingIoVideoPlay(VideoBean videoBean, int position) {
        String channelName;
        String activityId;
        // Only three channels are told apart here; every subType other than 0 and -1 is reported
        // as a category with tabName.
        if (subType == 0) {
            channelName = "推荐";
            activityId = "首页推荐";
        } else if (subType == -1) {
            channelName = "关注";
            activityId = "动态";
        } else {//二级类目
            channelName = "类目";
            activityId = tabName;
        }
        // Watch time is the current time minus the bean's start time, and the row index is sent as
        // a string.
        GrowingIOTrackUtil.videoPlay(String.valueOf(videoBean.getUserInfoModel().getUserId()), videoBean.getUserInfoModel().getNickName(), videoBean.getId() + "",
                "", videoBean.getContent(), channelName, activityId, position + "", videoBean.getStartTime() + "", 0 + "", videoBean.getVideoDuration(), System.currentTimeMillis() - videoBean.getStartTime() + "", videoBean.getProgress() + "");
    }

    /**
     * Hands playback from the current player to the given one; start chooses whether the new one
     * is started. Nothing happens while the fragment is hidden or the player is null.
     */
    private void setCurrentVideo(ContentCoverVideo contentCoverVideo, boolean start) {
        KLog.e("getUserVisibleHint " + getUserVisibleHint() + " start " + start);

        if (getUserVisibleHint() && contentCoverVideo != null) {
            int currentps = GSYVideoManager.instance().getPlayPosition();
            KLog.e("currentpsotion " + currentps);
            if (currentps >= 0 && currentps < videoContentAdapter.getData().size()) {
                KLog.e("getProgress " + videoContentAdapter.getData().get(currentps).getProgress());
            }
            // The row at the manager's play position is reported only when an outgoing player
            // exists and that row's progress is above 0. uploadVideoId skips the request and the
            // tracking when the same video id comes again.
            if (this.contentCoverVideo != null && currentps >= 0 && currentps < videoContentAdapter.getData().size() && videoContentAdapter.getData().get(currentps).getProgress() > 0) {
                KLog.e("GSYVideoManager.instance().getPlayPosition() " + GSYVideoManager.instance().getPlayPosition());
                if (uploadVideoId != videoContentAdapter.getData().get(currentps).getId()) {
                    viewModel.requestVideoAdd(videoContentAdapter.getData().get(currentps).getId(), videoContentAdapter.getData().get(currentps).getProgress());
                    growingIoVideoPlay(videoContentAdapter.getData().get(currentps), currentps);
                }
                uploadVideoId = videoContentAdapter.getData().get(currentps).getId();
            }
            if (this.contentCoverVideo != null) {
                // The outgoing player's mask and replay overlays are hidden before the handover.
                this.contentCoverVideo.getMaskView().setVisibility(View.GONE);
                this.contentCoverVideo.getVideoReplayLayout().setVisibility(View.GONE);
            }
            // The old OrientationUtils is released before one is built for the new player, so only
            // one listens for rotation at a time.
            if (orientationUtils != null) {
                orientationUtils.setEnable(false);
                orientationUtils.releaseListener();
                orientationUtils = null;
            }

            VideoBean originVideoBean = videoContentAdapter.getOriginVideoBean();
            if (this.contentCoverVideo != null) {
                if (originVideoBean != null) {
                    int originps = 0;
                    // Finds the row whose cover URL matches the outgoing player; originps stays 0
                    // when none matches.
                    for (int i = 0; i < videoContentAdapter.getData().size(); i++) {
                        if (videoContentAdapter.getData().get(i).getPicUrl().equals(this.contentCoverVideo.getmCoverOriginUrl())) {
                            originps = i;
                            break;
                        }
                    }
                    // When that row is the origin bean's position, the outgoing player is reset to
                    // the origin bean's source.
                    if (originps == originVideoBean.getPositionInList()) {
                        this.contentCoverVideo.setUp(originVideoBean.getOssWay(), true, originVideoBean.getContent());
                    }
                }

                if (android.os.Build.VERSION.SDK_INT < 23) {
                    if (currentps >= 0 && currentps < videoContentAdapter.getData().size()) {
                        videoContentAdapter.getData().get(currentps).setPlayPosition(this.contentCoverVideo.getCurrentPositionWhenPlaying());
                    }
                }
            }

            this.contentCoverVideo = contentCoverVideo;
            this.contentCoverVideo.getVideoReplayLayout().setVisibility(View.GONE);

            // A player already in a playing state is left alone. Below API 23 playback starts
            // through startPlayLogic; otherwise a click on its start button is simulated.
            if (start && !this.contentCoverVideo.isInPlayingState()) {
                if (android.os.Build.VERSION.SDK_INT < 23) {
                    this.contentCoverVideo.startPlayLogic();
                } else {
                    this.contentCoverVideo.getStartButton().performClick();
                }
            }

            // The new OrientationUtils starts disabled and is given to the adapter, and the
            // adapter's time is reset to 0.
            orientationUtils = new OrientationUtils(getActivity(), contentCoverVideo);
            orientationUtils.setEnable(false);
            videoContentAdapter.setOrientationUtils(orientationUtils);
            videoContentAdapter.setTime(0);
        }


    }

    OrientationUtils orientationUtils;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (contentCoverVideo != null && orientationUtils != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                KLog.e("jungle3", "ORIENTATION_PORTRAIT -->" + contentCoverVideo.isIfCurrentIsFullscreen());

            } else {
                KLog.e("jungle3", "ORIENTATION_L -->" + contentCoverVideo.isIfCurrentIsFullscreen());

            }

            contentCoverVideo.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
        }

    }

    //显示输入评论框
    private void showInputCommentDialog(long videoId, long parentId, long parentUserId, String hintContent, String content) {
        // Without a stored token, the login screen opens and no dialog is shown.
        if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // The dialog is kept in a field so generated text can be filled into it. Sending requests
        // the comment and dismisses the dialog; the result reaches currentPosintion through the
        // comment-add observer.
        mCommentInputDialog = (CommentInputLayoutDialog) CommentInputLayoutDialog
                .newInstance(new OnWatchCommentActionListener() {
                    @Override
                    public void onSend(String contentStr) {
                        viewModel.requestVideoCommentAdd(contentStr, videoId, parentId, parentUserId);
                        mCommentInputDialog.dismiss();
                    }

                    @Override
                    public void onCommentGenerate() {
                        viewModel.requestSysCommentGenerate();
                    }
                })
                .setHint(hintContent)
                .setContent(content)
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    /**
     * Runs only while the fragment is visible and Wi-Fi is active. It looks at just the first two
     * attached rows of commRv and chooses one of their players.
     */
    final void autoPlay() {
        if (!getUserVisibleHint()) {
            return;
        }
        KLog.e("NetWorkUtils.isWifiActive(getActivity()) " + NetWorkUtils.isWifiActive(getActivity()));
        if (!NetWorkUtils.isWifiActive(getActivity())) {
            return;
        }

        Rect currentTopRect = new Rect();

        Rect currentBottomRect = new Rect();

        int currentTopHeight = 0;
        int currentBottomHeight = 0;

        ContentCoverVideo currentTopPlayViw;
        ContentCoverVideo currentBottomPlayView = null;

        // getChildAt counts attached views, not adapter positions, so index 0 is whichever row is
        // currently at the top.
        View currentTopItemView = binding.commRv.getChildAt(0);
        if (currentTopItemView != null) {
            currentTopPlayViw = currentTopItemView.findViewById(R.id.content_cover_video);
            if (currentTopPlayViw != null) {
                currentTopPlayViw.getLocalVisibleRect(currentTopRect);
                currentTopHeight = currentTopPlayViw.getHeight();
            }
        } else {
            currentTopPlayViw = null;
        }

        View currentBottomItemView = binding.commRv.getChildAt(1);
        if (currentBottomItemView != null) {
            currentBottomPlayView = currentBottomItemView.findViewById(R.id.content_cover_video);
            if (currentBottomPlayView != null) {
                currentBottomPlayView.getLocalVisibleRect(currentBottomRect);
                currentBottomHeight = currentBottomPlayView.getHeight();
            }
        }

        // 状态 2 为正在播放
        if (currentTopHeight == 0) {
            if (currentBottomPlayView != null) {
                if (currentBottomPlayView.getCurrentState() != 2) {
                    setCurrentVideo(currentBottomPlayView, true);
                }
            }
        } else if (currentBottomHeight == 0) {
            if (currentTopPlayViw != null) {
                if (currentTopPlayViw.getCurrentState() != 2) {
                    setCurrentVideo(currentTopPlayViw, true);
                }
            }
        } else {
            try {
                double currentTopResult = ViewUtil.getViewVisiblePercent(currentTopRect, currentTopHeight);

                double currentBottomResult = ViewUtil.getViewVisiblePercent(currentBottomRect, currentBottomHeight);
                // Ties go to the top row. For example, top 30% and bottom 70% visible pick the
                // bottom row. A player already in state 2 is not restarted.
                if (currentTopResult >= currentBottomResult) {
                    if (currentTopPlayViw != null) {
                        if (currentTopPlayViw.getCurrentState() != 2) {
                            setCurrentVideo(currentTopPlayViw, true);
                        }
                    }
                } else {
                    if (currentBottomPlayView != null) {
                        if (currentBottomPlayView.getCurrentState() != 2) {
                            setCurrentVideo(currentBottomPlayView, true);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * RxBus 事件订阅
     */
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(dataBean -> {
            if (dataBean == null) return;


            //评论添加成功通知
            if (dataBean.getCode() == 38 && currentPosintion < videoContentAdapter.getData().size() && videoContentAdapter.getData().get(currentPosintion).getId() == dataBean.getVideoId()) {
                //评论添加成功，需要同步数据
                KLog.e("COMMEN_ADD ");
                if (currentPosintion >= videoContentAdapter.getData().size())
                    return;
                long commentCount = Long.parseLong(videoContentAdapter.getData().get(currentPosintion).getCommentCount());
                videoContentAdapter.getData().get(currentPosintion).setCommentCount(CountUtil.getCount(commentCount + 1));
                List<CommentModelsBean> dataCommentModels = videoContentAdapter.getData().get(currentPosintion).getCommentModels();
                // The comment goes in at index 0 so it appears first on the item. A coin tip's event
                // carries the video id alone, and only counts.
                if (dataBean.getCommentModelsBean() != null && dataCommentModels != null) {
                    dataCommentModels.add(0, dataBean.getCommentModelsBean());
                }
                KLog.e("dataBean.getCommentModelsBean() " + dataBean.getCommentModelsBean());
                if (dataBean.getCommentModelsBean() != null) {
                    KLog.e("dataBean.getCommentModelsBean().getContent() " + dataBean.getCommentModelsBean().getContent());
                }
                videoContentAdapter.getData().get(currentPosintion).setCommentModels(dataCommentModels);
                videoContentAdapter.notifyItemChanged(currentPosintion, 6);

            } else if (dataBean.getCode() == 39 && currentPosintion < videoContentAdapter.getData().size() && videoContentAdapter.getData().get(currentPosintion).getId() == dataBean.getVideoId()) {
                //当前条目的此事件无需处理
            } else if (dataBean.getCode() == 19) {//转发数增加
                if (currentPosintion >= videoContentAdapter.getData().size()) return;
                if (videoContentAdapter.getData().get(currentPosintion).getId() == dataBean.getVideoId()) {
                    videoContentAdapter.getData().get(currentPosintion).setTransmitCount(Long.valueOf(videoContentAdapter.getData().get(currentPosintion).getTransmitCount()) + 1 + "");
                }

            } else if (dataBean.getCode() == 36 || dataBean.getCode() == 35) {//36点赞，35取消点赞
                if (currentPosintion >= videoContentAdapter.getData().size()) return;
                praiseDataDealWith(dataBean.getCode() == 36);
                // For example, a count of "7" becomes "8" with code 36 and "6" with code 35. The
                // like flag follows the code and the row is redrawn with payload 1.
                long likeCount = dataBean.getCode() == 36 ? Long.valueOf(videoContentAdapter.getData().get(currentPosintion).getLikeCount()) + 1 : Long.valueOf(videoContentAdapter.getData().get(currentPosintion).getLikeCount()) - 1;
                videoContentAdapter.getData().get(currentPosintion).setLikeCount(String.valueOf(likeCount));
                videoContentAdapter.getData().get(currentPosintion).setLikeFlag(dataBean.getCode() == 36);
                videoContentAdapter.notifyItemChanged(currentPosintion, 1);
            } else if (dataBean.getCode() == 30 || dataBean.getCode() == 31) {//30关注，31取消关注
                // Every loaded row by that author is updated, not just the current one; code 30
                // sets "20" and code 31 sets "10". Only the beans change, so rows show it when
                // next bound.
                for (VideoBean videoBean : videoContentAdapter.getData()) {
                    if (videoBean.getUserInfoModel() != null && videoBean.getUserInfoModel().getUserId() == dataBean.getUserId()) {
                        videoBean.getUserInfoModel().setFollowFlag(dataBean.getCode() == 30 ? "20" : "10");
                    }
                }
            } else if (dataBean.getCode() == 29 && viewModel != null) {//登录后刷新
                KLog.e("LOGIN_REFRESH_CODE");
                // After login the user id and avatar are read again. The follow tab starts a fresh
                // request, and the adapter gets the new avatar.
                userId = SPUtils.getInstance().getLong("user_id");
                userAvatar = SPUtils.getInstance().getString("user_avatar");
                if (typeFlag == ATTENTION_TYPE) {
                    isRefresh = true;
                    viewModel.requestContentFollowList(userId, isRefresh);
                }
                if (videoContentAdapter != null && videoContentAdapter.getData().size() > 0) {
                    videoContentAdapter.setUserImgUrl(userAvatar);
                }

            } else if (dataBean.getCode() == 49) {//夜间模式切换
                updateDarkMode();
            }

        });
        RxSubscriptions.add(disposable);
    }


    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        if (TigerApplication.isDarkMode()) {
            binding.refreshTips.setBackgroundResource(R.color.bg_one_night);
            binding.refreshLayout.setBackgroundResource(R.color.bg_one_night);
        } else {
            binding.refreshTips.setBackgroundResource(R.color.bg_one);
            binding.refreshLayout.setBackgroundResource(R.color.bg_one);
        }
        for (int i = 0; i < videoContentAdapter.getData().size(); i++) {
            videoContentAdapter.notifyItemChanged(i, VideoContentAdapter.UPDATE_DARK_MODE);

        }
    }

    /**
     * Assigned only when the follow tab's hot-video empty view is built. The list observer checks
     * it to keep that view once it has items.
     */
    CommVideoAdapter hotVideoAdapter;

}
