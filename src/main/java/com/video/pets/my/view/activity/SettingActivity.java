/*
 * Supplies the layout, the binding variable and a SettingViewModel built with this activity. It
 * also wires the title bar's back arrow to finish. Each row action lives in the layout's bindings
 * to the view model, so only the base activity's setup hooks are needed here.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivitySettingBinding;
import com.video.pets.my.viewmodel.SettingViewModel;

/**
 * 设置页：个人资料、管理兴趣、清除缓存、意见反馈、协议页面和退出登录。每一行的点击由布局绑定到
 * SettingViewModel 的命令上，退出成功后 SettingViewModel 会关闭本页。
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel>
        implements CommTitleBarView.CommTitleBarBackListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        // The view model receives this activity instance, not the application.
        return new SettingViewModel(this);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registered in initListener; backListener then just finishes without setting a result.
        binding.commTitleBar.setCommTitleBarBackListener(this);
    }

    @Override
    public void backListener(View view) {
        finish();
    }
}
