/*
 * Shows a user's follow list in a pull-to-refresh RecyclerView and lets each row toggle following.
 * Pages come from HomeViewModel.requestFollowList, called from the refresh and load-more
 * callbacks; isRefresh decides whether the LiveData result replaces or extends the adapter data. A
 * follow-button tap records the row in currentPosintion and calls CommViewModel, whose add or
 * cancel result updates that row and posts a code-31 CommRxBusBean. The fragment also listens on
 * RxBus for code-30 and code-31 events and copies the new follow flag into the first row with a
 * matching user id.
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

public class MyFollowFragment extends BaseFragment<FragmentCommRvBinding, HomeViewModel> {

    /**
     * 刷新
     */
    private boolean isRefresh;
    /**
     * 当前获取的是自己的还是别人
     */
    private boolean isMy;
    /**
     * 获取当前用户的id
     */
    private long userId;
    /**
     * adapter
     */
    private FollowAdapter followAdapter;
    /**
     * 当前的postion
     */
    private int currentPosintion;
    /**
     * vm
     */
    private CommViewModel commViewModel;

    /**
     * rx
     */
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

    /**
     * Order matters: initListener registers click listeners on followAdapter, so it runs only
     * after the adapter is created and attached.
     */
    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        isMy = getArguments().getBoolean("isMy", true);
        // The "userId" argument must hold a decimal string; a missing or non-numeric value makes
        // Long.valueOf throw.
        userId = Long.valueOf(getArguments().getString("userId"));
        commViewModel = new CommViewModel(getActivity());
        followAdapter = new FollowAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commRv.setAdapter(followAdapter);
        initListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both follow observers act on currentPosintion, the row last tapped in onItemChildClick,
        // so each result lands on the most recently tapped row.
        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean followedBean) {
                if (followedBean != null) {
                    followAdapter.getData().get(currentPosintion).setFollowFlag(followedBean.getData());
                    // Payload 2 reaches the adapter's bind as a partial-update payload; the bus
                    // post then carries the new flag and that row's user id.
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                    RxBus.getDefault().post(new CommRxBusBean(31, followedBean.getData(), followAdapter.getData().get(currentPosintion).getUserId()));
                }
            }
        });
        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    // A successful cancel writes "20", the value onItemChildClick treats as
                    // needing a follow add on the next tap.
                    followAdapter.getData().get(currentPosintion).setFollowFlag("20");
                    followAdapter.notifyItemChanged(currentPosintion, 2);
                    RxBus.getDefault().post(new CommRxBusBean(31, "20", followAdapter.getData().get(currentPosintion).getUserId()));
                }
            }
        });

        viewModel.getFollowListBeanMutableLiveData().observe(this, new Observer<FollowListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable FollowListBean.DataBean dataBean) {
                if (dataBean != null && dataBean.getList() != null) {
                    // isRefresh was set by whichever callback issued this request: a refresh
                    // replaces the list, a load-more appends the page.
                    if (isRefresh) {
                        followAdapter.setNewData(dataBean.getList());
                    } else {
                        followAdapter.addData(dataBean.getList());
                    }
                    // Paging stops once the adapter holds at least total items; with total 25 and
                    // pages of 10, 10 and 5, the third page brings the size to 25 and load-more is
                    // closed.
                    if (dataBean.getTotal() <= followAdapter.getData().size()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The indicator is closed on every response, including a null one, so a failed
                // load does not leave it spinning.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // With no rows after a response, an empty-state view with a tip is inflated and
                // installed; it is rebuilt on each empty response.
                if (followAdapter.getData().isEmpty()) {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_layout, null);
                    ((TextView) view.findViewById(R.id.title_tips)).setText("哎呀，你还没有关注的人呢");
                    followAdapter.setEmptyView(view);
                }

            }
        });
    }

    @Override
    public void initListener() {

        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OtherNewActivity.class);
                intent.putExtra("userId", followAdapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button reacts; a flag of "20" sends a follow add and any other
                // value a cancel, with the first argument fixed at 1.
                if (view.getId() == R.id.follow) {
                    currentPosintion = position;
                    if (followAdapter.getData().get(position).getFollowFlag().equals("20")) {
                        commViewModel.requestFollowAdd(1, followAdapter.getData().get(position).getUserId());
                    } else {
                        commViewModel.requestFollowCancel(1, followAdapter.getData().get(position).getUserId());
                    }
                }
            }
        });
        // Starts the first load through the refresh path, so the initial page is requested with
        // isRefresh true.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                viewModel.requestFollowList(userId, isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isRefresh = true;
                viewModel.requestFollowList(userId, isRefresh);
            }
        });
    }

    /**
     * Registers the Disposable with RxSubscriptions so onDestroy can hand the same one back.
     */
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(new Consumer<CommRxBusBean>() {
            @Override
            public void accept(CommRxBusBean commRxBusBean) throws Exception {
                // Only codes 30 and 31 carry follow changes; null events and other codes are
                // ignored.
                if (commRxBusBean == null || (commRxBusBean.getCode() != 30 && commRxBusBean.getCode() != 31)) {
                    return;
                }

                // index follows the adapter position through the loop so the matched row can be
                // redrawn; only the first row with that user id is updated.
                int index = 0;
                for (FollowBean followBean : followAdapter.getData()) {
                    if (followBean.getUserId() == commRxBusBean.getUserId()) {
                        followBean.setFollowFlag(commRxBusBean.getFollowFlag());
                        followAdapter.notifyItemChanged(index);
                        return;
                    }
                    index++;
                }
            }
        });
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the Disposable from rxBusSubscriptions to RxSubscriptions.remove, pairing the
        // earlier add with destruction.
        RxSubscriptions.remove(disposable);
    }
}
