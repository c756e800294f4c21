/*
 * Shows a vertically paged feed of recommended videos, one full-screen row per page, and reports
 * plays, likes and paging to HomeViewModel. initData builds the paging layout manager and adapter
 * and asks for page 1. initListener wires row taps and page changes, and initViewObservable
 * applies the view model's replies back to the adapter's rows. Two fields tie each reply to a row:
 * currentPosintion points to the row on screen, and likePosition to the row whose like was last
 * sent. Lifecycle and visibility callbacks switch the current row's playing flag and the shared
 * GSYVideoManager player.
 */
package com.video.pets.main.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.FragmentRecommendBinding;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.model.VideoPlayBean;
import com.video.pets.main.view.adapter.CommentExpandAdapter;
import com.video.pets.main.view.adapter.RecommendVideoNewAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.utils.MoreSettingNewBottomUtils;
import com.video.pets.view.viewpage.OnViewPagerListener;
import com.video.pets.view.viewpage.ViewPagerLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class RecommendFragment extends BaseFragment<FragmentRecommendBinding, HomeViewModel> {
    public static final String SHOW_COMMENT = "show_comment";
    public static final String VIDEO_ID = "video_id";
    public static final String COMMENT_ID = "comment_id";
    public static final String TYPE = "type";
    public static final int CommentType = 10;
    private ExpandableListView expandableListView;
    private CommentExpandAdapter adapter;
    /**
     * A row whose like status equals LIKE_TYPE gets an unlike request when tapped. The like
     * observers write LIKE_TYPE or LIKE_CANCEL_TYPE back into the row's status.
     */
    public static final String LIKE_TYPE = "LIKE";
    public static final String LIKE_CANCEL_TYPE = "CANCEL";
    private Disposable disposable;
    private ViewPagerLayoutManager myLayoutManager;
    RecommendVideoNewAdapter recommendVideoAdapter;
    private boolean autoShowComment;
    private long videoId;
    private long commentId;

    private int type;
    private boolean isMy;
    private boolean likeFlag;
    private BaseDialog.ViewHolder mViewHolder;
    private BaseDialog mCommentInputDialog;
    private BaseDialog mCommentListDialog;
    /**
     * Index in the adapter's data of the row treated as on screen. Play reports, the play-id
     * observer and the lifecycle callbacks all read it, so it must stay inside the data's bounds.
     */
    int currentPosintion =0;
    /**
     * Set on each like tap before the request is sent, so whichever like reply arrives next
     * updates the row tapped last.
     */
    private int likePosition = 0;
    /**
     * Set in onPause and onDestroy and cleared in onResume. While it is set, onInitComplete does
     * not start the first video.
     */
    boolean onDestroyFlag;
    /**
     * The first request asks for page 1. Each load-more request increments the value before
     * sending it, and a load-more page that does not arrive takes it back, so the next request asks
     * for that page again.
     */
    int pageNum  =1;
    /** True from a load-more request until its reply, so no second page is asked for meanwhile. */
    boolean loadingMore;
    /**
     * When a page arrives, this picks between replacing the rows and appending them, and which
     * refresh-layout finish call runs. The load-more path sets it to false.
     */
    boolean isRefresh;
    private int oldPosition = 0;

    private DanmakuContext mContext;


    private static final int DANMU_RADIUS = 14;
    private static int BITMAP_HEIGHT = 20;
    private static float DANMU_TEXT_SIZE = 13;
    private static final int DANMU_PADDING = 8;

    private static int DANMU_PADDING_INNER;
    private static int BITMAP_WIDTH = 20;
    private long mSelVideoId;
    private long userId;



    @Override
    public HomeViewModel initViewModel() {

        return new HomeViewModel(getContext());
    }

    @Override
    public void initData() {
        super.initData();


        StatusBarUtil.setBottomNavigation(getActivity());
        rxBusSubscriptions();

        // This vertical paging manager's listener, set in initListener, drives playback as pages
        // change.
        myLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recommendVideoAdapter = new RecommendVideoNewAdapter(getContext());

        recommendVideoAdapter.setFromDetail(true);
        recommendVideoAdapter.setFull(true);

        binding.recommendRv.setLayoutManager(myLayoutManager);
        binding.recommendRv.setAdapter(recommendVideoAdapter);
        // Asks for page 1. The reply lands in videoNewBeanListLiveData, which initViewObservable
        // observes.
        viewModel.getVideoRec(pageNum);
    }

    @Override
    public void initListener() {
        recommendVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            KLog.e("onItemChildClick");
            // The tapped row becomes the current one; the like observers update the row whose like
            // was sent.
            currentPosintion = position;
            switch (view.getId()) {
                case R.id.like_iv:
                case R.id.like_count:
                    KLog.e("like_count");
                    VideoNewBean videoNewBean = recommendVideoAdapter.getData().get(position);
                    likePosition = position;

                    // A row already liked sends a cancel, and any other status sends a like. The
                    // count and status change only when the matching reply arrives.
                    if (videoNewBean.getLikeStatus().equals(LIKE_TYPE)) {
                        viewModel.getVideoLikeCancel(videoNewBean.getVideoId(), "VIDEO_LIKE_CANCEL");
                    } else {
                        viewModel.getVideoLike(videoNewBean.getVideoId(), "VIDEO_LIKE");
                    }
                    break;
                case R.id.comment_count:
                    // Comments need a stored login token; without one, a login dialog is shown
                    // instead. The video id comes from the tapped row, or from the videoId field
                    // when the adapter holds no rows.
                    if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                        if (recommendVideoAdapter.getData()!=null&&recommendVideoAdapter.getData().size()>0){
                            mSelVideoId = recommendVideoAdapter.getData().get(position).getVideoId();
                        }else {
                            mSelVideoId = videoId;
                        }
                        KLog.e("mSelVideoId " + mSelVideoId);
                        viewModel.requestVideoCount(mSelVideoId);
                    } else {
                        ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
                    }
                    break;
                case R.id.share_count:
                    // currentPosintion was set to position at the top of this listener, so this is
                    // the tapped row.
                    VideoNewBean currentVideoNewBean  = recommendVideoAdapter.getData().get(currentPosintion);
                    new MoreSettingNewBottomUtils(viewModel,getContext(),currentVideoNewBean,0).show();

                    break;
            }

        });


        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                KLog.e("onInitComplete");
                if (!onDestroyFlag) {
                    // post runs the start after the current layout pass. Only the first row is
                    // started here, and only when rows exist; later rows start from
                    // onPageSelected. A progress of 0 and a play id of 0 mark the start of a play.
                    binding.recommendRv.post(() -> {
                        if (currentPosintion == 0 && recommendVideoAdapter.getData().size() > 0) {
                            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
                            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
                            viewModel.getVideoPlay(recommendVideoAdapter.getData().get(currentPosintion).getVideoId(), 0, 0);

                        }
                    });

                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                KLog.e("onPageRelease position " + position);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                KLog.e("选择位置:" + position + " " + "下一页:" + isNext +" currentPosintion "+position);
                // Selecting the page that is already current skips the play reports, but the
                // load-more check below still runs.
                if (currentPosintion != position) {
                    recommendVideoAdapter.getData().get(position).setPlaying(true);
                    recommendVideoAdapter.notifyItemChanged(position, RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
                    viewModel.getVideoPlay(recommendVideoAdapter.getData().get(position).getVideoId(), 0, 0);

                    // report the progress of the video being left
                    VideoNewBean videoNewBean = recommendVideoAdapter.getData().get(currentPosintion);
                    KLog.e("videoNewBean.getProgress() " + videoNewBean.getProgress());
                    viewModel.getVideoPlay(videoNewBean.getVideoId(), videoNewBean.getProgress(), videoNewBean.getPlayId());
                    currentPosintion = position;
                }
                // load the next page when close to the end of the list
                if (recommendVideoAdapter != null && !loadingMore && recommendVideoAdapter.getData().size() - position < 3) {
                    // Example: with 10 rows loaded, selecting position 8 gives 10 - 8 = 2, which
                    // is below 3, so page pageNum + 1 is requested. Position 7 gives 3 and
                    // requests nothing.
                    isRefresh = false;
                    loadingMore = true;
                    viewModel.getVideoRec(++pageNum);
                }
            }

            @Override
            public void scrollVerticallyBy(int height) {

            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.videoPlayBeanMutableLiveData.observe(this, new Observer<VideoPlayBean>() {
            @Override
            public void onChanged(VideoPlayBean videoPlayBean) {
                if (videoPlayBean != null) {
                    // A reply is stored only on the row at currentPosintion, and only when its
                    // video id matches. A reply for a row that is no longer current is therefore
                    // dropped. The stored play id is sent later with that row's progress when the
                    // row is left.
                    VideoNewBean videoNewBean = recommendVideoAdapter.getData().get(currentPosintion);
                    if (videoNewBean != null && videoNewBean.getVideoId() == videoPlayBean.getVideoId()) {
                        recommendVideoAdapter.getData().get(currentPosintion).setPlayId(videoPlayBean.getPlayId());
                    }
                }
            }
        });
        viewModel.likeLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Adds one to the liked row's count (for example, 41 becomes 42) and marks the row
                // LIKE_TYPE. The UPDATE_VIDEO_LIKE payload lets the adapter rebind just that
                // change.
                recommendVideoAdapter.getData().get(likePosition).setVideoLikeNum(Long.valueOf(recommendVideoAdapter.getData().get(likePosition).getVideoLikeNum()) + 1);
                recommendVideoAdapter.getData().get(likePosition).setLikeStatus(LIKE_TYPE);
                recommendVideoAdapter.notifyItemChanged(likePosition, RecommendVideoNewAdapter.UPDATE_VIDEO_LIKE);
            }
        });
        viewModel.likeCancelLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Mirror of the like observer: it subtracts one from the count and marks the row
                // LIKE_CANCEL_TYPE.
                recommendVideoAdapter.getData().get(likePosition).setVideoLikeNum(Long.valueOf(recommendVideoAdapter.getData().get(likePosition).getVideoLikeNum()) - 1);
                recommendVideoAdapter.getData().get(likePosition).setLikeStatus(LIKE_CANCEL_TYPE);
                recommendVideoAdapter.notifyItemChanged(likePosition, RecommendVideoNewAdapter.UPDATE_VIDEO_LIKE);
            }
        });

        viewModel.videoNewBeanListLiveData.observe(this, new Observer<List<VideoNewBean>>() {
            @Override
            public void onChanged(List<VideoNewBean> videoNewBeanList) {
                // A null list is a page that did not arrive; the next load-more asks for it again.
                if (videoNewBeanList == null && loadingMore) {
                    pageNum--;
                }
                // Cleared on every reply, whether or not it succeeded, so the next page change can
                // request again.
                loadingMore = false;
                // A null or empty list leaves the adapter's rows as they are.
                if (videoNewBeanList != null && videoNewBeanList.size() > 0) {
                    if (isRefresh) {
                        recommendVideoAdapter.setNewData(videoNewBeanList);
                    } else {
                        recommendVideoAdapter.addData(videoNewBeanList);
                    }
                }
                // Ends whichever refresh-layout animation matches the kind of request.
                if (isRefresh){
                    binding. refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }

                if (recommendVideoAdapter.getData().isEmpty()){
                    // With no rows at all, an empty view is built from the shared empty layout.
                    // Its add button and hot-video area are hidden and a short notice is set.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout,null);

                    TextView textView = view.findViewById(R.id.title_tips);
                    RelativeLayout hotVideoLayout = view.findViewById(R.id.hot_video_layout);
                    View viewById = view.findViewById(R.id.add_pets);
                    viewById.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(viewById, View.GONE);
                    textView.setText("暂无数据～");
                    hotVideoLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(hotVideoLayout, View.GONE);
                    recommendVideoAdapter.setEmptyView(view);
                }


            }
        });


        viewModel.getVideoDelMutableLiveData().observe(this,aBoolean -> {
            // On a confirmed delete, shows a toast and posts a bus event so that other subscribers
            // can react.
            if (aBoolean){
                ToastUtils.showShort("视频已删除");
                RxBus.getDefault().post(new CommRxBusBean(21));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        onDestroyFlag = true;
        KLog.e("onPause ");
        // Stops the current row through the adapter with an UPDATE_VIDEO_PLAY payload. The danmaku
        // view is paused only once it is prepared.
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0 &&
                recommendVideoAdapter.getData().get(currentPosintion) != null) {
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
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
        // Resumes the current row only while the fragment is also marked visible to the user. It
        // uses the UPDATE_VIDEO_RESUME payload rather than UPDATE_VIDEO_PLAY.
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0
                && recommendVideoAdapter.getData().get(currentPosintion) != null &&
                getUserVisibleHint()) {
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoNewAdapter.UPDATE_VIDEO_RESUME);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        onDestroyFlag = true;
        // Removes the bus subscription that rxBusSubscriptions registered during initData.
        RxSubscriptions.remove(disposable);
        if (recommendVideoAdapter.getData() != null && recommendVideoAdapter.getData().size() > 0 && recommendVideoAdapter.getData().get(currentPosintion) != null) {
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion, RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.e("isVisibleToUser " + isVisibleToUser);
        // The player manager is shared, so a visibility change resumes or pauses whichever video
        // it currently holds.
        if (isVisibleToUser) {
            GSYVideoManager.onResume();
        } else {
            GSYVideoManager.onPause();
        }
    }

    private void rxBusSubscriptions() {
        // Subscribes to CommRxBusBean events and registers the subscription with RxSubscriptions
        // so that onDestroy can remove it.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(new Consumer<CommRxBusBean>() {
            @Override
            public void accept(CommRxBusBean commRxBusBean) throws Exception {
            }
        });
        RxSubscriptions.add(disposable);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
