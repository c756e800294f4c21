/*
 * Shows a withdrawal-complete screen. `start` packs a caller-supplied completion time and two
 * amounts into the Intent, `initParam` reads them back, and `initData` fills the text views and
 * loads an invite card image from the application-wide activity config. The share text opens
 * WithdrawShareActivity with both amounts. Tapping the invite image opens InviteWebActivity at the
 * invite URL, with the stored token added to it.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.TimeUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityWithdrawCompleteBinding;
import com.video.pets.utils.ImageLoaderUtils;

public class WithdrawCompleteActivity extends BaseActivity<ActivityWithdrawCompleteBinding, BaseViewModel> implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {
    /**
     * Extra keys shared by `start` and `initParam`, so a key changed in one place must be changed
     * in the other.
     */
    public static final String WITHDRAW_COUNT = "withdraw_count";
    public static final String TOTAL_WITHDRAW_COUNT = "total_withdraw_count";
    public static final String TIME_COMPLETE = "time_complete";

    /**
     * `timeComplete` is shown verbatim in `rmbTimeTv`. It is never parsed or formatted here.
     */
    public static void start(Context context, String timeComplete, double withdrawCount, double totalWithdrawCount) {
        Intent intent = new Intent(context, WithdrawCompleteActivity.class);
        intent.putExtra(TIME_COMPLETE, timeComplete);
        intent.putExtra(TOTAL_WITHDRAW_COUNT, totalWithdrawCount);
        intent.putExtra(WITHDRAW_COUNT, withdrawCount);
        context.startActivity(intent);
    }

    private String timeComplete;
    private double totalWithdrawCount;
    private double withdrawCount;

    /**
     * Set once in `initData` and read again by the invite-image click. When the application has no
     * config yet it stays null, so the image is left unloaded and tapping it does nothing.
     */
    private ActivityConfigDetailBean activityConfigBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_complete;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initParam() {
        super.initParam();
        timeComplete = getIntent().getStringExtra(TIME_COMPLETE);
        // A missing amount extra falls back to 0 rather than failing.
        totalWithdrawCount = getIntent().getDoubleExtra(TOTAL_WITHDRAW_COUNT, 0);
        withdrawCount = getIntent().getDoubleExtra(WITHDRAW_COUNT, 0);
    }

    @Override
    public void initData() {
        super.initData();
        activityConfigBean = TigerApplication.getActivityConfigBean();
        if (activityConfigBean != null) {
            ImageLoaderUtils.displayImage(activityConfigBean.getInviteCard(), binding.shareIv);
        }
        // The caller's text goes to `rmbTimeTv`, while `completeTimeTv` shows the device clock at
        // the moment this screen loads, formatted like "03-07 14:05".
        binding.rmbTimeTv.setText(timeComplete);
        binding.completeTimeTv.setText(TimeUtils.timeStamp2Date(System.currentTimeMillis(), "MM-dd HH:mm"));
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Forwards the click to the GrowingIO instrumentation agent before the screen's
                // own handling runs.
                VdsAgent.onClick(this, view);
                WithdrawShareActivity.start(WithdrawCompleteActivity.this, withdrawCount, totalWithdrawCount);
            }
        });
        binding.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (activityConfigBean != null) {
                    String newInviteUrl = activityConfigBean.getNewInviteUrl();
                    String webUrl;
                    // The token must precede the hash fragment to land in the query string. For
                    // example, "H/app#/index" becomes "H/app?token=T#/index". Any other URL gets
                    // "?token=T" appended at the end.
                    if (newInviteUrl.endsWith("#/index")) {
                        webUrl = newInviteUrl.replace("#/index", "?token=" + SPUtils.getInstance().getString("token") + "#/index");
                    } else {
                        webUrl = newInviteUrl + "?token=" + SPUtils.getInstance().getString("token");
                    }
                    Intent intent = new Intent(WithdrawCompleteActivity.this, InviteWebActivity.class);
                    intent.putExtra("web_url", webUrl);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The back button and the menu button both just close the screen.
     */
    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public void menuListener(View view) {
        finish();
    }
}
