/*
 * Shows the following and fans lists of one user as two tabs of a ViewPager. The userId and
 * starting tab come from the launching intent. Both fragments receive the same argument Bundle
 * holding that userId.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityMyAttentionFansBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.my.view.fragment.MyFansFragment;
import com.video.pets.my.view.fragment.MyFollowFragment;
import com.video.pets.my.viewmodel.MyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 粉丝
 */
public class MyAttentionFansActivity extends BaseActivity<ActivityMyAttentionFansBinding, MyViewModel> implements CommTitleBarView.CommTitleBarBackListener {
    private boolean isMy;
    private String userId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_attention_fans;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyViewModel initViewModel() {
        return new MyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to true when the extra is missing.
        isMy = getIntent().getBooleanExtra("isMy", true);
        userId = getIntent().getStringExtra("userId");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        // The title-bar margin is adjusted before the pager is built.
        ViewUtil.setViewMargin(binding.commTitleBar, true, 0, 0, 0, 10);
        initFragment();
        // This must follow initFragment, because the pager needs its adapter first. Position 0 is
        // the following tab and 1 is fans; the default is 0.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void initFragment() {
        List<Fragment> data = new ArrayList<>();
        // Page order and tab labels both come from this array, so index 0 must stay following and
        // index 1 fans.
        String[] title = {"关注", "粉丝"};
        MyFollowFragment myFollowFragment = new MyFollowFragment();
        MyFansFragment myFansFragment = new MyFansFragment();
        // One Bundle instance is shared as the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        myFollowFragment.setArguments(bundle);
        myFansFragment.setArguments(bundle);
        data.add(myFollowFragment);
        data.add(myFansFragment);
        MyStatePagerAdapter adapter = new MyStatePagerAdapter(getSupportFragmentManager(), title, data);
        binding.viewPager.setAdapter(adapter);
        binding.slidingTabLayout.setNeedIndicator(false);
        // The tab layout takes the same title array so that each tab label lines up with its page.
        binding.slidingTabLayout.setViewPager(binding.viewPager, title);
    }

    @Override
    public void backListener(View view) {
        finish();
    }
}
