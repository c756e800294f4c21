/*
 * Shows the coin balance a user can withdraw and submits a withdrawal to the WeChat account they
 * entered. initData reads the account name, balance, minimum and a system account from the
 * launching Intent, and the click handler either opens WriteWechatInfoActivity (its answer comes
 * back through onActivityResult) or asks the CoinViewModel to apply for the withdrawal. When the
 * view model's success LiveData emits true, the balance is zeroed and a dialog copies sysWechat to
 * the clipboard, followed by a dialog that can open WeChat. The wechatName and amount fields are
 * shared by all of these paths.
 */
package com.video.pets.coinearn.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityCoinWithdrawBinding;
import com.video.pets.view.dialog.sweetAlert.SweetAlertDialog;

public class CoinWithDrawActivity extends BaseActivity<ActivityCoinWithdrawBinding, CoinViewModel> implements View.OnClickListener, CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {
    /**
     * Request code for WriteWechatInfoActivity; onActivityResult only handles results that come
     * back under this code.
     */
    public static final int WECHAT_CODE = 16;
    /**
     * Extra key read both from the launching Intent and from the result Intent returned by
     * WriteWechatInfoActivity.
     */
    public static final String WECHAT_NAME = "wechat_name";
    public static final String MONEY = "money";
    public static final String MINI_WITH_DRAWAL = "mini_with_drawal";
    public static final String SYS_WECHAT = "sys_wechat";
    /**
     * A blank or null value blocks the withdraw button and shows a toast instead.
     */
    private String wechatName;
    /**
     * Comes from the MONEY extra and is reset to 0 after a successful withdrawal.
     */
    private double amount;
    /**
     * Defaults to 0 when the extra is missing, so any balance then passes the minimum check.
     */
    private int miniWithdrawal;
    /**
     * The account copied to the clipboard after a successful withdrawal.
     */
    private String sysWechat;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coin_withdraw;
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
        binding.commTitleBar.getMenuView().setTextColor(Color.parseColor("#638ADA"));
        wechatName = getIntent().getStringExtra(WECHAT_NAME);
        // Defaults to 0 when the caller passes no MONEY extra.
        amount = getIntent().getDoubleExtra(MONEY, 0);
        miniWithdrawal = getIntent().getIntExtra(MINI_WITH_DRAWAL, 0);
        sysWechat = getIntent().getStringExtra(SYS_WECHAT);
        KLog.e("miniWithdrawal " + miniWithdrawal + " sysWechat " + sysWechat);
        // The minimum is inserted into the withdraw_min format string with no rounding, because it
        // is an int.
        binding.withdrawMinTv.setText(String.format(getString(R.string.withdraw_min), miniWithdrawal));
        // 设置可提现金额
        binding.moneyTv.setText(String.format("%.2f", amount));

        // With a stored account, the label shows it and the "write" prompt is hidden; INVISIBLE
        // keeps the prompt's layout space, and VdsAgent reports the visibility change to the
        // GrowingIO SDK.
        if (StringUtils.isNotBlank(wechatName)) {
            binding.wechatInfoTv.setText("我的提现微信号：" + wechatName);
            binding.writeWechatInfoTv.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(binding.writeWechatInfoTv, View.INVISIBLE);
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.wechatInfoTv.setOnClickListener(this);
        binding.writeWechatInfoTv.setOnClickListener(this);
        binding.withdrawTv.setOnClickListener(this);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value reacts; the balance label then shows String.valueOf(0.0), that is
        // "0.0", and the copy dialog follows.
        viewModel.getWithDrawSuccessMutableLiveData().observe(this,aBoolean -> {
            if (aBoolean) {
                amount = 0;
                binding.moneyTv.setText(String.valueOf(amount));
                showWithDrawDialog();
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Both account views open the same entry screen under WECHAT_CODE.
        switch (view.getId()) {
            case R.id.write_wechat_info_tv:
                startActivityForResult(new Intent(this, WriteWechatInfoActivity.class), WECHAT_CODE);
                break;
            case R.id.wechat_info_tv:
                startActivityForResult(new Intent(this, WriteWechatInfoActivity.class), WECHAT_CODE);
                break;
            case R.id.withdraw_tv:
                // The account is checked before the minimum. For example, 8.0 with a minimum of 10
                // shows the not-enough dialog, while 10.0 sends the string "10.0" to
                // requestWithdrawalApply.
                if (StringUtils.isNotBlank(wechatName)) {
                    if (amount < miniWithdrawal) {
                        showCashNotEnough();
                    } else {
                        viewModel.requestWithdrawalApply(wechatName, String.valueOf(amount));
                    }
                } else {
                    ToastUtils.showLong("去填写微信信息");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any result with data overwrites wechatName, even a blank
        // one; the labels only change when the new name is not blank.
        if (requestCode == WECHAT_CODE && data != null) {
            wechatName = data.getStringExtra(WECHAT_NAME);
            if (StringUtils.isNotBlank(wechatName)) {
                binding.wechatInfoTv.setText("我的提现微信号：" + wechatName);
                binding.writeWechatInfoTv.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(binding.writeWechatInfoTv, View.INVISIBLE);
            }
        }
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public void menuListener(View v) {
        // The title bar menu opens the withdrawal history screen.
        startActivity(new Intent(this, WithDrawHistoryActivity.class));
    }

    private void showWithDrawDialog() {
        // The success dialog appears only when the app-wide config bean is loaded; otherwise
        // nothing is shown after a withdrawal.
        if (TigerApplication.getActivityConfigBean() == null) {
            return;
        }
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_withdraw).setConvertListener((holder, dialog) -> {
            TextView sureTv = holder.getView(R.id.sure_tv);
            // The confirm button dismisses the dialog, puts sysWechat on the clipboard as plain
            // text, and then opens the follow-up dialog.
            sureTv.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                dialog.dismiss();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", sysWechat);
                cm.setPrimaryClip(mClipData);
                showCopyWechatInfo();
            });
        }).setShowTop(true).show(getSupportFragmentManager());
    }

    private void showCashNotEnough() {
        // A dialog with one confirm button that only dismisses it, showing the minimum in the
        // withdraw_not_enough format.
        SweetAlertDialog dialog = new SweetAlertDialog(this, 4);
        dialog.setTitleText("提现");
        dialog.showDivider(true);
        dialog.setContentText(String.format(getString(R.string.withdraw_not_enough), miniWithdrawal));
        dialog.setConfirmText("我知道啦");
        dialog.showCancelButton(false);
        dialog.showConfirmButton(true);
        dialog.setConfirmTextColor(getResources().getColor(R.color.color_hit_txt));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showCopyWechatInfo() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 4);
        dialog.setTitleText("微信号已复制");
        dialog.showDivider(true);
        dialog.setContentText("您已提交提现申请\n请确保微信添加蛋挞脱口秀首席官微信\n并进行微信转账提现");
        dialog.setConfirmText("打开微信");
        dialog.setCancelText("我知道啦");
        dialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
        dialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
                // The package's launch Intent is used only for its component; a missing package
                // means nothing opens.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // WeChat is not installed
                if (intent == null) {
                    return;
                }
                // A fresh MAIN/LAUNCHER Intent with NEW_TASK starts that component as a normal app
                // launch.
                Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launcherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcherIntent.setComponent(intent.getComponent());
                startActivity(launcherIntent);
            }
        });
        // "我知道啦" only closes the dialog.
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
