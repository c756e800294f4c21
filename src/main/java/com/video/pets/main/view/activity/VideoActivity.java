/*
 * Plays videos full screen one page at a time in a vertical pager. It also scrolls each video's
 * comments across the picture as bullet comments with round avatars, and handles like, follow,
 * comment, share, send-coin, delete and report actions. initData reads the intent and takes one of
 * two paths: a list of videos with a start position (type 0), or a single video whose detail is
 * requested by id. It then builds the adapter and pager, sets up the bullet-comment view and asks
 * for comments. Taps store a row index or video id in fields (currentPosintion, mLikePosition,
 * mFollowPosition, mSelVideoId) before calling HomeViewModel, and the LiveData observers in
 * initViewObservable read those fields back to update the matching row and broadcast the change on
 * RxBus. An RxBus subscription applies count changes posted elsewhere, and the lifecycle callbacks
 * pause, resume and release playback and the bullet-comment view.
 */
package com.video.pets.main.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.view.danmu.CenterAlignImageSpan;
import com.video.pets.damu.CircleDrawable;
import com.video.pets.damu.DpOrSp2PxUtil;
import com.video.pets.databinding.ActivityVideoBinding;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.model.CategoryBaseBean;
import com.video.pets.main.model.CommentAddBean;
import com.video.pets.main.model.CommentBean;
import com.video.pets.main.model.UserInfoBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.adapter.RecommendVideoAdapter;
import com.video.pets.main.view.dialogfragment.SendCoinDialogFragment;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.utils.BitmapUtils;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.utils.KeyBoardUtils;
import com.video.pets.utils.MoreSettingBottomUtils;
import com.video.pets.utils.SoftKeyBoardListener;
import com.video.pets.utils.aliyunoss.OSSWrapper;
import com.video.pets.view.dialog.CommBottomListDialog;
import com.video.pets.view.viewpage.OnViewPagerListener;
import com.video.pets.view.viewpage.ViewPagerLayoutManager;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * The fields below are shared between click handlers and LiveData observers, so a stored row index
 * must still point into the adapter's data when a reply arrives.
 */
public class VideoActivity extends BaseActivity<ActivityVideoBinding, HomeViewModel> {
    RecommendVideoAdapter recommendVideoAdapter;
    /**
     * Video id from the intent in single-video mode; it is also the fallback for mSelVideoId when
     * the adapter has no rows.
     */
    private long videoId;
    public static final String VIDEO_ID = "video_id";
    public static final String COMMENT_ID = "comment_id";
    public static final String SHOW_COMMENT = "show_comment";
    private long commentId;

    /**
     * True while the activity is paused or destroyed; onInitComplete skips autoplay while it is
     * set, and onResume clears it.
     */
    boolean onDestroyFlag;
    /**
     * Index of the page on screen. It starts from the "position" extra in list mode, and page
     * selection and item taps change it. The share, delete, report, bullet-comment and lifecycle
     * code all read the current video through it.
     */
    int currentPosintion = 0;
    private ViewPagerLayoutManager myLayoutManager;
    private int type;//0 多个
    /**
     * When true, initListener schedules a simulated tap on the comment bar.
     */
    private boolean autoShowComment;
    public static final String TYPE = "type";
    /**
     * Logged-in user's id from SPUtils, 0 when absent; dealwithData compares it with each video's
     * owner.
     */
    private long userId;
    /**
     * Owner mode, from the "isMy" extra or set by dealwithData. It chooses the bottom bar, the
     * more-menu action and whether review status is shown.
     */
    private boolean isMy;
    private long mSelVideoId;//选择评论的视频ID
    private BaseDialog.ViewHolder mViewHolder;
    private BaseDialog mCommentInputDialog;
    private BaseDialog mCommentListDialog;
    private boolean likeFlag;
    /**
     * Row captured at a like tap; both like observers read it back.
     */
    private int mLikePosition;
    /**
     * Row captured at a follow tap; both follow observers read it back.
     */
    private int mFollowPosition;
    /**
     * dealwithData replaces this list with the one from the intent. It must do so before the
     * adapter is constructed, because the adapter receives this reference.
     */
    private List<VideoBean> videoBeanList = new ArrayList<>();
    public static final int CommentType = 10;
    /**
     * Subscription made in rxBusSubscriptions and removed in onDestroy.
     */
    private Disposable disposable;

    @Override
    public int initVariableId() {
        fitsSystem = false;
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // setSize runs first because the bullet-comment setup and the avatar loading use the pixel
        // sizes it computes.
        setSize(this);
        StatusBarUtil.setBottomNavigation(this);
        rxBusSubscriptions();
        // type 0 means a list of videos passed in the intent; any other value means a single video
        // fetched by id.
        type = getIntent().getIntExtra(TYPE, 0);
        isMy = getIntent().getBooleanExtra("isMy", false);
        // userId must be read before dealwithData, which compares it with each video's owner.
        userId = SPUtils.getInstance().getLong("user_id", 0);
        autoShowComment = getIntent().getBooleanExtra(SHOW_COMMENT, false);
        if (type == 0) {
            dealwithData();
        } else {
            videoId = getIntent().getLongExtra(VIDEO_ID, 0);
            commentId = getIntent().getLongExtra(COMMENT_ID, 0);
            // The reply arrives through getVideoBeanMutableLiveData, whose observer makes that
            // video the adapter's only row.
            viewModel.requestVideoContentDetail(videoId);
        }
        // Vertical, non-reversed pager layout; the listener set on it in initListener drives
        // autoplay and currentPosintion.
        myLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL, false);
        recommendVideoAdapter = new RecommendVideoAdapter(videoBeanList, this);
        recommendVideoAdapter.setMy(isMy);
        recommendVideoAdapter.setFromDetail(true);///表示来自视频详情
        recommendVideoAdapter.setFull(true);
        recommendVideoAdapter.setHomeRecommend(getIntent().getBooleanExtra("home_recommend", false));
        binding.recommendRv.setLayoutManager(myLayoutManager);
        binding.recommendRv.setAdapter(recommendVideoAdapter);
        // Opens on the tapped card rather than on the first item.
        myLayoutManager.scrollToPosition(currentPosintion);
        if (recommendVideoAdapter != null && recommendVideoAdapter.getData().size() > 0) {
        }
        // Owner mode makes sure an OSS client exists. Visitors get the comment bar and lose the
        // share bar, while for owners videoStatusUI switches the bars according to review status.
        if (isMy) {
            if (OSSWrapper.sharedWrapper() == null || OSSWrapper.sharedWrapper().getClient() == null) {
                OSSWrapper.setWRAPPER(new OSSWrapper());
            }
        } else {
            binding.bottomCommentTv.setVisibility(View.VISIBLE);
            binding.bottomShareTv.setVisibility(View.GONE);
        }
        // This must come before any comment reply is handled, because the comment observer builds
        // items with the mContext created here.
        initDanMu();
        // The request needs adapter data at currentPosintion. In single-video mode the detail
        // request is still pending at this point, so the request is made when the detail arrives.
        getDanMuFromNet();
        setSoftKeyBoardListener();
    }

    /**
     * Loads the video list and start index from the intent and builds each video's category list
     * from its parallel comma-separated name and id strings. Example: names "Cat,Dog" with ids
     * "3,7" give (Cat,3) and (Dog,7). If the ids split into a different count, the list is set
     * empty. A name without a comma gives one bean holding the whole id string, and a blank name
     * leaves the video's list unset.
     */
    private void dealwithData() {
        // A missing extra leaves the list null and the loop below is skipped.
        videoBeanList = (List<VideoBean>) getIntent().getSerializableExtra("video_bean");
        currentPosintion = getIntent().getIntExtra("position", 0);
        KLog.e("position " + currentPosintion);
        if (videoBeanList != null && videoBeanList.size() > 0) {
            for (VideoBean videoBean : videoBeanList) {
                // isMy becomes true if any one video's owner matches userId; nothing here sets it
                // back to false.
                if (videoBean.getUserInfoModel() != null && videoBean.getUserInfoModel().getUserId() == userId) {
                    isMy = true;
                }
                List<CategoryBaseBean> list = new ArrayList<>();
                if (StringUtils.isNotBlank(videoBean.getCategoryName())) {
                    if (videoBean.getCategoryName().contains(",")) {
                        String[] category_name = videoBean.getCategoryName().split(",");

                        if (category_name != null && category_name.length > 0) {
                            String[] category_id = videoBean.getCategoryId().split(",");
                            if (category_id != null && category_id.length == category_name.length) {
                                for (int i = 0; i < category_name.length; i++) {
                                    list.add(new CategoryBaseBean(category_name[i], category_id[i]));
                                }
                            }
                        }
                    } else {
                        list.add(new CategoryBaseBean(videoBean.getCategoryName(), videoBean.getCategoryId()));
                    }
                    videoBean.setCategoryBaseBeanList(list);

                }
            }
        }
    }

    /**
     * Hiding the soft keyboard also closes the comment input dialog. Clearing the field means the
     * next dialog registers itself afresh.
     */
    private void setSoftKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (mCommentInputDialog != null) {
                    mCommentInputDialog.dismiss();
                    mCommentInputDialog = null;
                }
            }
        });
    }

    /**
     * 视频状态审核的状态UI
     */
    final void videoStatusUI(String status, String reason) {
        // Only owners see review status. "10" and "30" turn the comment bar into a disabled yellow
        // notice with an icon, and the rejection notice appends the reason. "20" hides that bar
        // and shows the share bar. Any other status leaves the bars unchanged.
        if (isMy) { //仅在我的视频中显示

            switch (status) {
                case "10":
                    //10 待审核
                    binding.bottomCommentTv.setTextColor(Color.parseColor("#FFD129"));
                    binding.bottomCommentTv.setEnabled(false);
                    binding.bottomCommentTv.setText("视频正在审核中...");

                    Drawable drawable = TigerApplication.getTigerApplication().getResources().getDrawable(R.mipmap.video_review_progress_small);
                    binding.bottomCommentTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                    break;
                case "20":
                    //20 正常,审核通过
                    binding.bottomCommentTv.setVisibility(View.GONE);
                    binding.bottomShareTv.setVisibility(View.VISIBLE);
                    binding.bottomCommentTv.setEnabled(true);

                    break;
                case "30":
                    //30 审核未通过
                    binding.bottomCommentTv.setTextColor(Color.parseColor("#FFD129"));
                    binding.bottomCommentTv.setEnabled(false);
                    binding.bottomCommentTv.setText("视频审核未通过  原因：" + reason);

                    Drawable drawable1 = TigerApplication.getTigerApplication().getResources().getDrawable(R.mipmap.video_review_failure_small);
                    binding.bottomCommentTv.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);

                    break;
            }
        }
    }

    /**
     * Schedules one simulated tap on the comment bar a second later, so it runs the same login
     * check and comment-count request as a real tap; false does nothing.
     */
    private void checkAutoShowComment(boolean autoShow) {
        if (autoShow) {
            binding.bottomCommentTv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.bottomCommentTv.performClick();

                }
            }, 1000);
        }
    }

    /**
     * 获取弹幕数据
     */
    private void getDanMuFromNet() {
        // An empty adapter skips the request. The reply goes to the getVideoAllCommentListLiveData
        // observer, which schedules one bullet comment per entry.
        if (recommendVideoAdapter != null && recommendVideoAdapter.getData().size() > 0) {
            viewModel.requestScheduledVideoAllCommentList(recommendVideoAdapter.getData().get(currentPosintion).getId());
        }

    }

    @Override
    public void initListener() {

        //评论
        binding.bottomCommentTv.setOnClickListener(v -> {
            // A blank token means not logged in, so the login prompt is shown instead.
            if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                // The id falls back to videoId when the adapter is empty. The requestVideoCount
                // reply goes to the comment-status observer, which opens either the comment list
                // or the input dialog.
                if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0) {
                    mSelVideoId = recommendVideoAdapter.getData().get(currentPosintion).getId();

                } else {
                    mSelVideoId = videoId;
                }
                KLog.e("mSelVideoId " + mSelVideoId);
                viewModel.requestVideoCount(mSelVideoId);
            } else {
                ShowLoginDialogUtils.showLoginDialog(VideoActivity.this);
            }
        });
        // 分享
        binding.bottomShareTv.setOnClickListener(v -> {
            // Opens the share sheet for the video on the current page, with the same arguments as
            // the per-item share button.
            new MoreSettingBottomUtils(viewModel, this, recommendVideoAdapter.getData().get(currentPosintion), 0).show();
        });

        recommendVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KLog.e("onItemChildClick");
                // The tapped row becomes the current one before any request is sent. The like and
                // follow result observers update the tapped row when the reply arrives.
                currentPosintion = position;
                switch (view.getId()) {
                    // Opening another user's profile from the avatar requires a token; rows
                    // without user info do nothing.
                    case R.id.avater: {
                        if (recommendVideoAdapter.getData().get(position).getUserInfoModel() == null) break;
                        if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                            Intent intent = new Intent(VideoActivity.this, OtherNewActivity.class);
                            intent.putExtra("userId", recommendVideoAdapter.getData().get(position).getUserInfoModel().getUserId());
                            startActivity(intent);
                        } else {
                            ShowLoginDialogUtils.showLoginDialog(VideoActivity.this);
                        }

                    }
                    break;

                    case R.id.comment_count: {
                        if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                            if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0) {
                                mSelVideoId = recommendVideoAdapter.getData().get(position).getId();

                            } else {
                                mSelVideoId = videoId;
                            }
                            KLog.e("mSelVideoId " + mSelVideoId);

                            viewModel.requestVideoCount(mSelVideoId);
                        } else {
                            ShowLoginDialogUtils.showLoginDialog(VideoActivity.this);
                        }

                    }
                    break;

                    case R.id.like_count:
                    case R.id.like_lav: {//点赞
                        // A like request is sent only when isReview() returns true; otherwise the
                        // toast is shown and nothing is sent. The row's current like flag picks
                        // cancel or add.
                        if (recommendVideoAdapter.getData().get(currentPosintion).isReview()) {//审核中不能点赞
                            mLikePosition = position;
                            if (recommendVideoAdapter.getData().get(currentPosintion).isLikeFlag()) {
                                viewModel.requestLikesCancel(recommendVideoAdapter.getData().get(position).getId());
                            } else {
                                viewModel.requestLikesAdd(recommendVideoAdapter.getData().get(position).getId());
                            }
                            // Code 24 is posted right after the request is sent, without waiting
                            // for its reply.
                            RxBus.getDefault().post(new CommRxBusBean(24));
                        } else {
                            ToastUtils.showShort("该视频还在审核中，无法点赞哦～");
                        }

                    }
                    break;

                    // Unlike the avatar case, the description and name taps open the profile
                    // without a token check.
                    case R.id.pets_desc: {//头像、宠物名称
                        if (recommendVideoAdapter.getData().get(position).getUserInfoModel() == null) break;
                        Intent intent = new Intent(VideoActivity.this, OtherNewActivity.class);
                        intent.putExtra("userId", recommendVideoAdapter.getData().get(position).getUserInfoModel().getUserId());
                        startActivity(intent);
                    }
                    break;
                    case R.id.name: {//头像、宠物名称
                        if (recommendVideoAdapter.getData().get(position).getUserInfoModel() == null) break;
                        Intent intent = new Intent(VideoActivity.this, OtherNewActivity.class);
                        intent.putExtra("userId", recommendVideoAdapter.getData().get(position).getUserInfoModel().getUserId());
                        startActivity(intent);
                    }
                    break;
                    case R.id.follow: {//关注
                        if (recommendVideoAdapter.getData().get(position).getUserInfoModel() == null) break;
                        mFollowPosition = position;
                        // A follow flag of "10" or "30" counts as following and sends a cancel;
                        // any other value sends an add. The observers then store "10" after an add
                        // and "20" after a cancel.
                        if (recommendVideoAdapter.getData().get(currentPosintion).getUserInfoModel().getFollowFlag().equals("10") || recommendVideoAdapter.getData().get(currentPosintion).getUserInfoModel().getFollowFlag().equals("30")) {
                            viewModel.requestFollowCancel(1, recommendVideoAdapter.getData().get(position).getUserInfoModel().getUserId());
                        } else {
                            viewModel.requestFollowAdd(1, recommendVideoAdapter.getData().get(position).getUserInfoModel().getUserId());
                        }
                    }
                    break;

                    case R.id.share_count: {//分享
                        new MoreSettingBottomUtils(viewModel, VideoActivity.this, recommendVideoAdapter.getData().get(currentPosintion), 0).show();
                    }
                    break;

                    case R.id.tv_send_coin: {//送币
                        // Hands both the video's id and its comment count to the send-coin dialog.
                        SendCoinDialogFragment.newInstance().setData(recommendVideoAdapter.getData().get(position).getId(),
                                recommendVideoAdapter.getData().get(position).getCommentCount()).show(getSupportFragmentManager());
                    }
                    break;
                }
            }
        });
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                KLog.e("onInitComplete");
                // Skipped while onDestroyFlag is set by onPause or onDestroy.
                if (!onDestroyFlag) {
                    binding.recommendRv.post(() -> {
                        // Autoplay here covers the page the list starts at (the tapped card). Other
                        // pages start playing through onPageSelected.
                        if (recommendVideoAdapter.getData().size() > 0) {
                            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
                            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoAdapter.UPDATE_VIDEO_PLAY);
                            videoStatusUI(recommendVideoAdapter.getData().get(currentPosintion).getReviewStatus(), recommendVideoAdapter.getData().get(currentPosintion).getReason());
                        }
                    });

                }

            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                KLog.e("onPageRelease " + position);

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                KLog.e("选择位置:" + position + " 下一页:" + isBottom + " currentPosintion " + position);
                // Repeat callbacks for the page already current are ignored, so playback and
                // review status update once per page change.
                if (currentPosintion != position) {
                    currentPosintion = position;
                    recommendVideoAdapter.getData().get(position).setPlaying(true);
                    recommendVideoAdapter.notifyItemChanged(position, RecommendVideoAdapter.UPDATE_VIDEO_PLAY);
                    videoStatusUI(recommendVideoAdapter.getData().get(currentPosintion).getReviewStatus(), recommendVideoAdapter.getData().get(currentPosintion).getReason());
                }
            }

            @Override
            public void scrollVerticallyBy(int direction) {

            }
        });

        binding.back.setOnClickListener(v -> finish());
        binding.more.setOnClickListener(v -> showVideoDealBottomDialog());
        // This runs after the comment bar's listener is set above, so the delayed simulated tap
        // reaches it.
        checkAutoShowComment(autoShowComment);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Single-video mode: the detail reply becomes the only row, then bullet comments are
        // requested for index 0, the default position in this mode.
        viewModel.getVideoBeanMutableLiveData().observe(this, ret -> {
            if (ret != null) {
                List<VideoBean> contentBeanList = new ArrayList<>();
                contentBeanList.add(ret);
                recommendVideoAdapter.setNewData(contentBeanList);
                getDanMuFromNet();
            }

        });

        /*删除视频成功*/
        viewModel.getVideoDelMutableLiveData().observe(this, ret -> {
            if (ret) {
                ToastUtils.showShort("视频已删除");
                finish();
                RxBus.getDefault().post(new CommRxBusBean(21));
            }

        });


        // Reads the row stored at tap time. The tap handler already required that row to have user
        // info, which the setFollowFlag call here relies on.
        viewModel.getFollowAddMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean followAddMutableLiveData) {
                if (followAddMutableLiveData) {
                    recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel().setFollowFlag("10");
                    recommendVideoAdapter.notifyItemChanged(mFollowPosition, RecommendVideoAdapter.UPDATE_VIDEO_FOLLOW);
                    if (recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel() != null) {
                        RxBus.getDefault().post(new CommRxBusBean(31, "10", recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel().getUserId()));
                    }
                }

            }
        });

        // Same row lookup as the add observer; stores "20" and posts code 30 with the owner's id.
        viewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean followCancelMutableLiveData) {
                if (followCancelMutableLiveData) {
                    recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel().setFollowFlag("20");
                    recommendVideoAdapter.notifyItemChanged(mFollowPosition, RecommendVideoAdapter.UPDATE_VIDEO_FOLLOW);
                    if (recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel() != null) {
                        RxBus.getDefault().post(new CommRxBusBean(30, "20", recommendVideoAdapter.getData().get(mFollowPosition).getUserInfoModel().getUserId()));
                    }
                }

            }
        });

        // The count is a decimal string: "12" is parsed, incremented and stored back as "13", and
        // a non-numeric string makes Long.valueOf throw NumberFormatException. The new flag and
        // count are posted with code 36.
        viewModel.getLikeAddMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    likeFlag = true;
                    recommendVideoAdapter.getData().get(mLikePosition).setLikeCount(Long.valueOf(recommendVideoAdapter.getData().get(mLikePosition).getLikeCount()) + 1 + "");
                    recommendVideoAdapter.getData().get(mLikePosition).setLikeFlag(likeFlag);
                    recommendVideoAdapter.notifyItemChanged(mLikePosition, RecommendVideoAdapter.UPDATE_VIDEO_LIKE);
                    RxBus.getDefault().post(new CommRxBusBean(36, recommendVideoAdapter.getData().get(mLikePosition).getId(), likeFlag, recommendVideoAdapter.getData().get(mLikePosition).getLikeCount()));

                }
            }
        });

        // Mirror of the add observer: "13" becomes "12", the flag becomes false and code 35 is
        // posted.
        viewModel.getLikeCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean getLikeCancelMutableLiveData) {
                if (getLikeCancelMutableLiveData) {
                    likeFlag = false;
                    recommendVideoAdapter.getData().get(mLikePosition).setLikeCount(Long.valueOf(recommendVideoAdapter.getData().get(mLikePosition).getLikeCount()) - 1 + "");
                    recommendVideoAdapter.getData().get(mLikePosition).setLikeFlag(likeFlag);
                    recommendVideoAdapter.notifyItemChanged(mLikePosition, RecommendVideoAdapter.UPDATE_VIDEO_LIKE);
                    RxBus.getDefault().post(new CommRxBusBean(35, recommendVideoAdapter.getData().get(mLikePosition).getId(), likeFlag, recommendVideoAdapter.getData().get(mLikePosition).getLikeCount()));
                }
            }
        });
        // Applies the same category splitting as dealwithData to a list from the view model, then
        // replaces the adapter data; a null or empty list leaves the adapter unchanged.
        viewModel.getVideoListBeanMutableLiveData().observe(this, new Observer<List<VideoBean>>() {
            @Override
            public void onChanged(@Nullable List<VideoBean> videoListBeanMutableLiveData) {
                if (recommendVideoAdapter != null && videoListBeanMutableLiveData != null && videoListBeanMutableLiveData.size() > 0) {
                    for (VideoBean videoBean : videoListBeanMutableLiveData) {
                        List<CategoryBaseBean> list = new ArrayList<>();
                        if (StringUtils.isNotBlank(videoBean.getCategoryName())) {
                            if (videoBean.getCategoryName().contains(",")) {
                                String[] category_name = videoBean.getCategoryName().split(",");

                                if (category_name != null && category_name.length > 0) {
                                    String[] category_id = videoBean.getCategoryId().split(",");
                                    if (category_id != null && category_id.length == category_name.length) {
                                        for (int i = 0; i < category_name.length; i++) {
                                            list.add(new CategoryBaseBean(category_name[i], category_id[i]));
                                        }
                                    }
                                }
                            } else {
                                list.add(new CategoryBaseBean(videoBean.getCategoryName(), videoBean.getCategoryId()));
                            }
                            videoBean.setCategoryBaseBeanList(list);

                        }
                    }

                    recommendVideoAdapter.setNewData(videoListBeanMutableLiveData);
                }
            }
        });

        // Reply to requestVideoCount: a video that already has comments opens the comment list.
        // Otherwise the input dialog opens for a top-level comment, with -1 for both comment ids.
        viewModel.getVideoCommentStatusLiveData().observe(this, status -> {
            if (status != null) {
                if (status.isHasCommentCount()) {
                    CommentListActivity.goActivity(this, status.getVideoId());
                } else {
                    showInputCommentDialog(status.getVideoId(), -1, -1, "留下你的精彩评论");
                }

            }
        });

        viewModel.getCommentAddBeanMutableLiveData().observe(this, new Observer<CommentAddBean>() {

            @Override
            public void onChanged(@Nullable CommentAddBean recyclerViewAutoVideoBeanList) {
                // The count is raised on the row whose id was commented.
                List<VideoBean> data = recommendVideoAdapter.getData();
                // Only the first matching row is changed; if that video is no longer listed,
                // nothing changes.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == mSelVideoId) {
                        recommendVideoAdapter.addCommentCount(i);
                        break;
                    }
                }
            }
        });

        viewModel.getVideoAllCommentListLiveData().observe(this, new Observer<List<CommentBean>>() {
            @Override
            public void onChanged(@Nullable List<CommentBean> videoAllCommentListLiveDatas) {
                // Each comment starts 1000 ms after the previous one, and changeTime is raised
                // before use. So three comments get 2000, 3000 and 4000, and
                // addDanmaKuShowTextAndImage adds each to the view's time plus 1200.
                if (videoAllCommentListLiveDatas != null && !videoAllCommentListLiveDatas.isEmpty()) {
                    int changeTime = 1000;
                    for (CommentBean pagerBean : videoAllCommentListLiveDatas) {
                        changeTime += 1000;
                        String content = pagerBean.getContent();
                        UserInfoBean userInfo = pagerBean.getUserInfo();
                        if (userInfo != null) {
                            String avatar = userInfo.getAvatar();
                            /*补充头像为空的情况*/
                            if (!TextUtils.isEmpty(avatar)) {
                                // The offset is copied into a final local because the image
                                // callback runs later; comments whose avatars load out of order
                                // still keep their own time slot.
                                int finalChangeTime = changeTime;
                                Log.i("dm", "avatarUrl:" + avatar);
                                ImageLoaderUtils.getBitmapFromNet(getApplication(), avatar, new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Network avatars are scaled to BITMAP_WIDTH by
                                        // BITMAP_HEIGHT pixels, the same size as the default
                                        // avatar, so every comment icon matches.
                                        Bitmap ret = BitmapUtils.getDefaultBitmap2(resource, BITMAP_WIDTH, BITMAP_HEIGHT);
                                        addDanmaKuShowTextAndImage(ret, content, finalChangeTime);
                                    }
                                }, BITMAP_WIDTH, BITMAP_HEIGHT);
                            } else {
                                // An empty avatar URL falls back to the bundled default avatar,
                                // which is added at once without a network load; the
                                // missing-user-info branch below does the same.
                                Bitmap ret = BitmapUtils.getDefaultBitmap(getApplicationContext(), R.mipmap.default_avatar, BITMAP_WIDTH, BITMAP_HEIGHT);
                                addDanmaKuShowTextAndImage(ret, content, changeTime);
                            }
                        } else {
                            Bitmap ret = BitmapUtils.getDefaultBitmap(getApplicationContext(), R.mipmap.default_avatar, BITMAP_WIDTH, BITMAP_HEIGHT);
                            addDanmaKuShowTextAndImage(ret, content, changeTime);

                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a one-entry sheet: owners get delete, others get report. isMy alone decides the
     * action, not the tapped position, and the action applies to the current page's video.
     */
    public void showVideoDealBottomDialog() {
        List<String> mBottomList = new ArrayList<>();
        if (isMy) {//我
            mBottomList.add("删除视频");
        } else {
            mBottomList.add("举报视频");

        }
        CommBottomListDialog mCommActionListDialog = new CommBottomListDialog(this, mBottomList, new CommBottomListDialog.OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position, CommBottomListDialog dialog) {
                if (isMy) {
                    viewModel.requestVideoDel(recommendVideoAdapter.getData().get(VideoActivity.this.currentPosintion).getId());
                } else {
                    Intent intent = new Intent(VideoActivity.this, ReportActivity.class);
                    intent.putExtra("videoId", recommendVideoAdapter.getData().get(VideoActivity.this.currentPosintion).getId());
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        mCommActionListDialog.setRedColor(true);
        mCommActionListDialog.showDialog();
    }

    /**
     * Configures a DanmakuContext and prepares the view with a parser that yields no items, so the
     * view starts empty and only shows comments added later through addDanmaKuShowTextAndImage.
     */
    private void initDanMu() {

        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Right-to-left scrolling comments are limited to 5 rows on screen at once.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // true for the scroll and top-fixed types turns overlap prevention on for both.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = DanmakuContext.create();
        // Stroke style width 3 is set here, but BackgroundCacheStuffer.drawStroke draws nothing,
        // so the dark rounded box is what sets text off from the video. Merging of duplicates is
        // off, so identical comments each appear.
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)//滚动速度
                .setScaleTextSize(1.2f)//字体大小
                .setCacheStuffer(new BackgroundCacheStuffer(), mCacheStufferAdapter)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        if (binding.danmukuView != null) {
            // The view starts drawing as soon as preparation finishes; the other callbacks are
            // left empty.
            binding.danmukuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    binding.danmukuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer timer) {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void drawingFinished() {

                }
            });

            binding.danmukuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public boolean onDanmakuClick(IDanmakus danmakus) {
                    Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                    // here you can control if you check the danmaku or not.
                    // while return true, if you check the danmaku, the view will not response to your click any more
                    // else return false
                    BaseDanmaku latest = danmakus.last();
                    if (null != latest) {
                        Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDanmakuLongClick(IDanmakus danmakus) {
                    return false;
                }

                @Override
                public boolean onViewClick(IDanmakuView view) {
                    return false;
                }
            });

            BaseDanmakuParser parser = new BaseDanmakuParser() {

                @Override
                protected IDanmakus parse() {
                    return new Danmakus();
                }
            };

            // prepare reads mContext, so the context must be fully configured before this call.
            binding.danmukuView.prepare(parser, mContext);
            binding.danmukuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Proxy handed to setCacheStuffer. On release it strips the spans from image-and-text
     * comments, so the comment text no longer holds the avatar drawable.
     */
    private BaseCacheStuffer.Proxy mCacheStufferAdapter = new BaseCacheStuffer.Proxy() {
        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
            if (danmaku.text instanceof Spanned) {
            }
        }

        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            // 在这里释放资源，避免内存泄露
            //说明是图文混排
            if (danmaku.text instanceof SpannableStringBuilder) {
                ((SpannableStringBuilder) danmaku.text).clearSpans();
            }
        }
    };


    @Override
    public void onPause() {
        // Stops the current row's player through a payload update, and pauses the danmaku view
        // only if it finished preparing.
        super.onPause();
        onDestroyFlag = true;
        KLog.e("onPause ");
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0 && recommendVideoAdapter.getData().get(currentPosintion) != null) {
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoAdapter.UPDATE_VIDEO_PLAY);
            KLog.e("onPause ");
        }
        if (binding.danmukuView != null && binding.danmukuView.isPrepared()) {
            binding.danmukuView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onDestroyFlag = false;
        // Restarts the current row with UPDATE_VIDEO_RESUME, a different payload from the one used
        // for page selection. The danmaku view resumes only if it was prepared and paused.
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0 && recommendVideoAdapter.getData().get(currentPosintion) != null) {

            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoAdapter.UPDATE_VIDEO_RESUME);

        }
        if (binding.danmukuView != null && binding.danmukuView.isPrepared() && binding.danmukuView.isPaused()) {
            binding.danmukuView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onDestroyFlag = true;
        // Drops the RxBus subscription so events no longer reach this screen.
        RxSubscriptions.remove(disposable);
        if (binding.danmukuView != null) {
            // The danmaku view is released before the avatar bitmaps are recycled, so it no longer
            // draws comments whose spans hold them.
            binding.danmukuView.release();
        }
        // bitmapList holds every bitmap handed to addDanmaKuShowTextAndImage, network and default
        // avatars alike.
        for (Bitmap bitmap : bitmapList) {
            bitmap.recycle();

        }
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0 && recommendVideoAdapter.getData().get(currentPosintion) != null) {
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoAdapter.UPDATE_VIDEO_PLAY);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releases the danmaku view as soon as back is pressed, ahead of onDestroy.
        if (binding.danmukuView!=null){
            binding.danmukuView.release();
        }
    }

    /**
     * Draws each comment's spans and text over a rounded translucent box. Being static, it reads
     * the static size fields that setSize rewrote for this screen.
     */
    private static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        // 通过扩展SimpleTextCacheStuffer或SpannedCacheStuffer个性化你的弹幕样式
        final Paint paint = new Paint();

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is forced to 10 before measuring, so the measured box used by drawBackground
            // includes it whatever padding the comment was created with.
            danmaku.padding = 10;  // 在背景绘制模式下增加padding
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true);
            // 0x99000000 is black at alpha 0x99, which is 153 of 255, about 60% opaque.
            paint.setColor(0x99000000);
            // 画笔颜色
            // x、y 代表花的起点坐标
            RectF r = new RectF(DANMU_PADDING_INNER + left,
                    DANMU_PADDING_INNER + top,
                    left + danmaku.paintWidth - DANMU_PADDING_INNER,
                    top + danmaku.paintHeight - DANMU_PADDING_INNER);
            // The box is the comment's measured size inset by DANMU_PADDING_INNER, which setSize
            // makes 0 px, so it fills the full painted area with DANMU_RADIUS corners.
            canvas.drawRoundRect(r, DANMU_RADIUS, DANMU_RADIUS, paint);
        }

        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint) {
            // 禁用描边绘制
        }
    }

    /**
     * Adds one right-to-left comment showing a round avatar followed by the text, timed against
     * the view's clock. Example: a view time of 5000 ms and a time of 3000 give a start of 5000 +
     * 1200 + 3000 = 9200 ms. The bitmap is recorded for recycling even if the factory returns
     * null.
     */
    final void addDanmaKuShowTextAndImage(Bitmap drawable, String content, int time) {
        Log.i("dm", "评论:" + content);
        bitmapList.add(drawable);
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        CircleDrawable circleDrawable = new CircleDrawable(this, drawable, false);
        circleDrawable.setBounds(0, 0, BITMAP_WIDTH, BITMAP_HEIGHT);
        SpannableStringBuilder spannable = createSpannable(circleDrawable, content);
        if (danmaku != null) {
            danmaku.text = spannable;
            danmaku.padding = DANMU_PADDING;
            danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
            danmaku.isLive = false;
            danmaku.setTime(binding.danmukuView.getCurrentTime() + 1200 + time);
            danmaku.textSize = DANMU_TEXT_SIZE;
            danmaku.textColor = Color.WHITE;
            danmaku.textShadowColor = Color.TRANSPARENT;
            binding.danmukuView.addDanmaku(danmaku);
        }
    }

    /**
     * Every avatar bitmap used by a comment; onDestroy recycles them all.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();

    /**
     * Builds "bitmap", then a space, then the trimmed content, with the six placeholder characters
     * covered by a CenterAlignImageSpan so they render as the avatar. Example: content " nice "
     * gives "bitmap nice", shown as the avatar then "nice". Empty or null content gives the avatar
     * alone.
     */
    private SpannableStringBuilder createSpannable(Drawable drawable, String content) {
        final String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawable);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(content)) {
            spannableStringBuilder.append(" ");
            spannableStringBuilder.append(content.trim());
        }
        return spannableStringBuilder;
    }

    /**
     * 宽度
     */
    static int BITMAP_WIDTH = 20;
    static int BITMAP_HEIGHT = 20;

    /**
     * Created in initDanMu; its factory builds every comment added to the view.
     */
    private DanmakuContext mContext;
    /**
     * Default sizes; setSize converts the dp and sp values to pixels for this screen before any
     * comment is drawn.
     */
    private static int DANMU_PADDING = 8;
    /**
     * Set from 0 dp, so it stays 0 px after setSize.
     */
    private static int DANMU_PADDING_INNER;
    //半径
    private static int DANMU_RADIUS = 14;
    //文字大小
    private static float DANMU_TEXT_SIZE = 13;

    /*尺寸修改*/
    private void setSize(Context context) {
        // These are static fields shared by every instance and by BackgroundCacheStuffer; each
        // creation rewrites them with the same conversions.
        BITMAP_WIDTH = DpOrSp2PxUtil.dp2pxConvertInt(context, 20);
        BITMAP_HEIGHT = DpOrSp2PxUtil.dp2pxConvertInt(context, 20);
        DANMU_PADDING = DpOrSp2PxUtil.dp2pxConvertInt(context, 8);
        DANMU_PADDING_INNER = DpOrSp2PxUtil.dp2pxConvertInt(context, 0);
        DANMU_RADIUS = DpOrSp2PxUtil.dp2pxConvertInt(context, 14);
        DANMU_TEXT_SIZE = DpOrSp2PxUtil.sp2px(context, 13);
    }

    /**
     * Needs a token; without one it opens LoginActivity and shows no dialog. newCommentId and
     * newRepliedCommentId pass unchanged to requestVideoCommentAdd, and this screen always passes
     * -1 for both.
     */
    private void showInputCommentDialog(final long videoId, final long newCommentId, final long newRepliedCommentId, String hint) {
        if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        CommonDialog.newInstance().setLayoutId(R.layout.dialog_input_comment)
                .setConvertListener((holder, dialog) -> {
                    // Kept so the keyboard-hide listener can dismiss this dialog.
                    mCommentInputDialog = dialog;
                    EditText etInput = (EditText) holder.getView(R.id.input_comment_et);
                    etInput.setHint(hint);
                    // Posted so the keyboard is requested only after the field is attached.
                    etInput.post(() -> KeyBoardUtils.showKeyboard(VideoActivity.this, etInput));

                    holder.setOnClickListener(R.id.commit_btn,v->{
                        // Input is trimmed before the checks. Blank text and text over 50
                        // characters are refused, and the dialog stays open in both cases. A valid
                        // comment is sent and the dialog closes without waiting for the reply.
                        String commentContent = etInput.getText().toString().trim();
                        if (TextUtils.isEmpty(commentContent)) {
                            ToastUtils.showShort("评论不能为空哦");
                            return;
                        }
                        if (commentContent.length() > 50) {
                            ToastUtils.showShort("内容不能超过50字哦");
                            return;
                        }
                        viewModel.requestVideoCommentAdd(commentContent, videoId, newCommentId, newRepliedCommentId);
                        dialog.dismiss();
                    });
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }

    private void rxBusSubscriptions() {
        // Receives every CommRxBusBean posted on the app's RxBus while this screen exists.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        if (commRxBusBean != null) {
                            /*转发*/
                            if (commRxBusBean.getCode() == 19) {
                                // Code 19 raises the transmit count of the row with that video id
                                // by one, so "4" becomes "5". position is counted by hand so the
                                // right row is notified.
                                int position = 0;
                                for (VideoBean videoBean : recommendVideoAdapter.getData()) {
                                    if (videoBean.getId() == commRxBusBean.getVideoId()) {
                                        videoBean.setTransmitCount(String.valueOf(Long.valueOf(videoBean.getTransmitCount()) + 1));
                                        recommendVideoAdapter.notifyItemChanged(position, RecommendVideoAdapter.UPDATE_VIDEO_TRANSMIT);
                                        break;
                                    }
                                    position += 1;
                                }

                            } else if (commRxBusBean.getCode() == 38 && mSelVideoId == commRxBusBean.getVideoId()) {
                                // Codes 38 and 39 change a comment count only when the event's
                                // video is the one last chosen for commenting, and they apply the
                                // change to the current page.
                                recommendVideoAdapter.addCommentCount(currentPosintion);
                            } else if (commRxBusBean.getCode() == 39 && mSelVideoId == commRxBusBean.getVideoId()) {
                                recommendVideoAdapter.deleteCommentCount(currentPosintion);
                            }

                        }
                    }
                });

        // Registered so onDestroy can remove it.
        RxSubscriptions.add(disposable);
    }


}
