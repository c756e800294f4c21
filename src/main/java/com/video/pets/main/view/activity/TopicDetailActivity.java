/*
 * Shows one topic's detail screen: a header with the topic's picture, name, play count, follower
 * count and follow toggle, above a two-column staggered grid of the topic's videos that pages
 * through pull-to-refresh and load-more. initData reads the topicId extra and asks the view model
 * for video page 1 and the topic details. The LiveData observers in initViewObservable build the
 * header, apply follow results and merge video pages into the adapter. The refresh listener sets
 * pageNum and isRefresh before each list request, so the list observer knows whether to replace or
 * append and which spinner to stop.
 */
package com.video.pets.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityTopicDetailBinding;
import com.video.pets.main.model.Topic;
import com.video.pets.main.view.adapter.TopicVideoAdapter;
import com.video.pets.main.viewmodel.TopicViewModel;
import com.video.pets.search.view.activity.SearchNewActivity;
import com.video.pets.utils.ImageLoaderUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class TopicDetailActivity extends BaseActivity<ActivityTopicDetailBinding, TopicViewModel> {
    /**
     * Follow-status strings compared with Topic.getFollowStatus(); only TOPIC_FOLLOW selects the
     * followed icon and text, and a false follow result stores TOPIC_CANCEL.
     */
    public static final String TOPIC_FOLLOW = "FOLLOW";
    public static final String TOPIC_CANCEL = "CANCEL";
    public static final String TOPIC_UNKNOWN = "UNKNOWN";
    private Disposable disposable;

    private long topicId;
    private TopicVideoAdapter topicDetailAdapter;
    private TextView collectCountTv;
    private ShapeView topicFollow;
    private Topic topicBean;
    /**
     * Starts false, so the first page requested from initData goes through addData and
     * finishLoadMore rather than setNewData and finishRefresh.
     */
    private boolean isRefresh;
    /**
     * One-based page counter: load-more increments it before requesting, refresh resets it, so
     * after two load-mores the next request is for page 3.
     */
    private int pageNum = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_topic_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TopicViewModel initViewModel() {
        return new TopicViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        // Pushes the search box down by the status bar height so it sits below the status bar.
        ViewUtil.setViewMargin(binding.searchTv, false, 0, 0, ScreenUtil.getStatusBarHeight(this), 0);
        // A missing extra yields 0, which is still sent to both requests below.
        topicId = getIntent().getLongExtra("topicId", 0);
        // The requests go out before the adapter exists; the observers dereference
        // topicDetailAdapter, so it must be set before any response is delivered.
        viewModel.getVideoList((pageNum), topicId);
        viewModel.getTopicDetail(topicId);
        binding.videoRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        topicDetailAdapter = new TopicVideoAdapter();
        binding.videoRv.setAdapter(topicDetailAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each topic emission inflates a fresh header and calls addHeaderView again, and replaces
        // the stored collectCountTv and topicFollow that the follow observer writes to.
        viewModel.topicMutableLiveData.observe(this, (topic) -> {
            topicBean = topic;
            View headerViews = LayoutInflater.from(TopicDetailActivity.this).inflate(R.layout.view_topic_detail_header, null);
            ImageView topicImageView = (ImageView) headerViews.findViewById(R.id.topic_iv);
            TextView playCountTv = (TextView) headerViews.findViewById(R.id.play_count_tv);
            ImageLoaderUtils.displayImage(topic.getPicOssWay(), topicImageView, 13);
            TextView topicNameTv = (TextView) headerViews.findViewById(R.id.topic_name_tv);
            collectCountTv = (TextView) headerViews.findViewById(R.id.collect_count_tv);
            topicNameTv.setText((topic.getTopicName()));
            playCountTv.setText(topic.getPlayNum() + "播放");
            topicFollow = (ShapeView) headerViews.findViewById(R.id.collect_tv);
            collectCountTv.setText("已有" + topic.getFollowNum() + "人收藏");
            // getFollowStatus() must be non-null here; any value other than TOPIC_FOLLOW shows the
            // unfollowed state.
            if (topic.getFollowStatus().equals(TOPIC_FOLLOW)) {
                topicFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_attention_already_icon, 0, 0, 0);
                topicFollow.setText("已收藏");

            } else {
                topicFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_attention_icon, 0, 0, 0);
                topicFollow.setText("收藏");
            }
            topicDetailAdapter.addHeaderView(headerViews);

            // Reads topicBean at click time rather than the captured topic, so the choice follows
            // the status the follow observer last wrote.
            topicFollow.setOnClickListener(view -> {
                if(topicBean.getFollowStatus().equals(TOPIC_FOLLOW)){
                    viewModel.getTopicFollowCancel(topicId, "TOPIC_FOLLOW_CANCEL");
                }else{
                    viewModel.getTopicFollow(topicId, "TOPIC_FOLLOW");
                }
            });
        });
        // Posts a bus event with code 52 for other subscribers, then updates the cached topic and
        // header locally instead of refetching; e.g. a true result with 10 followers stores 11 and
        // shows 11 in the count text.
        viewModel.topicFollowLiveData.observe(this, (isFa) -> {
            KLog.e("topicFollowLiveData");
            RxBus.getDefault().post(new CommRxBusBean(52));
            if (isFa) {
                topicBean.setFollowNum(topicBean.getFollowNum() + 1);
                collectCountTv.setText("已有" + topicBean.getFollowNum() + "人收藏");
                topicBean.setFollowStatus(TOPIC_FOLLOW);
                topicFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_attention_already_icon, 0, 0, 0);
                topicFollow.setText("已收藏");

            } else {
                // No lower bound is applied, so the count drops by one on every false result.
                topicBean.setFollowNum(topicBean.getFollowNum() - 1);
                collectCountTv.setText("已有" + topicBean.getFollowNum() + "人收藏");
                topicBean.setFollowStatus(TOPIC_CANCEL);
                topicFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.home_attention_icon, 0, 0, 0);
                topicFollow.setText("收藏");
            }
        });
        // A null or empty page leaves the list unchanged, but the refresh or load-more spinner is
        // still stopped below.
        viewModel.videoNewBeanListBean.observe(this, videoNewBeans -> {
            if (videoNewBeans != null && videoNewBeans.size() > 0) {
                if (isRefresh) {
                    topicDetailAdapter.setNewData(videoNewBeans);
                } else {
                    topicDetailAdapter.addData(videoNewBeans);
                }
            }
            if (isRefresh) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishLoadMore();

            }
            // The empty view is set only when the adapter holds no items after this page, with its
            // add_pets and hot_video_layout sections hidden.
            if(topicDetailAdapter.getData().isEmpty()){
                View empty_view = LayoutInflater.from(TopicDetailActivity.this).inflate(R.layout.comm_empty_my_pets_layout, null);
                TextView title_tips = empty_view.findViewById(R.id.title_tips);
                RelativeLayout hot_video_layout = empty_view.findViewById(R.id.hot_video_layout);
                View add_pets = empty_view.findViewById(R.id.add_pets);
                add_pets.setVisibility(View.GONE);
                title_tips.setText("暂无数据～");
                hot_video_layout.setVisibility(View.GONE);
                topicDetailAdapter.setEmptyView(empty_view);
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        topicDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TopicDetailActivity.this, VideoNewDetailActivity.class);
            // Hands the whole loaded list, cast to Serializable, plus the tapped position, so the
            // detail screen can start on that video.
            intent.putExtra("VideoData", (Serializable) topicDetailAdapter.getData());
            intent.putExtra("position", position);
            startActivity(intent);
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before requesting; isRefresh false makes the observer append
                // and stop load-more.
                pageNum++;
                isRefresh = false;
                viewModel.getVideoList( pageNum, topicId);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 and marks the response to replace the list and stop the
                // refresh spinner.
                pageNum = 1;
                isRefresh = true;
                viewModel.getVideoList( pageNum, topicId);
            }
        });

        binding.backIv.setOnClickListener(view -> finish());
        binding.shareIv.setOnClickListener(view -> {

        });
        binding.searchTv.setOnClickListener(view -> {
            startActivity(new Intent(TopicDetailActivity.this, SearchNewActivity.class));
        });

    }

    private void rxBusSubscriptions() {
        // Subscribes to every CommRxBusBean on the shared bus; the Disposable is kept in a field
        // so onDestroy can remove it.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(new Consumer<CommRxBusBean>() {
            @Override
            public void accept(@NonNull CommRxBusBean commRxBusBean) throws Exception {


            }
        });

        // Registered with RxSubscriptions so the subscription is tracked alongside the app's
        // others until onDestroy removes it.
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bus subscription made in initData so it does not outlive this screen.
        RxSubscriptions.remove(disposable);
    }


    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
    }
}
