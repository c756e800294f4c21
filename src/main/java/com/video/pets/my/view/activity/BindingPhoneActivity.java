/*
 * Screen that shows the phone number bound to the account, with a back button that closes it and a
 * change link that opens ChangeBindingPhoneActivity. The number is read from the SPUtils key
 * "mobile" and formatted into the binding_phone_tips string resource.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityBindingPhoneBinding;
import com.video.pets.my.viewmodel.BindingPhoneViewModel;

public class BindingPhoneActivity extends BaseActivity<ActivityBindingPhoneBinding, BindingPhoneViewModel> {
    @Override
    public BindingPhoneViewModel initViewModel() {
        return new BindingPhoneViewModel();
    }

    @Override
    public void initData() {
        super.initData();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before the handler's own work; every
                // click listener in these screens opens with the same call.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(BindingPhoneActivity.this, ChangeBindingPhoneActivity.class));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than initData so the text refreshes each time the screen returns
        // to the foreground, such as on return from ChangeBindingPhoneActivity.
        String mobile = SPUtils.getInstance().getString("mobile");
        binding.tvPhone.setText(String.format(getString(R.string.binding_phone_tips), mobile));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_binding_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
