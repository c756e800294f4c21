/*
 * Drives a phone-number registration screen: watchers on the phone, verification-code and password
 * fields enable or disable the get-code and register buttons, and button clicks pass the field
 * values to RegisterViewModel's network requests. A 60-second CountDownTimer is built in initData
 * before the LiveData observer that starts it is registered. That observer starts the timer when
 * the view model posts true. isCountingDown is the state shared by the timer callbacks and the
 * phone watcher. A district picker fills the district field, whose text goes with both requests,
 * and onDestroy cancels the timer.
 */
package com.video.pets.login.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityRegisterBinding;
import com.video.pets.login.viewmodel.RegisterViewModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    private ArrayList<String> optionsItems = new ArrayList<>();
    /**
     * Built once by countDownTimerStart and reused for every countdown; onDestroy cancels it and
     * sets it to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful send until onFinish; while it is set, the phone watcher keeps the
     * get-code button disabled even for a number of valid length.
     */
    private boolean isCountingDown;
    /**
     * Rebuilt on every click of the district field, so each show uses a freshly built picker.
     */
    private OptionsPickerView pvOptions;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public RegisterViewModel initViewModel() {
        return new RegisterViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        // The timer must exist before the observer below can call start on it; creating it here
        // only prepares it, and the countdown begins on a true value.
        countDownTimerStart();

        viewModel.getSendMsgLiveDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // Only true starts the countdown; false leaves the get-code button as the phone
                // watcher last set it.
                if (success) {
                    isCountingDown = true;
                    countDownTimer.start();
                }
            }
        });

        binding.district.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The picker is built before show, since pvOptions is null until the first click.
                initOptionPicker();
                pvOptions.show();
            }
        });


        binding.getVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Sends the phone and the district label's current text; the outcome comes back
                // through the LiveData observed above.
                viewModel.requestPhoneSendMsgNetWork(binding.phone.getPhone(), binding.district.getText().toString());
            }
        });


        binding.phoneRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Arguments go as code, phone, district text, the constant 1, then password; this
                // button is only enabled once the length rule in the watchers holds.
                viewModel.requestPhoneRegisterNetWork(binding.verificationCode.getText().toString(), binding.phone.getPhone(),
                        binding.district.getText().toString(), 1, binding.password.getText().toString());
            }
        });

        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.e("s " + s + " count " + count);
                if (StringUtils.isNotBlank(s.toString())) {
                    if (binding.phoneDelete.getVisibility() == View.GONE) {
                        binding.phoneDelete.setVisibility(View.VISIBLE);
                    }
                }
                // Seven characters is the threshold for requesting a code: with 6 typed the button
                // is faded to 0.5 and disabled, at 7 it turns fully opaque but stays disabled
                // while a countdown runs.
                if (s.length() >= 7) {
                    binding.getVerificationCode.setAlpha(1);
                    binding.getVerificationCode.setEnabled(!isCountingDown);
                } else {
                    binding.getVerificationCode.setAlpha(0.5f);
                    binding.getVerificationCode.setEnabled(false);
                }
                // Three watchers each apply the same rule to the register button: a code of exactly
                // 6 characters, a phone of at least 7 and a password of at least 6.
                if (binding.verificationCode.getText().length() == 6 && binding.phone.getText().length() >= 7 && binding.password.getText().length() >= 6) {
                    binding.phoneRegister.setAlpha(1);
                    binding.phoneRegister.setEnabled(true);
                } else {
                    binding.phoneRegister.setAlpha(0.5f);
                    binding.phoneRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.verificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNotBlank(s.toString())) {
                    if (binding.phoneDelete.getVisibility() == View.GONE) {
                        binding.phoneDelete.setVisibility(View.VISIBLE);
                    }
                }
                // From the code field, a code of exactly 6 characters is needed, together with a
                // password of at least 6 and a phone of at least 7 characters.
                if (s.length() == 6 && binding.password.getText().length() >= 6 && binding.phone.getText().length() >= 7) {
                    binding.phoneRegister.setAlpha(1);
                    binding.phoneRegister.setEnabled(true);
                } else {
                    binding.phoneRegister.setAlpha(0.5f);
                    binding.phoneRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.phoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the text re-runs the phone watcher with length 0, which fades and
                // disables both buttons; the icon is hidden here because the watcher only ever
                // shows it.
                binding.phone.setText("");
                binding.phoneDelete.setVisibility(View.GONE);
            }
        });

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This watcher only shows the clear icon and never hides it; hiding happens in the
                // clear click below.
                if (StringUtils.isNotBlank(s.toString())) {
                    if (binding.passwordDelete.getVisibility() == View.GONE) {
                        binding.passwordDelete.setVisibility(View.VISIBLE);
                    }
                }
                // From the password field, a password of 6 or more characters, a code of exactly 6
                // and a phone of at least 7 characters are needed.
                if (s.length() >= 6 && binding.verificationCode.getText().length() == 6 && binding.phone.getText().length() >= 7) {
                    binding.phoneRegister.setAlpha(1);
                    binding.phoneRegister.setEnabled(true);
                } else {
                    binding.phoneRegister.setAlpha(0.5f);
                    binding.phoneRegister.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // setText("") re-runs the password watcher, which disables the register button for
                // the empty password.
                binding.password.setText("");
                binding.passwordDelete.setVisibility(View.GONE);
            }
        });

    }


    private void countDownTimerStart() {
        // 60 000 ms in total with a tick every 1000 ms; integer division gives whole seconds, so
        // 59 800 ms left displays 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {
                // This runs on every tick; the phone watcher leaves the button disabled while
                // isCountingDown is set, so the lockout holds while the user types.
                binding.getVerificationCode.setEnabled(false);
                // count_down_time is a format string that receives the remaining seconds as a
                // long.
                binding.getVerificationCode.setText(String.format(getString(R.string.count_down_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Clearing the flag lets the phone watcher enable the button again on later edits.
                isCountingDown = false;
                binding.getVerificationCode.setEnabled(true);
                binding.getVerificationCode.setText(getString(R.string.register_get_verification_code_replay));
            }
        };
    }


    private void initOptionPicker() {

        // This local list shadows the field; both the picker's items and the select callback use
        // it, so the selected index always refers to the same array.
        final List<String> optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the district array; the entry loses its '+' signs and is split
                // on spaces, keeping the first token, so an entry such as '+44 Name' sets the
                // label to '44'.
                String str = optionsItems.get(options1);
                if (StringUtils.isNotBlank(str)) {
                    String[] district = str.replace("+", "").split(" ");
                    if (district.length > 0) {
                        KLog.e(district[0]);
                        binding.district.setText(district[0]);
                    }
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();

        // Only one level of options is set, so option2 and options3 in the callback carry nothing
        // used here.
        pvOptions.setPicker(optionsItems);//一级选择器


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and onFinish from updating the views of a destroyed
        // activity; the null check makes a second call harmless.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public void backListener(View v) {
        // Back in the title bar only closes this screen.
        finish();
    }
}
