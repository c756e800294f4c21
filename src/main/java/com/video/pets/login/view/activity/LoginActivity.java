/*
 * Runs the SMS-code login screen: the user picks a district code, types a phone number, asks for a
 * code, then logs in with the six-character code. Taps and text watchers send input to
 * LoginViewModel, and the view model reports back through two LiveData values: a send success,
 * which starts a 60-second countdown on the send-code button, and a login error, which shows a
 * snackbar. The countdown's state is shared between the timer callbacks and the phone watcher
 * through isCountingDown, so typing cannot re-enable the button while a countdown runs. initData
 * builds the timer, subscribes to the RxBus and requests permissions; onDestroy cancels the timer
 * and removes the bus subscription.
 */
package com.video.pets.login.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityLoginBinding;
import com.video.pets.login.viewmodel.LoginViewModel;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    public static final String EVENT = "event";
    public static final String WECHAT_LOGIN = "wechat_login";

    /**
     * Built in initData, started by the send-success observer, and cancelled and set to null in
     * onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * True from a successful send until onFinish; the phone watcher reads it before enabling the
     * send-code button.
     */
    private boolean isCountingDown;
    /**
     * Replaced by a new picker on every district tap.
     */
    private OptionsPickerView pvOptions;

    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Kept so onDestroy can remove the same subscription it registered.
     */
    private Disposable mSubscription;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        return new LoginViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        countDownTimerStart();
        requestPermisson();
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value starts the countdown; the flag is set before start() so the phone
        // watcher already sees it before the first tick.
        viewModel.getSendMsgLiveDataLiveData().observe(this, aBoolean -> {
            if (aBoolean) {
                isCountingDown = true;
                countDownTimer.start();
            }
        });

        // A false value is ignored, so only reported errors show the snackbar.
        viewModel.getLoginError().observe(this, aBoolean -> {
            if (aBoolean) {
                showScratchWawaSnackBar("验证码输入错误");
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Sends the code, phone, district text and the constant 1; the button is only enabled
        // while the code is exactly 6 characters.
        binding.login.setOnClickListener(v -> viewModel.requestPhoneLoginNetWork(binding.etVerification.getText().toString(), binding.etPhone.getPhone(),binding.tvDistrict.getText().toString(), 1));
        binding.layoutHeader.findViewById(R.id.img_close).setOnClickListener(v -> finish());
        binding.layoutHeader.findViewById(R.id.menu_tv).setVisibility(View.VISIBLE);
        // Opens password login on top of this screen without finishing it.
        binding.layoutHeader.findViewById(R.id.menu_tv).setOnClickListener(v -> startActivity(new Intent(this, LoginPasswordActivity.class))
        );

        // The picker is rebuilt on each tap, so the district list is read again from resources
        // every time.
        binding.tvDistrict.setOnClickListener(v -> {
            initOptionPicker();
            pvOptions.show();
        });
        binding.tvVerification.setOnClickListener(v -> {
            // Requires exactly 11 characters, stricter than the 7 that enable the button; for
            // example a 10-digit number shows the toast and sends nothing.
            if (StringUtils.isNotBlank(binding.etPhone.getPhone()) && binding.etPhone.getPhone().length() == 11) {
                viewModel.requestPhoneSendMsgNetWork(binding.etPhone.getPhone(),binding.tvDistrict.getText().toString());
            } else {
                ToastUtils.showShort(getString(R.string.phone_tips));
            }
        });

        //添加监听
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                KLog.e("s " + s + " count " + count);
                // Shows the delete icon once the text becomes non-blank; the visibility check
                // avoids setting it on every keystroke.
                if (StringUtils.isNotBlank(s.toString()) && binding.imgDelete.getVisibility() == View.GONE) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                }
                // At 7 or more characters the send-code button is enabled at full opacity, unless
                // a countdown runs. Below 7 only the opacity drops and the enabled state is left
                // as it was.
                if (s.length()>=7){
                    binding.tvVerification.setEnabled(!isCountingDown);
                    binding.tvVerification.setAlpha(1f);
                    binding.tvVerification.setTextColor(getResources().getColor(R.color.login_ver));
                }else {
                    binding.tvVerification.setAlpha(0.6f);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Hides the delete icon again when the field is cleared, whether by typing or by
                // the delete icon.
                if (StringUtils.isBlank(s.toString()) && binding.imgDelete.getVisibility() == View.VISIBLE) {
                    binding.imgDelete.setVisibility(View.GONE);
                }
            }
        });

        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an exact length of 6 enables login; 5 or 7 characters both disable it and
                // dim it to 0.6 opacity.
                if (s.length()==6){
                    binding.login.setEnabled(true);
                    binding.login.setAlpha(1f);
                }else {
                    binding.login.setEnabled(false);
                    binding.login.setAlpha(0.6f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDelete.setOnClickListener(view -> {
            // Setting empty text fires the phone watchers, which also dim the send-code button.
            binding.etPhone.setText("");
            binding.imgDelete.setVisibility(View.GONE);
        });
    }

    private void countDownTimerStart() {
        // Counts 60000 ms in 1000 ms steps; the label shows whole seconds left, so 59400 ms
        // remaining is shown as 59.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled again on every tick, which overrides anything the phone watcher set
                // during the countdown.
                binding.tvVerification.setEnabled(false);
                binding.tvVerification.setTextColor(getResources().getColor(R.color.login_hint));
                binding.tvVerification.setText(String.format(getString(R.string.count_down_time), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and changes its label whatever the current phone length
                // is.
                isCountingDown = false;
                binding.tvVerification.setTextColor(getResources().getColor(R.color.login_ver));
                binding.tvVerification.setEnabled(true);
                binding.tvVerification.setText(getString(R.string.register_get_verification_code_replay));
            }
        };
    }

    private void initOptionPicker() {//条件选择器初始化
        final List<String> optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list handed to setPicker, so the selected position
                // maps straight to its entry.
                String s = optionsItems.get(options1);
                if (StringUtils.isNotBlank(s)) {
                    // Strips every plus sign and keeps the text before the first space; for
                    // example an entry "+12 Name" sets the district to "12".
                    String[] split = s.replace("+", "").split(" ");
                    if (split.length > 0) {
                        KLog.e(split[0]);
                        binding.tvDistrict.setText(split[0]);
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
        pvOptions.setPicker(optionsItems);
    }

    private void rxBusSubscriptions() {

        // Logs every String posted to the default RxBus; registering it with RxSubscriptions lets
        // onDestroy remove it.
        mSubscription = RxBus.getDefault().toObservable(String.class)
                .subscribe(event -> {
                    KLog.e("rxBusSubscriptions " + event);
                    StringUtils.isNotBlank(event);
                });
        RxSubscriptions.add(mSubscription);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards against cancelling a timer that was already cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        RxSubscriptions.remove(mSubscription);
    }


    private void requestPermisson() {
        // Asks for phone-state and storage read/write permissions; the rationale callback
        // continues the request at once, so no explanation is shown first.
        AndPermission.with(LoginActivity.this)
                .permission("android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                    // Permanently denied permissions send the user to the system settings; any
                    // other denial asks again and shows a toast, so the request repeats until it
                    // is granted or permanently denied.
                    if (AndPermission.hasAlwaysDeniedPermission(LoginActivity.this, permissions)) {
                        AndPermission.permissionSetting(LoginActivity.this)
                                .execute();
                    } else {
                        requestPermisson();
                        ToastUtils.showShort("拒绝权限将不能正常使用");
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng social SDK so authorizations it started can
        // deliver their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
