/*
 * Shows a paged list of followers for a user, with a follow toggle on each row. The refresh and
 * load-more callbacks set isRefresh and call requestFansList; the list observer reads that flag to
 * decide whether to replace or append, and whether to finish the refresh or the load-more. Follow
 * toggles go through CommViewModel, and currentPosintion remembers the tapped row so the result
 * observers update that row and post the new flag on RxBus. The fragment also listens on RxBus for
 * events with code 30 or 31 to sync rows changed elsewhere; that subscription is added in initData
 * and removed in onDestroy.
 */
package com.video.pets.my.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.model.FollowBean;
import com.video.pets.my.model.FollowListBean;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.video.pets.my.view.adapter.FollowAdapter;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyFansFragment extends BaseFragment<FragmentCommRvBinding, HomeViewModel> {
    private FollowAdapter followAdapter;
    /**
     * Index of the row whose follow button was tapped last; both follow-result observers write to
     * this row.
     */
    private int currentPosintion;
    private CommViewModel commViewModel;
    /**
     * Set by the refresh listener just before each request and read by the list observer once the
     * reply arrives.
     */
    private boolean isRefresh;
    /**
     * Read from the arguments with a default of true.
     */
    private boolean isMy;
    private long userId;
    private Disposable disposable;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_comm_rv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        isMy = getArguments().getBoolean("isMy", true);
        // The arguments must hold "userId" as a numeric string, or this line throws.
        userId = Long.valueOf(getArguments().getString("userId"));
        commViewModel = new CommViewModel(getActivity());
        followAdapter = new FollowAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commRv.setAdapter(followAdapter);
        // Starts the first page load through the refresh path.
        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                viewModel.requestFansList(userId, isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestFansList(userId, isRefresh);
            }
        });
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.follow:
                        currentPosintion = position;
                        // A flag equal to "20" sends a follow request; any other value sends a
                        // cancel. Both pass 1 and the row's user id.
                        if (followAdapter.getData().get(position).getFollowFlag().equals("20")) {
                            commViewModel.requestFollowAdd(1, followAdapter.getData().get(position).getUserId());
                        } else {
                            commViewModel.requestFollowCancel(1, followAdapter.getData().get(position).getUserId());
                        }
                        break;
                }
            }
        });
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OtherNewActivity.class);
                // Opens the tapped user's profile page, passing that user's id.
                intent.putExtra("userId", followAdapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getFollowListBeanMutableLiveData().observe(this, new Observer<FollowListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable FollowListBean.DataBean dataBean) {
                // When the list is null the data is left untouched, but the refresh or load-more
                // indicator below is still finished.
                if (dataBean.getList() != null) {
                    if (isRefresh) {
                        followAdapter.setNewData(dataBean.getList());
                    } else {
                        followAdapter.addData(dataBean.getList());
                    }
                    // Paging stops once the loaded rows reach the total, for example a total of 25
                    // with 25 rows loaded.
                    if (dataBean.getTotal() <= followAdapter.getData().size()) {
                        binding.refreshLayout.setNoMoreData(true);

                    }
                }
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // After an update that leaves no rows, an empty view with a no-followers message
                // is installed.
                if (followAdapter.getData() == null || followAdapter.getData().size() == 0) {
                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) view.findViewById(R.id.title_tips)).setText("哎呀，你还没有粉丝呢");
                    followAdapter.setEmptyView(view);
                }
            }
        });
        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean followedBean) {
                if (followedBean != null) {
                    // The server's returned flag is written to the tapped row, which is redrawn
                    // with payload 2, and a code-31 event is posted so other screens showing this
                    // user can update.
                    followAdapter.getData().get(currentPosintion).setFollowFlag(followedBean.getData());
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                    RxBus.getDefault().post(new CommRxBusBean(31, followedBean.getData(), followAdapter.getData().get(currentPosintion).getUserId()));
                }
            }
        });
        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Only a true result resets the row's flag to "20" and broadcasts that value with
                // code 31.
                if (aBoolean) {
                    followAdapter.getData().get(currentPosintion).setFollowFlag("20");
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                    RxBus.getDefault().post(new CommRxBusBean(31, "20", followAdapter.getData().get(currentPosintion).getUserId()));
                }
            }
        });
    }

    //监听动态跟随用户相同的操作的监听
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault()
                .toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        // Only the first row whose user id matches is updated and redrawn; the
                        // loop returns there, and with no match the list is left as it was.
                        if (commRxBusBean != null && (commRxBusBean.getCode() == 30 || commRxBusBean.getCode() == 31)) {
                            int index = 0;
                            for (FollowBean data : followAdapter.getData()) {
                                if (data.getUserId() == commRxBusBean.getUserId()) {
                                    data.setFollowFlag(commRxBusBean.getFollowFlag());
                                    followAdapter.notifyItemChanged(index);
                                    return;
                                }
                                index++;
                            }
                        }
                    }
                });
        // Registered so onDestroy can remove it, which stops events reaching an adapter whose view
        // is gone.
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

}
