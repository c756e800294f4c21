/*
 * Shows unread counts for five notification screens above a list of recent chats from the IM SDK.
 * Counts come from MessageViewModel through LiveData observed in initViewObservable and drawn by
 * showCounts. The recent list is queried directly into recentAdapter. load refreshes both and runs
 * on every onResume and on pull-to-refresh, so coming back from a notification screen re-reads the
 * counts.
 */
package com.video.pets.message.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentMessageBinding;
import com.video.pets.message.model.MessageUnCountBean;
import com.video.pets.message.view.activity.MessageCoinActivity;
import com.video.pets.message.view.activity.MessageCommentActivity;
import com.video.pets.message.view.activity.MessageFansActivity;
import com.video.pets.message.view.activity.MessageLikeActivity;
import com.video.pets.message.view.activity.MessageSystemActivity;
import com.video.pets.message.view.adapter.MessageTogetherRecentAdapter;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;

/**
 * 消息: the five notification entries with their unread counts, over the recent together-see
 * chats of the IM service.
 */
public class MessageFragment extends BaseFragment<FragmentMessageBinding, MessageViewModel> {
    /**
     * Created with the fragment and given to recentRv in initData. Each load replaces its data
     * wholesale.
     */
    private final MessageTogetherRecentAdapter recentAdapter = new MessageTogetherRecentAdapter();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        binding.recentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recentRv.setAdapter(recentAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.fansLayout.setOnClickListener(v -> open(MessageFansActivity.class));
        binding.likeLayout.setOnClickListener(v -> open(MessageLikeActivity.class));
        binding.commentLayout.setOnClickListener(v -> open(MessageCommentActivity.class));
        binding.coinLayout.setOnClickListener(v -> open(MessageCoinActivity.class));
        binding.systemLayout.setOnClickListener(v -> open(MessageSystemActivity.class));
        // Only pull-to-refresh is used; load replaces the whole list, so there is no next page to
        // fetch and onLoadMore stays empty.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
                // finishRefresh runs right after load returns, without waiting for the count
                // request to update the LiveData.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // not doubled when the view is recreated.
        viewModel.getMessageUnCountBeanMutableLiveData().observe(getViewLifecycleOwner(), this::showCounts);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first display and on every return to the fragment, so counts and recents are
        // re-read after visiting any notification screen.
        load();
    }

    private void load() {
        viewModel.requestMessageUnCount();
        // The recent-contact query returns its list directly and is called on the main thread
        // here. setNewData replaces the old list rather than appending to it.
        recentAdapter.setNewData(NIMClient.getService(MsgService.class).queryRecentContactsBlock());
    }

    private void showCounts(MessageUnCountBean bean) {
        // A null value leaves the previous counts on screen.
        if (bean == null) {
            return;
        }
        showCount(binding.fansCountTv, bean.getFollowerMsgCount());
        showCount(binding.likeCountTv, bean.getLikesMsgCount());
        showCount(binding.commentCountTv, bean.getCommentMsgCount());
        // The coin row shows the task-message count.
        showCount(binding.coinCountTv, bean.getTaskMsgCount());
        showCount(binding.systemCountTv, bean.getSystemMsgCount());
    }

    private static void showCount(TextView countTv, int count) {
        countTv.setText(String.valueOf(count));
        // For example, 3 shows "3" and stays visible, while 0 or any negative count hides the
        // badge.
        countTv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }
}
