/*
 * Shows which WeChat nickname is bound to the account and offers a button to remove that binding.
 * The nickname is read from SPUtils preferences and formatted into a tip string once in initData.
 * Tapping the button triggers the view model's delete request, and the back arrow finishes the
 * activity.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityUnbindingWechatBinding;
import com.video.pets.my.viewmodel.BindingWechatQQViewModel;

public class UnBindingWechatActivity extends BaseActivity<ActivityUnbindingWechatBinding, BindingWechatQQViewModel>
        implements CommTitleBarView.CommTitleBarBackListener {


    @Override
    public BindingWechatQQViewModel initViewModel() {
        return new BindingWechatQQViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        // The nickname stored under "wechat_nick_name" fills the placeholder in
        // binding_wechat_tips.
        binding.bindWeixin.setText(String.format(getString(R.string.binding_wechat_tips), SPUtils.getInstance().getString("wechat_nick_name")));
        // Each tap sends a new delete request, and this screen adds no confirmation or repeat
        // guard.
        binding.bindingRelieve.setOnClickListener(v -> viewModel.requestDeleteWechatNetWork());
    }


    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_unbinding_wechat;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
