/*
 * Shows the paged withdrawal-history list from WithdrawViewModel, with pull-to-refresh turned off
 * and only load-more paging enabled. initData wires up the list and requests the first page,
 * refresh() reloads from the start, and the load-more callback fetches the next page; all three
 * feed one LiveData observer. The isRefresh flag is set before each request and tells the observer
 * whether a non-empty page replaces the adapter contents or is appended. Empty or null results
 * either show a placeholder view or mark the list as having no more data.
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
import com.video.pets.coinearn.model.WithDrawHistoryBean;
import com.video.pets.coinearn.view.adapter.DiscountRecordAdapter;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;
import com.video.pets.databinding.FragmentDiscountRecordBinding;

import io.reactivex.annotations.Nullable;

public class DiscountRecordFragment extends BaseFragment<FragmentDiscountRecordBinding, WithdrawViewModel> {

    private DiscountRecordAdapter adapter;

    /**
     * True only after refresh(); it is false by default and after load-more. The first request in
     * initData leaves it false, so page one is appended to the still-empty adapter, which has the
     * same effect as replacing the contents.
     */
    private boolean isRefresh ;

    public static DiscountRecordFragment newInstance() {
        DiscountRecordFragment fragment = new DiscountRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_discount_record;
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
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false ;
                // Passing false asks for the next page, matching the flag just set.
                viewModel.requestWithdrawHistory(false);
            }
        }) ;

        adapter = new DiscountRecordAdapter() ;
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerview.setAdapter(adapter);
        // Initial load; the adapter must already exist because the observer uses it when the
        // response arrives.
        viewModel.requestWithdrawHistory(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getWithDrawHistoryBeanMutableLiveData().observe(this, new Observer<WithDrawHistoryBean>() {
            @Override
            public void onChanged(@io.reactivex.annotations.Nullable WithDrawHistoryBean withDrawHistoryBean) {
                if (withDrawHistoryBean != null) {
                    // Non-empty page: for example, after refresh() a 10-item page replaces the
                    // rows shown, and a later 10-item load-more page is appended, giving 20 rows.
                    if (withDrawHistoryBean.getList() != null && withDrawHistoryBean.getList().size() > 0) {
                        if (isRefresh) {
                            adapter.setNewData(withDrawHistoryBean.getList());
                        } else {
                            adapter.addData(withDrawHistoryBean.getList());
                        }
                        // A plain finish keeps load-more enabled for further pages.
                        binding.smartRefresh.finishLoadMore();
                    } else {
                        if (isRefresh) {
                            // A refresh that returns nothing clears the old rows, so the check
                            // below sees an empty list.
                            adapter.setNewData(null);
                        }
                        if (adapter.getData() == null || adapter.getData().size() == 0) {
                            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_empty_layout, null);
                            ImageView imageView = emptyView.findViewById(R.id.empty_iv);
                            imageView.setImageResource(R.mipmap.icon_empty);
                            TextView title_tips = emptyView.findViewById(R.id.title_tips);
                            title_tips.setText("哎呀，暂时没有奖励明细");
                            adapter.setEmptyView(emptyView);
                        }
                        // Ends loading with no delay, as a success, with no-more-data set, which
                        // stops further load-more requests until refresh() clears the flag.
                        binding.smartRefresh.finishLoadMore(0, true, true);
                    }
                } else {
                    // Null response: the placeholder appears only when nothing is shown yet;
                    // otherwise the existing rows stay and paging is closed.
                    if (adapter.getData() == null || adapter.getData().size() == 0) {
                        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_empty_layout, null);
                        TextView textView = emptyView.findViewById(R.id.title_tips);
                        ImageView imageView = emptyView.findViewById(R.id.empty_iv);
                        imageView.setImageResource(R.mipmap.icon_empty);
                        textView.setText("哎呀，暂时没有奖励明细");
                        adapter.setEmptyView(emptyView);
                    } else {
                        binding.smartRefresh.finishLoadMore(0, true, true);
                    }
                }
            }
        });

    }


    public void refresh() {
        // viewModel is null until the base fragment has created it, and in that case the call does
        // nothing.
        if (viewModel != null) {
            isRefresh = true;
            // Re-enables load-more after an earlier empty page set the no-more-data state.
            binding.smartRefresh.setNoMoreData(false);
            viewModel.requestWithdrawHistory(true) ;
        }

    }

}
