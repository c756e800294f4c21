/*
 * Builds the coin-earning mission screen: a horizontal 7-day check-in row, a list of task views,
 * balance and invite counters, and a title bar whose colours follow the scroll position. initData
 * and the RxBus subscription start the TaskViewModel requests, and the observers in
 * initViewObservable render each LiveData result, caching account and sign-in data in
 * TigerApplication. Check-in is a loop: a tap on the next day calls sign(), and a "1" on the sign
 * LiveData marks today signed, then re-requests sign info and the account. The activityConfigBean
 * field is shared by initData, which fills it, and the invite button, which reads it.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.action.viewmodel.ActionViewModel;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.SignInfoResponse;
import com.video.pets.coinearn.model.TaskListResponseV1;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.coinearn.view.adapter.DailySignAdapter;
import com.video.pets.coinearn.view.adapter.MissionsAdapter;
import com.video.pets.coinearn.view.dialogFragment.ContactCustomerDialogFragment;
import com.video.pets.coinearn.viewModel.TaskViewModel;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityMissionCenterBinding;
import com.video.pets.view.TaskView;
import com.video.pets.view.dialog.sweetAlert.SweetAlertDialog;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements TaskView.TaskCallBack so every TaskView built by the task-list observer reports
 * mission, upload-dialog and rule taps back to this activity.
 */
public class MissionCenterActivity extends BaseActivity<ActivityMissionCenterBinding, TaskViewModel> implements TaskView.TaskCallBack  {



    private MissionsAdapter adapter;

    private DailySignAdapter dailySignAdapter;

    /**
     * Copied from the latest AccountDetail by the account observer, like the other account fields
     * below.
     */
    private String wechat;

    /**
     * Kept rounded to three decimals by the account observer, unlike the two-decimal text shown in
     * cashCount.
     */
    private double rmbAmount;

    private long dtbAmount;

    private int miniWithdrawal;

    private String sysWechat;

    private boolean sign;

    /**
     * The RxBus subscription made in rxBusSubscriptions; it is kept so onDestroy can remove it
     * from RxSubscriptions.
     */
    private Disposable disposable;
    /**
     * Null until TigerApplication has a cached config; the invite button ignores taps while it
     * stays null.
     */
    private ActivityConfigDetailBean activityConfigBean;

    /**
     * Coins per yuan: the account observer divides the coin balance by it to get the estimated
     * cash text.
     */
    private int exchangeRate;

    public static void start(Context context){
        Intent intent = new Intent(context, MissionCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_mission_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TaskViewModel initViewModel() {
        // The view model is bound to this activity and owns every request and LiveData used on
        // this screen.
        return new TaskViewModel(this);
    }

    @Override
    public void initData() {
        // Subscribing first means refresh events posted on the bus are handled from the start of
        // initData onward.
        rxBusSubscriptions();
        dailySignAdapter = new DailySignAdapter();
        binding.signRecyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        binding.signRecyclerView.setAdapter(dailySignAdapter);
        dailySignAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Sign info that has not loaded yet is treated the same as "already signed", so a
                // tap can never send a sign request without a known streak.
                if (viewModel.getSignInfoMutableLiveData().getValue() == null || viewModel.getSignInfoMutableLiveData().getValue().isSign()){
                    ToastUtils.showCustom("请明天再来签到哦", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.TOP, 0, (int) ScreenUtils.dip2px(103));
                    return;
                }
                // Only the item one past the folded streak can sign. For example, a streak of 16
                // folds to 2, so tapping the item with signDays 3 signs; tapping 4 or above shows
                // the toast; tapping 1 or 2 does nothing.
                int signDays = viewModel.getSignInfoMutableLiveData().getValue().getSignDays() % 14;
                int adapterSignDays = dailySignAdapter.getData().get(position).getSignDays();
                if (signDays + 1 == adapterSignDays){
                    // The reward text is set before the request so the overlay that the sign
                    // observer reveals on success already shows the tapped day's reward.
                    binding.signReward.setText(""+dailySignAdapter.getData().get(position).getStepReward());
                    viewModel.sign();
                }else if (signDays < adapterSignDays){
                    ToastUtils.showCustom("请明天再来签到哦", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.TOP, 0, (int) ScreenUtils.dip2px(103));
                }
            }
        });


        // Both requests answer through the LiveData observers registered in initViewObservable.
        viewModel.getTaskList();
        viewModel.getSignInfo();

        activityConfigBean = TigerApplication.getActivityConfigBean();
        // With no cached config, a request is fired; its result is cached by the application
        // before activityOn emits, and taken from there.
        if (activityConfigBean == null) {
            ActionViewModel actionViewModel = new ActionViewModel(this);
            // The observer is tied to this activity's lifecycle, so it stops once the activity is
            // destroyed.
            actionViewModel.getActivityOn().observe(this, on -> activityConfigBean = TigerApplication.getActivityConfigBean());
            actionViewModel.requestActivityConfigDetail();
        }

    }

    @Override
    public void initListener() {


        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // throttleFirst keeps the first tap and drops any other tap within the next 300 ms, so a
        // double tap opens BalanceActivity once; the coin area below behaves the same way.
        RxView.clicks(binding.cashCountLl).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BalanceActivity.start(MissionCenterActivity.this);
                    }
                });
        RxView.clicks(binding.dtbCountLl).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BalanceActivity.start(MissionCenterActivity.this);
                    }
                });


        RxView.clicks(binding.invitationPeople).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {

                        // The field holds the application's cached config, or the one fetched by
                        // initData; the invite button does nothing until it is loaded.
                        if (activityConfigBean != null) {
                            String newInviteUrl = activityConfigBean.getNewInviteUrl();
                            // The token must sit before the "#/index" fragment to be read as a
                            // query parameter, so "…#/index" becomes "…?token=<token>#/index"; any
                            // other URL gets "?token=<token>" appended at its end.
                            if (newInviteUrl.endsWith("#/index")) {
                                newInviteUrl = newInviteUrl.replace("#/index", "?token="+ SPUtils.getInstance().getString("token") + "#/index");
                            } else {
                                newInviteUrl += "?token="+ SPUtils.getInstance().getString("token");
                            }
                            Intent intent = new Intent(MissionCenterActivity.this, InviteWebActivity.class);
                            intent.putExtra("web_url", newInviteUrl);
                            startActivity(intent);
                        }
                    }
                });

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Past 100 px of scroll the status bar and title bar turn white with dark text and
                // icons; at 100 or less they go translucent with white ones. Every scroll event
                // reapplies the full set of colours.
                if (scrollY > 100) {
                    StatusBarUtil.setStatusBarColor(MissionCenterActivity.this, getResources().getColor(R.color.white));
                    StatusBarUtil.setStatusBarTextColorDark(MissionCenterActivity.this, true);
                    binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
                    binding.imgBack.setImageResource(R.mipmap.comm_back);
                    binding.titleText.setTextColor(Color.parseColor("#ff3d537f"));
                    binding.contactCustomer.setTextColor(Color.parseColor("#ff3d537f"));
                    binding.contactCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.customer_service_dark,0,0,0);
                } else {
                    StatusBarUtil.setStatusBarColor(MissionCenterActivity.this, getResources().getColor(R.color.translucent));
                    StatusBarUtil.setStatusBarTextColorDark(MissionCenterActivity.this, false);
                    binding.titleBar.setBackgroundColor(getResources().getColor(R.color.translucent));
                    binding.imgBack.setImageResource(R.mipmap.back_white);
                    binding.titleText.setTextColor(Color.parseColor("#ffffffff"));
                    binding.contactCustomer.setTextColor(Color.parseColor("#ffffffff"));
                    binding.contactCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.customer_service_white,0,0,0);
                }

            }
        });

        binding.contactCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on each tap; saving its QR code shows a confirmation
                // toast and then closes it.
                ContactCustomerDialogFragment customerDialogFragment = new ContactCustomerDialogFragment();
                customerDialogFragment.setOnContactListener(new ContactCustomerDialogFragment.OnContactListener() {
                    @Override
                    public void onSaveQr() {
                        ToastUtils.showCustom("保存成功，请在相册中查看", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.TOP, 0, (int) ScreenUtils.dip2px(103));
                        customerDialogFragment.dismiss();
                    }
                });
                customerDialogFragment.show(getFragmentManager(),"customer_service");
            }
        });

    }

    @Override
    public void initViewObservable() {


        viewModel.getTaskListResponseMutableLiveData().observe(this, new Observer<ArrayList<TaskListResponseV1>>() {
            @Override
            public void onChanged(@Nullable ArrayList<TaskListResponseV1> taskListResponses) {
                // A null or empty list leaves the tasks already on screen in place instead of
                // clearing them.
                if (taskListResponses != null && taskListResponses.size() >0){
                    binding.taskLl.removeAllViews();
                    for (int i = 0; i < taskListResponses.size(); i++) {
                        // Each emission refills taskLl with one TaskView per task, each followed by
                        // a 6 dp divider. Only the first task is displayed with the flag set.
                        TaskView taskView = new TaskView(MissionCenterActivity.this);
                        // Passing i == 0 sets the flag for the first task only, as the comment
                        // above says.
                        taskView.display(taskListResponses.get(i),i == 0);
                        // Each view calls back into this activity, which routes the tap through
                        // onMissionClick, onShowVideoDialog or onRuleClick.
                        taskView.setTaskCallBack(MissionCenterActivity.this);
                        binding.taskLl.addView(taskView);
                        View divideView = new View(MissionCenterActivity.this);
                        divideView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ScreenUtils.dip2px(6)));
                        divideView.setBackgroundColor(Color.parseColor("#F8F8F8"));
                        binding.taskLl.addView(divideView);
                    }
                }
            }
        });
        viewModel.getAccountDetailBeanMutableLiveData().observe(this, new Observer<AccountDetail>() {
            @Override
            public void onChanged(@Nullable AccountDetail accountDetail) {
                if (accountDetail != null){
                    // Cached on the application so other screens can read the latest balances
                    // without another request.
                    TigerApplication.setAccountDetail(accountDetail);
                    exchangeRate = accountDetail.getExchangeRate();
                    wechat = accountDetail.getWechat();
                    rmbAmount = accountDetail.getRmbAmount();
                    // Rounds to three decimals: 1.23456 becomes round(1234.56) = 1235, and 1235 /
                    // 1000.0 = 1.235.
                    rmbAmount = Math.round(rmbAmount * 1000) / 1000.0;
                    dtbAmount = accountDetail.getDtbAmount();
                    sysWechat = accountDetail.getSysWechat();
                    miniWithdrawal = accountDetail.getMiniWithdrawal();
                    // The text uses the raw amount, not the rounded field, so 1.23456 is shown as
                    // "1.23".
                    binding.cashCount.setText(String.format("%.2f",accountDetail.getRmbAmount()));
                    binding.invitationCount.setText(accountDetail.getInviteCount()+"");
                    binding.dtbCount.setText(StringUtils.formatAmount(accountDetail.getDtbAmount()));
                    // The float cast keeps the fraction: 5000 coins at a rate of 10000 shows
                    // "约0.5元", where integer division would give 0.
                    binding.exchangeCash.setText("约" + (accountDetail.getDtbAmount() / (float)accountDetail.getExchangeRate()) + "元");
                }
            }
        });
        viewModel.getExchangeMutableLiveData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // Any emission is treated as a successful exchange, and the account is
                // re-requested so the balances on screen update.
                ToastUtils.showCustom("兑换成功", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.TOP, 0, (int) ScreenUtils.dip2px(103));
                viewModel.getAccountDetail();

            }
        });

        viewModel.getSignInfoMutableLiveData().observe(this, new Observer<SignInfoResponse>() {
            @Override
            public void onChanged(@Nullable SignInfoResponse signInfoResponse) {

                if (signInfoResponse != null){
                    // Cached on the application as well, like the account detail.
                    TigerApplication.setSignInfo(signInfoResponse);
                    binding.signTxt.setText("连续签到"+signInfoResponse.getSignDays()+"天");
                    if (signInfoResponse.isSign()){
                        binding.signDtb.setText("今日已签，明日领取"+signInfoResponse.getNextDayReward()+"金币");
                    }else {
                        binding.signDtb.setText("今日未签到");
                    }

                    // With no reward config the row keeps its current items, although the text
                    // lines above are already updated.
                    if (signInfoResponse.getSignRewardConfigModelList()==null)return;

                    // The visible row is one 7-day half of a 14-day cycle. Start one past the
                    // entry whose signDays equals the streak folded modulo 14 (0 if none matches),
                    // wrap at 14, then round down to a multiple of 7. For example, a streak of 9
                    // whose match is at index 8 gives 9, so items 7 to 13 are shown. A streak of
                    // 14 folds to 0 and matches nothing, so items 0 to 6 are shown.
                    int show7Days = signInfoResponse.getSignDays() / 7;
                    ArrayList<SignInfoResponse.SignRewardConfigModelListBean> showList = new ArrayList<>();
                    int showStartIndex = 0;
                    for (int i = 0; i < signInfoResponse.getSignRewardConfigModelList().size(); i++) {
                        if (signInfoResponse.getSignRewardConfigModelList().get(i).getSignDays() == signInfoResponse.getSignDays() % 14){
                            showStartIndex = i+1;
                            break;
                        }
                    }
                    showStartIndex%=14;

                    // 按 14 天周期显示当前所在的 7 天
                    for (int i = showStartIndex / 7 * 7  ; i< signInfoResponse.getSignRewardConfigModelList().size() && showList.size() < 7; i++) {
                        showList.add(signInfoResponse.getSignRewardConfigModelList().get(i));
                    }

                    // The adapter receives the streak folded modulo 14 so it can tell signed days
                    // from unsigned ones in the 14-day cycle; the sign observer later passes one
                    // more after a successful sign.
                    dailySignAdapter.setSignDay(signInfoResponse.getSignDays() % 14);
                    dailySignAdapter.setNewData(showList);
                }

            }
        });
        viewModel.getSignMutableLiveData().observe(this, new Observer<String >() {
            @Override
            public void onChanged(@Nullable String s) {
                // "1" is the value treated as a successful sign; the overlay holding the reward
                // text shows for 1500 ms and is then hidden from a delayed post on the same view.
                if (s.equals("1")){
                   binding.signRl.setVisibility(View.VISIBLE);
                    binding.signRl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.signRl.setVisibility(View.GONE);
                        }
                    },1500);
                    if (viewModel.getSignInfoMutableLiveData().getValue() != null){
                        // Marking the cached value as signed at once makes further taps show the
                        // toast before the fresh sign info arrives, and the +1 day lets the
                        // adapter show the just-signed day as done.
                        viewModel.getSignInfoMutableLiveData().getValue().setSign(true);
                        dailySignAdapter.setSignDay(viewModel.getSignInfoMutableLiveData().getValue().getSignDays() % 14 + 1);
                        dailySignAdapter.notifyDataSetChanged();
                        // Both refreshes follow a successful sign: the sign info for the new
                        // streak and the account for the new coin balance.
                        viewModel.getSignInfo();
                        viewModel.getAccountDetail();

                    }
                }
            }
        });


    }

    @Override
    public void onMissionClick(TaskListResponseV1.TaskModelListBean taskBean) {
        // A blank stored token means the user is not logged in, so the login dialog is shown and
        // no task is opened.
        if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))){
            ShowLoginDialogUtils.showLoginDialog(this);
        }else {
            KLog.e("taskBean.getActionUrl() "+taskBean.getActionUrl());
            // Task "day-0002" shows the upload notice first until the "first_upload" flag is
            // stored; the dialog's confirm button then opens the action URL.
            if (taskBean.getTaskNo().equals("day-0002") && !SPUtils.getInstance().getBoolean("first_upload")){
                showUploadVideoDialog(taskBean.getActionUrl(),true);

            }else {
                // CommRouterActivity receives the task's action URL as intent data and handles the
                // navigation; this screen then closes.
                Intent intent = new Intent(this,CommRouterActivity.class);
                intent.setData(Uri.parse(taskBean.getActionUrl()));
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void onShowVideoDialog() {
        // An empty URL with isUpload false makes the dialog only informational: confirming
        // dismisses it and stores the flag, without navigation.
        showUploadVideoDialog("",false);
    }

    @Override
    public void onRuleClick() {
        Bundle bundle = new Bundle();
        // The rule page opens in CommWebActivity, which receives its address through the "web_url"
        // extra.
        bundle.putString("web_url","https://static.example/rule.html");
        Intent intent = new Intent(this,CommWebActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showUploadVideoDialog(final String actionUrl,final boolean isUpload) {
        // The type argument 4 is passed to SweetAlertDialog's constructor as it stands.
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
        sweetAlertDialog.setTitleText("发布萌宠视频声明");
        sweetAlertDialog.showDivider(true);
        sweetAlertDialog.setSubtitleText("为保障蛋挞脱口秀App用户能看到优质的萌宠视频，只有满足以下条件的视频才会通过审核哦~");
        sweetAlertDialog.setContentText(getString(R.string.pets_upload_hint));
        sweetAlertDialog.setConfirmText("我知道啦");
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.showConfirmButton(true);
        sweetAlertDialog.setSubtitleGravity(Gravity.START);
        sweetAlertDialog.setContentGravity(Gravity.START);
        sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_hit_txt));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                sweetAlertDialog.dismiss();
                // With isUpload set, confirming opens the action URL and closes this screen, as a
                // normal mission tap does.
                if (isUpload){
                    Intent intent = new Intent(MissionCenterActivity.this,CommRouterActivity.class);
                    intent.setData(Uri.parse(actionUrl));
                    startActivity(intent);
                    finish();
                }
                // Runs on every confirm, including after finish(), since finish() only schedules
                // closing; from then on the "day-0002" task opens directly.
                SPUtils.getInstance().put("first_upload",true);
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after BalanceActivity closes, so the
        // balances are re-requested each time.
        viewModel.getAccountDetail();
    }

    /**
     * 收到通知后刷新任务列表和账户信息
     */
    private void rxBusSubscriptions() {
        disposable  = RxBus.getDefault().toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        if (commRxBusBean!=null){
                             // Only events with code 29 refresh the task list and the account; all
                             // other bus events are ignored here.
                             if (commRxBusBean.getCode() == 29){
                                viewModel.getTaskList();
                                viewModel.getAccountDetail();
                            }
                        }
                    }
                });
        // Registered with RxSubscriptions so the subscription can be removed as a group member in
        // onDestroy.
        RxSubscriptions.add(disposable);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the subscription stops bus events from calling into a view model that belongs
        // to a destroyed activity.
        RxSubscriptions.remove(disposable);
    }




}
