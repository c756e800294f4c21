/*
 * Shows which QQ nickname is bound to the account and offers a button to unbind it. The nickname
 * comes from SPUtils preferences and is set once in initData. Tapping the button asks the view
 * model to send the release request, and the back arrow finishes the activity.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityUnbindingQqBinding;
import com.video.pets.my.viewmodel.BindingWechatQQViewModel;

public class UnBindingQQActivity extends BaseActivity<ActivityUnbindingQqBinding, BindingWechatQQViewModel>
        implements CommTitleBarView.CommTitleBarBackListener {


    @Override
    public BindingWechatQQViewModel initViewModel() {
        return new BindingWechatQQViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        // The nickname stored under "qq_nick_name" fills the placeholder in binding_qq_tips.
        binding.bindQq.setText(String.format(getString(R.string.binding_qq_tips), SPUtils.getInstance().getString("qq_nick_name")));
        // Each tap sends a new request, and this screen adds no confirmation or repeat guard.
        binding.bindingRelieve.setOnClickListener(v -> viewModel.requestQQReleaseNetWork());
    }


    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unbinding_qq;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
