/*
 * Shows a padded, pull-to-refresh video list loaded through MyViewModel.getUserResourceList,
 * always called with an empty string as its first argument. initData binds the title bar and
 * adapter and requests the first page directly, without autoRefresh. initListener sends item
 * clicks to VideoDetailActivity and refresh and load-more to the same request, with true or false.
 * It uses commVideoAdapter, so it must run after initData has created it. The observer in
 * initViewObservable uses isRefresh to replace or append rows and to stop the matching indicator.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCommTitleListBinding;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.my.model.CommVideoListBean;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.video.view.activity.VideoDetailActivity;

public class MyVideoActivity extends BaseActivity<ActivityCommTitleListBinding,MyViewModel>implements CommTitleBarView.CommTitleBarBackListener {

    private CommVideoAdapter commVideoAdapter;
    /**
     * Starts false, so the response to initData's first request goes through addData and
     * finishLoadMore. On an empty adapter, appending gives the same list as replacing it.
     */
    private boolean isRefresh;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_title_list;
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
        binding.commTitleBar.setTitleBarText("我的视频");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        commVideoAdapter = new CommVideoAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(commVideoAdapter);
        // The dip values are converted to pixels: 15 on the sides, 20 on top and 0 at the bottom.
        binding.commRv.setPadding((int)ScreenUtils.dip2px(15), (int)ScreenUtils.dip2px(20), (int)ScreenUtils.dip2px(15), 0);
        // The first page is requested directly; the refresh indicator is not triggered for this
        // load.
        viewModel.getUserResourceList("",true);
    }

    @Override
    public void initListener() {
        super.initListener();
        commVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            commVideoAdapter.getData().get(position).getChannel();

            // This goActivity overload takes the video id first, followed by two zeros and two
            // empty strings.
            VideoDetailActivity.goActivity(MyVideoActivity.this,commVideoAdapter.getData().get(position).getId(),0,0,"","");

        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;

                viewModel.getUserResourceList("",false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;

                // true asks for the first page again; the observer then replaces the list because
                // isRefresh was set just before.
                viewModel.getUserResourceList("",true);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getCommvideoListBeanMutableLiveData().observe(this, new Observer<CommVideoListBean.DataBean>() {
            @Override
            public void onChanged(@Nullable CommVideoListBean.DataBean dataBean) {
                if(dataBean!=null) {
                    if (dataBean.getList() != null) {
                        if (isRefresh) {
                            commVideoAdapter.setNewData(dataBean.getList());
                        } else {
                            commVideoAdapter.addData(dataBean.getList());
                        }
                        // For example, with a total of 8 and one page of 8 rows, the footer is set
                        // to no-more-data right after the first load.
                        if (dataBean.getTotal() <= commVideoAdapter.getData().size()) {
                            binding.refreshLayout.setNoMoreData(true);
                        }
                    }
                }
                // Runs even for a null response, so the indicator never stays spinning after a
                // reply.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // The default empty layout is used with no custom tip text, unlike the other list
                // screens.
                if (commVideoAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(MyVideoActivity.this).inflate(R.layout.comm_empty_layout, null);
                    commVideoAdapter.setEmptyView(emptyView);
                }
            }
        });


    }

    @Override
    public void backListener(View view) {
        finish();
    }
}
