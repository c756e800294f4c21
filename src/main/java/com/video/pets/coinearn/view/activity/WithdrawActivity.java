/*
 * Runs the withdrawal screen: it loads normal and quick withdrawal tiers through WithdrawViewModel
 * and shows them in two three-column grids, along with the cached balance, notice and sign-in data
 * from TigerApplication. The withdraw button calls withDraw, which finds the selected tier and
 * marks it quick or normal. It then calls showWithdrawSureDialog, which checks sign-in days and
 * balance for normal tiers before asking for confirmation. Confirming stores the tier and either
 * applies at once with the known account id or asks for one through WithdrawDialogFragment, whose
 * callback onWithdraw applies. The withdraw result observer then opens WithdrawCompleteActivity
 * and closes this screen.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.SignInfoResponse;
import com.video.pets.coinearn.model.WithdrawalConfig;
import com.video.pets.coinearn.model.WithdrawalResponse;
import com.video.pets.coinearn.view.adapter.CashWayAdapter;
import com.video.pets.coinearn.view.adapter.WithdrawAdapter;
import com.video.pets.coinearn.view.dialogFragment.ContactCustomerDialogFragment;
import com.video.pets.coinearn.view.dialogFragment.WithdrawDialogFragment;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityWithdrawBinding;
import com.video.pets.view.dialog.sweetAlert.SweetAlertDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现页面
 */

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding, WithdrawViewModel> implements WithdrawDialogFragment.OnWithdrawListener {
    /**
     * Grid adapter for the normal tiers; withDraw checks it first, so a normal selection is used
     * before a quick one.
     */
    private WithdrawAdapter withdrawAdapter;
    /**
     * Adapter for the quick tiers, the same class as the normal grid; a selection here marks the
     * withdrawal as quick.
     */
    private WithdrawAdapter withdrawFastAdapter;
    /**
     * Kept so the withdraw result observer can dismiss the account input dialog when a result
     * arrives; stays null when the account id was already known.
     */
    private WithdrawDialogFragment withdrawDialogFragment;
    /**
     * Set only when a confirm dialog is accepted and cleared on cancel; onWithdraw and the result
     * observer both read its amount.
     */
    private WithdrawalConfig.ConfigModelListBean withdrawConfigBean; //用户选择的提现档位
    private CashWayAdapter cashWayAdapter;
    /**
     * Taken from the TigerApplication cache or from the account observer; while null, the balance
     * check is skipped and confirming always opens the account input dialog.
     */
    private AccountDetail accountDetail;
    //公告
    private ActivityConfigDetailBean activityConfigBean;
    /**
     * Set by withDraw and read by onWithdraw to choose the type code passed to withdrawApply: 1
     * when true, 2 when false.
     */
    private boolean isQuick; //是否急速提现
    /**
     * Taken from the application cache in initData; when null, the sign-day requirement of normal
     * tiers is not checked.
     */
    private SignInfoResponse signInfoResponse; //签到

    /**
     * Opens the screen with no extras; all data is loaded in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }
    @Override
    public WithdrawViewModel initViewModel() {
        return new WithdrawViewModel(this);
    }

    @Override
    public int initVariableId() {
        // Binds the view model to the layout's viewModel data-binding variable.
        return BR.viewModel;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }


    @Override
    public void initData() {
        super.initData();
        binding.imgBack.setOnClickListener(v -> {
            finish();
        });
        binding.contactCustomer.setOnClickListener(v -> {

        });
        binding.withdrawRule.setOnClickListener(v -> {
            showRuleDialog();
        });
        // The button only starts the checks in withDraw; no request is sent until a dialog is
        // confirmed.
        binding.withdrawNow.setOnClickListener(v -> {
            withDraw();
        });
        // Three columns per row with vertical scrolling turned off; the quick-tier and
        // payout-method grids below are set up the same way.
        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.recyclerviewFast.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.recyclerviewWay.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        withdrawAdapter = new WithdrawAdapter();
        withdrawFastAdapter = new WithdrawAdapter();
        cashWayAdapter = new CashWayAdapter();
        binding.recyclerview.setAdapter(withdrawAdapter);
        binding.recyclerviewFast.setAdapter(withdrawFastAdapter);
        binding.recyclerviewWay.setAdapter(cashWayAdapter);
        // Quick tiers can be picked only when isOnOff() is true; tapping an off tier leaves the
        // current selection as it is.
        withdrawFastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (withdrawFastAdapter.getData().get(position).isOnOff()) {
                    // Both grids are cleared before the tapped item is marked, so picking a quick
                    // tier drops any normal one; otherwise withDraw would still use the normal
                    // tier.
                    withdrawAdapter.clearSelect();
                    withdrawFastAdapter.clearSelect();
                    withdrawFastAdapter.getData().get(position).setSelected(true);
                    // Both adapters are refreshed because a selection may have been cleared in
                    // either grid.
                    withdrawFastAdapter.notifyDataSetChanged();
                    withdrawAdapter.notifyDataSetChanged();
                }
            }
        });
        withdrawAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same clearing as in the quick grid, but normal tiers are selectable with no
                // on/off check.
                withdrawAdapter.clearSelect();
                withdrawFastAdapter.clearSelect();
                withdrawAdapter.getData().get(position).setSelected(true);
                withdrawFastAdapter.notifyDataSetChanged();
                withdrawAdapter.notifyDataSetChanged();
            }
        });

        // Shows the customer-service dialog; its save callback only shows a toast and closes the
        // dialog.
        binding.contactCustomer.setOnClickListener(view -> {
            ContactCustomerDialogFragment customerDialogFragment = new ContactCustomerDialogFragment();
            customerDialogFragment.setOnContactListener(new ContactCustomerDialogFragment.OnContactListener() {
                @Override
                public void onSaveQr() {
                    ToastUtils.showShortSafe("保存成功，请在相册中查看");
                    customerDialogFragment.dismiss();
                }
            });
            customerDialogFragment.show(getFragmentManager(),"customer_service");
        });

        // The payout-method grid is filled with a single fixed entry.
        List<String> strings = new ArrayList<>();
        strings.add("微信");
        cashWayAdapter.setNewData(strings);
        // Both tier lists are requested together; each result arrives through its own observer in
        // initViewObservable.
        viewModel.getWithdrawConfig();
        viewModel.getWithdrawConfigQuick();
        // Uses the account cached in TigerApplication when present; otherwise fetches it, and the
        // account observer fills the label and the cache.
        accountDetail = TigerApplication.getAccountDetail();
        if (accountDetail == null) {
            viewModel.getAccountDetail();
        } else {
            // Two decimals, e.g. 12.5 shows as 12.50.
            binding.myCash.setText(String.format("%.2f", accountDetail.getRmbAmount()));
        }

        activityConfigBean = TigerApplication.getActivityConfigBean();
        // The whole notice bar is hidden when there is no config or its notice text is empty.
        if (activityConfigBean == null || StringUtils.isEmpty(activityConfigBean.getWithdrawalNotice())) {
            binding.withdrawNotice.setVisibility(View.GONE);
        } else {
            binding.notice.setText("公告:" + activityConfigBean.getWithdrawalNotice());
        }
        // Read from the application cache only, with no request; a null result turns off the
        // sign-day check.
        signInfoResponse = TigerApplication.getSignInfo();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取提现配置
        viewModel.getWithdrawalConfigMutableLiveData().observe(this, new Observer<WithdrawalConfig>() {
            @Override
            public void onChanged(@Nullable WithdrawalConfig withdrawalConfig) {
                if (withdrawalConfig != null) {
                    List<WithdrawalConfig.ConfigModelListBean> withdrawalConfigBeanList = withdrawalConfig.getConfigModelList();
                    for (int i = withdrawalConfigBeanList.size() - 1; i >= 0; i--) {
                        withdrawalConfigBeanList.get(i).isOnOff();
                    }

                    // Replaces the grid data; an empty list hides the whole normal section, and
                    // the config's description fills the section text.
                    withdrawAdapter.setNewData(withdrawalConfigBeanList);
                    if (withdrawalConfigBeanList.size() == 0) {
                        binding.withdrawNormalRl.setVisibility(View.GONE);
                    } else {
                        binding.withdrawNormalRl.setVisibility(View.VISIBLE);
                    }
                    binding.withdrawNormal.setText(withdrawalConfig.getDescription());
                }
            }
        });
        //获取急速提现配置
        viewModel.getWithdrawalConfigQuickMutableLiveData().observe(this, new Observer<WithdrawalConfig>() {
            @Override
            public void onChanged(@Nullable WithdrawalConfig withdrawalConfig) {
                if (withdrawalConfig != null) {
                    List<WithdrawalConfig.ConfigModelListBean> withdrawalConfigBeanList = withdrawalConfig.getConfigModelList();
                    for (int i = withdrawalConfigBeanList.size() - 1; i >= 0; i--) {
                        withdrawalConfigBeanList.get(i).isOnOff();
                    }
                    // The quick adapter also receives withdrawalTimes from the config; the normal
                    // adapter does not.
                    withdrawFastAdapter.setWithdrawalTimes(withdrawalConfig.getWithdrawalTimes());
                    withdrawFastAdapter.setNewData(withdrawalConfigBeanList);

                    if (withdrawalConfigBeanList.size() == 0) {
                        binding.withdrawFastRl.setVisibility(View.GONE);
                    } else {
                        binding.withdrawFastRl.setVisibility(View.VISIBLE);
                    }
                    binding.withdrawFast.setText(withdrawalConfig.getDescription());
                }
            }
        });


        //获取账户详情接口
        viewModel.getAccountDetailBeanMutableLiveData().observe(this, new Observer<AccountDetail>() {
            @Override
            public void onChanged(@Nullable AccountDetail response) {
                // Stores the result in both the field and the application cache, so the next
                // initData finds it and skips the request; this label adds the yuan sign.
                accountDetail = response;
                TigerApplication.setAccountDetail(response);
                binding.myCash.setText(String.format("%.2f元", response.getRmbAmount()));
            }
        });

        viewModel.getWithdrawMutableLiveData().observe(this, new Observer<WithdrawalResponse>() {
            @Override
            public void onChanged(@Nullable WithdrawalResponse response) {
                // The input dialog is dismissed on any result, including a null one, before the
                // response is checked.
                if (withdrawDialogFragment != null) {
                    withdrawDialogFragment.dismiss();
                }
                if (response != null) {
                    ToastUtils.showShortSafe("提现成功");
                    // Passes the expected arrival time, the amount of the confirmed tier and the
                    // total withdrawn; finish follows, so going back does not return here.
                    WithdrawCompleteActivity.start(WithdrawActivity.this, response.getExpectedAccountTime(), withdrawConfigBean.getAmount(), response.getTotalWithdrawalAmount());
                    finish();
                }
            }
        });
    }

    /**
     * 提现
     */
    private void withDraw() {
        // Reset on each call, then set only when the choice comes from the quick grid.
        isQuick = false;
        // Example: with a 1 yuan tier chosen in the quick grid and nothing in the normal grid,
        // this lookup is null, the next finds the tier and isQuick becomes true.
        WithdrawalConfig.ConfigModelListBean lastSelect = withdrawAdapter.getSelectedConfig();
        if (lastSelect == null) {
            lastSelect = withdrawFastAdapter.getSelectedConfig();
            isQuick = true;
        }
        // Neither grid has a selection: only a toast is shown, and no dialog opens.
        if (lastSelect == null) {
            ToastUtils.showShortSafe("请选择提现方式");
            return;
        }
        //弹出提示窗口，确定后调用下面的提现方法
        showWithdrawSureDialog(lastSelect, isQuick);
    }

    private void showRuleDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
        sweetAlertDialog.setTitleText("蛋挞脱口秀提现规则说明");
        sweetAlertDialog.showDivider(true);
        sweetAlertDialog.showCancelButton(false);
        // Falls back to built-in rule text when there is no config or no rule text; otherwise the
        // configured rule is shown as is.
        if (activityConfigBean == null || StringUtils.isEmpty(activityConfigBean.getWithdrawalRule())) {
            sweetAlertDialog.setContentText("1、每日只有一次提现机会\n" +
                    "2、提交提现申请后，平台将在7个工作日内处理申请，申请成功后自动存入微信零钱。\n" +
                    "3、提现审核期间，账户金币及现金余额显示哦已提现后的数量，并无法中途取消提现。\n" +
                    "4、利用技术手段，并进行恶性变动账户金币数量的，账户金币将会清零并封存，蛋挞脱口秀保留追求法律责任的权利。\n" +
                    "5、如有异议，请联系平台客服。");
        } else {
            sweetAlertDialog.setContentText(activityConfigBean.getWithdrawalRule());
        }
        // Left-aligned so the numbered rule lines line up.
        sweetAlertDialog.setContentGravity(Gravity.START);

        sweetAlertDialog.setConfirmText("我知道啦");
        sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));

        // The confirm button only closes the dialog; the cancel button is hidden.
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.show();
    }

    private void showWithdrawSureDialog(final WithdrawalConfig.ConfigModelListBean lastSelect, boolean isQuick) {
        // Quick tiers go straight to confirmation, with no sign-in or balance check.
        if (isQuick) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
            sweetAlertDialog.setTitleText("提现");
            sweetAlertDialog.showDivider(true);
            // isQuick is always true in this branch, so the text always includes the quick
            // wording.
            sweetAlertDialog.setContentText("确认要" + (isQuick ? "急速":"") + "提现" + lastSelect.getAmount() + "元吗?");
            sweetAlertDialog.setConfirmText("确认");
            sweetAlertDialog.setCancelText("取消");
            sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
            sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
            sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                // The tier is stored first because onWithdraw and the result observer both read
                // its amount.
                withdrawConfigBean = lastSelect; //用户选择的提现档位
                // With no known account id, the input dialog asks for one and onWithdraw sends the
                // request; otherwise the stored id is used right away.
                if (accountDetail == null || StringUtils.isEmpty(accountDetail.getWechat())) {
                    showWithdrawDialog();
                } else {
                    // Type code 1 marks a quick withdrawal and 2 a normal one.
                    viewModel.withdrawApply(withdrawConfigBean.getAmount(), accountDetail.getWechat(), isQuick ? 1 : 2);
                }
                sweetAlertDialog.dismiss();
            });
            sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                // Cancelling drops the stored tier.
                withdrawConfigBean = null;
                sweetAlertDialog.dismiss();
            });
            sweetAlertDialog.show();
        } else {
            //非急速提现要判断连续签到天数
            if (signInfoResponse != null && signInfoResponse.getSignDays() < lastSelect.getSignDays()) {
                // Normal tiers need enough consecutive sign-in days: e.g. 3 days signed against a
                // tier that needs 7 shows a dialog saying 3 days are signed and 7 are needed. The
                // check is skipped when the sign-in info is null.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
                sweetAlertDialog.setTitleText("已连续签到" + signInfoResponse.getSignDays() + "天");
                sweetAlertDialog.showDivider(true);
                sweetAlertDialog.setContentText("请完成" + lastSelect.getSignDays() + "天签到才可提现");
                sweetAlertDialog.setConfirmText("去签到");
                sweetAlertDialog.setCancelText("取消");
                sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
                sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
                sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                    sweetAlertDialog.dismiss();
                    // Choosing to sign in closes BalanceActivity and this screen instead of
                    // opening a sign-in page.
                    AppManager.getAppManager().finishActivity(BalanceActivity.class);
                    finish();
                });
                sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                    sweetAlertDialog.dismiss();
                });
                sweetAlertDialog.show();
            } else {
                // The balance check runs only after the sign-in check passes and only when account
                // details are known: e.g. a balance of 0.5 against a 1 yuan tier shows the
                // not-enough dialog.
                if (accountDetail != null && accountDetail.getRmbAmount() < lastSelect.getAmount()) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
                    sweetAlertDialog.setTitleText("提现");
                    sweetAlertDialog.showDivider(true);
                    sweetAlertDialog.setContentText("您的余额未满" + lastSelect.getAmount() + "元，继续努力完成更多的任务吧～");
                    sweetAlertDialog.setConfirmText("确认");
                    sweetAlertDialog.setCancelText("取消");
                    sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
                    sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        sweetAlertDialog.dismiss();
                        // As in the sign-in case, confirming here closes BalanceActivity and this
                        // screen.
                        AppManager.getAppManager().finishActivity(BalanceActivity.class);
                        finish();
                    });
                    sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                        sweetAlertDialog.dismiss();
                    });
                    sweetAlertDialog.show();
                } else {
                    // Both checks passed: the same confirm flow as the quick branch, with the
                    // normal wording.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 4);
                    sweetAlertDialog.setTitleText("提现");
                    sweetAlertDialog.showDivider(true);
                    sweetAlertDialog.setContentText("确认要提现" + lastSelect.getAmount() + "元吗?");
                    sweetAlertDialog.setConfirmText("确认");
                    sweetAlertDialog.setCancelText("取消");
                    sweetAlertDialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
                    sweetAlertDialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
                    sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
                        withdrawConfigBean = lastSelect; //用户选择的提现档位
                        if (accountDetail == null || StringUtils.isEmpty(accountDetail.getWechat())) {
                            showWithdrawDialog();
                        } else {
                            // Here isQuick is the parameter, false in this branch, so the type
                            // code is 2.
                            viewModel.withdrawApply(withdrawConfigBean.getAmount(), accountDetail.getWechat(), isQuick ? 1 : 2);
                        }
                        sweetAlertDialog.dismiss();
                    });
                    sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
                        withdrawConfigBean = null;
                        sweetAlertDialog.dismiss();
                    });
                    sweetAlertDialog.show();
                }
            }
        }
    }

    private void showWithdrawDialog() {
        // A new fragment is made each time; the field keeps it so the result observer can dismiss
        // it.
        withdrawDialogFragment = new WithdrawDialogFragment();
        withdrawDialogFragment.setOnWithdrawListener(this);
        withdrawDialogFragment.show(getFragmentManager(),"withdraw");
    }

    @Override
    public void onWithdraw(String wxNumer) {
        // Called with the entered account id; it uses the isQuick field set by withDraw and the
        // tier stored on confirm, and both are set before this dialog opens.
        viewModel.withdrawApply(withdrawConfigBean.getAmount(), wxNumer, isQuick ? 1 : 2);
    }
}
