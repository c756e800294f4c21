/*
 * Shows the paged task-reward list from WithdrawViewModel, loading further pages only by scrolling
 * to the end, since pull-to-refresh is disabled. The first request comes from initData, later
 * pages come from the load-more listener, and refresh() starts again from page one. Every response
 * lands in one LiveData observer, which uses the shared isRefresh flag to choose between replacing
 * and appending rows. It shows a placeholder when the list stays empty and closes paging once the
 * data runs out.
 */
package com.video.pets.coinearn.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.model.TaskRewardList;
import com.video.pets.coinearn.view.adapter.IncentiveDetailsAdapter;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;
import com.video.pets.databinding.FragmentIncentiveDetailsBinding;

import io.reactivex.annotations.Nullable;

public class IncentiveDetailsFragment extends BaseFragment<FragmentIncentiveDetailsBinding, WithdrawViewModel> {

    private IncentiveDetailsAdapter adapter ;

    /**
     * Written just before each request and read when the matching response arrives; it defaults to
     * false, so the first page from initData is appended to an empty adapter.
     */
    private boolean isRefresh;

    public static IncentiveDetailsFragment newInstance() {
        IncentiveDetailsFragment fragment = new IncentiveDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_incentive_details;
    }

    @Override
    public WithdrawViewModel initViewModel() {
        return new WithdrawViewModel(getContext());
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // The adapter is created before any request is sent, because the observer dereferences it
        // on every response.
        adapter = new IncentiveDetailsAdapter() ;
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // false requests the following page of rewards.
                viewModel.requestTaskRewardList(false);
            }
        }) ;
        viewModel.requestTaskRewardList(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getTaskRewardListMutableLiveData().observe(this, new Observer<TaskRewardList>() {
            @Override
            public void onChanged(@io.reactivex.annotations.Nullable TaskRewardList taskRewardList) {
                if (taskRewardList != null) {
                    // Non-empty result: with isRefresh true, an 8-item page replaces the list;
                    // otherwise it is added after the current rows, so 8 plus 8 shows 16.
                    if ((taskRewardList.getList() != null) && (taskRewardList.getList().size() > 0)) {
                        if (isRefresh) {
                            adapter.setNewData(taskRewardList.getList());
                        } else {
                            adapter.addData(taskRewardList.getList());
                        }
                        // Finishing without the no-more-data flag lets the user page again.
                        binding.smartRefresh.finishLoadMore();
                    } else {
                        if (isRefresh) {
                            // Clearing on an empty refresh removes stale rows, so the empty
                            // placeholder can appear.
                            adapter.setNewData(null);
                        }
                        // The placeholder is built only when the adapter holds no rows, so earlier
                        // pages are never hidden by it.
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_empty_layout, null);
                            ImageView imageView = emptyView.findViewById(R.id.empty_iv);
                            imageView.setImageResource(R.mipmap.icon_empty);
                            TextView title_tips = emptyView.findViewById(R.id.title_tips);
                            title_tips.setText("哎呀，暂时没有提现记录");
                            adapter.setEmptyView(emptyView);
                        }
                        // Zero delay, success, and no more data: the footer stops asking for pages
                        // until refresh() resets it.
                        binding.smartRefresh.finishLoadMore(0, true, true);
                    }
                } else {
                    // A null response is handled like an empty one, except that no rows are
                    // cleared.
                    if (adapter.getData() == null || adapter.getData().size() == 0) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_empty_layout, null);
                        ImageView imageView = emptyView.findViewById(R.id.empty_iv);
                        imageView.setImageResource(R.mipmap.icon_empty);
                        TextView title_tips = emptyView.findViewById(R.id.title_tips);
                        title_tips.setText("哎呀，暂时没有提现记录");
                        adapter.setEmptyView(emptyView);
                    } else {
                        binding.smartRefresh.finishLoadMore(0, true, true);
                    }
                }
            }
        });
    }


    public void refresh() {
        // Skipped while the view model does not exist yet, so a call before initialisation has no
        // effect.
        if (viewModel != null) {
            isRefresh = true;
            // Resets the no-more-data state left by a previous final page, so load-more works
            // again after reloading.
            binding.smartRefresh.setNoMoreData(false);
            viewModel.requestTaskRewardList(true);
        }
    }
}
