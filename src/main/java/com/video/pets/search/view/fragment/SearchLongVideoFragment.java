/*
 * Lists long-video search results for one query in a vertical list, page by page, and turns an
 * empty result into a subscription prompt. The query comes from the content argument or from
 * setContent. Refresh, load-more and setContent all call requestContentSearchVideo with the shared
 * isRefresh flag. The observer uses that flag to replace or append rows and turns load-more off
 * once the reported total is reached. On an empty list it builds an empty view and asks whether
 * the query is already subscribed. Two further observers then keep the subscribe button's label,
 * colour and enabled state in line with the answers, while onClick and onResume act on views taken
 * from that empty view.
 */
package com.video.pets.search.view.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.FragmentCommRvBinding;
import com.video.pets.my.view.activity.SettingManagerActivity;
import com.video.pets.search.model.SearchVideoBean;
import com.video.pets.search.view.adapter.SearchLongVideoAdapter;
import com.video.pets.search.viewModel.SearchViewModel;
import com.video.pets.utils.NotificationManagerUtil;
import com.video.pets.video.view.activity.VideoDetailActivity;

import io.reactivex.annotations.Nullable;

public class SearchLongVideoFragment extends BaseFragment<FragmentCommRvBinding, SearchViewModel> implements View.OnClickListener {

    /**
     * Search term for every request. It is also given to the adapter and shown in the empty view.
     */
    private String content;
    private boolean isRefresh;
    private SearchLongVideoAdapter searchLongVideoAdapter;
    /**
     * Both this field and subsTv come from the most recently inflated empty view, and both stay
     * null until the first empty result.
     */
    private View notificationLayout;
    private TextView subsTv;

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
        if (null != getArguments()) {
            content = getArguments().getString("content");
        }
        ViewUtil.setViewMargin(binding.commRv, true, 0, 0, 20, 0);

        // Replaces the list's layout params with full-size params that carry top and side margins
        // from dimension resources.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        Resources resources = getActivity().getResources();
        layoutParams.topMargin = resources.getDimensionPixelOffset(R.dimen.margin_15dp);
        layoutParams.leftMargin = layoutParams.rightMargin = resources.getDimensionPixelOffset(R.dimen.margin_18dp);
        binding.commRv.setLayoutParams(layoutParams);
        binding.commRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the query at construction; setContent later updates it through
        // setSearchKey.
        searchLongVideoAdapter = new SearchLongVideoAdapter(content);
        binding.commRv.setAdapter(searchLongVideoAdapter);
        searchLongVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the video screen by the clicked row's id, passing empty strings for the other
            // two arguments.
            VideoDetailActivity.goActivity(getActivity(), "", "", searchLongVideoAdapter.getData().get(position).getId());
        });
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // No page index is kept in this fragment. The request receives the refresh flag
                // along with fixed literal arguments.
                viewModel.requestContentSearchVideo("2", content, isRefresh, "10");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestContentSearchVideo("2", content, isRefresh, "10");
            }
        });
    }

    private View emptyView;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getSearchVideoBeanMutableLiveData().observe(this, new Observer<SearchVideoBean.DataBean>() {
            @Override
            public void onChanged(@io.reactivex.annotations.Nullable SearchVideoBean.DataBean dataBean) {
                if (null != dataBean && null != dataBean.getList()) {
                    if (isRefresh) {
                        searchLongVideoAdapter.setNewData(dataBean.getList());
                    } else {
                        searchLongVideoAdapter.addData(dataBean.getList());
                    }
                    // Load-more is switched off once the adapter holds at least the reported
                    // total; a total of 23 stops it when the rows reach 23. Only setContent turns
                    // it back on.
                    if (dataBean.getTotal() <= searchLongVideoAdapter.getData().size()) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
                // Runs whether or not data arrived, so a null response still ends the spinner.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // Each empty result asks whether the query is subscribed and inflates a new empty
                // view, replacing the held subsTv and notificationLayout references.
                if (searchLongVideoAdapter.getData().isEmpty()) {
                    viewModel.requestSearchSubsIsAdd(content);
                    emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.comm_empty_long_video_layout, null);
                    TextView moreTv = emptyView.findViewById(R.id.more_tv);
                    moreTv.setOnClickListener(SearchLongVideoFragment.this);
                    moreTv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                    moreTv.getPaint().setAntiAlias(true);
                    TextView openNotificationTv = emptyView.findViewById(R.id.open_notification_tv);
                    openNotificationTv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
                    openNotificationTv.getPaint().setAntiAlias(true);
                    openNotificationTv.setOnClickListener(SearchLongVideoFragment.this);
                    notificationLayout = emptyView.findViewById(R.id.notification_layout);
                    // The notification prompt is shown only while notifications are disabled for
                    // the app.
                    int visibility = NotificationManagerUtil.isNotificationEnabled(getActivity()) ? View.GONE : View.VISIBLE;
                    notificationLayout.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(notificationLayout, visibility);
                    subsTv = emptyView.findViewById(R.id.subs_tv);
                    subsTv.setOnClickListener(SearchLongVideoFragment.this);
                    TextView contentTv = emptyView.findViewById(R.id.content_tv);
                    // Fills the search_empty_sub format string with the query.
                    contentTv.setText(String.format(getString(R.string.search_empty_sub), content));
                    searchLongVideoAdapter.setEmptyView(emptyView);
                }
            }
        });
        viewModel.getSearchSubsIsAddLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@io.reactivex.annotations.Nullable Boolean aBoolean) {
                // The value is unboxed, so it must not be null. True shows the grey, disabled
                // subscribed state, and false shows the red, clickable subscribe state.
                if (aBoolean) {
                    subsTv.setText("已订阅");
                    subsTv.setTextColor(Color.parseColor("#dadada"));
                    subsTv.setBackgroundResource(R.drawable.bg_ffdadada_19dp);
                    subsTv.setEnabled(false);
                } else {
                    subsTv.setText("订阅");
                    subsTv.setTextColor(Color.parseColor("#fafafa"));
                    subsTv.setBackgroundResource(R.drawable.bg_red_fff94269_19dp);
                    subsTv.setEnabled(true);
                }
            }
        });
        viewModel.getAddSearchSubsLiveData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@io.reactivex.annotations.Nullable BaseBean baseBean) {
                // A code of 1 counts as success. The label flips to subscribed only if it still
                // shows the unsubscribed text. A null bean or any other code shows a failure
                // toast.
                if (null != baseBean && baseBean.getCode() == 1) {
                    if (subsTv.getText().equals("订阅")) {
                        subsTv.setText("已订阅");
                        subsTv.setTextColor(Color.parseColor("#dadada"));
                        subsTv.setBackgroundResource(R.drawable.bg_ffdadada_19dp);
                        subsTv.setEnabled(false);
                    }
                } else {
                    ToastUtils.showLongSafe("订阅失败");
                }
            }
        });
    }

    /**
     * Starts a first-page search for a new query without the refresh animation. It uses binding
     * and the adapter directly, so it must run after initData. Load-more is re-enabled because the
     * previous query may have reached its total.
     */
    public void setContent(String content) {
        this.content = content;
        isRefresh = true;
        binding.refreshLayout.setEnableLoadMore(true);
        searchLongVideoAdapter.setSearchKey(content);
        viewModel.requestContentSearchVideo("2", content, isRefresh, "10");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.more_tv:
                startActivity(new Intent(getActivity(), SettingManagerActivity.class));
                break;
            case R.id.open_notification_tv:
                NotificationManagerUtil.openSetting(getActivity());
                break;
            case R.id.subs_tv:
                // With no stored token the login dialog is shown instead. A logged-in click sends
                // a request only while the button shows the unsubscribed label, so a subscribed
                // button never requests again.
                if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
                    ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
                } else if (subsTv.getText().equals("订阅")) {
                    viewModel.requestAddSearchSubs(content);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on return, so the prompt is hidden once notifications are enabled in the
        // settings screen opened from open_notification_tv.
        if (null != notificationLayout) {
            int visibility = NotificationManagerUtil.isNotificationEnabled(getActivity()) ? View.GONE : View.VISIBLE;
            notificationLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(notificationLayout, visibility);
        }
    }
}
