/*
 * Builds an explore screen with three sections fed by FinderViewModel: a horizontal, page-snapping
 * strip of recommended videos, a vertical topic list and a horizontal star list. initData builds
 * the lists and fires the four requests, initViewObservable puts each LiveData result into its
 * adapter or hides the section, and initListener wires clicks, follow toggles and scroll-driven
 * autoplay. A follow tap stores the tapped row in starPosition or topicPosition, and the result
 * observers later flip that stored row. One current player, contentCoverVideo, and its
 * OrientationUtils are swapped by setCurrentVideo whenever the fully visible video changes. Follow
 * changes from other screens arrive as RxBus events that replace rows in place.
 */
package com.video.pets.main.view.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.activity.InviteWebActivity;
import com.video.pets.comm.events.AttentionCommRxBusBean;
import com.video.pets.databinding.FragmentExploreBinding;
import com.video.pets.main.model.ExploreFollowBean;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.model.FollowCommListBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.ExploreTypeListActivity;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.main.view.adapter.ExploreTypeCommAdapter;
import com.video.pets.main.view.adapter.HotStarAdapter;
import com.video.pets.main.view.adapter.SelectedMovieAdapter;
import com.video.pets.main.viewmodel.FinderViewModel;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.NetWorkUtils;
import com.video.pets.utils.VideoUtils;
import com.video.pets.view.video.ContentCoverVideo;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ExploreFragment extends BaseFragment<FragmentExploreBinding, FinderViewModel> {
    /**
     * Separate from the fragment's own viewModel; it is created in initData only to be handed to
     * SelectedMovieAdapter.
     */
    private HomeViewModel homeViewModel;
    private SelectedMovieAdapter selectedMovieAdapter;
    private HotStarAdapter hotStarAdapter;
    private ExploreTypeCommAdapter hotTopicAdapter;
    /**
     * Follow-change subscription; it is registered with RxSubscriptions when created and removed
     * from it in onDestroy.
     */
    private Disposable attentionDisposale;
    /**
     * Player of the video that was last made current; setCurrentVideo replaces it, and it is set
     * to null when the fragment stops being user-visible, so the next switch skips the old-player
     * cleanup.
     */
    private ContentCoverVideo contentCoverVideo;
    /**
     * Orientation helper bound to contentCoverVideo and shared with SelectedMovieAdapter; it is
     * rebuilt for each new player, kept disabled here, and released when replaced.
     */
    private OrientationUtils orientationUtils;
    /**
     * Sent as the "web_url" extra when questionIv opens InviteWebActivity.
     */
    private String webUrl;
    /**
     * Kept in a field so autoPlay and the position label can ask which recommended card is fully
     * visible.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Star row and index captured when its follow button is tapped; the follow-result observers
     * use starPosition to know which row to flip.
     */
    private FollowCommItem starAttentionCommItem;
    private int starPosition;
    /**
     * Topic index captured on a follow tap, read back by the follow-result observers; a second tap
     * before the first answer overwrites it.
     */
    private int topicPosition;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_explore;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FinderViewModel initViewModel() {
        return new FinderViewModel(getActivity());
    }


    /**
     * Subscribes to follow events, sets up the three lists with their adapters, sets the bottom
     * hint and the counter font, then fires the data requests whose answers arrive through the
     * observers in initViewObservable.
     */
    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        homeViewModel = new HomeViewModel(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.selectedRv.setLayoutManager(linearLayoutManager);
        selectedMovieAdapter = new SelectedMovieAdapter(getActivity(), homeViewModel, 0);
        binding.selectedRv.setAdapter(selectedMovieAdapter);
        // Snapping makes a fling settle on a single card, so one card is fully visible when
        // scrolling goes idle; autoPlay and the "n/size" label both rely on that card.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.selectedRv);


        binding.topicRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Built with 3, the same code the topic follow requests and the topic "more" link use.
        hotTopicAdapter = new ExploreTypeCommAdapter(3);
        binding.topicRv.setAdapter(hotTopicAdapter);

        // With change animations off, the notifyItemChanged calls made on follow updates redraw
        // the row without a cross-fade; the cast holds for RecyclerView's default animator.
        if (binding.topicRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.topicRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        binding.starRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        hotStarAdapter = new HotStarAdapter();
        binding.starRv.setAdapter(hotStarAdapter);

        if (binding.starRv.getItemAnimator() != null) {
            ((SimpleItemAnimator) binding.starRv.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Evaluated once before any data has arrived; the empty-list observers call it again after
        // hiding a section.
        resetBottom();
        binding.selectedTv.setTypeface(FontUtils.getFontBebasNeueBold());

        requestData();

    }

    /**
     * Shows bottomTv while flexScrollView reports it can still be pulled up, otherwise makes it
     * INVISIBLE, which keeps its space, unlike the GONE used in setLayoutVisibility. Each
     * visibility change is mirrored to VdsAgent.
     */
    private void resetBottom() {
        if (binding.flexScrollView.isCanPullUp()) {
            TextView bottomTv = binding.bottomTv;
            bottomTv.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(bottomTv, View.VISIBLE);
        } else {
            TextView bottomTv = binding.bottomTv;
            bottomTv.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(bottomTv, View.INVISIBLE);
        }
    }

    /**
     * Fires the four requests independently, the topic request with arguments 1 and 4; no result
     * is handled here, each lands in its own LiveData observer.
     */
    private void requestData() {
        viewModel.requestHotStarList();
        viewModel.requestTopicList(1, 4);
        viewModel.requestFreqQuestion();
        viewModel.requestTodayRecommendList();
    }

    /**
     * Only defers to the base class; loading already starts in initData.
     */
    @Override
    public void lazyFetchData() {
        super.lazyFetchData();

    }

    //RXBUS
    private void rxBusSubscriptions() {
        // Type 2 events target the star list and type 3 the topic list, the same codes the follow
        // requests use. A row is replaced only when the event's position is below the current
        // size, so an event for position 5 with 4 rows loaded is dropped.
        attentionDisposale = RxBus.getDefault().toObservable(AttentionCommRxBusBean.class)
                .subscribe(new Consumer<AttentionCommRxBusBean>() {
                    @Override
                    public void accept(AttentionCommRxBusBean attentionCommRxBusBean) throws Exception {
                        if (attentionCommRxBusBean != null) {
                            if (attentionCommRxBusBean.getAttentionType() == 2) {
                                if (attentionCommRxBusBean.getPosition() < hotStarAdapter.getData().size()) {
                                    hotStarAdapter.getData().set(attentionCommRxBusBean.getPosition(), attentionCommRxBusBean.getAttentionCommItem());
                                    // Redraws the row named by the event.
                                    hotStarAdapter.notifyItemChanged(attentionCommRxBusBean.getPosition(), HotStarAdapter.UPDATE_FOLLOW_FLAG);
                                }
                            } else if (attentionCommRxBusBean.getAttentionType() == 3) {
                                if (attentionCommRxBusBean.getPosition() < hotTopicAdapter.getData().size()) {
                                    hotTopicAdapter.getData().set(attentionCommRxBusBean.getPosition(), attentionCommRxBusBean.getAttentionCommItem());
                                    // The payload 1 lets the topic adapter do a partial rebind of
                                    // the row instead of a full one.
                                    hotTopicAdapter.notifyItemChanged(attentionCommRxBusBean.getPosition(), 1);
                                }
                            }
                        }
                    }
                });
        // Registration here pairs with the removal in onDestroy, which keeps the handler from
        // running against this fragment's adapters after it is gone.
        RxSubscriptions.add(attentionDisposale);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(attentionDisposale);
    }

    @Override
    public void initListener() {
        super.initListener();
        // When a swipe settles, the now fully visible card is played and the counter updated; as
        // soon as a drag starts, the current player's orientation helper is disabled.
        binding.selectedRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlay();
                    updateTodayRecommendVideoPositionUI();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (orientationUtils != null)
                        orientationUtils.setEnable(false);
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
            }
        });
        // Both "more" links open the same list screen, with 3 for topics and 2 for stars.
        binding.topicMoreTv.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ExploreTypeListActivity.goActivity(getActivity(), 3);
        });
        binding.starMoreTv.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ExploreTypeListActivity.goActivity(getActivity(), 2);
        });

        // Opens the video screen for the tapped topic with type 3, its index and the row item; the
        // star listener below does the same with type 2.
        hotTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowCommItem item = (FollowCommItem) adapter.getData().get(position);
                ExploreTypeVideoActivity.start(getActivity(), 3, position, item);
            }
        });
        hotStarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowCommItem item = (FollowCommItem) adapter.getData().get(position);
                ExploreTypeVideoActivity.start(getActivity(), 2, position, item);
            }
        });
        // Opens the web page screen with webUrl and a fixed title as extras.
        binding.questionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(getActivity(), InviteWebActivity.class);
                intent.putExtra("web_url", webUrl);
                intent.putExtra("web_title", "常见问题");
                startActivity(intent);
            }
        });
        // Logged-out taps are ignored. Only the follow_tv child acts: a followed star sends a
        // cancel and a not-followed one an add, both keyed by getId; any other flag value sends
        // nothing. The UI flips only when the result observer fires.
        hotStarAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isLogin(getActivity())) {
                    return;
                }
                if (view.getId() == R.id.follow_tv) {
                    starAttentionCommItem = hotStarAdapter.getItem(position);
                    starPosition = position;
                    if (starAttentionCommItem.getFollowFlag() == HotStarAdapter.TYPE_FOLLOWED)
                        viewModel.requestFollowCancel(2, starAttentionCommItem.getId());
                    else if (starAttentionCommItem.getFollowFlag() == HotStarAdapter.TYPE_NOT_FOLLOWED)
                        viewModel.requestFollowAdd(2, starAttentionCommItem.getId());
                }
            }
        });

        // Same flow as the star listener, but the request uses type 3 and the topic's getLabelId
        // instead of getId.
        hotTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!AppUtils.isLogin(getActivity())) {
                    return;
                }
                if (view.getId() == R.id.follow_tv) {
                    FollowCommItem commItem = hotTopicAdapter.getData().get(position);
                    topicPosition = position;
                    if (commItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_FOLLOWED)
                        viewModel.requestFollowCancel(3, commItem.getLabelId());
                    else if (commItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED)
                        viewModel.requestFollowAdd(3, commItem.getLabelId());
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A successful follow flips the row saved at tap time to followed, choosing the list by
        // follow type (2 star, 3 topic), then redraws only that row.
        viewModel.getFollowAddMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean exploreFollowBean) {
                if (exploreFollowBean.isFollow()){
                        if (exploreFollowBean.getFollowType()==2){
                            hotStarAdapter.getData().get(starPosition).setFollowFlag(HotStarAdapter.TYPE_FOLLOWED);
                            hotStarAdapter.notifyItemChanged(starPosition);
                        }else if (exploreFollowBean.getFollowType()==3){
                            hotTopicAdapter.getData().get(topicPosition).setFollowFlag(ExploreTypeCommAdapter.TYPE_FOLLOWED);
                            hotTopicAdapter.notifyItemChanged(topicPosition);
                        }
                }
            }
        });
        // Mirror of the follow observer: a successful cancel marks the saved row as not followed.
        viewModel.getFollowCancelMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean exploreFollowBean) {
                if (exploreFollowBean.isCancelFollow()) {
                    if (exploreFollowBean.getFollowType() == 2) {
                        hotStarAdapter.getData().get(starPosition).setFollowFlag(HotStarAdapter.TYPE_NOT_FOLLOWED);
                        hotStarAdapter.notifyItemChanged(starPosition);
                    } else if (exploreFollowBean.getFollowType() == 3) {
                        hotTopicAdapter.getData().get(topicPosition).setFollowFlag(ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED);
                        hotTopicAdapter.notifyItemChanged(topicPosition);
                    }
                }
            }
        });

        // An empty or null star list hides its section, which through setLayoutVisibility also
        // blocks pull-up and removes bottomTv, before resetBottom re-checks the hint.
        viewModel.getHotStarListLiveData().observe(this, new Observer<List<FollowCommItem>>() {
            @Override
            public void onChanged(@Nullable List<FollowCommItem> followCommItems) {
                if (followCommItems == null || followCommItems.isEmpty()) {
                    setLayoutVisibility(binding.starLayout, View.GONE);
                    resetBottom();
                } else {
                    // setNewData swaps the whole list, so a starPosition saved before the swap now
                    // points into the new data.
                    hotStarAdapter.setNewData(followCommItems);
                    setLayoutVisibility(binding.starLayout, View.VISIBLE);
                }
            }
        });
        // Same show-or-hide handling as the star list, reading the rows from the bean's getList().
        viewModel.getTopicListBeanMutableLiveData().observe(this, new Observer<FollowCommListBean>() {
            @Override
            public void onChanged(@Nullable FollowCommListBean followCommListBean) {
                if (followCommListBean == null || followCommListBean.getList() == null || followCommListBean.getList().isEmpty()) {
                    setLayoutVisibility(binding.topicLayout, View.GONE);
                    resetBottom();
                } else {
                    hotTopicAdapter.setNewData(followCommListBean.getList());
                    setLayoutVisibility(binding.topicLayout, View.VISIBLE);
                }
            }
        });

        // A non-empty list fills the recommended strip and then tries autoplay after 500 ms,
        // checking visibility again at that time; the delay gives selectedRv a chance to lay out
        // the new rows so a view holder can be found.
        viewModel.getVideoSubListMutableLiveData().observe(this, new Observer<List<VideoBean>>() {
            @Override
            public void onChanged(@Nullable List<VideoBean> videoBeans) {
                if (videoBeans != null && videoBeans.size() > 0) {
                    setLayoutVisibility(binding.selectedLayout, View.VISIBLE);
                    selectedMovieAdapter.setNewData(videoBeans);
                    binding.selectedRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KLog.e("getUserVisibleHint() " + getUserVisibleHint());
                            if (getUserVisibleHint())
                                autoPlay();
                        }
                    }, 500);
                } else {
                    setLayoutVisibility(binding.selectedLayout, View.GONE);
                }
            }
        });

    }

    /**
     * Shows a 1-based counter: fully visible index 2 in a list of 5 reads "3/5". When no card is
     * fully visible the position is -1, giving "0/5".
     */
    private void updateTodayRecommendVideoPositionUI() {
        if (linearLayoutManager != null) {
            int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            KLog.e("FirstCompletelyVisible " + position);
            binding.selectedTv.setText((position + 1) + "/" + selectedMovieAdapter.getData().size());
        }

    }

    /**
     * Plays nothing unless the fragment is user-visible and Wi-Fi is active. It then looks up the
     * fully visible card's view holder; a -1 position or a row not yet laid out yields no holder,
     * and nothing happens.
     */
    private void autoPlay() {

        if (!getUserVisibleHint()) {
            return;
        }

        if (!NetWorkUtils.isWifiActive(getActivity())) {
            return;
        }
        if (linearLayoutManager != null) {
            int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            KLog.e("FirstCompletelyVisible " + position);
            RecyclerView.ViewHolder viewHolder = binding.selectedRv.findViewHolderForLayoutPosition(position);
            if (viewHolder != null) {
                ContentCoverVideo contentCoverVideo = viewHolder.itemView.findViewById(R.id.content_cover_video);
                if (contentCoverVideo != null) {
                    // 2 = playing state
                    if (contentCoverVideo.getCurrentState() != 2) {
                        setCurrentVideo(contentCoverVideo, true);
                    }
                }

            }

        }
    }

    /**
     * Switches playback to gsyVideoPlayer: resets the old player's overlays, releases the old
     * orientation helper, may re-set the old player to the adapter's origin video, saves its play
     * position on older Android, then makes the new player current, starts it and builds a new
     * orientation helper.
     */
    private void setCurrentVideo(final ContentCoverVideo gsyVideoPlayer, boolean autoStart) {
        KLog.e("getUserVisibleHint " + getUserVisibleHint() + " start " + autoStart);
        if (!getUserVisibleHint() || gsyVideoPlayer == null) {
            return;
        }
        // Index of the row GSYVideoManager last played; it is checked against the list size before
        // being used for the logging below and the position save.
        int currentposition = GSYVideoManager.instance().getPlayPosition();
        KLog.e("currentpsotion " + currentposition);
        if (currentposition >= 0 && currentposition < selectedMovieAdapter.getData().size()) {
            VideoBean videoBean = selectedMovieAdapter.getData().get(currentposition);
            KLog.e("getProgress " + videoBean.getProgress());

        }


        // Hides the outgoing player's mask and replay overlays before another player takes over.
        if (contentCoverVideo != null) {
            View maskView = contentCoverVideo.getMaskView();
            maskView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(maskView, View.GONE);
            View replayLayout = contentCoverVideo.getVideoReplayLayout();
            replayLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(replayLayout, View.GONE);
        }

        if (orientationUtils != null) {
            orientationUtils.setEnable(false);
            // The old helper's listener is released before the reference is dropped.
            orientationUtils.releaseListener();
            orientationUtils = null;
        }

        VideoBean originVideoBean = selectedMovieAdapter.getOriginVideoBean();
        if (contentCoverVideo != null) {
            if (originVideoBean != null) {
                int i;
                // Finds the row whose cover URL matches the outgoing player's; with 5 rows and no
                // match the loop ends at i = 5, which becomes 0. Only when that index equals the
                // origin bean's list position is the old player set up again with that bean's
                // source and content.
                for (i = 0; i < selectedMovieAdapter.getData().size(); i++) {
                    if (selectedMovieAdapter.getData().get(i).getPicUrl().equals(contentCoverVideo.getmCoverOriginUrl())) {
                        break;
                    }
                }
                // no matching cover found: treat as the first item
                if (i == selectedMovieAdapter.getData().size()) {
                    i = 0;
                }
                if (i == originVideoBean.getPositionInList())
                    contentCoverVideo.setUp(originVideoBean.getOssWay(), true, originVideoBean.getContent());
            }
            // Below API 23 the outgoing player's current position is stored on the row at the
            // manager's play index.
            if (Build.VERSION.SDK_INT < 23&&currentposition>=0&&currentposition<selectedMovieAdapter.getData().size()) {
                VideoBean videoBean = selectedMovieAdapter.getData().get(currentposition);
                videoBean.setPlayPosition(contentCoverVideo.getCurrentPositionWhenPlaying());
            }


        }


        // From here on the new player is the current one, for this method and for later switches.
        contentCoverVideo = gsyVideoPlayer;


        View replayLayout = contentCoverVideo.getVideoReplayLayout();
        replayLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(replayLayout, View.GONE);
        // Skipped when the player is already in a playing state; below API 23 playback starts
        // directly, otherwise by performing a click on the start button.
        if (autoStart && !contentCoverVideo.isInPlayingState()) {
            if (Build.VERSION.SDK_INT < 23) {
                contentCoverVideo.startPlayLogic();
            } else {
                contentCoverVideo.getStartButton().performClick();
            }
        }

        // The helper is created disabled and shared with the adapter, whose time is reset to 0.
        orientationUtils = new OrientationUtils(getActivity(), gsyVideoPlayer);
        orientationUtils.setEnable(false);

        selectedMovieAdapter.setOrientationUtils(orientationUtils);
        selectedMovieAdapter.setTime(0);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (contentCoverVideo != null && orientationUtils != null) {
            // Forwarded only when both a current player and its helper exist; with either null,
            // for example right after the fragment was hidden, rotation is ignored here.
            contentCoverVideo.onConfigurationChanged(getActivity(), newConfig, orientationUtils, true, true);
            int orientation = newConfig.orientation;
        }
    }

    /**
     * Hiding any section also forbids pull-up on flexScrollView and removes bottomTv; showing a
     * section does not undo either.
     */
    public void setLayoutVisibility(RelativeLayout relativeLayout, int visibility) {
        relativeLayout.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(relativeLayout, visibility);
        if (visibility == View.GONE) {
            binding.flexScrollView.setForbitPullUp(true);
            TextView bottomTv = binding.bottomTv;
            bottomTv.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomTv, View.GONE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.e("setUserVisibleHint " + isVisibleToUser);
        if (isVisibleToUser) {
            /**
             * 离开页面时会暂停播放，回来时正常不停还会播放
             */
            if (selectedMovieAdapter != null && selectedMovieAdapter.getData().size() > 0) {
                binding.selectedRv.postDelayed(() -> {
                    if (VideoUtils.isFull(getActivity())) return;
                    if (orientationUtils != null)
                        orientationUtils.setEnable(false);
                    KLog.e("autoPlay ");
                    autoPlay();
                }, 200);


            }
        } else {
            GSYVideoManager.onPause();

            if (orientationUtils != null)
                orientationUtils.setEnable(false);
            contentCoverVideo = null;

        }
    }

    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        if (TigerApplication.isDarkMode()) {
            binding.selectedTitleTv.setTextColor(getResources().getColor(R.color.text_one_night));
            binding.topicTitleTv.setTextColor(getResources().getColor(R.color.text_one_night));
            binding.starTitleTv.setTextColor(getResources().getColor(R.color.text_one_night));
            binding.topicMoreTv.setTextColor(getResources().getColor(R.color.text_three_night));
        } else {
            binding.selectedTitleTv.setTextColor(getResources().getColor(R.color.text_one));
            binding.topicTitleTv.setTextColor(getResources().getColor(R.color.text_one));
            binding.topicMoreTv.setTextColor(getResources().getColor(R.color.text_three));
            binding.starTitleTv.setTextColor(getResources().getColor(R.color.text_one));
        }

        if (selectedMovieAdapter!=null)selectedMovieAdapter.notifyDataSetChanged();
        if (hotStarAdapter!=null)hotStarAdapter.notifyDataSetChanged();
        if (hotTopicAdapter!=null)hotTopicAdapter.notifyDataSetChanged();

    }
}
