/*
 * Lists the users followed by the user whose id arrives as a string extra, with the title chosen
 * by the isMy extra. HomeViewModel supplies the list pages and CommViewModel sends follow and
 * unfollow requests. Each answers through LiveData observed in initViewObservable. Tapping a row
 * opens OtherNewActivity for that user, and tapping its follow button toggles the follow state.
 * currentPosintion links the tapped row to the reply that updates it. isRefresh, set before each
 * list request, tells the list observer whether to replace or append rows.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.model.FollowBean;
import com.video.pets.my.model.FollowListBean;
import com.video.pets.my.view.adapter.FollowAdapter;

import io.reactivex.annotations.Nullable;

/**
 *关注
 */
public class MyFollowActivity extends BaseActivity<ActivityCommRvBinding, HomeViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    /**
     * Taken from the "isMy" extra, defaulting to true; it only affects the title text.
     */
    private boolean isMy;
    private long userId;
    private FollowAdapter followAdapter;
    /**
     * True when the list request came from pull-to-refresh and false for load-more. It is passed
     * to HomeViewModel together with the user id.
     */
    private boolean isRefresh;
    /**
     * Handles follow and unfollow separately from the list view model. It is created in initData
     * because initViewObservable observes it.
     */
    private CommViewModel commViewModel;
    /**
     * Row of the last follow-button tap. Both follow reply observers index the adapter data with
     * it.
     */
    private int currentPosintion;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_rv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        isMy = getIntent().getBooleanExtra("isMy", true);
        // The extra must hold a numeric string, because Long.valueOf throws when it is null or not
        // a number.
        userId = Long.valueOf(getIntent().getStringExtra("userId"));
        commViewModel =new CommViewModel(this);
        binding.commTitleBar.setTitleBarText(isMy ? "我的关注" : "TA的关注");
        binding.commTitleBar.setBackIcon(R.mipmap.back_black);
        binding.commTitleBar.setBackgroundColor(getResources().getColor(R.color.translucent));
        ViewUtil.setViewMargin(binding.commTitleBar, false, 0, 0, ScreenUtils.getStatusHeight(), 0);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        followAdapter = new FollowAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(followAdapter);
        // initListener runs after followAdapter is created, since it registers click listeners on
        // it and starts the first refresh.
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean bean) {
                if (null != bean) {
                    // The value returned by a successful follow becomes the row's new flag.
                    // notifyItemChanged with payload 2 redraws only that row.
                    followAdapter.getData().get(currentPosintion).setFollowFlag(bean.getData());
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                }
            }
        });

        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A true reply marks the row with "20", the value the click handler treats as a
                // row to follow again.
                if (aBoolean) {
                    followAdapter.getData().get(currentPosintion).setFollowFlag("20");
                    followAdapter.notifyItemChanged(currentPosintion, 2);

                }

            }
        });
        viewModel.getFollowListBeanMutableLiveData().observe(this, new Observer<FollowListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable FollowListBean.DataBean bean) {
                // Rows change only for a non-null bean with a list. The refresh or load-more
                // spinner is finished in every case.
                if (null != bean && null != bean.getList()) {

                    if (isRefresh) {
                        followAdapter.setNewData(bean.getList());
                    } else {
                        followAdapter.addData(bean.getList());
                    }

                    // Once the rows held reach the server total, load-more is ended with the
                    // no-more-data state. Example: a total of 8 with 8 rows shown stops loading.
                    if (bean.getTotal() <= followAdapter.getData().size()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // The empty view is shown only after a reply leaves the adapter with no rows.
                if (followAdapter.getData().isEmpty()) {
                    View emptyLayouts = LayoutInflater.from(MyFollowActivity.this).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) emptyLayouts.findViewById(R.id.title_tips)).setText("暂无关注的好友");
                    ((TextView) emptyLayouts.findViewById(R.id.content_tips)).setText("进首页关注好友动态吧～");
                    followAdapter.setEmptyView(emptyLayouts);
                }
            }
        });
    }

    @Override
    public void initListener() {
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyFollowActivity.this, OtherNewActivity.class);
                // The clicked row's user id is forwarded under the same "userId" key this activity
                // reads.
                intent.putExtra("userId", followAdapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.follow) {
                    currentPosintion = position;
                    // A flag equal to "20" sends a follow request and any other value sends an
                    // unfollow, both for that row's user id.
                    if (followAdapter.getData().get(position).getFollowFlag().equals("20")) {
                        commViewModel.requestFollowAdd(1, followAdapter.getData().get(position).getUserId());
                    } else {
                        commViewModel.requestFollowCancel(1, followAdapter.getData().get(position).getUserId());
                    }
                }
            }
        });
        // Triggers the first load as a refresh, so isRefresh is true and the first page replaces
        // the adapter data.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                viewModel.requestFollowList(userId, isRefresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                viewModel.requestFollowList(userId, isRefresh);
            }
        });
    }

    @Override
    public void backListener(View v) {
        finish();
    }

}
