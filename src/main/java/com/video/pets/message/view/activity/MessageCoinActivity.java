/*
 * Shows one paged message list in a RecyclerView with pull-to-refresh and load-more. initData sets
 * up the title bar and the adapter. initListener starts a refresh and registers a listener that
 * asks MessageViewModel for a page, passing "50" as the first argument. The observer in
 * initViewObservable puts each returned page into the adapter. The isRefresh field is set by the
 * listener just before each request and read by the observer when data arrives, and it decides
 * whether a page replaces the list or extends it.
 */
package com.video.pets.message.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.view.adapter.MessageCoinAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;

import io.reactivex.annotations.Nullable;

public class MessageCoinActivity extends BaseActivity<ActivityCommRvBinding, MessageViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    private MessageCoinAdapter messageCoinAdapter;
    /**
     * True for a pull-to-refresh and false for a load-more. If both are pending at once, the
     * observer goes by the last gesture.
     */
    private boolean isRefresh;
    private CommViewModel commViewModel;
    private int currentPosintion;


    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setTitleBarText(getString(R.string.message_coin));
        binding.commTitleBar.setCommTitleBarBackListener(this);
        messageCoinAdapter = new MessageCoinAdapter();
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        binding.commRv.setAdapter(messageCoinAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getMessageListBeanMutableLiveData().observe(this, new Observer<MessageListBean>() {
            @Override
            public void onChanged(@Nullable MessageListBean messageListBean) {
                if (messageListBean != null) {
                    // A refresh replaces the adapter's data with the new page, and a load-more
                    // appends it.
                    if (isRefresh) {
                        messageCoinAdapter.setNewData(messageListBean.getList());
                    } else {
                        messageCoinAdapter.addData(messageListBean.getList());
                    }
                    // Compares the server total with the rows held so far. For example, a total of
                    // 23 with 23 rows loaded turns off further load-more.
                    if (messageListBean.getTotal() <= messageCoinAdapter.getData().size()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs even for a null bean, so the refresh or load-more indicator always stops.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Checked after the update, so the empty view is set only when the adapter holds
                // no rows at all.
                if (messageCoinAdapter.getData().isEmpty()) {
                    // Inflated with no parent, so the adapter decides how the view is attached.
                    View emptyView = LayoutInflater.from(MessageCoinActivity.this).inflate(R.layout.comm_empty_layout, null);
                    TextView title_tips = emptyView.findViewById(R.id.title_tips);
                    title_tips.setText("暂无消息");
                    messageCoinAdapter.setEmptyView(emptyView);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Triggers the first load through the refresh path, so the first page replaces the data.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The first argument is "50" here; the comment screen passes "40" to the same
                // method.
                viewModel.requestMessageList("50", isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestMessageList("50", isRefresh);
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
     * The title bar's back action simply closes this screen.
     */
    @Override
    public void backListener(View view) {
        finish();
    }


}
