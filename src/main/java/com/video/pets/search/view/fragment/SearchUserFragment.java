/*
 * Shows user search results for a query string in a pull-to-refresh list and lets the user follow
 * or unfollow each result. The query comes from the "content" argument or from setContent.
 * Refresh, load-more and setContent all pass it, with the isRefresh flag, to the search view
 * model, whose live data then replaces or appends the list. Follow taps go through a separate
 * CommViewModel, and its add and cancel results update the row saved in currentPosintion. The flag
 * and the position are shared between the request side and the observers, so each observer acts on
 * the value set by the latest request or tap.
 */
package com.video.pets.search.view.fragment;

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
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.video.pets.search.model.SearchUserBean;
import com.video.pets.search.view.adapter.SearchUserAdapter;
import com.video.pets.search.viewModel.SearchViewModel;

import io.reactivex.annotations.Nullable;

/**
 * 搜索-搜用户列表
 */

public class SearchUserFragment extends BaseFragment<FragmentCommRvBinding, SearchViewModel> {

    private SearchUserAdapter searchUserAdapter;
    private String content;
    /**
     * True when the pending search should replace the list, false when it should append a page;
     * the observer reads it to choose between setNewData and addData and between the two finish
     * calls.
     */
    private boolean isRefresh;
    private CommViewModel commViewModel;
    /**
     * Row index of the most recent follow tap; both follow observers write their result into this
     * row rather than into the row that produced the response.
     */
    private int currentPosintion;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_comm_rv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SearchViewModel initViewModel() {
        return new SearchViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null){
            content = getArguments().getString("content");
        }
        commViewModel = new CommViewModel();
        searchUserAdapter = new SearchUserAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commRv.setAdapter(searchUserAdapter);
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OtherNewActivity.class);
                // Opens the tapped user's page, passing that row's user id under the "userId"
                // extra.
                intent.putExtra("userId", searchUserAdapter.getData().get(position).getUserId());
                startActivity(intent);
            }
        });
        searchUserAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.follow){
                    //点击了关注
                    //判断当前的状态
                    currentPosintion = position;
                    // A flag of "10" or "30" sends a cancel request; any other value, including
                    // the "20" written after a cancel, sends an add request.
                    if (searchUserAdapter.getData().get(currentPosintion).getFollowFlag().equals("10")||
                               searchUserAdapter.getData().get(currentPosintion).getFollowFlag().equals("30")) {
                        //关注了 取消关注
                        commViewModel.requestFollowCancel(1, searchUserAdapter.getData().get(position).getUserId());
                    }else {
                        //未关注 添加关注
                        commViewModel.requestFollowAdd(1, searchUserAdapter.getData().get(position).getUserId());
                    }
                }
            }
        });
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Load-more clears the flag, so the observer appends the returned list to the rows
                // already shown.
                viewModel.requestUserSearchContentNetWork(content,isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Pull-to-refresh sets the flag, so the returned list replaces every current row.
                viewModel.requestUserSearchContentNetWork(content,isRefresh);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean followedBean) {
                if (followedBean != null){
                    //关注成功&刷新指定UI
                    searchUserAdapter.getData().get(currentPosintion).setFollowFlag("10");
                    searchUserAdapter.notifyItemChanged(currentPosintion, 2);
                }
            }
        });

        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (success){
                    //取消关注&刷新指定UI
                    searchUserAdapter.getData().get(currentPosintion).setFollowFlag("20");
                    searchUserAdapter.notifyItemChanged(currentPosintion, 2);
                }
            }
        });

        viewModel.getSearchUserBeanMutableLiveData().observe(this, new Observer<SearchUserBean.DataBean>() {
            @Override
            public void onChanged(@Nullable SearchUserBean.DataBean dataBean) {
                if (dataBean != null){
                    if (dataBean.getList()!=null){
                        if (isRefresh){
                            searchUserAdapter.setNewData(dataBean.getList());
                        }else {
                            searchUserAdapter.addData(dataBean.getList());
                        }
                        // Load-more stays on only while the server total exceeds the rows held,
                        // e.g. a total of 25 with 20 rows keeps it on, and after the next page
                        // brings the count to 25 it turns off.
                        if (dataBean.getTotal()<=searchUserAdapter.getData().size()){
                            binding.refreshLayout.setEnableLoadMore(false);
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true);
                        }
                    }
                }
                // This runs even when dataBean or its list is null, so the refresh or load-more
                // indicator is always stopped once a value arrives.
                if (isRefresh){
                    binding.refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }
                // The empty view is built only when the adapter holds no rows after this update;
                // the add button from the shared layout is hidden and the tips text is replaced.
                if (searchUserAdapter.getData().isEmpty()){
                    //空数据处理
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                    View addPets = emptyView.findViewById(R.id.add_pets);
                    addPets.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(addPets, View.GONE);
                    TextView titleTips = emptyView.findViewById(R.id.title_tips);
                    titleTips.setText("哎呀，没有找到结果\n换个关键词试试吧");
                    searchUserAdapter.setEmptyView(emptyView);
                }
            }
        });
    }


    /**
     * Starts a fresh search for a new query from outside the fragment, and the result replaces the
     * list; viewModel must already exist when this is called.
     */
    public void setContent(String content) {
        this.content = content;
        isRefresh = true;
        viewModel.requestUserSearchContentNetWork(content,isRefresh);
    }
}
