/*
 * Shows the comment message list in a RecyclerView with pull-to-refresh and load-more, and opens
 * related screens from its rows. initData sets up the title bar and the adapter. initListener
 * wires the row clicks, starts a refresh and registers a listener that asks MessageViewModel for a
 * page, passing "40". The observer in initViewObservable puts each page into the adapter. The
 * isRefresh flag is set before each request and read when data arrives, and it chooses between
 * replacing and appending. Tapping a row opens the comment list for that row's video, and tapping
 * a child view opens the commenter's profile.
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
import com.video.pets.message.view.adapter.MessageCommentAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.my.view.activity.OtherNewActivity;

import io.reactivex.annotations.Nullable;

public class MessageCommentActivity extends BaseActivity<ActivityCommRvBinding, MessageViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    private MessageCommentAdapter messageCommentAdapter;
    /**
     * True for a pull-to-refresh and false for a load-more. The observer reads it when the data
     * arrives, so the last gesture decides how a page is applied.
     */
    private boolean isRefresh;

    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setTitleBarText(getString(R.string.comment));
        binding.commTitleBar.setCommTitleBarBackListener(this);
        messageCommentAdapter = new MessageCommentAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(messageCommentAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getMessageListBeanMutableLiveData().observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(@Nullable MessageListBean messageListBean) {
                if (messageListBean != null) {
                    if (isRefresh) {
                        // A refresh replaces the rows, and a load-more appends the new page after
                        // them.
                        messageCommentAdapter.setNewData(messageListBean.getList());
                    } else {
                        messageCommentAdapter.addData(messageListBean.getList());
                    }
                    // Turns off further load-more once the rows held reach the server total. For
                    // example, a total of 8 with 8 rows loaded stops paging.
                    if (messageListBean.getTotal() <= messageCommentAdapter.getData().size()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs whether or not the bean is null, so the indicator never stays spinning.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Set after the data update, so the placeholder appears only when there are no
                // rows.
                if (messageCommentAdapter.getData().isEmpty()) {
                    View emptyView = LayoutInflater.from(MessageCommentActivity.this).inflate(R.layout.comm_empty_layout, null);
                    TextView title_tips = emptyView.findViewById(R.id.title_tips);
                    title_tips.setText("暂无消息");
                    messageCommentAdapter.setEmptyView(emptyView);
                }
            }
        });

    }

    @Override
    public void initListener() {

        // This relies on the adapter created in initData. The position indexes the adapter's data.
        messageCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment list for the tapped row's video id.
                CommentListActivity.goActivity(MessageCommentActivity.this, messageCommentAdapter.getData().get(position).getVideoId());
            }
        });

        messageCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires for the child views registered in the adapter and opens OtherNewActivity
                // with the row author's userId under the "userId" extra.
                Intent intent = new Intent(MessageCommentActivity.this, OtherNewActivity.class);
                intent.putExtra("userId", messageCommentAdapter.getData().get(position).getBaseUserInfoModel().getUserId());
                startActivity(intent);
            }
        });

        // The first load goes through onRefresh, so it replaces any data.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // "40" is the first argument here, where the coin screen passes "50".
                viewModel.requestMessageList("40", isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestMessageList("40", isRefresh);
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

    /**
     * The title bar's back action closes this screen.
     */
    @Override
    public void backListener(View view) {
        finish();
    }


}
