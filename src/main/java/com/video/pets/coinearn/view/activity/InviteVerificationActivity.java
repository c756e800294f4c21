/*
 * Shows an invite-code entry screen. When the app-wide activity config is present, it fills two
 * tip texts with reward amounts and their converted values and colors those numbers. The confirm
 * button is enabled only for a six-character entry, and tapping it hands the text to
 * TaskViewModel.addInviteCode. The screen closes once the view model's add-code LiveData reports
 * code 1, and the skip button closes it without submitting.
 */
package com.video.pets.coinearn.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.viewModel.TaskViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityInviteVerificationBinding;
import com.video.pets.utils.FontUtils;

import io.reactivex.annotations.Nullable;

public class InviteVerificationActivity extends BaseActivity<ActivityInviteVerificationBinding, TaskViewModel> implements View.OnClickListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_invite_verification;
    }

    @Override
    public int initVariableId() {
        // Layout variable id that receives the view model; it must match the variable declared in
        // activity_invite_verification.
        return BR.viewModel;
    }

    @Override
    public TaskViewModel initViewModel() {
        return new TaskViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();

        ActivityConfigDetailBean activityConfigDetailBean = TigerApplication.getActivityConfigBean();
        KLog.e("activityConfigBean " + activityConfigDetailBean);
        // With no config bean the tip texts keep whatever the layout gives them, and the code
        // watcher below is still attached.
        if (activityConfigDetailBean != null) {

            // Highlight the reward amounts inside the formatted tips
            String inviteGet = String.format(getString(R.string.invite_get), activityConfigDetailBean.getInviteGetDtbAmount(), (activityConfigDetailBean.getInviteGetDtbAmount() / activityConfigDetailBean.getExchangeRate()));
            // The colored run starts at index 2 and spans both printed numbers plus 3 fixed
            // template characters. For example, if the amount prints as 100 and the quotient as
            // 10, runLength = 3 + 2 + 3 = 8 and characters 2 to 10 are colored. These constants
            // depend on the invite_get text, so editing that string means adjusting them.
            int runLength = String.valueOf(activityConfigDetailBean.getInviteGetDtbAmount()).length() + String.valueOf(activityConfigDetailBean.getInviteGetDtbAmount() / activityConfigDetailBean.getExchangeRate()).length() + 3;
            SpannableString stringDyamic = FontUtils.setStringColor(2, 2 + runLength, inviteGet, Color.parseColor("#F94269"));
            binding.titleTips.setText(stringDyamic);
            // Takes four values in order: the invitee amount and its converted value, then the
            // new-user amount and its converted value. The offsets below count their printed
            // lengths in that same order.
            String friendGet = String.format(getString(R.string.invite_friend_get), activityConfigDetailBean.getBeInviteGetDtbAmount(), (activityConfigDetailBean.getBeInviteGetDtbAmount() / activityConfigDetailBean.getExchangeRate()), activityConfigDetailBean.getNewUserDtbAmount(), (activityConfigDetailBean.getNewUserDtbAmount() / activityConfigDetailBean.getExchangeRate()));
            // There are two colored runs: 9 to length, then length + 8 to end. For example, 50 and
            // 5 give length = 2 + 1 + 3 + 9 = 15. Then 200 and 20 give end = 15 + 7 + 3 + 2 + 3 =
            // 30, so the second run is 23 to 30.
            int length = String.valueOf(activityConfigDetailBean.getBeInviteGetDtbAmount()).length() + String.valueOf(activityConfigDetailBean.getBeInviteGetDtbAmount() / activityConfigDetailBean.getExchangeRate()).length() + 3 + 9;
            int end = (length + 7 + String.valueOf(activityConfigDetailBean.getNewUserDtbAmount()).length() + String.valueOf(activityConfigDetailBean.getNewUserDtbAmount() / activityConfigDetailBean.getExchangeRate()).length() + 3);
            stringDyamic = FontUtils.setStringColorTwo(9, length, length + 8, end, friendGet, Color.parseColor("#F94269"));
            binding.contentTips.setText(stringDyamic);

        }
        binding.inviteCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly six characters enables confirm at full opacity. Shorter or longer input
                // disables it and dims it to 0.6, so this button only submits six-character text.
                if (s.length() == 6) {
                    binding.sureTv.setEnabled(true);
                    binding.sureTv.setAlpha(1.0f);
                } else {
                    binding.sureTv.setEnabled(false);
                    binding.sureTv.setAlpha(0.6f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a result with code 1 closes the screen; any other code leaves it open for another
        // attempt.
        viewModel.getAddCodeMutableLiveData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                if (baseBean.getCode() == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.sureTv.setOnClickListener(InviteVerificationActivity.this);
        binding.jumpTv.setOnClickListener(InviteVerificationActivity.this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.jump_tv:
                finish();
                break;
            case R.id.sure_tv:
                // Submits the raw text; the outcome arrives through the add-code observer rather
                // than here.
                viewModel.addInviteCode(binding.inviteCodeEt.getText().toString());
                break;
            default:
                break;
        }
    }
}
