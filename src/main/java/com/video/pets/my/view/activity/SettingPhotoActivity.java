/*
 * selectTv opens the gallery for one photo. onActivityResult stores its path in photoPath and
 * enables save. menuListener uploads that file with OssClient to the bucket from
 * TigerApplication's OSS info, then on success hands the read URL to UserInfoViewModel on the main
 * thread. photoPath is the only state shared between the picker result and the save. Save is
 * disabled while an upload runs and is re-enabled on failure.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvarix.gallery.GalleryActivity;
import com.norvarix.gallery.GalleryConfig;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivitySettingPhotoBinding;
import com.video.pets.my.viewmodel.UserInfoViewModel;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.utils.aliyunoss.OSSUploadListener;
import com.video.pets.utils.aliyunoss.OSSWrapper;
import com.video.pets.utils.aliyunoss.OssClient;
import com.video.pets.utils.aliyunoss.OssInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 头像设置：从相册选一张照片，像发布流程一样经 OSS 上传，再把读取地址作为 "avatar" 通过
 * user/update/user_info 保存，成功后关闭本页。
 */
public class SettingPhotoActivity extends BaseActivity<ActivitySettingPhotoBinding, UserInfoViewModel>
        implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    /**
     * Matched in onActivityResult to recognise the gallery's result.
     */
    private static final int REQUEST_PHOTO = 111;

    /**
     * Null until a photo is picked; each later pick replaces it.
     */
    private String photoPath;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_photo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        binding.commTitleBar.getMenuView().setText(getResources().getString(R.string.save));
        // Save is enabled once a photo has been picked.
        binding.commTitleBar.getMenuView().setAlpha(0.5f);
        binding.commTitleBar.getMenuView().setEnabled(false);
        // Shows the stored avatar until a new photo is picked.
        ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("user_avatar"), binding.avatarIv);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.selectTv.setOnClickListener(v -> {
            GalleryConfig config = new GalleryConfig.Build()
                    .chooseVideo(false)
                    .limitPickPhoto(1)
                    .build();
            GalleryActivity.openActivity(SettingPhotoActivity.this, REQUEST_PHOTO, config);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current photo and save state unchanged.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("PHOTOS");
            if (photos != null && !photos.isEmpty()) {
                // Only the first path is used, and the gallery config already limits the pick to
                // one photo.
                photoPath = photos.get(0);
                ImageLoaderUtils.displayImage(photoPath, binding.avatarIv);
                binding.commTitleBar.getMenuView().setAlpha(1);
                binding.commTitleBar.getMenuView().setEnabled(true);
            }
        }
    }

    @Override
    public void menuListener(View v) {
        OssInfoBean.DataBean ossInfo = TigerApplication.getOssInfoBean();
        // Both the picked file and the OSS settings are needed, and the same toast covers either
        // one missing.
        if (StringUtils.isEmpty(photoPath) || ossInfo == null) {
            ToastUtils.showShort("网络异常，请重新上传，谢谢");
            return;
        }
        // The same client the publish flow uses.
        if (OSSWrapper.sharedWrapper() == null || OSSWrapper.sharedWrapper().getClient() == null) {
            OSSWrapper.setWRAPPER(new OSSWrapper());
        }
        // Disabled during the upload so a second tap cannot start another. Only onFailure
        // re-enables it.
        binding.commTitleBar.getMenuView().setEnabled(false);
        // Key in the form of the publish flow's photo keys.
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        // The key joins a fixed prefix, the stored user id, the formatted time and ".png". For
        // example, user id 42 gives "android_photo_pets42" followed by the time text and ".png".
        // Millisecond precision makes two saves by one user differ unless they fall in the same
        // millisecond.
        String objectKey = "android_photo_pets" + SPUtils.getInstance().getLong("user_id") + df.format(new Date()) + ".png";
        // Built before the upload so the callback can use it. It is plain concatenation with no
        // separator added.
        String avatarUrl = ossInfo.getReadPath() + objectKey;
        OssClient.uploadAsync(ossInfo.getBucketname(), photoPath, objectKey, new OSSUploadListener() {
            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    ToastUtils.showShort("网络异常，请重新上传，谢谢");
                    // Re-enabling save lets the user retry with the same photoPath.
                    binding.commTitleBar.getMenuView().setEnabled(true);
                });
            }

            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess() {
                // The OSS callbacks come on a worker thread.
                runOnUiThread(() -> {
                    // Skips the profile request if the view model is gone by the time the upload
                    // finishes.
                    if (viewModel == null) {
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    // Only the avatar entry is sent, so the request changes just that field from
                    // this screen.
                    params.put("avatar", avatarUrl);
                    viewModel.requestSetUserProfileNetWork(params, true);
                });
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }
}
