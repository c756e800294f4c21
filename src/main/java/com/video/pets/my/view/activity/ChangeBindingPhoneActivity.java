/*
 * Password gate for changing the bound phone: the user types the current password, the next button
 * unlocks at six characters, and a tap hands the text to requestCheckPwdNetWork on the ViewModel.
 * The result comes back asynchronously through getPasswordExistLiveData, and only a true value
 * opens ExchangePhoneActivity with the password attached. Two text links skip the check: one opens
 * ExchangePhoneActivity with no extra, and the other opens FindPasswordActivity.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityChangeBindingPhoneBinding;
import com.video.pets.login.view.activity.FindPasswordActivity;
import com.video.pets.my.viewmodel.ExchangePhoneViewModel;

import io.reactivex.annotations.Nullable;

public class ChangeBindingPhoneActivity extends BaseActivity<ActivityChangeBindingPhoneBinding, ExchangePhoneViewModel> {
    @Override
    public ExchangePhoneViewModel initViewModel() {
        // The ViewModel receives this activity as its constructor argument.
        return new ExchangePhoneViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // Starts disabled because onTextChanged fires only after the first edit; without this, an
        // empty field would leave next enabled.
        binding.svNext.setEnabled(false);
        binding.tvPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is the threshold: typing "12345" keeps next unclickable, disabled
                // and grey, while a sixth character turns all three back on and switches to the
                // theme color.
                if (s.length() < 6) {
                    binding.svNext.setClickable(false);
                    binding.svNext.setEnabled(false);
                    binding.svNext.setSv_fillColor(getResources().getColor(R.color.color_BABABA));
                } else {
                    binding.svNext.setClickable(true);
                    binding.svNext.setEnabled(true);
                    binding.svNext.setSv_fillColor(getResources().getColor(R.color.theme_color));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.svNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The text is read at tap time, and the reply is not returned here but delivered
                // later through the LiveData observed below.
                viewModel.requestCheckPwdNetWork(binding.tvPassword.getText().toString());
            }
        });
        // Observing with this activity as owner ties delivery to its lifecycle, so results arrive
        // only while the screen is at least started and stop once it is destroyed.
        viewModel.getPasswordExistLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // The Boolean is unboxed, so the ViewModel must post a non-null value; false
                // leaves the user on this screen with nothing shown here.
                if (aBoolean) {
                    Intent intent = new Intent(ChangeBindingPhoneActivity.this, ExchangePhoneActivity.class);
                    // The password is read from the field when the result arrives and passed on
                    // as entered under the "password" extra.
                    intent.putExtra("password", binding.tvPassword.getText().toString());
                    startActivity(intent);
                }

            }
        });
        binding.tvDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Unlike the verified path, this start carries no password extra, so
                // ExchangePhoneActivity gets none from this link.
                startActivity(new Intent(ChangeBindingPhoneActivity.this, ExchangePhoneActivity.class));
            }
        });
        binding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(ChangeBindingPhoneActivity.this, FindPasswordActivity.class));
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_change_binding_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
