/*
 * Shows the user's balance: the cash amount, the coin amount with its cash estimate, and a
 * collapsing header over two tabbed record lists. Account figures arrive through
 * WithdrawViewModel's account-detail LiveData, and the observer caches them in fields that the
 * exchange button reads later. Each onResume requests them again and refreshes both tab fragments.
 * Converting coins opens a confirm dialog and calls the view model's exchange; the exchange
 * LiveData then triggers another account fetch so the shown amounts update. Exchange checks the
 * stored token and opens the login sheet when it is blank. The header recolors itself as the app
 * bar scrolls.
 */
package com.video.pets.coinearn.view.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.coinearn.view.dialogFragment.ContactCustomerDialogFragment;
import com.video.pets.coinearn.view.fragment.DiscountRecordFragment;
import com.video.pets.coinearn.view.fragment.IncentiveDetailsFragment;
import com.video.pets.coinearn.viewModel.WithdrawViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityBalanceBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.view.dialog.sweetAlert.SweetAlertDialog;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity<ActivityBalanceBinding, WithdrawViewModel> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Kept alongside the adapter list so onResume can refresh each page directly.
     */
    private DiscountRecordFragment discountRecordFragment;
    private IncentiveDetailsFragment incentiveDetailsFragment;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Coins per one yuan, taken from the last AccountDetail; it stays zero until the first
     * response arrives.
     */
    private int exchangeRate;
    private int miniWithdrawal;
    private String wechat;
    private double rmbAmount;
    /**
     * Coin balance from the last AccountDetail, read by the exchange button; it holds zero until
     * the observer first runs.
     */
    private long dtbAmount;
    private String sysWechat;


    public static void start(Context context) {
        Intent starter = new Intent(context, BalanceActivity.class);
        context.startActivity(starter);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_balance;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WithdrawViewModel initViewModel() {
        return new WithdrawViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        // Page order matters: the first fragment pairs with the first tab title and the second
        // with the second.
        discountRecordFragment = DiscountRecordFragment.newInstance();
        fragments.add(discountRecordFragment);
        incentiveDetailsFragment = IncentiveDetailsFragment.newInstance();
        fragments.add(incentiveDetailsFragment);
        MyStatePagerAdapter adapter = new MyStatePagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabLayout.setTextSelectSize(17);
        binding.slidingTabLayout.setViewPager(binding.viewPager, new String[]{"提现记录", "奖励明细"});

        binding.withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WithdrawActivity.start(BalanceActivity.this);
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(this);

        binding.exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A blank stored token is treated as logged out, and the tap opens the login sheet
                // instead of exchanging.
                if (!StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
                    //脱口秀币兑换
                    if (1 > dtbAmount) {
                        showCoinExchangeFailure();
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(BalanceActivity.this, 4);
                        dialog.setTitleText("蛋挞脱口秀币兑换");
                        dialog.showDivider(true);
                        // Float division gives the yuan estimate; for example, 5000 coins at a
                        // rate of 10000 shows 0.5元.
                        dialog.setContentText(dtbAmount + "蛋挞脱口秀币=" + (float) dtbAmount / exchangeRate + "元");
                        dialog.setConfirmText(getString(R.string.sure));
                        dialog.setCancelText(getString(R.string.cancel));
                        dialog.setConfirmTextColor(getResources().getColor(R.color.color_F94269));
                        dialog.setCancelTextColor(getResources().getColor(R.color.color_hit_txt));
                        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                dialog.dismiss();
                                // The whole cached balance is sent as a string. The result comes
                                // back through the exchange LiveData observed in
                                // initViewObservable.
                                viewModel.exchange(dtbAmount + "");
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
                } else {
                    ShowLoginDialogUtils.showLoginDialog(BalanceActivity.this);
                }
            }
        });
        binding.contactCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This dialog fragment uses the framework FragmentManager rather than the support
                // one.
                FragmentManager manager = getFragmentManager();
                ContactCustomerDialogFragment customerDialogFragment = new ContactCustomerDialogFragment();
                customerDialogFragment.setOnContactListener(new ContactCustomerDialogFragment.OnContactListener() {
                    @Override
                    public void onSaveQr() {
                        ToastUtils.showShortSafe("保存成功，请在相册中查看");
                        customerDialogFragment.dismiss();
                    }
                });
                customerDialogFragment.show(manager, "customer_service");
                // Reports the same show call, with the same tag, to the GrowingIO agent.
                VdsAgent.showDialogFragment(customerDialogFragment, manager, "customer_service");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so returning from withdrawal or login shows current
        // figures.
        viewModel.getAccountDetail();
        // The null checks cover a resume that happens before initData has created the pages.
        if (discountRecordFragment != null) {
            discountRecordFragment.refresh();
        }
        if (incentiveDetailsFragment != null) {
            incentiveDetailsFragment.refresh();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Once the bar has collapsed more than 100 pixels (an offset of -150, for example), the
        // header switches to a white bar with dark text and icons. Closer to expanded, it goes
        // back to a translucent bar with white content. Both branches set every styled view, so
        // either state fully replaces the other.
        if (Math.abs(verticalOffset) > 100) {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
            StatusBarUtil.setStatusBarTextColorDark(this, true);
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
            binding.imgBack.setImageResource(R.mipmap.comm_back);
            binding.titleText.setTextColor(Color.parseColor("#ff3d537f"));
            binding.contactCustomer.setTextColor(Color.parseColor("#ff3d537f"));
            binding.contactCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.customer_service_dark, 0, 0, 0);
        } else {
            StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.translucent));
            StatusBarUtil.setStatusBarTextColorDark(this, false);
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.translucent));
            binding.imgBack.setImageResource(R.mipmap.back_white);
            binding.titleText.setTextColor(Color.parseColor("#ffffffff"));
            binding.contactCustomer.setTextColor(Color.parseColor("#ffffffff"));
            binding.contactCustomer.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.customer_service_white, 0, 0, 0);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Null emissions are ignored. Otherwise the detail is stored on TigerApplication and
        // cached for the exchange dialog before the labels are updated.
        viewModel.getAccountDetailBeanMutableLiveData().observe(this, new Observer<AccountDetail>() {
            @Override
            public void onChanged(@Nullable AccountDetail accountDetail) {
                if (accountDetail != null) {
                    TigerApplication.setAccountDetail(accountDetail);
                    exchangeRate = accountDetail.getExchangeRate();
                    wechat = accountDetail.getWechat();
                    // Rounds to three decimals: 12.34567 becomes round(12345.67) = 12346, then
                    // 12.346.
                    rmbAmount = Math.round(accountDetail.getRmbAmount() * 1000) / 1000.0;
                    dtbAmount = accountDetail.getDtbAmount();
                    sysWechat = accountDetail.getSysWechat();
                    // The label uses two decimals of the raw value, so 12.34567 shows as 12.35.
                    binding.cashCount.setText(String.format("%.2f", accountDetail.getRmbAmount()));
                    binding.dtbCount.setText(StringUtils.formatAmount(accountDetail.getDtbAmount()));
                    binding.exchangeCash.setText("约" + (float) accountDetail.getDtbAmount() / accountDetail.getExchangeRate() + "元");
                }
            }
        });

        // Any emission, whatever it contains, shows the success toast and reloads the account
        // detail, so the labels and cached amounts reflect the exchange.
        viewModel.getExchangeMutableLiveData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.showShortSafe("兑换成功");
                viewModel.getAccountDetail();
            }
        });


    }


    /**
     * An information dialog with a single confirm button that only dismisses it.
     */
    private void showCoinExchangeFailure() {
        SweetAlertDialog dialog = new SweetAlertDialog(this, 4);
        dialog.setTitleText("蛋挞脱口秀币兑换");
        dialog.showDivider(true);
        // The minimum of 1 coin is placed into the localized message, matching the 1 > dtbAmount
        // check that leads here.
        dialog.setContentText(String.format(getString(R.string.coin_exchange_not_enough), 1));
        dialog.setConfirmText("我知道啦");
        dialog.showCancelButton(false);
        dialog.showConfirmButton(true);
        dialog.setSubtitleGravity(Gravity.START);
        dialog.setContentGravity(Gravity.START);
        dialog.setConfirmTextColor(getResources().getColor(R.color.color_hit_txt));
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
