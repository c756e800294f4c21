/*
 * Shows the user's withdrawal records as a list that loads in pages, with a link to a feedback web
 * page and an "expedite" dialog for each record. initData builds the adapter, and initListener
 * then wires click handlers onto it and starts the first refresh. Pull-to-refresh and load-more
 * both call CoinViewModel.requestWithdrawalList and record which kind of request it was in
 * isRefresh. The LiveData observer in initViewObservable reads that flag when a result arrives to
 * decide whether to replace or append rows and which loading indicator to stop.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.model.WithDrawHistoryBean;
import com.video.pets.coinearn.view.adapter.WithDrawHistoryAdapter;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.databinding.ActivityWithdrawHistoryBinding;
import com.video.pets.utils.FontUtils;
import com.video.pets.view.dialog.sweetAlert.SweetAlertDialog;

import io.reactivex.annotations.Nullable;

public class WithDrawHistoryActivity extends BaseActivity<ActivityWithdrawHistoryBinding,CoinViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    private WithDrawHistoryAdapter withDrawHistoryAdapter;
    /**
     * Set just before each request and read by the observer when the response comes back; true
     * means the first page (replace the rows), false means the next page (append).
     */
    private boolean isRefresh;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CoinViewModel initViewModel() {
        return new CoinViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        String string = getString(R.string.withdraw_history_feedback);
        // FontUtils colors one span of the feedback sentence, given by the offsets 8 and 12, in
        // the pink also used for the dialog's confirm button.
        binding.feedbackTv.setText(FontUtils.setStringColor(8,12,string,Color.parseColor("#F94269")));
        // Created here because initListener registers the child-click listener on this adapter and
        // would hit a null reference without it.
        withDrawHistoryAdapter = new WithDrawHistoryAdapter();
        binding.withdrawRv.setLayoutManager(new LinearLayoutManager(this));
        binding.withdrawRv.setAdapter(withDrawHistoryAdapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.feedbackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(WithDrawHistoryActivity.this, CommWebActivity.class);
                // CommWebActivity loads whatever page is passed in the "web_url" extra.
                intent.putExtra("web_url","https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TENANT_ID&scene=YOUR_SCENE_ID");
                startActivity(intent);
            }
        });

        withDrawHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows can have several clickable children; only the expedite button opens the
                // dialog.
                if (view.getId() == R.id.expedite_tv){
                    showExpediteDialgo();
                }
            }
        });
        // Starts the first page load when the screen opens, so no manual pull is needed.
        binding.refreshLayout.autoRefresh();

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                viewModel.requestWithdrawalList(isRefresh);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                viewModel.requestWithdrawalList(isRefresh);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getWithDrawHistoryBeanMutableLiveData().observe(this, new Observer<WithDrawHistoryBean>() {
            @Override
            public void onChanged(@Nullable WithDrawHistoryBean withDrawHistoryBean) {
                if (withDrawHistoryBean != null){
                    if (isRefresh){
                        // A refresh throws away the rows already shown; load-more below keeps them
                        // and appends the new page.
                        withDrawHistoryAdapter.setNewData(withDrawHistoryBean.getList());
                    }else {
                        withDrawHistoryAdapter.addData(withDrawHistoryBean.getList());
                    }
                    // For example, a total of 25 with 25 rows already shown disables further
                    // paging, so the list stops asking for more past the end.
                    if (withDrawHistoryBean.getTotal() <= withDrawHistoryAdapter.getData().size()){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs even when the bean is null so the spinner that started the request is
                // always stopped.
                if (isRefresh){
                    binding.refreshLayout.finishRefresh();
                }else {
                    binding.refreshLayout.finishLoadMore();
                }

                // Checked after every response, so a first page with no rows shows the "no
                // withdrawal records" placeholder instead of a blank list.
                if (withDrawHistoryAdapter.getData() == null || withDrawHistoryAdapter.getData().size() == 0){
                    View view = LayoutInflater.from(WithDrawHistoryActivity.this).inflate(R.layout.comm_empty_layout, null);
                    TextView emptyTv = view.findViewById(R.id.title_tips);
                    emptyTv.setText("暂无提现记录");
                    withDrawHistoryAdapter.setEmptyView(view);
                }
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }


    private void showExpediteDialgo(){
        // The integer argument selects a SweetAlertDialog variant.
        SweetAlertDialog dialog = new SweetAlertDialog(this, 4);
        dialog.setTitleText("催一下");
        dialog.showDivider(true);
        dialog.setContentText("小喵剧场首席提现官已收到你的催促");
        dialog.setConfirmText("返回首页");
        dialog.setCancelText("我知道啦");
        dialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
        dialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
                // Besides closing this screen, also closes MissionCenterActivity and
                // CoinWithDrawActivity through AppManager's activity stack, then posts a
                // CommRxBusBean with code 37 on the RxBus for whichever subscriber handles the
                // return home.
                finish();
                AppManager.getAppManager().finishActivity(MissionCenterActivity.class);
                AppManager.getAppManager().finishActivity(CoinWithDrawActivity.class);
                RxBus.getDefault().post(new CommRxBusBean(37));
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
