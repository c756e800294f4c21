/*
 * Forgot-password screen: the user picks a country code, enters a phone number, requests an SMS
 * code, types a six-character code and then opens SetPasswordActivity. The view model sends the
 * SMS request and reports success through LiveData. A success starts a 60-second countdown that
 * keeps the code button disabled. The timer is created in initData and started only from that
 * observer, so it has to exist before any success arrives. onDestroy cancels the timer so that
 * ticks stop touching the views.
 */
package com.video.pets.login.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityFindPasswordBinding;
import com.video.pets.login.viewmodel.FindPasswordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindPasswordActivity extends BaseActivity<ActivityFindPasswordBinding, FindPasswordViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    public static String STEP_TWO = "step_two";
    private OptionsPickerView pvOptions;
    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Created once in initData, then cancelled and set to null in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while the countdown runs; the phone watcher reads it so that typing cannot re-enable
     * the code button too early.
     */
    private boolean isCountingDown;
    private String phone;
    private boolean stepTwo;



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_password;
    }

    @Override
    public int initVariableId() {
        // id of the "viewModel" binding variable
        return BR.viewModel;
    }

    @Override
    public FindPasswordViewModel initViewModel() {
        return new FindPasswordViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Builds the timer before any send-message result can try to start it.
        countDownTimerStart();
        initHeader();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Passes the raw field texts on; the only check on the code is the length-six rule in the
        // watcher that enables this button.
        binding.nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(FindPasswordActivity.this, SetPasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", binding.etPhone.getPhone());
                bundle.putString("verification_code", binding.etVerification.getText().toString());
                // The country code is whatever the district view shows, for example "86" once the
                // picker has stripped the plus sign.
                bundle.putString("country_code", binding.district.getText().toString());
                bundle.putInt("position", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        binding.district.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The picker is rebuilt on each tap, reading the district array again.
                initOptionPicker();
                pvOptions.show();
            }
        });
        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only exactly six characters enable Next; five or seven dim it to 0.6 and disable
                // it.
                if (charSequence.length() == 6) {
                    binding.nextTv.setAlpha(1f);
                    binding.nextTv.setEnabled(true);
                } else {
                    binding.nextTv.setAlpha(0.6f);
                    binding.nextTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.phoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The delete button hides itself here, and the phone watcher shows it again once
                // the text is no longer blank.
                binding.etPhone.setText("");
                binding.phoneDelete.setVisibility(View.GONE);
            }
        });

        binding.tvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (StringUtils.isNotBlank(binding.etPhone.getPhone()) && binding.etPhone.getPhone().length() == 11)
                    viewModel.requestPhoneSendMsgNetWork(binding.etPhone.getPhone(), binding.district.getText().toString());
                else
                    ToastUtils.showShort(getString(R.string.phone_tips));
            }
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the delete button only when it is currently gone; clearing the text to
                // blank does not hide it here.
                if (StringUtils.isNotBlank(charSequence.toString()) && binding.phoneDelete.getVisibility() == View.GONE) {
                    binding.phoneDelete.setVisibility(View.VISIBLE);
                }
                // The code button is enabled from 8 characters upward, unless a countdown runs; 7
                // or fewer keeps it dimmed and disabled.
                if (charSequence.length() > 7) {
                    binding.tvVerification.setAlpha(1f);
                    binding.tvVerification.setEnabled(!isCountingDown);
                } else {
                    binding.tvVerification.setAlpha(0.6f);
                    binding.tvVerification.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.tvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Sends the phone and the district text; a successful send comes back through the
                // send-message LiveData observed below.
                viewModel.requestPhoneSendMsgNetWork(binding.etPhone.getPhone(),binding.district.getText().toString());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // True starts the countdown; false leaves the button as it is.
        viewModel.getSendMsgLiveDataLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                isCountingDown = true;
                countDownTimer.start();
            }
        });
        viewModel.getPhoneExistLiveData().observe(this, aBoolean -> {
            if (aBoolean){
            }
        });
    }

    private void countDownTimerStart() {
        // Runs for 60000 ms with a tick every 1000 ms; the label shows millisUntilFinished / 1000,
        // which truncates, so 42500 ms shows 42.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled again on every tick, which keeps it off while the countdown runs.
                binding.tvVerification.setEnabled(false);
                binding.tvVerification.setTextColor(getResources().getColor(R.color
                        .login_hint));
                binding.tvVerification.setText(String.format(getString(R.string.count_down_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the button is re-enabled, so the phone watcher can
                // enable it again afterwards.
                isCountingDown = false;
                binding.tvVerification.setTextColor(getResources().getColor(R.color
                        .login_ver));
                binding.tvVerification.setEnabled(true);
                binding.tvVerification.setText(getString(R.string.register_get_verification_code_replay));
            }
        };
    }

    private void initOptionPicker() {
        // This local list shadows the field; the selection callback looks up the chosen row by its
        // index options1.
        List<String> optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));
        pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            String data = optionsItems.get(options1);
            if (StringUtils.isNotBlank(data)) {
                // Removes the plus sign and keeps the text before the first space, so "+86 China"
                // becomes "86".
                data = data.replace("+", "");
                String[] split = data.split(" ");
                if (split.length>0){
                    KLog.e(split[0]);
                    binding.district.setText(split[0]);
                }

            }
        }).setOptionsSelectChangeListener((options1, option2, options3) -> {
        }).build();
        pvOptions.setPicker(optionsItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset make a second call harmless, and cancelling stops ticks from
        // updating views after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    private void initHeader() {
        // The header comes from an included layout; its back image closes the screen, and its two
        // text views get the find-password title and hint.
        binding.layoutHeader.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView tvDesc = binding.layoutHeader.findViewById(R.id.tv_desc);
        TextView tvTitleTips = binding.layoutHeader.findViewById(R.id.tv_login);
        tvTitleTips.setText(getString(R.string.find_password));
        tvDesc.setText(getString(R.string.password_find_tips));
    }
}
