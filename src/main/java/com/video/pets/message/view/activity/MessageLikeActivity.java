/*
 * Shows the like message list in a pull-to-refresh RecyclerView, loading it through
 * MessageViewModel with list code "30". Each pull sets isRefresh before calling
 * requestMessageList. The list observer reads that flag to replace the rows or append a page, and
 * to close the matching refresh state. A row tap opens CommentListActivity for the row's video,
 * and a tap on a row's child view opens OtherNewActivity for that row's user. initListener uses
 * the adapter built in initData, so initData has to run first.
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
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.view.adapter.MessageLikeAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.my.view.activity.OtherNewActivity;

import io.reactivex.annotations.Nullable;

public class MessageLikeActivity extends BaseActivity<ActivityCommRvBinding, MessageViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    private MessageLikeAdapter messageLikeAdapter;
    /**
     * Written before each request and read by the list observer: true replaces all rows, false
     * appends the page.
     */
    private boolean isRefresh;

    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();

        binding.commTitleBar.setTitleBarText( getString(R.string.like));

        binding.commTitleBar.setCommTitleBarBackListener(this);

        messageLikeAdapter=new MessageLikeAdapter();

        binding.commRv.setLayoutManager(new LinearLayoutManager(this));

        binding.commRv.setAdapter(messageLikeAdapter);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Runs for each list response. A null bean leaves the rows as they were but still stops
        // the refresh or load-more animation.
        viewModel.getMessageListBeanMutableLiveData().observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(@Nullable MessageListBean messageListBean) {
                if (messageListBean!=null){
                    if (isRefresh){
                        messageLikeAdapter.setNewData(messageListBean.getList());
                    }else {
                        messageLikeAdapter.addData(messageListBean.getList());
                    }

                    // Load more is turned off once the rows held reach the server total. For
                    // example, total 15 after a refresh that returned 15 rows gives 15 <= 15, so
                    // no further page is asked for.
                    if (messageListBean.getTotal()<=messageLikeAdapter.getData().size()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }

                if (isRefresh){
                    binding.refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }

                messageLikeAdapter.getData();

                // Checked after every response, so an empty first page shows the comm_empty_layout
                // placeholder with its tip text.
                if (messageLikeAdapter.getData().isEmpty()){
                    //加载空布局
                    View view= LayoutInflater.from(MessageLikeActivity.this).inflate(R.layout.comm_empty_layout,null);

                    ((TextView)view.findViewById(R.id.title_tips)).setText( "暂无消息");
                    messageLikeAdapter.setEmptyView(view);
                }


            }
        });
    }

    @Override
    public void initListener() {
        // A whole-row tap passes the row's videoId to CommentListActivity.goActivity.
        messageLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳转评论
                CommentListActivity.goActivity(MessageLikeActivity.this,messageLikeAdapter.getData().get(position).getVideoId());
            }
        });
        // No view id is checked, so a tap on any child view the adapter registers for clicks opens
        // the profile, with the userId under the "userId" extra.
        messageLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(MessageLikeActivity.this, OtherNewActivity.class);
                intent.putExtra("userId",messageLikeAdapter.getData().get(position).getBaseUserInfoModel().getUserId());
                startActivity(intent);
            }
        });

        // Starts the first load; the listener set just below turns that refresh into a
        // requestMessageList call with isRefresh true.
        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Both paths send the same code "30"; only isRefresh differs, and the observer
                // uses it to append rather than replace.
                isRefresh=false;
                viewModel.requestMessageList("30",isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                viewModel.requestMessageList("30",isRefresh);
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
