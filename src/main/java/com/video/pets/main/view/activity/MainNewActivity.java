/*
 * Hosts the main screen: a two-page pager of recommended and topic feeds under a sliding tab bar,
 * built only once a login token exists. Start-up subscribes to the event bus, asks for phone and
 * storage permissions, then builds the pages at once if logged in or after the view model's login
 * result arrives. A bus event with code 44 fills a hidden share card with the video's cover,
 * title, the user's name, avatar and a QR code. It then renders that card to an image file. The
 * bus subscription is registered at start-up and removed in onDestroy.
 */
package com.video.pets.main.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.UserHelper;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.action.viewmodel.ActionViewModel;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.QRCodeUtil;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityMainNewBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.main.model.LoginNewBean;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.view.fragment.RecommendFragment;
import com.video.pets.main.view.fragment.TopicFragment;
import com.video.pets.search.view.activity.SearchNewActivity;
import com.video.pets.utils.ImageLoaderUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MainNewActivity extends BaseActivity<ActivityMainNewBinding, ActionViewModel> {
    private MyStatePagerAdapter myStatePagerAdapter;
    private List<Fragment> fragmentArrayList = new ArrayList<>();

    private Disposable disposable;

    /**
     * Its value is only changed on page selection.
     */
    private boolean newDevice;

    private boolean tokenError;

    /**
     * Both positions are only written in onPageSelected.
     */
    private int tabPosition;
    private int oldPosition;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Set before the layout is returned so the base activity lays content out under the status
        // bar; the tab bar's top margin makes room for it.
        fitsSystem = false;
        return R.layout.activity_main_new;
    }
    @Override
    public ActionViewModel initViewModel() {
        return new ActionViewModel(this);
    }


    @Override
    public int initVariableId() {
        // Binding variable in the layout that receives the view model from initViewModel.
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        // Runs alongside the login branch below, so initFragment can run from both the grant
        // callback and the login path.
        requstPermission();
        // Pushes the tab bar down by the status-bar height, since content is not fitted to system
        // windows.
        ViewUtil.setViewMargin(binding.slidingTabLayout,false,0,0,ScreenUtils.getStatusHeight(),0);

        if(UserHelper.isLogin()){
            KLog.e("isLogin");
            initFragment();
        }else {
            KLog.e("un isLogin");
            // Not logged in: the pages are built only when loginNewBeanMutableLiveData delivers a
            // result, in initViewObservable.
            viewModel.getUserLogin();
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MainNewActivity.this, SearchNewActivity.class));
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                KLog.e("onPageSelected");
                // Keeps the previously selected index before recording the new one.
                oldPosition = tabPosition;
                tabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginNewBeanMutableLiveData.observe(this, new Observer<LoginNewBean>() {
            @Override
            public void onChanged(LoginNewBean loginNewBean) {
                // A null result leaves the pager empty, with no pages built.
                if(loginNewBean != null){
                    // Stores the credentials before building pages, so the fragments can read them
                    // once created.
                    SPUtils.getInstance().put("token",loginNewBean.getAccessToken());
                    SPUtils.getInstance().put("user_id",loginNewBean.getUserId());
                    SPUtils.getInstance().put("user_model",loginNewBean.getUserModel());
                    initFragment();
                }

            }
        });
    }

    /**
     * Each call clears the list and sets a new adapter, so a second call replaces the pages rather
     * than adding more.
     */
    private void initFragment() {
        fragmentArrayList.clear();
        RecommendFragment recommendFragment = new RecommendFragment();
        fragmentArrayList.add(recommendFragment);
        TopicFragment topicFragment = new TopicFragment();
        fragmentArrayList.add(topicFragment);
        // Tab titles map to the fragments by index: the first title goes with RecommendFragment,
        // the second with TopicFragment.
        myStatePagerAdapter = new MyStatePagerAdapter(getSupportFragmentManager(),new String[]{"推荐","话题"},fragmentArrayList);
        binding.viewPager.setAdapter(myStatePagerAdapter);

        binding.slidingTabLayout.setViewPager(binding.viewPager);

        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        binding.viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {
                        if (commRxBusBean != null) {
                            // 44: request to build the video share picture
                            if(commRxBusBean.getCode() == 44){
                                KLog.e("VIDEO_SHARE_PICTURE");

                                shareVideoPic(commRxBusBean.getVideoNewBean());
                            }
                        }
                    }
                });
        // Registered so onDestroy can remove this same subscription.
        RxSubscriptions.add(disposable);
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep calling into a destroyed activity.
        RxSubscriptions.remove(disposable);
    }




    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
    }



    private void shareVideoPic(VideoNewBean videoNewBean){
        if(videoNewBean != null){
            // The card width is the shorter screen side, so one size serves both orientations; a
            // 1080 by 2340 screen gives 1080.
            int shareWH =  Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());

            ConstraintLayout.LayoutParams containerParams =  (ConstraintLayout.LayoutParams)binding.shareContainerLayout.getLayoutParams();
            containerParams.width = shareWH;

            binding.shareContainerLayout.setLayoutParams(containerParams);

            binding.userName.setText(SPUtils.getInstance().getString("user_name"));
            ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("user_avatar"),binding.userAvatar);
            // The QR image is 68dp square, converted to pixels for the device density.
            binding.qrCodeIv.setImageBitmap(QRCodeUtil.createQRImage(TigerApplication.getShareDomainUrl() + "/danta/index.html"
                    +"?scheme="+ "tartVideo://app.example/movie?movieId="+videoNewBean.getVideoId(), ConvertUtils.dp2px(68),ConvertUtils.dp2px(68)));

            // Only the short-video layout of the card is shown; the long-video views are hidden.
            binding.longVideoPicIv.setVisibility(View.GONE);
            binding.longVideoPraiseTv.setVisibility(View.GONE);
            binding.longVideoSeeTv.setVisibility(View.GONE);
            binding.longVideoTitleTv.setVisibility(View.GONE);

            binding.smallVideoPicIv.setVisibility(View.VISIBLE);
            binding.smallVideoTitleTv.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(videoNewBean.getPicOssWay(),binding.smallVideoPicIv);
            binding.smallVideoTitleTv.setText(videoNewBean.getVideoContent());

            // Render the share card into a bitmap after layout has settled, then save it
            binding.shareLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Width repeats the card width computed above; height comes from the
                    // container's first child after layout. RGB_565 uses 2 bytes per pixel, with
                    // no alpha.
                    Bitmap bitmap = Bitmap.createBitmap(Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()),
                            binding.shareContainerLayout.getChildAt(0).getHeight(), Bitmap.Config.RGB_565);

                    Canvas canvas = new Canvas(bitmap);
                    // Draws the whole container, not just its first child, into the bitmap.
                    binding.shareContainerLayout.draw(canvas);

                    FileUtils.saveBitmapToSD(bitmap, FileUtils.getSavePicDirectory());

                }
            },200);

        }

    }



    /**
     * Called again from the denial branch, so each ordinary denial asks once more.
     */
    private void requstPermission(){
        AndPermission.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    public void showRationale(Context context, List<String >data, final RequestExecutor executor) {

                        // Continues the request at once, with no explanation shown.
                        executor.execute();
                    }
                })

                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        KLog.e("onGranted");
                        // Pages are built here only for a logged-in user; otherwise the login
                        // observer builds them.
                        if (UserHelper.isLogin()) {
                            initFragment();
                        }

                    }
                })

                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions were not allowed.
                        ToastUtils.showLong("拒绝权限将不能正常使用");
                        // Denied with never-ask-again: the system settings page is opened and the
                        // pages are built anyway, whatever the login state.
                        if (AndPermission.hasAlwaysDeniedPermission(MainNewActivity.this, permissions)) {
                            KLog.e("hasAlwaysDeniedPermission");
                            AndPermission.permissionSetting(MainNewActivity.this).execute();
                            initFragment();
                        }else{
                            KLog.e("onDenied");
                            requstPermission();
                        }
                    }
                })
                .start();
    }

}
