/*
 * Shows one label's topics in a paged, pull-to-refresh RecyclerView and opens a topic's detail
 * screen on tap. initData reads the labelId argument and builds the adapter, and lazyFetchData
 * asks for the first page. Refresh, load-more and a bus event with code 52 each call
 * getNewTopicList with the shared pageNum and labelId. The isRefresh flag, set before each
 * request, tells the LiveData observer whether to replace or append the returned list, and which
 * refresh-layout animation to finish.
 */
package com.video.pets.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.main.model.TopicCategoryListBean;
import com.video.pets.main.view.activity.TopicDetailActivity;
import com.video.pets.main.view.adapter.TopicCategoryAdapter;
import com.video.pets.main.viewmodel.TopicViewModel;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

/**
 * 话题分类 子界面
 */
public class TopicSubFragment extends BaseFragment<FragmentCommRvBinding, TopicViewModel> {
    private TopicCategoryAdapter topicCategoryAdapter;
    /**
     * Page number sent with every request; it starts at 1, is reset to 1 by refresh or the bus
     * event, and rises by one per load-more, so after two load-mores it is 3.
     */
    private int pageNum = 1;
    /**
     * Stays false until a refresh or bus event, so the result of the first lazy load is appended
     * to the empty adapter rather than replacing it.
     */
    private boolean isRefresh;
    private int labelId;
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
    public TopicViewModel initViewModel() {
        return new TopicViewModel(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        // Every getNewTopicList call passes this value, so all pages come from this one label.
        labelId = getArguments().getInt("labelId");
        topicCategoryAdapter = new TopicCategoryAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commRv.setAdapter(topicCategoryAdapter);

    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        KLog.e("lazyFetchData ");
        viewModel.getNewTopicList(pageNum, labelId);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.topicCategoryListBeanMutableLiveData.observe(this, new Observer<TopicCategoryListBean>() {
            @Override
            public void onChanged(@Nullable TopicCategoryListBean topicListBean) {
                if (topicListBean != null) {
                    // After a refresh, setNewData replaces the whole list; after a load-more,
                    // addData appends the new page.
                    if (isRefresh) {
                        topicCategoryAdapter.setNewData(topicListBean.getList());
                    } else {
                        topicCategoryAdapter.addData(topicListBean.getList());
                    }
                }
                // Runs even when the bean is null, so the spinner started by the gesture is
                // stopped either way.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // The empty view is built only when the adapter has no rows after this update; its
                // add-pets button and hot-video block are hidden, leaving just the tips text.
                if (topicCategoryAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                    TextView titleTv = emptyView.findViewById(R.id.title_tips);
                    RelativeLayout layout = emptyView.findViewById(R.id.hot_video_layout);
                    View addPets = emptyView.findViewById(R.id.add_pets);
                    addPets.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(addPets, View.GONE);
                    titleTv.setText("暂无数据～");
                    layout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout, View.GONE);
                    topicCategoryAdapter.setEmptyView(emptyView);
                }
            }
        });


    }

    @Override
    public void initListener() {
        super.initListener();
        topicCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                // position indexes the adapter's current data, and the tapped row's topicId is
                // passed under the key "topicId".
                intent.putExtra("topicId", topicCategoryAdapter.getData().get(position).getTopicId());
                startActivity(intent);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page number rises before the request, so with pageNum 1 the first load-more
                // asks for page 2.
                pageNum++;
                viewModel.getNewTopicList(pageNum, labelId);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNum = 1;
                viewModel.getNewTopicList(pageNum, labelId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Listens on the shared RxBus for CommRxBusBean events; only code 52 reloads page 1 in refresh
     * mode, and every other code is ignored.
     */
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(commRxBusBean -> {
            KLog.e("rxBusSubscriptions");
            if (commRxBusBean == null) {
                return;
            }
            if (commRxBusBean.getCode() != 52) {
                return;
            }
            pageNum = 1;
            isRefresh = true;
            viewModel.getNewTopicList(pageNum, labelId);
        });
        // Registered with RxSubscriptions so that onDestroy can remove this same disposable.
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

}
