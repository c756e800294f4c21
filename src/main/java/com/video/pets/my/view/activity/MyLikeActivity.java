/*
 * Shows a paged, pull-to-refresh list of liked videos, for either the viewer or another user.
 * initData reads the "isMy" and "userId" extras, builds the title bar and adapter, then calls
 * initListener, which starts an automatic refresh and sends refresh and load-more to
 * MyViewModel.requestContentUserLikedList. Before each request the shared isRefresh flag is set,
 * and the observer in initViewObservable reads it to decide whether to replace or append the
 * returned list and which indicator to stop. An RxBus event also forces a reload; its subscription
 * is registered in initData and removed in onDestroy.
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
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.my.model.CommVideoListBean;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.video.view.activity.VideoDetailActivity;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyLikeActivity extends BaseActivity<ActivityCommRvBinding, MyViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    private CommVideoAdapter commVideoAdapter;
    /**
     * Written just before every request: true for the first page, false for the next. The observer
     * reads it to pick setNewData or addData, and finishRefresh or finishLoadMore.
     */
    private boolean isRefresh;
    /**
     * Defaults to true when the extra is absent and is only used to choose the title text.
     */
    private boolean isMy;
    /**
     * Kept so onDestroy can remove this exact subscription from RxSubscriptions.
     */
    private Disposable disposable;
    /**
     * Null when the extra is absent. It is passed unchanged to every request, including those
     * started by the bus event.
     */
    private String userId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_rv;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyViewModel initViewModel() {
        return new MyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The bus handler reads userId when an event arrives, not now, so subscribing before the
        // extras are read still uses the loaded id.
        rxBusSubscriptions();
        isMy = getIntent().getBooleanExtra("isMy", true);
        userId = getIntent().getStringExtra("userId");
        // The title depends only on isMy; userId does not affect it.
        binding.commTitleBar.setTitleBarText(isMy ? "喜欢" : "TA喜欢");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        ViewUtil.setViewMargin(binding.commTitleBar, true, 0, 0, 0, 10);
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        ViewUtil.setViewMargin(binding.commRv, true, 15, 15, 0, 0);
        commVideoAdapter = new CommVideoAdapter();
        binding.commRv.setAdapter(commVideoAdapter);
        // Must come after the adapter is created, because initListener attaches the item click
        // listener to commVideoAdapter.
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getCommvideoListBeanMutableLiveData().observe(this, new Observer<CommVideoListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable CommVideoListBean.DataBean dataBean) {
                if (dataBean != null) {
                    if (dataBean.getList() != null) {
                        if (isRefresh) {
                            commVideoAdapter.setNewData(dataBean.getList());
                        } else {
                            commVideoAdapter.addData(dataBean.getList());
                        }

                        // This check runs after the merge, so it compares against the full list.
                        // For example, with a total of 25, a first page of 20 and a second of 5,
                        // the size reaches 25 and the footer switches to no-more-data.
                        if (dataBean.getTotal() <= commVideoAdapter.getData().size()) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                    }
                }
                // Runs even when dataBean or its list is null, so a failed or empty response still
                // stops the spinner.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Checked after every response, so the empty placeholder also appears when a
                // refresh returns nothing.
                if (commVideoAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(MyLikeActivity.this).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) emptyView.findViewById(R.id.title_tips)).setText("哎呀，你还没有喜欢的视频呢");
                    commVideoAdapter.setEmptyView(emptyView);
                }
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }


    @Override
    public void initListener() {
        commVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //视频详情
                VideoDetailActivity.goActivity(MyLikeActivity.this, "", "", commVideoAdapter.getData().get(position).getId());
            }
        });
        // No explicit first request is made here; the initial load comes through onRefresh, with
        // isRefresh set to true.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;

                // Passes false for load-more and true for refresh, keeping the same pairing the
                // observer expects from isRefresh.
                viewModel.requestContentUserLikedList(userId, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestContentUserLikedList(userId, true);
            }
        });
    }


    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        if (commRxBusBean != null) {
                            // Only events with code 24 trigger a reload; null events and other
                            // codes are ignored.
                            if (commRxBusBean.getCode() == 24) {
                                isRefresh = true;
                                viewModel.requestContentUserLikedList(userId, true);
                            }
                        }
                    }
                });
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the subscription stops later bus events from calling requests on a destroyed
        // activity.
        RxSubscriptions.remove(disposable);
    }
}
