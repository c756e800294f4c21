/*
 * Base screen that binds a data-binding layout to a view model and applies app-wide display
 * settings: a fixed 375dp screen width, the saved language, status and navigation bar styling, and
 * analytics lifecycle calls. onCreate runs in a fixed order: density scaling, subclass parameters,
 * layout and view-model binding, status bar styling, the subclass hooks, and finally view-model
 * creation and bus registration. onDestroy undoes this by unregistering from both buses, clearing
 * the view model's references and unbinding the layout. Fragment helpers add fragments only into
 * empty containers or replace container content, committing even after state is saved.
 */
package com.video.pets.comm.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.base.IBaseActivity;
import com.zallevik.tigerobo.tigerobobaselib.bus.Messenger;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.togethersee.view.activity.TogetherSeeMainActivity;
import com.video.pets.utils.languageutil.LanguageUtil;
import com.video.pets.view.top_snackbar.SnackBarUtils;
import com.video.pets.view.top_snackbar.TopSnackBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements IBaseActivity{

    /**
     * Set in initViewDataBinding during onCreate; before that it is null.
     */
    protected V binding;
    /**
     * Null after onDestroy; refreshLayout checks this before rebinding.
     */
    protected VM viewModel;
    /**
     * Read in onCreate after initParam, so a subclass can change it there or in its own field
     * initializer.
     */
    public boolean fitsSystem=true;// 是否填充系统windows false 全屏模式
    /**
     * Shared by every activity: the application's original density, captured on the first
     * setCustomDensity call; zero means it has not been captured yet.
     */
    private static float sNonCompatDensity;
    private static float sNonCompatScaledDensity;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated so that the content view is measured with the
        // rescaled density.
        setCustomDensity(this, getApplication());
        PushAgent.getInstance(this).onAppStart();
        initParam();
        // Must come before the status bar calls and the hooks below, which need the content view
        // and a view model to exist.
        initViewDataBinding(savedInstanceState);
        //after databinding
        StatusBarUtil.setTranslucentStatus(this);
        if(fitsSystem){
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setStatusBarTextColorDark(this, true);
        }
        //after setContentView()
        initData();
        initListener();
        initViewObservable();
        // initViewModel must not return null, or these calls fail.
        viewModel.onCreate();
        viewModel.registerRxBus();
        updateDarkMode();
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        Messenger.getDefault().unregister(this);
        viewModel.removeRxBus();
        viewModel.onDestroy();
        // Drops the view model's context and fragment references so the destroyed screen is not
        // kept reachable through it.
        if (viewModel.context != null)
            viewModel.context = null;
        if (viewModel.fragment != null)
            viewModel.fragment = null;
        viewModel = null;
        binding.unbind();
    }

    /**
     * 绑定DataBinding
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        // The layout is set first, then the view model is created and bound to the layout variable
        // chosen by the subclass.
        int id = initContentView(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,id);
        int variableId = initVariableId();
        viewModel = initViewModel();
        binding.setVariable(variableId,viewModel);
    }

    /**
     * 刷新布局
     */
    public void refreshLayout() {
        if (viewModel != null) {
            binding.setVariable(initVariableId(), viewModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language saved under the "language" key wraps the base context before the activity
        // uses it, so resources resolve in that locale.
        String language = SPUtils.getInstance().getString("language");
        Context context = LanguageUtil.attachBaseContext(newBase, language);
        super.attachBaseContext(context);
    }


    public void showScratchWawaSnackBar(String msg){
        // The snackbar is anchored to the content view with no text of its own; the transparent
        // background (alpha 00) lets the inflated error view supply all visuals.
        TopSnackBar topSnackBar = TopSnackBar.make(getWindow().getDecorView().findViewById(android.R.id.content),null, 0);
        SnackBarUtils.setSnackbarColor(topSnackBar, Color.parseColor("#00ffffff"));
        View customView = LayoutInflater.from(topSnackBar.getContext())
                .inflate(R.layout.toast_error_view, null);
        TextView tips_tv = customView.findViewById(R.id.tips_tv);
        tips_tv.setText(msg);
        SnackBarUtils.SnackbarAddView(topSnackBar, customView, 0);
        topSnackBar.show();
    }

    // Scales density so that the screen width always equals 375dp
    private static void setCustomDensity(@NonNull Activity activityUseContext, @NonNull final Application application) {
        // Design width in dp. Example: a 1080 px wide screen gives density 1080 / 375 = 2.88 and
        // densityDpi (int)(160 × 2.88) = 460.
        final float width=375;
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // On the first call only, the original values are stored and a callback is registered so
        // that a later font-scale change refreshes the stored scaled density.
        if (sNonCompatDensity == 0) {
            sNonCompatDensity = appDisplayMetrics.density;
            sNonCompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNonCompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        final float targetDensity = appDisplayMetrics.widthPixels / width;
        // Keeps the user's font scale. For example, an original density of 3 and scaledDensity of
        // 3.3 give 2.88 × 1.1 = 3.168.
        final float targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity);
        final int targetDensityDpi = (int) (160 * targetDensity);
        appDisplayMetrics.density = targetDensity;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        // Both the application and the activity metrics are patched, so views inflated through
        // either context use the same scale.
        final DisplayMetrics activityDisplayMetrics = activityUseContext.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
    }

    /**
     * Add a Fragment to this activity's layout
     *
     * @param f The fragment to be added
     * @return representing the new copy of the Fragment
     */
    @SuppressWarnings("unchecked")
    public TFragment addFragment(@NonNull TFragment f) {
        List<TFragment> fs = new ArrayList<>(1);
        fs.add(f);
        // Returns either the passed fragment or the one already in its container.
        return addFragments(fs).get(0);
    }

    /**
     * Adds Fragments to this activity's layout
     *
     * @param fragments The fragment to be added
     * @return representing the new copies of the Fragments
     */
    @SuppressWarnings("unchecked")
    public List<TFragment> addFragments(@NonNull List<TFragment> fragments) {
        List<TFragment> resultFragments = new ArrayList<>(fragments.size());
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        boolean doCommit = false;
        // Find the fragment we want to work with
        for (int i = 0; i < fragments.size(); i++) {
            TFragment fragment = fragments.get(i);
            // If the container already holds a fragment, that fragment is returned and the passed
            // one is not added.
            TFragment resultFragment = (TFragment) fm.findFragmentById(fragment.getContainerId());
            if (resultFragment == null) {
                transaction.add(fragment.getContainerId(), fragment);
                resultFragment = fragment;
                doCommit = true;
            }
            resultFragments.add(i, resultFragment);
        }
        // A commit happens only when something was added; commitAllowingStateLoss avoids the
        // saved-state exception, and any other exception is swallowed.
        if (doCommit) {
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception ignore) {
                // Not doing any fragment transactions while paused by default
            }
        }
        return resultFragments;
    }

    public TFragment switchContent(TFragment to) {
        return switchContent(to, false);
    }

    @SuppressWarnings("unchecked")
    protected TFragment switchContent(@NonNull TFragment to, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Replaces whatever the container holds; the passed fragment is always returned, even if
        // the commit throws.
        transaction.replace(to.getContainerId(), to);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore) {
            // Not doing any fragment transactions while paused by default
        }

        return to;
    }

    /**
     * Returns the layout resource id used by DataBindingUtil.setContentView.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    public abstract VM initViewModel();

    /**
     * Empty default hooks; initParam runs before the binding, the others after the content view is
     * set.
     */
    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData() {

    }

    public void initListener() {

    }

    public void showInviteJoinFailRoomFullDialog(boolean isFull) {
        // Captured so the anonymous click listener can start an activity from this screen rather
        // than from itself.
        BaseActivity activity = this;
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_invite_join_room_fail)
                .setConvertListener((holder, dialog) -> {

                        // isFull selects the room-full message; otherwise the room-destroyed
                        // message is shown.
                        holder.setText(R.id.sub_title_tv,getString(isFull?R.string.room_full:R.string.room_destroy));

                        holder.setOnClickListener(R.id.try_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retrying opens the together-see main screen and closes the
                                // dialog.
                                startActivity(new Intent(activity, TogetherSeeMainActivity.class));
                                dialog.dismiss();
                            }
                        });
                })
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    public void updateDarkMode(){
        // setNavigationBarColor requires API 21; the color follows the application's dark-mode
        // flag each time this is called, including at the end of onCreate.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            if (TigerApplication.isDarkMode()){
                getWindow().setNavigationBarColor(getResources().getColor(R.color.color_010101));
            }else {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_one));
            }
        }
    }
}
