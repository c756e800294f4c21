/*
 * Shows a paged, pull-to-refresh want list through ProfileViewModel.requestWantList. Unlike the
 * other list screens, it tracks the page number here in pageIndex. initData builds the adapter,
 * calls initListener to attach refresh and load-more, then requests page 1 directly.
 * initViewObservable attaches item clicks that open ExploreTypeVideoActivity and observes the list
 * LiveData. A refresh resets pageIndex to 1, and the observer advances it only while rows remain,
 * so load-more asks for the page after the last one merged.
 */
package com.video.pets.my.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRequestArguments;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.my.model.WantListBean;
import com.video.pets.my.model.WantListItem;
import com.video.pets.my.view.adapter.WantListAdapter;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;

import io.reactivex.annotations.Nullable;

public class MyWantListActivity extends BaseActivity<ActivityCommRvBinding, ProfileViewModel> implements CommTitleBarView.CommTitleBarBackListener {


    /**
     * One-based number of the next page to request; it changes only on refresh and in the
     * observer.
     */
    private int pageIndex = 1;
    private int pageSize = CommRequestArguments.COMM_LIMIT;

    /**
     * Set to this in initData, and used by the item click listener to start the next activity.
     */
    Context context;
    /**
     * Starts false, so the response to the first direct request is appended and ends with
     * finishLoadMore.
     */
    private boolean isRefresh;
    private WantListAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_rv;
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
    public void initData() {
        super.initData();
        context = this;
        binding.commTitleBar.setTitleBarText("想看清单");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.titleLine.setVisibility(View.VISIBLE);
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WantListAdapter();
        adapter.setHasStableIds(true);
        binding.commRv.setAdapter(adapter);
        // Attaches the refresh and load-more handlers before the first request is sent.
        initListener();
        // Requests page 1 with the default pageSize; pageIndex still holds its initial value of 1
        // here.
        viewModel.requestWantList(pageIndex, pageSize);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Uses adapter, so initViewObservable must run after initData has created it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WantListItem listItem = (WantListItem) adapter.getItem(position);
                // getItem can return null when the position is outside the data, so the click is
                // ignored in that case.
                if (listItem != null) {
                    // Passes the item's video name id together with the fixed value 4.
                    ExploreTypeVideoActivity.start(context, listItem.getVideoNameId(),4);
                }
            }
        });
        viewModel.getWantListBeanMutableLiveData().observe(this, new Observer<WantListBean>() {
            @Override
            public void onChanged(@Nullable WantListBean wantListBean) {
                if (wantListBean != null) {
                    if (wantListBean.getList() != null) {
                        if (isRefresh) {
                            adapter.setNewData(wantListBean.getList());
                        } else {
                            adapter.addData(wantListBean.getList());
                        }
                        // For example, with a total of 45 and a first page of 20 rows, the size is
                        // 20, so pageIndex moves to 2. After pages of 20, 20 and 5, the size
                        // reaches 45 and no-more-data is set.
                        if (wantListBean.getTotal() <= adapter.getData().size()) {
                            binding.refreshLayout.setNoMoreData(true);
                        } else {
                            pageIndex++;
                        }
                    }
                }
                // Runs for null responses too, so the indicator always stops after a reply.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Any empty result, including an empty refresh, shows the placeholder with its
                // title tip.
                if (adapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(MyWantListActivity.this).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) emptyView.findViewById(R.id.title_tips)).setText("暂无数据");
                    adapter.setEmptyView(emptyView);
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
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for whatever page the observer last advanced to; if the last response
                // carried no list, the same page is requested again.
                viewModel.requestWantList(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                // The reset must happen before the request, so the refreshed list starts again
                // from the first page.
                pageIndex = 1;
                viewModel.requestWantList(pageIndex, pageSize);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
