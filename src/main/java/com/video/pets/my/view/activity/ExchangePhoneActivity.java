/*
 * Runs a two-step flow for changing the bound phone number. In the first step the user types a
 * number, picks a district code and requests an SMS code. When the view model reports a successful
 * send, the timer starts and the layout switches to the code-entry step. In that step, reaching
 * six characters submits the code with the phone, district and the password from the launching
 * intent. The bind-error live data turns the code step red until the code is edited again.
 */
package com.video.pets.my.view.activity;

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
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityExchangePhoneBinding;
import com.video.pets.my.viewmodel.ExchangePhoneViewModel;

import io.reactivex.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * 更换手机号
 */
public class ExchangePhoneActivity extends BaseActivity<ActivityExchangePhoneBinding, ExchangePhoneViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    /**
     * Password read from the launching intent under "password" and passed unchanged with every
     * binding request.
     */
    private String mPassword;
    /**
     * Rebuilt from the district array on each district click, so it stays null until the first
     * click.
     */
    private OptionsPickerView pvOptions;
    /**
     * Created in initData but only started by a successful send. It is cancelled and cleared in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_exchange_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ExchangePhoneViewModel initViewModel() {
        return new ExchangePhoneViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPassword = getIntent().getStringExtra("password");
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Only builds the timer. It must run before the send observer below can fire, because that
        // observer calls start on it.
        countDownTimerStart();
        viewModel.getSendMsgLiveDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // On true, the countdown starts and the screen swaps from the phone step to the
                // code step. A later true, such as after a resend, calls start again on the same
                // timer.
                if (aBoolean) {
                    countDownTimer.start();
                    binding.stepOne.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.stepOne, View.GONE);
                    binding.stepTwo.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.stepTwo, View.VISIBLE);
                    binding.tvDesc.setText("输入验证码");
                }
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while the field holds non-blank text.
                if (StringUtils.isNotBlank(s.toString())) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDelete.setVisibility(View.GONE);
                }
                // The button unlocks from 8 characters, but the click handler below still refuses
                // any number whose length is not exactly 11.
                if (s.length() > 7) {//手机号大于7位时才开放验证码按钮，否则不能点击
                    binding.tvVerification.setTextColor(getResources().getColor(R.color.theme_color));
                    binding.tvVerification.setEnabled(true);
                } else {
                    binding.tvVerification.setTextColor(getResources().getColor(R.color.color_BABABA));
                    binding.tvVerification.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.tvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // An 11-character number is sent together with the district text currently shown
                // in the picker field. A 10-character number instead shows the phone_tips toast,
                // and no request is made.
                if (StringUtils.isNotBlank(binding.etPhone.getPhone()) && binding.etPhone.getPhone().length() == 11) {
                    viewModel.requestPhoneSendMsgNetWork(binding.etPhone.getPhone(), binding.district.getText().toString());
                    // The hint is set here before the send result arrives. The code watcher
                    // rewrites it whenever the code length is not six.
                    binding.svPhoneNum.setText("已发送至" + binding.etPhone.getPhone());
                } else {
                    ToastUtils.showShort(getString(R.string.phone_tips));
                }
            }
        });

        binding.tvVerificationAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Resend skips the length check and reuses whatever phone and district are already
                // on screen.
                viewModel.requestPhoneSendMsgNetWork(binding.etPhone.getPhone(), binding.district.getText().toString());
            }
        });
        binding.district.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The picker is rebuilt before each show, so it always reflects the current
                // district array.
                initOptionPicker();
                pvOptions.show();
            }
        });
        binding.etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {//验证码输满六位时提交绑定，否则恢复下方提示的默认样式
                    // The request fires each time the length becomes six. Deleting one digit and
                    // retyping it therefore submits again.
                    viewModel.requestPhoneBindingNetWork(binding.etVerificationCode.getText().toString(), binding.etPhone.getPhone(), binding.district.getText().toString(), mPassword);
                } else {
                    // Any other length undoes the red styling applied by the bind-error observer,
                    // including a 12-point hint and a grey underline.
                    binding.etVerificationCode.setTextColor(getResources().getColor(R.color.color_252327));
                    binding.svPhoneNum.setTextColor(getResources().getColor(R.color.color_BABABA));
                    binding.svPhoneNum.setSv_fillColor(getResources().getColor(R.color.color_F8F8FA));
                    binding.svPhoneNum.setTextSize(12);
                    binding.line.setBackgroundColor(getResources().getColor(R.color.line));
                    binding.svPhoneNum.setText("已发送至" + binding.etPhone.getPhone());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                binding.etPhone.setText("");
                binding.imgDelete.setVisibility(View.GONE);
            }
        });
        viewModel.getBindError().observe(this, new Observer<Boolean>() {//验证码输入错误
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // True means the code was rejected. The field, hint and underline turn red and the
                // hint text is replaced. Only editing the code brings back the default look.
                if (aBoolean) {
                    binding.etVerificationCode.setTextColor(getResources().getColor(R.color.color_D0021B));
                    binding.svPhoneNum.setTextColor(getResources().getColor(R.color.color_D0021B));
                    binding.svPhoneNum.setSv_fillColor(getResources().getColor(R.color.white));
                    binding.svPhoneNum.setTextSize(13);
                    binding.line.setBackgroundColor(getResources().getColor(R.color.color_D0021B));
                    binding.svPhoneNum.setText("验证码输入错误");

                }
            }
        });
    }

    private void countDownTimerStart() {
        // The countdown runs 60000 ms in 1000 ms ticks. The label shows millisUntilFinished / 1000
        // with integer division, so 59999 ms left shows 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick keeps the button disabled and greyed out, even if the phone watcher
                // has just re-enabled it.
                binding.tvVerification.setEnabled(false);
                binding.tvVerification.setTextColor(getResources().getColor(R.color.login_hint));
                binding.tvVerification.setText(String.format(getString(R.string.count_down_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // After 60 seconds the button is clickable again and shows the replay label
                // instead of the countdown.
                binding.tvVerification.setTextColor(getResources().getColor(R.color.login_ver));
                binding.tvVerification.setEnabled(true);
                binding.tvVerification.setText(getString(R.string.register_get_verification_code_replay));
            }
        };
    }

    private void initOptionPicker() {//条件选择器初始化
        // The district array backs both the picker rows and the lookup in the select callback, so
        // an index always maps to the row the user saw.
        final List<String> optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));
        //选项选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String section = optionsItems.get(options1);
                if (StringUtils.isNotBlank(section)) {
                    String[] split = section.replace("+", "").split(" ");
                    if (split.length > 0) {
                        KLog.e(split[0]);
                        binding.district.setText(split[0]);
                    }
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        //添加数据源
        pvOptions.setPicker(optionsItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the binding after the activity is gone. The
        // null check covers a destroy that happens before initData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void backListener(View view) {
        finish();
    }
}
