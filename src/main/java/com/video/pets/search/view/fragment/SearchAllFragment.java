/*
 * Shows paged search results in one of three modes chosen by the TYPES argument. Mixed and video
 * results use a two-column staggered grid backed by SearchNewVideoAdapter, and topics use one
 * column backed by SearchNewTopicAdapter. The owner calls searchData with a query, which posts an
 * automatic refresh; the refresh listener resets pageNum and asks the view model for a page
 * through getData. Results return through searchAllItemBeanListLiveData, where the isRefresh flag
 * set by the last refresh or load-more decides whether the list replaces or extends the adapter
 * and which spinner to stop. Setup and the observer both switch on the same types field, so each
 * picks the same adapter.
 */
package com.video.pets.search.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.main.view.activity.TopicDetailActivity;
import com.video.pets.main.view.activity.VideoNewDetailActivity;
import com.video.pets.search.model.SearchAllItemBean;
import com.video.pets.search.view.adapter.SearchNewTopicAdapter;
import com.video.pets.search.view.adapter.SearchNewVideoAdapter;
import com.video.pets.search.view.adapter.SearchTopicAdapter;
import com.video.pets.search.viewModel.SearchViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchAllFragment extends BaseFragment<FragmentCommRvBinding, SearchViewModel> {
    /**
     * Argument key read in initData. Its value should be one of the three type constants below,
     * which are also compared against each item's own type in mixed lists.
     */
    public static final String TYPES = "TYPES";
    public static final String SEARCH_MIXTURE_TYPE = "MIXTURE";
    public static final String SEARCH_VIDEO_TYPE = "VIDEO";

    public static final String SEARCH_TOPIC_TYPE = "TOPIC";
    /**
     * Current query. searchData sets it and every page request sends it.
     */
    private String content;
    private String types;
    /**
     * True while the latest request is a refresh. getData reads it to choose the page number, and
     * the observer reads it when the response arrives, so a response is handled according to
     * whichever request was started last.
     */
    private boolean isRefresh;
    /**
     * Built only in the mixture and video modes; it is null in topic mode.
     */
    private SearchNewVideoAdapter searchNewVideoAdapter;
    /**
     * Built only in topic mode.
     */
    private SearchNewTopicAdapter searchNewTopicAdapter;
    private SearchTopicAdapter searchTopicAdapter;
    /**
     * Page index for getSearchAll. Refresh resets it to 1 and each load-more asks for the next
     * page, adding one once a list arrives, so after a refresh and two load-mores the request
     * asks for page 3.
     */
    int pageNum = 1;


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
        return new SearchViewModel(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments must be non-null here and TYPES must be present, because a switch on a null
        // String throws NullPointerException. A value matching none of the constants leaves every
        // adapter null and the list without a layout manager.
        types = getArguments().getString(TYPES);
        KLog.e("types " + types);

        switch (types) {
            case SEARCH_MIXTURE_TYPE:
                // Mixed results can hold both videos and topics, so each click checks the clicked
                // item's type.
                binding.commRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                searchNewVideoAdapter = new SearchNewVideoAdapter();
                binding.commRv.setAdapter(searchNewVideoAdapter);
                searchNewVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A video item opens the detail screen with a one-element list holding
                        // only that item, plus its adapter position. A topic item opens the topic
                        // screen by its id. An item of any other type does nothing.
                        if (searchNewVideoAdapter.getData().get(position).getType().equals(SEARCH_VIDEO_TYPE)) {
                            List videoList = new ArrayList<>();
                            videoList.add(searchNewVideoAdapter.getData().get(position).getData());
                            Intent intent = new Intent(getContext(), VideoNewDetailActivity.class);
                            intent.putExtra("VideoData", (Serializable) videoList);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else if (searchNewVideoAdapter.getData().get(position).getType().equals(SEARCH_TOPIC_TYPE)) {
                            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                            intent.putExtra("topicId", searchNewVideoAdapter.getData().get(position).getData().getTopicId());
                            startActivity(intent);
                        }

                    }
                });

                break;
            case SEARCH_TOPIC_TYPE:

                searchNewTopicAdapter = new SearchNewTopicAdapter();
                // Uses one column, unlike the two-column grids of the other modes.
                binding.commRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                binding.commRv.setAdapter(searchNewTopicAdapter);

                searchNewTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                        // Every row in this mode is treated as a topic, with no type check.
                        intent.putExtra("topicId", searchNewTopicAdapter.getData().get(position).getData().getTopicId());

                        startActivity(intent);

                    }
                });
                break;

            case SEARCH_VIDEO_TYPE:
                // Uses the same grid, adapter and click routing as the mixture case.
                binding.commRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                searchNewVideoAdapter = new SearchNewVideoAdapter();
                binding.commRv.setAdapter(searchNewVideoAdapter);
                searchNewVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (searchNewVideoAdapter.getData().get(position).getType().equals(SEARCH_VIDEO_TYPE)) {
                            List videoList = new ArrayList<>();
                            videoList.add(searchNewVideoAdapter.getData().get(position).getData());
                            Intent intent = new Intent(getContext(), VideoNewDetailActivity.class);
                            intent.putExtra("VideoData", (Serializable) videoList);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        } else if (searchNewVideoAdapter.getData().get(position).getType().equals(SEARCH_TOPIC_TYPE)) {
                            Intent intent = new Intent(getContext(), TopicDetailActivity.class);
                            intent.putExtra("topicId", searchNewVideoAdapter.getData().get(position).getData().getTopicId());
                            startActivity(intent);
                        }

                    }
                });
                break;

        }

        // Both gestures go through getData. Only refresh resets pageNum, so load-more continues
        // from the last page that arrived.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                isRefresh = true;
                pageNum = 1;
                getData();
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.searchAllItemBeanListLiveData.observe(this, new Observer<List<SearchAllItemBean>>() {
            @Override
            public void onChanged(List<SearchAllItemBean> list) {

                // The spinner is stopped before the null check, so a null response still ends the
                // refresh or load-more animation.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                    if (null != list) {
                        // Only load-more advances pageNum, and only when a list came back. A null
                        // response leaves pageNum unchanged, so the next load-more asks for the
                        // same page again. After a refresh pageNum stays at 1, so the first
                        // load-more asks for page 2.
                        pageNum += 1;
                    }
                }

                switch (types) {
                    case SEARCH_MIXTURE_TYPE:
                        if (null != list) {
                            if (isRefresh) {
                                searchNewVideoAdapter.setNewData(list);
                            } else {
                                searchNewVideoAdapter.addData(list);
                            }
                        }
                        // Checked after merging, so the empty view is installed only when the
                        // adapter holds nothing at all. An empty later page leaves earlier rows in
                        // place and installs nothing.
                        if (searchNewVideoAdapter.getData().isEmpty()) {

                            // A new empty view is inflated each time. The shared layout's add-pets
                            // button is hidden, the same visibility change is reported to
                            // VdsAgent, and the title is replaced with a no-results prompt.
                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                            View addPets = emptyView.findViewById(R.id.add_pets);
                            addPets.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(addPets, View.GONE);
                            TextView titleTips = emptyView.findViewById(R.id.title_tips);
                            titleTips.setText("哎呀，没有找到结果\n换个关键词试试吧");
                            searchNewVideoAdapter.setEmptyView(emptyView);
                        }

                        break;

                    case SEARCH_VIDEO_TYPE:
                        if (null != list) {
                            if (isRefresh) {
                                searchNewVideoAdapter.setNewData(list);
                            } else {
                                searchNewVideoAdapter.addData(list);
                            }
                        }
                        if (searchNewVideoAdapter.getData().isEmpty()) {

                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                            View addPets = emptyView.findViewById(R.id.add_pets);
                            addPets.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(addPets, View.GONE);
                            TextView titleTips = emptyView.findViewById(R.id.title_tips);
                            titleTips.setText("哎呀，没有找到结果\n换个关键词试试吧");
                            searchNewVideoAdapter.setEmptyView(emptyView);
                        }

                        break;


                    case SEARCH_TOPIC_TYPE:
                        if (null != list) {
                            if (isRefresh) {
                                searchNewTopicAdapter.setNewData(list);
                            } else {
                                searchNewTopicAdapter.addData(list);
                            }

                        }
                        if (searchNewTopicAdapter.getData().isEmpty()) {

                            View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_my_pets_layout, null);
                            View addPets = emptyView.findViewById(R.id.add_pets);
                            addPets.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(addPets, View.GONE);
                            TextView titleTips = emptyView.findViewById(R.id.title_tips);
                            titleTips.setText("哎呀，没有找到结果\n换个关键词试试吧");
                            searchNewTopicAdapter.setEmptyView(emptyView);
                        }

                        break;

                }
            }
        });

    }

    private void getData() {

        // A refresh asks for pageNum itself, which is 1 after the reset. A load-more asks for the
        // page after the last one received, so pageNum 2 requests page 3.
        viewModel.getSearchAll(content, types, isRefresh ? pageNum : pageNum + 1);

    }

    /**
     * Stores the query and starts a fresh search. If the view is not bound yet, the query is only
     * stored and no request is made. Otherwise it clears the no-more-data state and, when the view
     * model exists, schedules autoRefresh after 150 ms. autoRefresh triggers onRefresh, which
     * resets pageNum to 1 and requests the first page.
     */
    public void searchData(String content) {
        this.content = content;
        if (binding == null) {
            return;
        } else {
            // Clears the no-more-data state so load-more can run again for the new query.
            binding.refreshLayout.setNoMoreData(false);
        }
        if (viewModel != null) {
            // Set before the delay, so until the refresh fires the flag already marks the pending
            // request as a refresh.
            isRefresh = true;
            binding.refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.refreshLayout.autoRefresh();
                }
            }, 150);


        }
    }
}
