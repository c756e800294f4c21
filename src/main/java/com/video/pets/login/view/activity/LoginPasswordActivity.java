/*
 * Runs the password login screen: the user picks a district code, enters a phone number and a
 * password, and taps login. Two text watchers share one rule: login is enabled only when the phone
 * has at least 7 characters and the password at least 6. Each watcher checks both fields, so the
 * order in which they are typed does not matter. The click passes phone, district, password and
 * the constant 1 to LoginPasswordViewModel, which reports failures through a LiveData that shows a
 * snackbar. initHeader fills the shared header layout with this screen's title, description and
 * close action.
 */
package com.video.pets.login.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityLoginPasswordBinding;
import com.video.pets.login.viewmodel.LoginPasswordViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginPasswordActivity extends BaseActivity<ActivityLoginPasswordBinding, LoginPasswordViewModel> {

    private ArrayList<String> optionsItems = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private CountDownTimer countDownTimer;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_password;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginPasswordViewModel initViewModel() {
        return new LoginPasswordViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up the header before any field listeners are attached.
        initHeader();
        binding.tvDistrict.setOnClickListener(v -> {
            initOptionPicker();
            pvOptions.show();
        });
        binding.phoneLogin.setOnClickListener(v -> {
            // Login only fires while the watchers keep the button enabled; the district is read
            // from the label the picker last set.
            viewModel.requestPhoneLoginByPwdNetWork(binding.etPhone.getPhone(),
                    binding.tvDistrict.getText().toString(),
                    binding.password.getText().toString(),
                    1);
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reveals the delete icon once the phone text becomes non-blank.
                if (StringUtils.isNotBlank(s.toString()) && binding.imgDelete.getVisibility() == View.GONE) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                }
                // Editing the phone applies the same rules as the password watcher: phone at least
                // 7 characters and password at least 6, with matching opacity.
                if (binding.etPhone.getText().length() >= 7 && binding.password.getText().length() >= 6) {
                    binding.phoneLogin.setAlpha(1f);
                    binding.phoneLogin.setEnabled(true);
                } else {
                    binding.phoneLogin.setAlpha(0.6f);
                    binding.phoneLogin.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a password also reveals the delete icon, which clears only the phone
                // field.
                if (StringUtils.isNotBlank(s.toString()) && binding.imgDelete.getVisibility() == View.GONE) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                }
                // For example, a 6-character password with a 6-character phone stays disabled
                // until the phone reaches 7.
                if (s.length() >= 6 && binding.etPhone.getText().length() >= 7) {
                    binding.phoneLogin.setAlpha(1f);
                    binding.phoneLogin.setEnabled(true);
                } else {
                    binding.phoneLogin.setAlpha(0.6f);
                    binding.phoneLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.imgDelete.setOnClickListener(view -> {
            // Setting empty text fires the phone watcher, which disables login because the length
            // drops to 0.
            binding.etPhone.setText("");
            binding.imgDelete.setVisibility(View.GONE);
        });
    }

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value shows the snackbar; false is ignored.
        viewModel.getLoginError().observe(this, aBoolean -> {
            if (aBoolean) {
                showScratchWawaSnackBar("密码输入错误");
            }
        });
    }

    private void initOptionPicker() {//条件选择器初始化
        // Each tap reads the district array again and builds a new picker over it.
        final List<String> optionsItems = Arrays.asList(getResources().getStringArray(R.array.district));
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String s = optionsItems.get(options1);
                if (StringUtils.isNotBlank(s)) {
                    // Removes plus signs and keeps the part before the first space; for example
                    // "+12 Name" sets the district label to "12".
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Reuses the shared header layout, giving it this screen's title and description and a close
     * button that finishes the activity.
     */
    private void initHeader() {
        binding.layoutHeader.findViewById(R.id.img_close).setOnClickListener(view -> finish());

        TextView tvDesc = binding.layoutHeader.findViewById(R.id.tv_desc);

        TextView tvTitle = binding.layoutHeader.findViewById(R.id.tv_login);
        tvTitle.setText(getString(R.string.use_password_login));

        tvDesc.setText(getString(R.string.input_phone_password));
    }

}
