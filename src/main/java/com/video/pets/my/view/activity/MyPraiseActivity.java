/*
 * Shows a paged, pull-to-refresh praise list for one user, drawn with FollowAdapter rows and
 * loaded through HomeViewModel.requestPraiseList. initData does all the setup in one pass: it
 * reads the long "userId" extra, styles the title bar, binds the adapter, registers the LiveData
 * observer, starts an automatic refresh and wires refresh and load-more. The isRefresh field is
 * set before each request and read by the observer to replace or append rows. Once the loaded rows
 * reach the server total, load-more is switched off until the next refresh turns it back on.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.model.FollowListBean;
import com.video.pets.my.view.adapter.FollowAdapter;

import io.reactivex.annotations.Nullable;

public class MyPraiseActivity extends BaseActivity<ActivityCommRvBinding, HomeViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    private FollowAdapter followAdapter;
    private boolean isRefresh;
    /**
     * Falls back to 0 when the "userId" extra is missing, and is sent as-is on every request.
     */
    private long userId;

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
        userId = getIntent().getLongExtra("userId", 0);
        binding.commTitleBar.setTitleBarText("赞");
        binding.commTitleBar.setBackIcon(R.mipmap.back_black);
        binding.commTitleBar.setBackgroundColor(getResources().getColor(R.color.translucent));
        ViewUtil.setViewMargin(binding.commTitleBar, false, 0, 0, ScreenUtils.getStatusHeight(), 0);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        followAdapter = new FollowAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(followAdapter);
        // The observer both merges rows and stops the indicator, so it must stay paired with the
        // isRefresh value set by the request that produced the data.
        viewModel.getFollowListBeanMutableLiveData().observe(this, new Observer<FollowListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable FollowListBean.DataBean dataBean) {
                if (dataBean != null) {
                    if (dataBean.getList() != null) {
                        if (isRefresh) {
                            followAdapter.setNewData(dataBean.getList());
                        } else {
                            followAdapter.addData(dataBean.getList());
                        }
                        // For example, with a total of 12 and two pages of 10 and 2 rows, the size
                        // reaches 12 and load-more is disabled.
                        if (dataBean.getTotal() <= followAdapter.getData().size()) {
                            // Unlike setNoMoreData, this turns load-more off entirely; a refresh
                            // turns it back on.
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                    }
                }
                // Runs whether or not data arrived, so a null response still ends the refresh or
                // load animation.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                followAdapter.getData();
                // The placeholder sets both a title tip and a content tip, and is only installed
                // when no rows are loaded at all.
                if (followAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(MyPraiseActivity.this).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) emptyView.findViewById(R.id.title_tips)).setText("还没有人赞你");
                    ((TextView) emptyView.findViewById(R.id.content_tips)).setText("去上传短视频，求赞需互动哦～");
                    followAdapter.setEmptyView(emptyView);
                }
            }
        });
        // The first load comes through onRefresh, so load-more is enabled again and isRefresh is
        // true for that response.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // isRefresh is passed as the first-page flag, so load-more always sends false.
                viewModel.requestPraiseList(userId, isRefresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // Must run on every refresh, because the observer may have disabled load-more when
                // an earlier list was complete.
                binding.refreshLayout.setEnableLoadMore(true);
                viewModel.requestPraiseList(userId, isRefresh);
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }

}
