/*
 * Runs one shared-watching room: a video player, a chat tab and a play-list tab, kept in step with
 * the other viewer over the shared WebSocketUtil connection. The intent extras choose the start. A
 * created room loads its details with requestRoomDetail and opens the socket from the URL they
 * carry. A joined or matched room asks for a recommended movie and enters the chat room once that
 * arrives. ViewModel LiveData observers and the socket callbacks in initWebSocket read and
 * overwrite the same fields (roomId, movieResourceModelBean, the other user's ids, p2pFlag,
 * isFollow) and then rebuild the player through initVideo and the tabs through initFragment. The
 * exit path runs leaveRoom, which may report watch progress before leaveRoomFinish closes the
 * socket and opens TogetherSeeMainActivity.
 */
package com.video.pets.togethersee.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.CustomMessageBean;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.callback.NetWorkCallback;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityTogetherRoomBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.my.view.activity.ShareAppActivity;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.togethersee.RoomBean;
import com.video.pets.togethersee.model.MovieBean;
import com.video.pets.togethersee.model.MovieResourceModelBean;
import com.video.pets.togethersee.model.RecommendMovieResourceBean;
import com.video.pets.togethersee.utils.CommScoketType;
import com.video.pets.togethersee.utils.CommSocketMessageBean;
import com.video.pets.togethersee.utils.InWebSocketMessage;
import com.video.pets.togethersee.utils.MatchType;
import com.video.pets.togethersee.utils.TogetherSeeInviteDialog;
import com.video.pets.togethersee.utils.TransmissionType;
import com.video.pets.togethersee.utils.WebSocketUtil;
import com.video.pets.togethersee.view.adapter.ProfileMovieMatchAdapter;
import com.video.pets.togethersee.view.fragment.AddPlayFragment;
import com.video.pets.togethersee.view.fragment.TogetherPlayListFragment;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.view.banner.WeakHandler;
import com.video.pets.view.dialog.CommThreeDialog;
import com.video.pets.view.layoutmanager.CarouselLayoutManager;
import com.video.pets.view.recyclerbanner.layoutmanager.OverFlyingLayoutManager;
import com.video.pets.view.video.RoomCoverVideo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一起看房间
 */
public class TogetherRoomActivity extends BaseActivity<ActivityTogetherRoomBinding, ProfileViewModel> implements View.OnClickListener {
    /**
     * Extra keys shared by startActivity and initParam. The two must use the same key strings, or
     * initParam falls back to its defaults of 0, 0 and false.
     */
    public static final String SOURCE = "source";
    public static final String ROOM_ID = "roomId";
    public static final String CREATE_ROOM = "createRoom";
    public static final String VIDEO_BEAN = "videoBean";
    /**
     * createRoom comes from the intent and picks the create or match path throughout. isPlay turns
     * true in onPrepared and gates release in onDestroy. isPause is true between onPause and
     * onResume. matchAgaingFlag is true while a new match is being sought. isFollow drives the
     * end-of-video dialog.
     */
    private boolean createRoom, isPlay, isPause, matchAgaingFlag, isFollow;
    private int source;
    /**
     * Starts as the intent value and is overwritten by the room detail, the recommended movie bean
     * and match results. All socket messages and play-list requests use the current value.
     */
    private long roomId;
    /**
     * One step of the matching carousel, built in initRecyclerBanner; it reposts itself through
     * weakHandler every 1500 ms until the handler's callbacks are removed.
     */
    Runnable mRunnable;
    /**
     * The RxBus subscription from rxBusSubscriptions. It is registered with RxSubscriptions and
     * removed again in onDestroy.
     */
    private Disposable baseDisposable;
    /**
     * Static so it can be read without an instance; true from initData until onDestroy.
     */
    public static boolean inRoomFlag = false;
    /**
     * 电影推荐列表
     */
    private ProfileMovieMatchAdapter profileMovieMatchAdapter;

    /**
     * Set only by the room-detail observer. Both invite dialogs open only when it is non-null, so
     * on the matched path the invite button does nothing.
     */
    private RoomBean roomTogetherBean;
    /**
     * The movie now loaded in the player. initVideo returns at once while it is null, and
     * leaveRoom reports progress for its id.
     */
    private MovieResourceModelBean movieResourceModelBean;
    private OrientationUtils orientationUtils;
    /**
     * The other viewer's data comes from three places: the user-info result after a new user
     * enters, the room detail when a guest is already there, and the recommended-movie bean after
     * a match.
     */
    private String otherUserName, otherAccId, nowMovieName, otherUserAvatar;
    private long otherUserId;

    /**
     * Built in initFragment once otherAccId is known and set to null when the other user exits.
     * sendSystemMessage and onClickPlayList check it before use.
     */
    private MessageFragment messageFragment;
    /**
     * nowMovieId and nowMovieName hold the last change-video request received from the other user.
     * The RxBus answer handler needs them later, when the local user accepts or refuses.
     */
    private int connectTime, nowMovieId;
    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * Drives the carousel; created in initRecyclerBanner, so that method must run before any
     * match-list result arrives.
     */
    WeakHandler weakHandler;
    /**
     * Grows by one on every carousel step and is never reset, so scroll targets keep moving
     * forward.
     */
    int currentPosition = 0;
    private MyViewModel myViewModel;
    /**
     * Set when the room owner's guest leaves and the room is fetched again. From then on the
     * room-detail observer only stores fields and does not rebuild the player or socket.
     */
    private boolean inviteLeaveRoom;//邀请离开的
    private boolean p2pFlag;//是否有对方在房间内
    /**
     * True while a change-video request is waiting. A second request from the play list is refused
     * until AgreeChangeVideo arrives, the user answers a request, or a new match begins.
     */
    private boolean changeVideoDealFlag;
    /**
     * Kept so showWebSocketDisDialog can dismiss the previous error dialog before showing a new
     * one.
     */
    private CommThreeDialog dialog;
    private CommViewModel commViewModel;
    private TogetherPlayListFragment togetherPlayListFragment;
    private OverFlyingLayoutManager mOverFlyingLayoutManager;
    /**
     * Registered on rootView the first time a no-network signal arrives, then reused for every
     * later one.
     */
    private LoadService loadService;
    /**
     * Room id at the last setAddPlayList call. A difference from roomId means the room changed and
     * the add-movie fragment must be replaced.
     */
    private long mLastRoomId = 0;//用来记录最后一次看片房间id

    /**
     * Creator and matched users both enter here. createRoom picks the room-detail path in
     * initData, and source is sent to the server in the INVITATION_ENTER_ROOM message in onOpen.
     */
    public static void startActivity(Context context, long roomId, boolean createRoom, int source) {
        Intent intent = new Intent(context, TogetherRoomActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(CREATE_ROOM, createRoom);
        intent.putExtra(SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the chat input stays above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_together_room;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ProfileViewModel initViewModel() {
        return new ProfileViewModel(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing extras fall back to source 0, roomId 0 and createRoom false, which leads into
        // the matched-room path.
        source = getIntent().getIntExtra(SOURCE, 0);
        roomId = getIntent().getLongExtra(ROOM_ID, 0);
        createRoom = getIntent().getBooleanExtra(CREATE_ROOM, false);
    }

    @Override
    public void initData() {
        super.initData();
        // Keeps the screen on for the whole time the room is open; the flag is window-scoped and
        // goes away with the activity.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        inRoomFlag = true;
        // Subscribed before any request is sent, so RxBus answers are handled from the start.
        rxBusSubscriptions();
        initRecyclerBanner();
        // topView is sized to the status-bar height and then hidden.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.topView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        binding.topView.setLayoutParams(layoutParams);
        binding.topView.setVisibility(View.GONE);
        String nickName = SPUtils.getInstance().getString("user_name");
        int sex = SPUtils.getInstance().getInt("sex");
        binding.userNameTv.setText(nickName);
        binding.userNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sex == 1 ? R.drawable.together_man : R.drawable.together_girl, 0);
        binding.inviteUserNameTv.setText(nickName);
        binding.inviteUserNameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, sex == 1 ? R.drawable.together_man : R.drawable.together_girl, 0);
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("user_avatar"))) {
            ImageLoaderUtils.displayImage(SPUtils.getInstance()
                            .getString("user_avatar")
                    , binding.inviteUserAvatarIv);
            ImageLoaderUtils.displayImage(SPUtils.getInstance()
                            .getString("user_avatar")
                    , binding.userAvatarIv);
        }
        StatusBarUtil.setBottomNavigation(this);
        // The creator is alone at first, so p2pFlag is false until a guest shows up. A joining
        // user already has a partner, so p2pFlag is true, the invite panel is hidden, and the
        // recommendation request starts the room.
        if (createRoom) {
            p2pFlag = false;
            viewModel.requestRoomDetail(roomId);
        } else {
            p2pFlag = true;
            binding.inviteLayout.setVisibility(View.GONE);
            viewModel.requestRecommendMovieResource(roomId);
        }
        // These ViewModels are created only here; the user-info observer and the follow button
        // rely on them.
        commViewModel = new CommViewModel(this);
        myViewModel = new MyViewModel(this);
        initNetWork();
    }

    /**
     * 初始化广播
     */
    private void initNetWork() {
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//监听网络广播
        this.registerReceiver(networkConnectChangedReceiver, filter);
    }

    /**
     * viewpager 赋值
     */
    private void initFragment() {
        messageFragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", otherAccId);
        bundle.putSerializable("customization", NimUIKitImpl.commonP2PSessionCustomization);
        bundle.putSerializable("type", SessionTypeEnum.P2P);
        messageFragment.setArguments(bundle);
        togetherPlayListFragment = TogetherPlayListFragment.Companion.newInstance(roomId);
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(messageFragment);
        fragments.add(togetherPlayListFragment);
        String[] mTitles = {"聊天", "播放列表"};
        MyStatePagerAdapter mAdapter = new MyStatePagerAdapter(getSupportFragmentManager(), mTitles, fragments);
        binding.viewPager.setAdapter(mAdapter);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.inviteShapeConstraintLayout.setOnClickListener(this);
        binding.topBackIv.setOnClickListener(this);
        // The player's sound icon opens the volume dialog.
        binding.coverVideo.getSoundIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceDialog();
            }
        });
        // Asks the other side for its position. The reply comes back as ProgressResq, and
        // onMessageTransmission seeks to it.
        binding.coverVideo.getVideoSynTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLong("视频同步中");
                try {
                    // Any JSON conversion error is only printed, so no request goes out in that
                    // case.
                    WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MESS_PROTO,
                            new CommSocketMessageBean.DataBean(TransmissionType.ProgressReq, ""))));
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The progress upload requested by leaveRoom ends here; success and failure both finish
        // the room.
        viewModel.videoAddMutableLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                leaveRoomFinish();
            }
        });
        // Result of requestUserInfo, sent when a new user enters the room. It fills the other
        // user's fields, builds the tabs, and hides the invite panel.
        myViewModel.getUserInfoMutableLiveData().observe(this, userInfoBean -> {
            if (userInfoBean != null) {
                otherAccId = userInfoBean.getAccId();
                otherUserName = userInfoBean.getNickName();
                otherUserId = userInfoBean.getUserId();
                otherUserAvatar = userInfoBean.getAvatar();
                // Any flag other than "20" counts as followed. For example "10" gives true, "20"
                // gives false, and a null flag gives true.
                isFollow = !"20".equals(userInfoBean.getFollowFlag());
                initFragment();
                binding.inviteLayout.setVisibility(View.GONE);
            }
        });
        //房间详情的数据
        viewModel.roomBeanMutableLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                if (roomBean != null) {
                    roomId = roomBean.getId();
                    roomTogetherBean = roomBean;
                    movieResourceModelBean = roomBean.getRoomResourceModel();
                    // On a re-fetch after the guest left, only the fields above are refreshed. The
                    // player and socket are not built again.
                    if (!inviteLeaveRoom) {
                        initVideo();
                        if (!TextUtils.isEmpty(roomTogetherBean.getWebSocketUrl())) {
                            initWebSocket();
                            WebSocketUtil.getInstance().initWebSocket(roomTogetherBean.getWebSocketUrl());
                        } else {
                            ToastUtils.showLong("长链接不能为空");
                        }
                        // When this user owns the room or no guest is present, the invite dialog
                        // is opened by a posted click, which runs after the current layout pass.
                        // Otherwise a guest is already inside, so their data is taken and the chat
                        // is built.
                        if (roomBean.getOwner() == 1 || roomTogetherBean.getRoomUserInfoModel() == null) {
                            binding.inviteLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    binding.inviteShapeConstraintLayout.performClick();
                                }
                            });
                        } else {
                            otherUserName = roomTogetherBean.getRoomUserInfoModel().getNickName();
                            otherUserId = roomTogetherBean.getRoomUserInfoModel().getUserId();
                            otherUserAvatar = roomTogetherBean.getRoomUserInfoModel().getAvatar();
                            otherAccId = roomTogetherBean.getRoomUserInfoModel().getAccId();
                            isFollow = !"20".equals(roomTogetherBean.getRoomUserInfoModel().getFollowFlag());
                            p2pFlag = true;
                            binding.inviteLayout.setVisibility(View.GONE);
                            showInviteJoinSuccessDialog(otherUserName);
                            initFragment();
                        }
                    }
                } else {
                    leaveRoomFinish();
                }
            }
        });
        // After a successful block the room is left.
        viewModel.getBlackAddMutableLiveData().observe(this, isBlackSuc -> {
            if (isBlackSuc) {
                leaveRoom();
            }
        });
        //推荐视频返回
        viewModel.getRecommendNextMovieMutableLiveData().observe(this, new Observer<MovieResourceModelBean>() {
            @Override
            public void onChanged(MovieResourceModelBean movieResourceModelBean) {
                if (movieResourceModelBean != null) {
                    TogetherRoomActivity.this.movieResourceModelBean = movieResourceModelBean;
                    initVideo();
                    if (p2pFlag) {
                        sendMessageTransmission(TransmissionType.AgreeChangeVideo, movieResourceModelBean.getId());
                    }
                }
            }
        });
        //推荐后 切换视频
        viewModel.getMovieResourceModelBeanMutableLiveData().observe(this, new Observer<MovieResourceModelBean>() {
            @Override
            public void onChanged(MovieResourceModelBean movieResourceModelBean) {
                if (movieResourceModelBean != null) {
                    TogetherRoomActivity.this.movieResourceModelBean = movieResourceModelBean;
                    initVideo();
                }
            }
        });
        //同意换片后 切换视频
        viewModel.getPlayChangeVideoMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String movieResId) {
                if (!TextUtils.isEmpty(movieResId)) {
                    sendMessageTransmission(TransmissionType.AgreeChangeVideo, Integer.valueOf(movieResId));
                    viewModel.requestMovieResource(movieResId);
                }
            }
        });
        //电影匹配
        viewModel.getProfileMovieMatchListBeanMutableLiveData().observe(this, profileMovieMatchListBean -> {
            if (profileMovieMatchListBean != null) {
                TogetherRoomActivity.this.weakHandler.removeCallbacksAndMessages(null);
                TogetherRoomActivity.this.weakHandler.postDelayed(TogetherRoomActivity.this.mRunnable, 15 * 100);
                binding.matchingLayout.setVisibility(View.VISIBLE);
                profileMovieMatchAdapter.setNewData(profileMovieMatchListBean.getModelPagerEntity().getList());
                binding.matchDescTv.setText(profileMovieMatchListBean.getRemark());
            }
        });

        //加入或重新匹配房间后 推荐的电影
        viewModel.getRecommendMovieResourceBeanMutableLiveData().observe(this, new Observer<RecommendMovieResourceBean>() {
            @Override
            public void onChanged(RecommendMovieResourceBean bean) {
                if (bean != null) {
                    roomId = bean.getChatRoomId();
                    if (bean.getUserExtInfoModel() != null) {
                        otherAccId = bean.getUserExtInfoModel().getAccId();
                        otherUserName = bean.getUserExtInfoModel().getNickName();
                        otherUserId = bean.getUserExtInfoModel().getUserId();
                        otherUserAvatar = bean.getUserExtInfoModel().getAvatar();
                        isFollow = !"20".equals(bean.getUserExtInfoModel().getFollowFlag());
                    }
                    KLog.e("isFollow " + isFollow);
                    initFragment();
                    movieResourceModelBean = bean.getMovieResourceModel();
                    initVideo();
                    // On the first result the socket listener is installed before ENTER_CHAT_ROOM
                    // goes out. On a re-match the listener is already in place, so only the enter
                    // message is sent and the flag is cleared. The start button is hidden, the
                    // add-movie fragment is replaced for the new roomId, and the match dialog
                    // shows.
                    if (!matchAgaingFlag) {
                        KLog.e("推荐一个电影 第一次");
                        initWebSocket();
                        sendMessage(CommScoketType.ENTER_CHAT_ROOM);
                    } else {
                        KLog.e("推荐一个电影 换人 换房间");
                        sendMessage(CommScoketType.ENTER_CHAT_ROOM);
                        matchAgaingFlag = false;
                        binding.coverVideo.setStartButtonVisibleFlag(false);
                        binding.coverVideo.getStartButton().setVisibility(View.GONE);
                        setAddPlayList(false, false);
                        showMatchingAgainDialog(bean.getOwner());
                    }
                }
            }
        });

        // Shows the no-network page over the room content. The retry callback is empty.
        viewModel.getNoNetWork().observe(this, noNetWork -> {
            if (noNetWork) {
                if (loadService == null) {
                    loadService = LoadSir.getDefault().register(binding.rootView, v -> {

                    });
                }
                loadService.showCallback(NetWorkCallback.class);
            }
        });
    }

    /**
     * Rebuilds the player for movieResourceModelBean each time it is called, with a fresh
     * OrientationUtils and option set, and starts playback at once. With no movie it does nothing.
     */
    private void initVideo() {
        if (movieResourceModelBean == null) {
            return;
        }
        // This header map is attached to the video requests through setMapHeadData.
        Map<String, String> header = new HashMap<String, String>();
        header.put("tiger", "tiger");
        RoomCoverVideo coverVideo = binding.coverVideo;
        coverVideo.loadCoverImage(this, movieResourceModelBean.getPicUrl(), 0);
        orientationUtils = new OrientationUtils(this, coverVideo);
        //是否可以滑动调整
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Gestures, auto rotation and full-screen locking are all switched off. The stream plays
        // from the standby URL and is cached while it plays.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false).setIsTouchWiget(false)
                .setIsTouchWigetFull(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false).setUrl(movieResourceModelBean.getStandbySourceUrl())
                .setMapHeadData(header)
                .setCacheWithPlay(true).setVideoTitle(movieResourceModelBean.getDescription())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        KLog.e("***** onPrepared **** ");
                        super.onPrepared(url, objects);
                        // Marks that a player exists, so onDestroy releases it and
                        // onConfigurationChanged may pass changes on.
                        isPlay = true;
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        if (isFollow||!p2pFlag) {
                            showVideoPlayCompleteShareDialog();
                        } else {
                            if (createRoom && TextUtils.isEmpty(otherAccId)) {
                                return;
                            }
                            showVideoPlayCompleteDialog();
                        }

                        coverVideo.loadCoverImage(TogetherRoomActivity.this, movieResourceModelBean.getPicUrl(), 0);
                        KLog.e("***** onAutoComplete **** ");
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        KLog.e("***** onEnterFullscreen **** ");
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        KLog.e("***** onQuitFullscreen **** ");
                        if (orientationUtils != null) {
                            // Puts the activity back in portrait after leaving full screen.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).build(coverVideo);


        coverVideo.getTitleTextView().setVisibility(View.VISIBLE);
        coverVideo.getBackButton().setVisibility(View.VISIBLE);
        // The start button stays hidden because startPlayLogic begins playback without a tap.
        coverVideo.getStartButton().setVisibility(View.INVISIBLE);
        coverVideo.startPlayLogic();
        coverVideo.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
            }
        });
        // The player's own back button goes through the same leave dialogs as the system back key.
        coverVideo.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The more icon opens the report and block menu.
        coverVideo.getMoreIv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        KLog.e("onClick ");
        switch (v.getId()) {
            // Also fired by the posted performClick in the room-detail observer. It needs
            // roomTogetherBean, so it only works on the creator's path.
            case R.id.invite_shape_constraint_layout:
                //邀请
                if (roomTogetherBean != null) {
                    new TogetherSeeInviteDialog(viewModel, this, roomTogetherBean.getInviteContent(), movieResourceModelBean.getName(), roomId).show();
                }
                break;
            case R.id.top_back_iv:
                onBackPressed();
                break;
        }
    }

    /**
     * Pauses whichever player is showing, full-window or inline, so onConfigurationChanged skips
     * changes while the activity is not visible.
     */
    @Override
    protected void onPause() {
        KLog.e("onPause");
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        KLog.e("onResume");
        // onVideoResume(false) resumes the current player; the flag is the library's seek option,
        // left off here.
        getCurPlay().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    /**
     * Returns the full-window player while one exists, otherwise the inline one, so pause, resume
     * and release act on the visible surface.
     */
    private GSYVideoPlayer getCurPlay() {
        if (binding.coverVideo.getFullWindowPlayer() != null) {
            return binding.coverVideo.getFullWindowPlayer();
        }
        return binding.coverVideo;
    }

    /**
     * Releases the player only if it was ever prepared, then the orientation listener, the RxBus
     * subscription, the network receiver and any pending carousel steps.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        inRoomFlag = false;
        KLog.e("onDestroy");
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        RxSubscriptions.remove(baseDisposable);
        unregisterReceiver(networkConnectChangedReceiver);
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Portrait comes back first, and a full-window player is closed instead of leaving. Only then
     * is a leave dialog chosen: cancel-match while matching, the creator's dialog, or the
     * matched-room dialog.
     */
    @Override
    public void onBackPressed() {
        KLog.e("onBackPressed");
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (matchAgaingFlag) {
            showCancelMatchDialog();
        } else {
            if (createRoom) {
                showMeLeaveDialog();
            } else {
                showMeLeaveMatchDialog();
            }
        }
    }

    /**
     * Rotation is handled by the player only while a video is prepared and the activity is not
     * paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.e("onConfigurationChanged");
        if (isPlay && !isPause) {
            binding.coverVideo.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Puts the add-movie fragment for roomId into its container and optionally refreshes the play
     * list. Example: with mLastRoomId 0 and roomId 5 the fragment is replaced. A later call with
     * roomId 5 adds one only if the container is empty. After a re-match to room 7 it is replaced
     * again, because the old fragment holds room 5.
     */
    public void setAddPlayList(boolean isShow, boolean isRefreshPlayList) {
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fl_add_container);
        if (mLastRoomId == roomId) {//旧房间的添加电影，用add方法
            if (fragmentById == null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fl_add_container, AddPlayFragment.Companion.newInstance(roomId, false))
                        .commitAllowingStateLoss();
            }
        } else {//新房间的添加电影，先把fragment置换
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_add_container, AddPlayFragment.Companion.newInstance(roomId, false))
                    .commitAllowingStateLoss();
        }
        // isShow only toggles the container's visibility; the fragment stays attached when hidden.
        binding.flAddContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isRefreshPlayList) {//获取播放列表
            KLog.e("isRefreshPlayList");
            if (togetherPlayListFragment!=null){
                togetherPlayListFragment.getData();
            }
        }
        mLastRoomId = roomId;
    }

    /**
     * Called with an item chosen from the play list.
     */
    public void onClickPlayList(MovieBean item) {
        // Null items, items with status 2 and taps without a chat fragment are ignored.
        if (item != null&&item.getStatus()!=2&&messageFragment != null) {
            // Blocks a second request until the first is answered, so the peer never gets two
            // pending change requests.
            if (changeVideoDealFlag) {
                ToastUtils.showLong("不能重复请求");
                return;
            }
            changeVideoDealFlag = true;
            // Switches to chat, where the request message appears.
            binding.viewPager.setCurrentItem(0);//切换聊天界面
            KLog.e("onClickPlayList " + item.getId());
            sendMessageTransmissionChangeVideo(TransmissionType.ChangeVideo, item.getId(), item.getName(), roomId);
            // The request text is shown locally as an outgoing custom message, using the same
            // CustomMessageBean(3) marker that incoming ChangeVideo messages use.
            IMMessage message = messageFragment.createTextMessage(String.format(getString(R.string.change_video), item.getName()));
            message.setDirect(MsgDirectionEnum.Out);
            Map<String, Object> content = new HashMap<>();
            try {
                content.put("CustomIMMessage", JSONToBeanHandler.toJsonString(new CustomMessageBean(3)));
                message.setRemoteExtension(content);
                messageFragment.onMessageSystem(message);
            } catch (JSONFormatExcetion jsonFormatExcetion) {
                jsonFormatExcetion.printStackTrace();
            }
        }
    }

    /**
     * 遮罩层的显影和隐藏
     *
     * @param isVisible
     */
    private void toggleLayout(boolean isVisible) {
        if (!isVisible) {
            weakHandler.removeCallbacksAndMessages(null);
            binding.matchingLayout.setVisibility(View.GONE);
            profileMovieMatchAdapter.getData().clear();
            profileMovieMatchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the new room and asks for its recommended movie. That result's observer then sends
     * ENTER_CHAT_ROOM.
     */
    private void updateRoom(long roomId) {
        this.roomId = roomId;
        if (viewModel != null) {
            viewModel.requestRecommendMovieResource(roomId);
        }
    }

    /**
     * 创建和加入房间的
     */
    private void initWebSocket() {
        KLog.e("initWebSocket");
        WebSocketUtil.getInstance().setRoomWebSocketMessage(new InWebSocketMessage() {
            @Override
            public void onMessage(String text) {
                KLog.e("onMessage " + text);
            }

            // A new partner was found. The new room is loaded and the matching overlay is hidden.
            @Override
            public void onMatchSucc(long roomId) {
                KLog.e("onMatchSucc roomId " + roomId);
                binding.matchingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        p2pFlag = true;
                        updateRoom(roomId);
                        toggleLayout(false);
                    }
                });
            }

            // Offers to keep waiting or to leave.
            @Override
            public void onMatchFail() {
                showMatchFailDialog();
            }

            @Override
            public void onEnterChatRoom() {
                KLog.e("onEnterChatRoom");
            }

            // The other user left and the chat fragment is dropped. The creator sees the invite
            // panel again, the room is fetched with inviteLeaveRoom set so the observer only
            // refreshes fields, and an invite prompt shows. A matched user is offered a new match
            // and gets the start button back.
            @Override
            public void onExitChatRoom(long roomId) {
                p2pFlag = false;
                KLog.e("onExitChatRoom roomId " + roomId);
                binding.coverVideo.post(new Runnable() {
                    @Override
                    public void run() {
                        messageFragment = null;
                        if (createRoom) {
                            binding.inviteLayout.setVisibility(View.VISIBLE);
                            if (roomId != 0) {
                                inviteLeaveRoom = true;
                                viewModel.requestRoomDetail(roomId);
                            }
                            showInviteLeaveDialog();
                        } else {
                            showOtherLeaveDialog();
                            binding.coverVideo.setStartButtonVisibleFlag(true);
                            binding.coverVideo.getStartButton().setVisibility(View.VISIBLE);
                        }
                    }
                });
            }

            // Server text is shown in chat as a system message.
            @Override
            public void onSystemMessage(String text) {
                sendSystemMessage(text);
                KLog.e("onSystemMessage " + text);
            }

            @Override
            public void onMessageTransmission(CommSocketMessageBean.DataBean dataBean) {
                if (dataBean == null)
                    return;
                KLog.e("onMessageTransmission " + dataBean.getType());
                switch (dataBean.getType()) {
                    case TransmissionType.AgreeChangeVideo://同意换片
                        // The peer accepted our request, so the lock is cleared and the movie is
                        // loaded by id.
                        changeVideoDealFlag = false;
                        KLog.e("AgreeChangeVideo " + dataBean.getMovieId());
                        viewModel.requestMovieResource(String.valueOf(dataBean.getMovieId()));
                        break;
                    case TransmissionType.ChangeVideo://对方请求换片
                        // The id and name are kept for the RxBus answer. The request appears in
                        // chat as an incoming message with the peer as sender.
                        nowMovieId = dataBean.getMovieId();
                        nowMovieName = dataBean.getName();
                        IMMessage message = messageFragment.createTextMessage(String.format(getString(R.string.change_video), dataBean.getName()));
                        message.setDirect(MsgDirectionEnum.In);
                        message.setFromAccount(messageFragment.getSessionId());
                        Map<String, Object> content = new HashMap<>();
                        try {
                            content.put("CustomIMMessage", JSONToBeanHandler.toJsonString(new CustomMessageBean(3)));
                            message.setRemoteExtension(content);
                            messageFragment.onMessageSystem(message);
                        } catch (JSONFormatExcetion e) {
                            e.printStackTrace();
                        }
                        break;
                    case TransmissionType.VideoUrl:
                        KLog.e("VideoUrl ");
                        break;
                    case TransmissionType.SystemText://系统提示
                        sendSystemMessage(dataBean.getText());
                        break;
                    // The peer changed the list, so the add-movie fragment is checked and the play
                    // list is reloaded without showing the container.
                    case TransmissionType.RefreshPlayList://刷新播放列表
                        setAddPlayList(false, true);
                        break;
                    case TransmissionType.ProgressReq://视频进度同步请求
                        // Position is sent in whole seconds. For example 83,450 ms becomes 83.
                        int nowPosition = binding.coverVideo.getCurrentPlayer().getCurrentPositionWhenPlaying() / 1000;
                        KLog.e("ProgressReq progress " + nowPosition);
                        binding.coverVideo.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showLong("视频同步中");
                            }
                        });

                        // The reply goes out at once. It carries the position read above.
                        try {
                            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MESS_PROTO,
                                    new CommSocketMessageBean.DataBean(TransmissionType.ProgressResq, nowPosition, ""))));
                        } catch (JSONFormatExcetion jsonFormatExcetion) {
                            jsonFormatExcetion.printStackTrace();
                        }
                        break;
                    // The peer's position in seconds is turned back into milliseconds before
                    // seeking. For example 83 becomes 83,000 ms, so under one second of drift can
                    // remain.
                    case TransmissionType.ProgressResq://视频进度同步请求返回

                        KLog.e("ProgressResq " + dataBean.getProgress());
                        binding.coverVideo.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.coverVideo.seekTo(dataBean.getProgress() * 1000);
                                ToastUtils.showLong("视频同步完成");
                            }
                        });
                        break;

                }
            }

            // Acts only while re-matching and with a non-zero room, which it then switches to just
            // like a match success.
            @Override
            public void onReconnectSuccess(long roomId) {
                KLog.e("onReconnectSuccess roomId " + roomId);
                if (roomId != 0 && matchAgaingFlag) {
                    binding.matchingLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            updateRoom(roomId);
                            toggleLayout(false);
                        }
                    });
                }
            }

            // Shows the retry dialog and clears reconnectChatRoom. Retry sets it again before
            // reconnecting, so onOpen then sends RECONNECT_CHAT_ROOM.
            @Override
            public void onError() {
                binding.matchingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showWebSocketDisDialog();
                        WebSocketUtil.reconnectChatRoom = false;
                    }
                });
            }

            @Override
            public void onAuthSucc() {
                KLog.e("onAuthSucc");
            }

            @Override
            public void onReconnectFailed() {
                binding.matchingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        KLog.e("onReconnectFailed");
                        ToastUtils.showLong("房间已关闭");
                        leaveRoom();
                    }
                });

            }

            @Override
            public void onChatRoomClosed() {
                KLog.e("onChatRoomClosed");
            }

            // The room already has two users; the fail dialog's only choice leaves.
            @Override
            public void onChatRoomFull() {
                KLog.e("onChatRoomFull");
                showInviteJoinFailDialog();
            }

            // Someone joined. Their profile is requested, and its observer builds the chat tab and
            // hides the invite panel.
            @Override
            public void onChatRoomNewUserEnter(long userId) {
                KLog.e("onChatRoomNewUserEnter " + userId);
                myViewModel.requestUserInfo(String.valueOf(userId));
                p2pFlag = true;
            }

            // First message on each open. A reconnect resumes with the saved token, the creator
            // enters the invitation room with roomId and source, and a matched user authenticates
            // with the token alone.
            @Override
            public void onOpen() {
                KLog.e("onOpen createRoom " + createRoom + " reconnectChatRoom " + WebSocketUtil.reconnectChatRoom);
                try {
                    if (WebSocketUtil.reconnectChatRoom) {//断开重新链接的房
                        WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.RECONNECT_CHAT_ROOM,
                                new CommSocketMessageBean.DataBean(SPUtils.getInstance().getString("token")))));
                    } else {//默认链接
                        if (createRoom) {
                            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.INVITATION_ENTER_ROOM,
                                    new CommSocketMessageBean.DataBean(SPUtils.getInstance().getString("token"), roomId,source))));
                        } else {
                            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.AUTH_PROTO,
                                    new CommSocketMessageBean.DataBean(SPUtils.getInstance().getString("token")))));
                        }
                    }
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }
            }

            @Override
            public void onAuthFail() {

            }
        });
    }

    /**
     * Sends a message made of a type with no payload. A JSON error is printed and nothing is sent,
     * as in every sender below.
     */
    private void sendMessage(int messageType) {
        try {
            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(messageType)));
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            jsonFormatExcetion.printStackTrace();
        }
    }

    /**
     * Change-video request carrying the movie id, name and room id inside MESS_PROTO.
     */
    private void sendMessageTransmissionChangeVideo(int type, int movieId, String movieName, long roomId) {
        try {
            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MESS_PROTO,
                    new CommSocketMessageBean.DataBean(type, movieId, movieName, roomId))));
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            jsonFormatExcetion.printStackTrace();
        }
    }

    /**
     * Sends free text as a SystemText transmission; the peer shows it through sendSystemMessage.
     */
    private void sendMessageTransmissionChangeVideo(String text) {
        try {
            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MESS_PROTO,
                    new CommSocketMessageBean.DataBean(TransmissionType.SystemText, text))));
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            jsonFormatExcetion.printStackTrace();
        }
    }

    /**
     * Sends a movie id under the given transmission type; used for AgreeChangeVideo.
     */
    private void sendMessageTransmission(int type, int movieId) {
        try {
            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MESS_PROTO,
                    new CommSocketMessageBean.DataBean(type, movieId))));
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            jsonFormatExcetion.printStackTrace();
        }
    }

    /**
     * Adds a local system message to the chat. The delay is fixed at call time: 1500 ms if the
     * chat fragment is still missing, to give it time to be built, otherwise none. If the fragment
     * is still null when the task runs, the text is dropped.
     */
    private void sendSystemMessage(String content) {
        binding.matchingLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (messageFragment == null)
                    return;
                IMMessage message = messageFragment.createTextMessage(content);
                Map<String, Object> map = new HashMap<>();
                try {
                    map.put("CustomIMMessage", JSONToBeanHandler.toJsonString(new CustomMessageBean(1)));
                    message.setRemoteExtension(map);
                    messageFragment.onMessageSystem(message);
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }

            }
        }, messageFragment == null ? 1500 : 0);
    }

    /**
     * 再次匹配成功
     */
    private void showMatchingAgainDialog(int owner) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_macthing_again)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        if (owner != 1) {
                            holder.getView(R.id.change_see_sv).setVisibility(View.GONE);
                        }
                        holder.setOnClickListener(R.id.continue_see_sv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setText(R.id.user_name_tv, otherUserName);
                        ImageLoaderUtils.displayImage(otherUserAvatar, holder.getView(R.id.user_avatar_iv));
                        holder.setOnClickListener(R.id.change_see_sv, (v) -> {
                            dialog.dismiss();
                            viewModel.requestNextRecommendMovieResource(String.valueOf(roomId));
                        });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 对方离开
     */
    private void showOtherLeaveDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_other_leave)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.continue_see_sv, (v) -> {
                            dialog.dismiss();
                            try {
                                changeVideoDealFlag = false;
                                matchAgaingFlag = true;
                                viewModel.requestMovieMatchList(1, 10);
                                WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MATCH_MATCHING_PROTO,
                                        new CommSocketMessageBean.DataBean(MatchType.OtherLeaveMatching))));
                            } catch (JSONFormatExcetion jsonFormatExcetion) {
                                jsonFormatExcetion.printStackTrace();
                            }

                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * Lets the creator invite someone again after the guest left; it needs roomTogetherBean.
     */
    private void showInviteLeaveDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_invite_leave)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.invite_sv, (v) -> {
                            dialog.dismiss();
                            if (roomTogetherBean != null) {
                                new TogetherSeeInviteDialog(viewModel, TogetherRoomActivity.this, roomTogetherBean.getInviteContent(), movieResourceModelBean.getName(), roomId).show();
                            }
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * 我主动离开
     */
    private void showMeLeaveDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_me_leave)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.change_video_see_sv, (v) -> {
                            if (p2pFlag) {
                                binding.viewPager.setCurrentItem(1);//切换播放列表
                            } else {
                                viewModel.requestNextRecommendMovieResource(String.valueOf(roomId));
                            }
                            dialog.dismiss();

                        });
                        holder.setOnClickListener(R.id.back_tv, (v) -> {
                            dialog.dismiss();
                            leaveRoom();
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * 我主动离开 匹配进入的房间
     */
    private void showMeLeaveMatchDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_me_match_leave)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.change_people_see_sv, (v) -> {
                            dialog.dismiss();
                            changeVideoDealFlag = false;
                            matchAgaingFlag = true;
                            viewModel.requestMovieMatchList(1, 10);
                            try {
                                WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MATCH_MATCHING_PROTO,
                                        new CommSocketMessageBean.DataBean(MatchType.ChangeVideoMatching))));
                            } catch (JSONFormatExcetion jsonFormatExcetion) {
                                jsonFormatExcetion.printStackTrace();
                            }

                        });
                        holder.getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.change_video_see_sv, (v) -> {
                            binding.viewPager.setCurrentItem(1);//切换播放列表
                            dialog.dismiss();
                        });
                        ((TextView) holder.getView(R.id.back_tv)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        holder.setOnClickListener(R.id.back_tv, (v) -> {
                            dialog.dismiss();
                            leaveRoom();
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * 离开房间
     */
    private void leaveRoom() {
        if (createRoom) {
            sendMessage(CommScoketType.INVITATION_EXIT_ROOM);
        } else {
            sendMessage(CommScoketType.EXIT_CHAT_ROOM);
        }
        if (movieResourceModelBean != null && binding.coverVideo.getDuration() != 0) {
            KLog.e("binding.coverVideo.getCurrentPositionWhenPlaying() " + binding.coverVideo.getCurrentPositionWhenPlaying() + " getDuration " + binding.coverVideo.getDuration());
            viewModel.requestVideoAdd(movieResourceModelBean.getId(), binding.coverVideo.getCurrentPositionWhenPlaying() * 100 / binding.coverVideo.getDuration(), true);
        } else {
            leaveRoomFinish();
        }
    }

    /**
     * Finishes, detaches this activity's listener from the shared WebSocketUtil, opens the
     * together-see main screen, and closes the connection.
     */
    private void leaveRoomFinish() {
        finish();
        WebSocketUtil.getInstance().setRoomWebSocketMessage(null);
        startActivity(new Intent(this, TogetherSeeMainActivity.class));
        WebSocketUtil.closeConnect();
    }

    /**
     * 播放完成
     */
    private void showVideoPlayCompleteDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_play_complete)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.close_iv, (v) -> {
                            dialog.dismiss();
                        });
                        holder.setText(R.id.sub_title_tv, String.format(getString(R.string.together_play_complete), movieResourceModelBean.getName()));
                        holder.setText(R.id.user_name_tv, otherUserName);
                        if (!TextUtils.isEmpty(otherUserAvatar)) {
                            ImageLoaderUtils.displayImage(otherUserAvatar, holder.getView(R.id.user_avatar_iv));
                        }
                        holder.setText(R.id.follow_sv, isFollow ? "已关注" : "关注");
                        holder.setOnClickListener(R.id.follow_sv, (v) -> {
                            isFollow = true;
                            RxBus.getDefault().post(new BaseCommRxBusBean(48, isFollow));
                            commViewModel.requestFollowAdd(1, otherUserId);
                            dialog.dismiss();
                        });

                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * 播放完成 分享
     */
    private void showVideoPlayCompleteShareDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_play_complete_share)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.close_iv, (v) -> {
                            dialog.dismiss();
                        });
                        holder.setText(R.id.sub_title_tv, String.format(getString(R.string.together_play_complete_share), movieResourceModelBean.getName()));
                        holder.setOnClickListener(R.id.share_tv, (v) -> {
                            ShareAppActivity.startActivity(TogetherRoomActivity.this,false);
                            dialog.dismiss();
                        });

                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * The wait button resumes matching with the NoMatching reason, and the other button leaves.
     */
    private void showMatchFailDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_macthing_fail)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.continue_wait_sv, (v) -> {
                            dialog.dismiss();
                            try {
                                WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MATCH_MATCHING_PROTO,
                                        new CommSocketMessageBean.DataBean(MatchType.NoMatching))));
                            } catch (JSONFormatExcetion jsonFormatExcetion) {
                                jsonFormatExcetion.printStackTrace();
                            }
                        });
                        holder.setOnClickListener(R.id.see_video_sv, (v) -> {
                            leaveRoom();
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * Volume dialog bound to the music stream. The seek bar runs from 0 to the stream maximum, and
     * the label is an integer percentage: volume 7 of 15 shows 46%. Each move sets the stream
     * volume at once.
     */
    private void showVoiceDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_voice)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        SeekBar volumeSeekBar = holder.getView(R.id.progress);
                        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                        int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        volumeSeekBar.setMax(maxVolume);
                        holder.setText(R.id.voice_tv, volume * 100 / maxVolume + "%");
                        volumeSeekBar.setProgress(volume);
                        KLog.e("volume " + volume + " maxVolume " + maxVolume);

                        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                KLog.e("progress " + progress);
                                holder.setText(R.id.voice_tv, progress * 100 / maxVolume + "%");
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 1);
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {

                            }
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .setShowTop(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 取消匹配
     */
    private void showCancelMatchDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_matching_cancel)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.cancel_tv, (v) -> {
                            dialog.dismiss();
                            sendMessage(CommScoketType.MATCH_CANCLE_PROTO);
                            leaveRoom();
                        });
                        holder.setOnClickListener(R.id.wait_sv, (v) -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setOutCancel(false)//不能点击空白处
                .show(getSupportFragmentManager());
    }

    /**
     * 举报拉黑
     */
    private void showMoreDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_more)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.cancel_tv, (v) -> {
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.report_tv, (v) -> {
                            //举报
                            Intent intent = new Intent(TogetherRoomActivity.this, ReportActivity.class);
                            intent.putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportUser);
                            intent.putExtra("videoId", otherUserId);
                            startActivity(intent);
                            dialog.dismiss();
                        });
                        holder.setOnClickListener(R.id.shield_tv, (v) -> {
                            //拉黑
                            viewModel.requestBlackAdd(String.valueOf(otherUserId), "2");
                            dialog.dismiss();
                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 初始化匹配中的电影轮播
     */
    private void initRecyclerBanner() {
        // 拦截触摸，禁止手动滑动
        binding.recyclerBanner.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        CarouselLayoutManager linearLayoutManager =
                new CarouselLayoutManager(this, 60, RecyclerView.HORIZONTAL);
        profileMovieMatchAdapter = new ProfileMovieMatchAdapter(false);
        binding.recyclerBanner.setAdapter(profileMovieMatchAdapter);
        binding.recyclerBanner.setLayoutManager(linearLayoutManager);
        weakHandler = new WeakHandler();
        mRunnable = new Runnable() {
            @Override
            public void run() {
                // Scroll target is currentPosition plus the item count. For example, 4 items after
                // the first step target position 5.
                currentPosition++;
                binding.recyclerBanner.smoothScrollToPosition(currentPosition + profileMovieMatchAdapter.getItemCount());
                weakHandler.postDelayed(this, 15 * 100);
            }
        };
    }

    /**
     * Handles two RxBus codes. Code 46 carries the local answer to the peer's change request:
     * agreeing sends a text and asks the server to switch, and the play-change observer then
     * notifies the peer and loads the movie. Refusing only sends a text. Code 48 copies the follow
     * state.
     */
    private void rxBusSubscriptions() {
        baseDisposable = RxBus.getDefault()
                .toObservable(BaseCommRxBusBean.class)
                .subscribe(new Consumer<BaseCommRxBusBean>() {
                    @Override
                    public void accept(@NonNull BaseCommRxBusBean bean) throws Exception {
                        if (bean.getCode() == 46) {
                            KLog.e("CHANGE_VIDEO ");
                            if (bean.isChangeVideoAgree()) {
                                changeVideoDealFlag = false;
                                sendMessageTransmissionChangeVideo(SPUtils.getInstance().getString("user_name") + "同意换片，开始播放" + nowMovieName);
                                viewModel.requestPlayChangeVideo(String.valueOf(nowMovieId), String.valueOf(movieResourceModelBean.getId()), String.valueOf(roomId));
                            } else {
                                changeVideoDealFlag = false;
                                sendMessageTransmissionChangeVideo(SPUtils.getInstance().getString("user_name") + "表示不想看" + nowMovieName);
                            }
                        } else if (bean.getCode() == 48) {
                            KLog.e("rxBusSubscriptions");
                            isFollow = bean.isChangeVideoAgree();
                        }

                    }
                });
        RxSubscriptions.add(baseDisposable);
    }

    /**
     * Passes results to the UMeng share SDK, so share screens opened from the end-of-video dialog
     * get their callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 网络变化的广播
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {
        private static final String TAG = "NetworkChangedReceiver";


        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean isConnected = NetworkUtils.isConnected(TogetherRoomActivity.this);
                KLog.e("isConnected " + isConnected + " WebSocketUtil.reconnectChatRoom " + WebSocketUtil.reconnectChatRoom);
                if (isConnected && WebSocketUtil.reconnectChatRoom) {
                    KLog.e("onReceive ");
                }
            }

        }
    }

    /**
     * Tells the creator that the named guest joined, with the current movie's name.
     */
    private void showInviteJoinSuccessDialog(String name) {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_invite_join_room_success)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setText(R.id.sub_title_tv, String.format(getString(R.string.together_room_invite_join), name, movieResourceModelBean.getName()));
                        holder.setOnClickListener(R.id.cancel_sv, (v) -> {
                            dialog.dismiss();
                        });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shown when the room is full; the only button leaves.
     */
    private void showInviteJoinFailDialog() {
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_invite_join_room_fail)
                .setConvertListener(new BaseDialog.ConvertListener() {
                    @Override
                    public void convertView(BaseDialog.ViewHolder holder, final BaseDialog dialog) {
                        holder.setOnClickListener(R.id.try_tv, (v) -> {
                            dialog.dismiss();
                            leaveRoom();
                        });
                    }
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Connection-error dialog. Exit leaves the room. Retry sets reconnectChatRoom before connect,
     * so onOpen sends RECONNECT_CHAT_ROOM with the saved token.
     */
    private void showWebSocketDisDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CommThreeDialog(this, "提示", "连接失败，是否重试", false);
        dialog.show();
        dialog.setButtonCount(2);
        dialog.setOneButtonText("退出");
        dialog.setTwoButtonText("重试");
        dialog.setOneListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                leaveRoom();
            }
        });
        dialog.setTwoListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                WebSocketUtil.reconnectChatRoom = true;
                WebSocketUtil.getInstance().connect();
            }
        });
    }
}
