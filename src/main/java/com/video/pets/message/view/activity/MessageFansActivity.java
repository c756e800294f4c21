/*
 * Shows the fan message list in a pull-to-refresh RecyclerView and lets the user follow or
 * unfollow each fan from their row. Each pull sets isRefresh and asks MessageViewModel for list
 * code "20". The list observer reads isRefresh back to replace or append rows and to close the
 * matching refresh state. Tapping a row opens OtherNewActivity for that user. Tapping the follow
 * child stores the row in currentPosintion and calls CommViewModel, whose add and cancel observers
 * later update that same row. initListener uses the adapter built in initData, so initData has to
 * run first.
 */
package com.video.pets.message.view.activity;

import android.content.Intent;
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
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.view.adapter.MessageFansAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.my.view.activity.OtherNewActivity;

import io.reactivex.annotations.Nullable;

public class MessageFansActivity extends BaseActivity<ActivityCommRvBinding, MessageViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    private MessageFansAdapter messageFansAdapter;
    /**
     * Set just before each list request and read when the answer arrives: true means the response
     * replaces every row, false means it is appended as the next page.
     */
    private boolean isRefresh;
    private CommViewModel commViewModel;
    /**
     * Row index of the last follow tap; both follow observers write the new flag into this row, so
     * it has to still point at the same item when the response lands.
     */
    private int currentPosintion;
    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();

        // Separate view model for follow requests; its add and cancel LiveData streams are
        // observed in initViewObservable.
        commViewModel=new CommViewModel(this);

        binding.commTitleBar.setTitleBarText( getString(R.string.fans));

        binding.commTitleBar.setCommTitleBarBackListener(this);

        messageFansAdapter=new MessageFansAdapter();

        binding.commRv.setLayoutManager(new LinearLayoutManager(this));

        binding.commRv.setAdapter(messageFansAdapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs for each list response. A null bean skips the data update but still ends the
        // refresh or load-more animation and can still bring up the empty view.
        viewModel.getMessageListBeanMutableLiveData().observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(@Nullable MessageListBean messageListBean) {
                if (messageListBean!=null){
                    if (isRefresh){
                        messageFansAdapter.setNewData(messageListBean.getList());
                    }else {
                        messageFansAdapter.addData(messageListBean.getList());
                    }

                    // Once the adapter holds as many rows as the server total, load more is
                    // switched off. For example, total 30 with 20 rows keeps it on; a page that
                    // brings the count to 30 turns it off.
                    if (messageListBean.getTotal()<=messageFansAdapter.getData().size()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }

                if (isRefresh){
                    binding.refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }

                messageFansAdapter.getData();

                // Checked after every response, so a refresh that returns no rows shows the
                // comm_empty_layout placeholder instead of a blank list.
                if (messageFansAdapter.getData().isEmpty()){
                    //加载空布局
                    View view= LayoutInflater.from(MessageFansActivity.this).inflate(R.layout.comm_empty_layout,null);

                    ((TextView)view.findViewById(R.id.title_tips)).setText("暂无消息");
                    messageFansAdapter.setEmptyView(view);
                }


            }
        });

        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean followedBean) {
                if (followedBean!=null){
                    // The value from followedBean.getData() becomes the row's follow flag, so the
                    // button shows whatever state the server returned.
                    messageFansAdapter.getData().get(currentPosintion).getBaseUserInfoModel().setFollowFlag(followedBean.getData());
                    messageFansAdapter.notifyItemChanged(currentPosintion);
                }
            }
        });

        commViewModel.getFollowCancelMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean){
                    // A successful cancel writes "20", the same flag value that makes the next tap
                    // on this row send a follow-add request.
                    messageFansAdapter.getData().get(currentPosintion).getBaseUserInfoModel().setFollowFlag("20");
                    messageFansAdapter.notifyItemChanged(currentPosintion);
                }
            }
        });

    }

    @Override
    public void initListener() {

        messageFansAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MessageFansActivity.this, OtherNewActivity.class);
                intent.putExtra("userId",messageFansAdapter.getData().get(position).getBaseUserInfoModel().getUserId());
                startActivity(intent);
            }
        });

        messageFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the follow child reacts. A flag of "20" sends requestFollowAdd and any
                // other value sends requestFollowCancel, both with the row's userId.
                if (view.getId()==R.id.follow){
                    currentPosintion=position;

                    if (messageFansAdapter.getData().get(position).getBaseUserInfoModel().getFollowFlag().equals("20")){
                        commViewModel.requestFollowAdd(1,messageFansAdapter.getData().get(position).getBaseUserInfoModel().getUserId());
                    }else {
                        commViewModel.requestFollowCancel(1,messageFansAdapter.getData().get(position).getBaseUserInfoModel().getUserId());
                    }
                }

            }
        });

        // Starts the first load; the listener set below turns that refresh into a
        // requestMessageList call with isRefresh true.
        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Cleared before the request so the observer appends the returned page instead of
                // replacing the list.
                isRefresh=false;
                viewModel.requestMessageList("20",isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                viewModel.requestMessageList("20",isRefresh);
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
