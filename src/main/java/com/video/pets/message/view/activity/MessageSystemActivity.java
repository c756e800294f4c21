/*
 * Shows system messages in a pull-to-refresh RecyclerView, loaded through MessageViewModel with
 * list code "10". Each pull sets isRefresh before requestMessageList. The list observer reads that
 * flag back to replace or append rows, to switch off load more once every row the server counts is
 * held, and to close the matching refresh state. A row tap routes to the row's jumpUrl through
 * CommRouterActivity, but only for rows whose subType is "30"; other rows do nothing on tap.
 */
package com.video.pets.message.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.view.adapter.MessageSystemAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;

import io.reactivex.annotations.Nullable;

public class MessageSystemActivity extends BaseActivity<ActivityCommRvBinding, MessageViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    private MessageSystemAdapter messageSystemAdapter;
    /**
     * Set before each list request; the observer reads it to choose between replacing the rows and
     * appending a page.
     */
    private boolean isRefresh;

    private CommViewModel commViewModel;
    private int currentPosintion;

    /**
     * Holds this activity, assigned in initData, so the click listener can hand it to
     * CommRouterActivity as an Activity.
     */
    private Context context;
    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        context=this;

        binding.commTitleBar.setTitleBarText( getString(R.string.system_message));

        binding.commTitleBar.setCommTitleBarBackListener(this);

        messageSystemAdapter=new MessageSystemAdapter();

        binding.commRv.setLayoutManager(new LinearLayoutManager(this));

        binding.commRv.setAdapter(messageSystemAdapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs for each list response. A null bean changes no rows but still ends the refresh or
        // load-more state.
        viewModel.getMessageListBeanMutableLiveData().observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(@Nullable MessageListBean messageListBean) {
                if (messageListBean!=null){
                    if (isRefresh){
                        messageSystemAdapter.setNewData(messageListBean.getList());
                    }else {
                        messageSystemAdapter.addData(messageListBean.getList());
                    }

                    // Stops further paging once the rows held reach the server total. For example,
                    // with total 12, a first page of 10 keeps load more on and a second page of 2
                    // gives 12 <= 12, which ends it.
                    if (messageListBean.getTotal()<=messageSystemAdapter.getData().size()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }

                if (isRefresh){
                    binding.refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }

                messageSystemAdapter.getData();

                // Evaluated after every response, so a refresh with no rows leaves the
                // comm_empty_layout placeholder in place of the list.
                if (messageSystemAdapter.getData().isEmpty()){
                    //加载空布局
                    View view= LayoutInflater.from(MessageSystemActivity.this).inflate(R.layout.comm_empty_layout,null);

                    ((TextView)view.findViewById(R.id.title_tips)).setText("暂无消息");
                    messageSystemAdapter.setEmptyView(view);
                }


            }
        });
    }

    @Override
    public void initListener() {

        // Starts the first load; the listener registered below turns that refresh into a
        // requestMessageList call with isRefresh true.
        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Cleared first so the observer appends this page to the rows already shown.
                isRefresh=false;
                viewModel.requestMessageList("10",isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                viewModel.requestMessageList("10",isRefresh);
            }
        });

        //点击跳转
        messageSystemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Calling equals on the literal "30" means a row with a null subType fails the check
            // instead of throwing, and that row is not routed.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转url
                if ("30".equals(messageSystemAdapter.getData().get(position).getSubType())){
                    CommRouterActivity.goActivity((Activity) context,messageSystemAdapter.getData().get(position).getJumpUrl());
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_rv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void backListener(View view) {
        finish();
    }

}
