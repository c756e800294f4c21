/*
 * Collects a password twice and submits it through SetPasswordViewModel, either as a reset or as a
 * first-time set. The int extra "position", read into from, picks the branch. Above zero, the
 * click sends the mobile, country-code and verification-code extras with the confirmed password,
 * and the header switches to a prompt-only form; otherwise only the password is sent. Watchers on
 * both fields enable the submit button only when the confirm entry has at least 6 characters and
 * equals the trimmed password. An observer on the view model's login error shows a snackbar.
 */
package com.video.pets.login.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivitySetPasswordBinding;
import com.video.pets.login.viewmodel.SetPasswordViewModel;

import io.reactivex.annotations.Nullable;

public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding, SetPasswordViewModel> {

    private boolean passwordVisibleFlag = false;


    /**
     * Set from the "position" extra in initData before initHeader reads it; it stays 0 when the
     * extra is absent.
     */
    private int from = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }


    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SetPasswordViewModel initViewModel() {
        return new SetPasswordViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Must run before initHeader, which branches on from.
        from = getIntent().getIntExtra("position", 0);
        initHeader();

        // Read once here and captured by the click listener for the reset branch; null when the
        // extra is absent.
        String verificationCode = getIntent().getStringExtra("verification_code");
        String countryCode = getIntent().getStringExtra("country_code");


        binding.phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (from > 0) {
                    // The reset branch reads the mobile extra at click time and submits the
                    // confirm text, which the enabled state ties to the trimmed password.
                    viewModel.requestPhoneResetPwdNetWork(getIntent().getStringExtra("mobile"), countryCode, verificationCode, binding.passwordConfirm.getText().toString());
                } else {
                    // The set branch submits only the confirm text.
                    viewModel.requestPhoneSetPwdNetWork(binding.passwordConfirm.getText().toString());
                }
            }
        });


        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.imgDelete.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDelete.setVisibility(View.GONE);
                }
                String confirm = binding.passwordConfirm.getText().toString();
                // Same rule as the confirm watcher, so an edit to either field can enable or
                // disable the button. For example, confirm "abc123" and password "abc123 " match
                // after trimming.
                boolean match = confirm.length() >= 6 && confirm.equals(s.toString().trim());
                binding.phoneLogin.setAlpha(match ? 1f : 0.6f);
                binding.phoneLogin.setEnabled(match);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        binding.passwordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() > 0) {
                    binding.imgDeleteTwo.setVisibility(View.VISIBLE);
                } else {
                    binding.imgDeleteTwo.setVisibility(View.GONE);
                }

                // The confirm text is compared with the trimmed password, so a password typed with
                // trailing spaces matches a confirm entry without them. Edits to either field
                // re-evaluate the button.
                if (s.length() >= 6 && s.toString().equals(binding.password.getText().toString().trim())) {
                    binding.phoneLogin.setAlpha(1f);
                    binding.phoneLogin.setEnabled(true);
                } else {
                    // The mismatch warning waits until the confirm entry is at least as long as
                    // the password. Confirm "abc" against "abcdef" stays the normal colour with no
                    // snackbar, while "abcdeg" turns both fields red and shows the message.
                    if (s.toString().length() >= binding.password.getText().toString().length()
                            && !s.toString().equals(binding.password.getText().toString().trim())) {
                        binding.password.setTextColor(getResources().getColor(R.color.color_D0021B));
                        binding.passwordConfirm.setTextColor(getResources().getColor(R.color.color_D0021B));
                        showScratchWawaSnackBar("密码输入不一致");
                    } else {
                        // Resetting the colour undoes an earlier red state once the confirm entry
                        // is shorter than the password again.
                        binding.password.setTextColor(getResources().getColor(R.color.color_252327));
                        binding.passwordConfirm.setTextColor(getResources().getColor(R.color.color_252327));
                    }
                    binding.phoneLogin.setAlpha(0.6f);
                    binding.phoneLogin.setEnabled(false);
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
                // setText("") re-runs the password watcher, which also hides this icon and
                // disables the button.
                binding.password.setText("");
                binding.imgDelete.setVisibility(View.GONE);
            }
        });

        binding.imgDeleteTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the confirm field re-runs its watcher, which disables the button and
                // restores the normal colour.
                binding.passwordConfirm.setText("");
                binding.imgDeleteTwo.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A true value shows the same message as the mismatch warning in the confirm watcher.
        viewModel.getLoginError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (success) {
                    showScratchWawaSnackBar("密码输入不一致");
                }
            }
        });
    }

    private void initHeader() {
        // The header views are looked up by id inside layoutHeader rather than through generated
        // binding fields.
        View back = binding.layoutHeader.findViewById(R.id.ll_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        ImageView imgAvatar = binding.layoutHeader.findViewById(R.id.img_avatar);
        TextView tvDesc = binding.layoutHeader.findViewById(R.id.tv_desc);
        TextView tvTitle = binding.layoutHeader.findViewById(R.id.tv_title);
        TextView tvLogin = binding.layoutHeader.findViewById(R.id.tv_login);
        tvDesc.setText(getString(R.string.setting_login_password));
        // With from above zero, the avatar, description and title are hidden and tvLogin shows one
        // of two prompts: from 1 gets the first, and any larger value gets the second.
        if (from > 0) {
            imgAvatar.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvDesc, View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvLogin, View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            if (from == 1) {
                tvLogin.setText("请设置登录密码");
            } else {
                tvLogin.setText("输入新密码");
            }
        }
    }
}
