/*
 * Collects a phone number, a district code, an SMS verification code and a password, and hands
 * them to the view model to request a code and to bind the phone. The view model reports through a
 * live data flag whether a code was sent, and a true value starts a 60-second countdown on the
 * get-code button. Text watchers on the three inputs enable or dim the get-code and bind buttons
 * by input length and show the clear buttons. The district comes from a picker built from a string
 * array resource.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivityWechatLoginBindingPhoneBinding;
import com.video.pets.my.viewmodel.WechatLoginBindingPhoneViewModel;

import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

public class WechatLoginBindingPhoneActivity extends BaseActivity<ActivityWechatLoginBindingPhoneBinding, WechatLoginBindingPhoneViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    /**
     * Built once in initData, started each time the view model reports a sent code, and cancelled
     * and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced with a newly built picker on every district click.
     */
    private OptionsPickerView pvOptions;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wechat_login_binding_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public WechatLoginBindingPhoneViewModel initViewModel() {
        return new WechatLoginBindingPhoneViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        // The timer must exist before the observer is registered, because the observer calls start
        // on it as soon as a true value arrives.
        countDownTimerStart();
        viewModel.getSendMsgLiveDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean sendMsg) {
                // Only a true value restarts the countdown; false leaves the button as it is.
                if (sendMsg) {
                    countDownTimer.start();
                }
            }
        });
        binding.district.setOnClickListener(v -> {
            initOptionPicker();
            pvOptions.show();
        });
        // The district text is whatever the picker last wrote, which is the code with its plus
        // sign removed.
        binding.getVerificationCode.setOnClickListener(v -> viewModel.requestPhoneSendMsgNetWork(binding.phone.getPhone(), binding.district.getText().toString()));
        // The click handler does no checks of its own; the watchers below decide whether this
        // button is enabled.
        binding.phoneBinding.setOnClickListener(v -> viewModel.requestPhoneBindingNetWork(binding.verificationCode.getText().toString(), binding.phone.getPhone(), binding.district.getText().toString(), binding.password.getText().toString()));
        //手机号输入监听
        binding.phone.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.e("s " +s + " count " +count);

                // The clear button is only shown here; it is hidden again only by its own click
                // handler.
                if (StringUtils.isNotBlank(s.toString()) && binding.phoneDelete.getVisibility() == View.GONE) {
                    binding.phoneDelete.setVisibility(View.VISIBLE);
                }
                // A phone of 7 or more characters, such as 1380013, enables the get-code button. A
                // shorter phone also disables the bind button, which this watcher never enables
                // again; only the code and password watchers can.
                if (s.length() >= 7) {
                    binding.getVerificationCode.setAlpha(1f);
                    binding.getVerificationCode.setEnabled(true);
                }else{
                    binding.getVerificationCode.setAlpha(0.5f);
                    binding.getVerificationCode.setEnabled(false);
                    binding.phoneBinding.setAlpha(0.5f);
                    binding.phoneBinding.setEnabled(false);
                }
            }
        });

        //验证码
        binding.verificationCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNotBlank(s.toString()) && binding.phoneDelete.getVisibility() == View.GONE) {
                    binding.phoneDelete.setVisibility(View.VISIBLE);
                }

                // The binding button turns on only when the code has at least 6 characters, the
                // password has at least 6 characters and the phone has at least 7 characters. Any
                // other combination turns it off.
                if (s.length() >= 6 && binding.password.getText().length() >= 6 && binding.phone.getText().length() >= 7) {
                    binding.phoneBinding.setAlpha(1f);
                    binding.phoneBinding.setEnabled(true);
                } else {
                    binding.phoneBinding.setAlpha(0.5f);
                    binding.phoneBinding.setEnabled(false);
                }
            }
        });
        //清除手机号
        binding.phoneDelete.setOnClickListener(v -> {
            // Emptying the field fires the phone watcher with length 0, which dims both buttons.
            binding.phone.setText("");
            binding.phoneDelete.setVisibility(View.GONE);
        });

        binding.password.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isNotBlank(s.toString()) && binding.passwordDelete.getVisibility() == View.GONE) {
                    binding.passwordDelete.setVisibility(View.VISIBLE);
                }

                // Mirrors the code watcher from the password side, so editing either field
                // re-checks all three lengths. For example, password abc123, code 123456 and an
                // 11-digit phone enable the button.
                if (s.length() >= 6 && binding.verificationCode.getText().length() >= 6 && binding.phone.getText().length() >= 7) {
                    binding.phoneBinding.setAlpha(1f);
                    binding.phoneBinding.setEnabled(true);
                } else {
                    binding.phoneBinding.setAlpha(0.5f);
                    binding.phoneBinding.setEnabled(false);
                }
            }
        });
        //清除密码
        binding.passwordDelete.setOnClickListener(v -> {
            binding.password.setText("");
            binding.passwordDelete.setVisibility(View.GONE);
        });
    }

    private void countDownTimerStart() {
        // Runs 60000 ms with a tick every 1000 ms; a tick at 59000 ms remaining shows 59 seconds.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling on every tick overrides the phone watcher, which may enable the button
                // again while the countdown is running.
                binding.getVerificationCode.setEnabled(false);
                binding.getVerificationCode.setText(String.format(getString(R.string.count_down_time), millisUntilFinished / 1000));
                binding.getVerificationCode.setTextColor(getResources().getColor(R.color.login_hint));
            }

            @Override
            public void onFinish() {
                // Re-enables the button whatever the current phone length is.
                binding.getVerificationCode.setEnabled(true);
                binding.getVerificationCode.setText(getString(R.string.register_get_verification_code_replay));
                binding.getVerificationCode.setTextColor(getResources().getColor(R.color.login_ver));
            }
        };
    }

    private void initOptionPicker() {
        // Each picker position maps directly to the entry at the same index of this list.
        final List optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String district = (String) optionsItems.get(options1);
                if (StringUtils.isNotBlank(district)) {
                    // Removes plus signs and keeps the text before the first space, so an entry
                    // such as +86 Example becomes 86.
                    String split[] = district.replace("+", "").split(" ");
                    if (split.length > 0) {
                        KLog.e(split[0]);
                        binding.district.setText(split[0]);
                    }
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {

            }
        }).build();

        // Only one level of options is given, so options1 alone picks the entry.
        pvOptions.setPicker(optionsItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //如果 timer 还在计时 将其关闭
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void backListener(View view) {
        // The title bar back button closes the screen without any further action.
        finish();
    }
}
