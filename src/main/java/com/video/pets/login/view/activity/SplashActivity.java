/*
 * Shows a full-screen splash screen with a version and year line, asks for a splash ad only when
 * the network is available, and opens the main screen after a delay. The delay is a Runnable
 * posted on weakHandler; when ad data arrives the pending Runnable is cancelled and a longer one
 * is posted, and the ad image is shown only once Glide has loaded it. Tapping the ad or the skip
 * text cancels the timer and navigates right away. finish() also cancels the timer, so a manual
 * exit does not leave a pending jump behind.
 */
package com.video.pets.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallevik.tigerobo.tigerobobaselib.http.NetworkUtil;
import com.zallevik.tigerobo.tigerobobaselib.utils.AppInfoUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.databinding.ActivitySplashBinding;
import com.video.pets.login.viewmodel.SplashViewModel;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.main.view.activity.MainNewActivity;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.GrowingIOTrackUtil;
import com.video.pets.view.banner.WeakHandler;

import io.reactivex.annotations.Nullable;

import java.util.Calendar;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    /**
     * Runs the delayed jump; clearHandler removes callbacks from this handler by Runnable
     * identity.
     */
    private WeakHandler weakHandler = new WeakHandler();

    /**
     * Holds only the most recently posted Runnable, so clearHandler must run before goMainActivity
     * replaces it, or the earlier one can no longer be removed.
     */
    Runnable runnable;

    Context context;

    private String actionUrl;

    /**
     * Set only inside the timer Runnable, so it is true once the automatic jump has begun.
     */
    private boolean isGoMainStart = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SplashViewModel initViewModel() {
        return new SplashViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;

        // The version name is prefixed with "V" and followed by the current calendar year, e.g.
        // version name "1.2" gives "V1.2".
        binding.tipTv.setText(String.format("—— V%s版本 ©%d ——", AppInfoUtils.getCurrentVersionName(this), Calendar.getInstance().get(Calendar.YEAR)));

        // Stays hidden until an ad image has actually loaded.
        binding.adLayout.setVisibility(View.GONE);

        // With no network, no ad is requested and the 3000 ms timer alone decides when to leave.
        if (NetworkUtil.isNetworkAvailable(this)) {
            viewModel.requestSplashAd();
        }

        // The default wait with no ad is 3000 ms; an arriving ad replaces it with a fresh 3500 ms
        // wait.
        goMainActivity(3000);

    }

    //进入首页
    private void goMainActivity(int delay) {
        runnable = new Runnable() {
            @Override
            public void run() {
                isGoMainStart = true;
                startActivity(new Intent(SplashActivity.this, MainNewActivity.class));
                finish();
            }
        };
        // postDelayed counts from this call, so a later repost restarts the whole wait.
        weakHandler.postDelayed(runnable, delay);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // A null bean only hides the ad area, and the already running 3000 ms timer stays in
        // place.
        viewModel.getSplashAdBeanMutableLiveData().observe(this, splashAdBean -> {
            if (splashAdBean == null) {
                binding.adLayout.setVisibility(View.GONE);
            } else {
                // Cancels the default timer before posting the 3500 ms one, so exactly one jump
                // stays pending and the ad gets 3.5 s counted from the moment its data arrived.
                clearHandler();
                actionUrl = splashAdBean.getDestinationUrl();
                goMainActivity(3500);
                // If the image never loads, onResourceReady is not called, the ad stays hidden,
                // and the timer still moves on.
                Glide.with(context).load(splashAdBean.getPicUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        GrowingIOTrackUtil.adColumnShow("开屏");
                        binding.adIv.setImageDrawable(resource);

                        binding.adLayout.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.adIv.setOnClickListener(v -> {
            // Only after the timer jump has started is a fast repeated tap dropped; otherwise the
            // tap always goes on.
            if (isGoMainStart) {
                //如果已经开始主界面的跳转，忽略快速重复点击
                if(AppUtils.isFastDoubleClick())return;
            }
            clearHandler();

            GrowingIOTrackUtil.adColumnClick("开屏");

            // actionUrl stays null when no ad bean has arrived, so such a tap falls back to
            // MainActivity.
            if (!TextUtils.isEmpty(actionUrl)) {
                CommRouterActivity.goActivity((Activity) context, actionUrl);
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }

            finish();
        });

        binding.jumpTv.setOnClickListener(v -> {
            clearHandler();

            startActivity(new Intent(this, MainActivity.class));

            finish();
        });
    }


    @Override
    public void finish() {
        super.finish();
        // Cancelling here too means every exit path removes the pending Runnable and no second
        // activity is started later.
        clearHandler();
    }

    private void clearHandler() {
        // runnable is null only before the first goMainActivity call, which initData makes.
        if (weakHandler != null && runnable != null) {
            weakHandler.removeCallbacks(runnable);
        }
    }


}
