/*
 * Lists the followers of the user whose id arrives as a string extra, with the title chosen by the
 * isMy extra. HomeViewModel supplies the list pages and CommViewModel sends follow and unfollow
 * requests. Each reports back through LiveData observed in initViewObservable. isRefresh is set by
 * the refresh listener before every request and tells the list observer whether to replace or
 * append rows. currentPosintion keeps the row of the last follow tap so the follow replies can
 * update that row's flag and redraw it.
 */
package com.video.pets.my.view.activity;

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

/**粉丝
 */
public class MyFansActivity extends BaseActivity<ActivityCommRvBinding, HomeViewModel>
        implements CommTitleBarView.CommTitleBarBackListener {
    /**
     * Read from the "isMy" extra with true as the default, and used only to pick the title text.
     */
    private boolean isMy;
    private long userId;
    /**
     * Separate view model for follow and unfollow requests, created in initData and observed in
     * initViewObservable.
     */
    private CommViewModel commViewModel;
    private FollowAdapter followAdapter;
    /**
     * True for a pull-to-refresh and false for load-more. The activity passes only this flag with
     * the user id, so any paging state is kept by HomeViewModel.
     */
    private boolean isRefresh;
    /**
     * Adapter row of the most recent follow-button tap, read when a follow or unfollow reply
     * arrives.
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
        commViewModel = new CommViewModel(this);

        // The "userId" extra must be a numeric string, because Long.valueOf throws on null or
        // non-numeric text.
        userId = Long.valueOf(getIntent().getStringExtra("userId"));
        binding.commTitleBar.setTitleBarText(isMy ? "我的粉丝" : "TA的粉丝");
        binding.commTitleBar.setBackIcon(R.mipmap.back_black);
        binding.commTitleBar.setBackgroundColor(getResources().getColor(R.color.translucent));
        // The title bar gets a margin equal to the status-bar height on one side, so it sits clear
        // of the status bar.
        ViewUtil.setViewMargin(binding.commTitleBar, false, 0, 0, ScreenUtils.getStatusHeight(), 0);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        followAdapter = new FollowAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(followAdapter);

        // Starts the first load through the refresh path, so the first page replaces any rows and
        // ends with finishRefresh.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                viewModel.requestFansList(userId, isRefresh);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                viewModel.requestFansList(userId, isRefresh);
            }
        });

        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.follow) {
                    currentPosintion = position;
                    // When the flag equals "20" a follow is requested; otherwise an unfollow is
                    // requested. The unfollow observer writes "20" back, so the next tap on that
                    // row requests a follow again.
                    if (followAdapter.getData().get(position).getFollowFlag().equals("20")) {
                        commViewModel.requestFollowAdd(1, followAdapter.getData().get(position).getUserId());
                    } else {
                        commViewModel.requestFollowCancel(1, followAdapter.getData().get(position).getUserId());
                    }
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getFollowListBeanMutableLiveData().observe(this, new Observer<FollowListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable FollowListBean.DataBean bean) {
                if (bean.getList() != null) {
                    if (isRefresh) {
                        followAdapter.setNewData(bean.getList());
                    } else {
                        followAdapter.addData(bean.getList());
                    }
                    // When the rows held reach the server total, load-more is switched off.
                    // Example: a total of 12 with 12 rows loaded stops further loading.
                    if (bean.getTotal() <= followAdapter.getData().size()) {
                        binding.refreshLayout.setNoMoreData(true);
                    }

                }
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // A null or empty data list installs the empty view with its two text lines.
                if (followAdapter.getData() == null || followAdapter.getData().size() == 0) {
                    View emptyLayout = LayoutInflater.from(MyFansActivity.this).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) emptyLayout.findViewById(R.id.title_tips)).setText("还没有被粉丝关注");
                    ((TextView) emptyLayout.findViewById(R.id.content_tips)).setText("吸粉还得靠实力～");
                    followAdapter.setEmptyView(emptyLayout);
                }
            }
        });

        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean bean) {
                if (null != bean) {
                    // The row's flag becomes the value returned by the follow reply. Payload 2
                    // limits the redraw to that single row.
                    followAdapter.getData().get(currentPosintion).setFollowFlag(bean.getData());
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                }
            }
        });

        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true reply changes the row, which resets its flag to "20".
                if (aBoolean) {
                    followAdapter.getData().get(currentPosintion).setFollowFlag("20");
                    followAdapter.notifyItemChanged(currentPosintion, 2);

                }
            }
        });
    }

    @Override
    public void backListener(View v) {
        finish();
    }
}
