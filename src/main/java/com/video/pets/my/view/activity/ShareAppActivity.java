/*
 * Builds a share card with the stored avatar, user name and a QR code, then shows a horizontal row
 * of share options beneath it. initParam reads the mode flag, initData fills the card and calls
 * initShare to create the adapter, and initListener uses that adapter, so it must run after
 * initData. When an option is tapped, the card is drawn to a bitmap and written to the picture
 * save directory. The file is then either inserted into the gallery or handed to ShareManager with
 * that option's URL.
 */
package com.video.pets.my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.share.CommBottomShareAdapter;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.comm.utils.QRCodeUtil;
import com.video.pets.databinding.ActivityShareAppBinding;
import com.video.pets.utils.ImageLoaderUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding, BaseViewModel> {

    /**
     * Created in initShare and read by initListener and the click handler to look up an option's
     * URL.
     */
    private CommBottomShareAdapter commBottomShareAdapter;
    public static final String SHARE_APP = "share_app";
    private boolean shareApp;

    /**
     * Starts the activity with the mode flag stored under SHARE_APP, which initParam reads back.
     */
    public static void startActivity(Context context, boolean shareApp) {
        Intent intent = new Intent(context, ShareAppActivity.class);
        intent.putExtra(SHARE_APP, shareApp);
        context.startActivity(intent);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_share_app;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel(this);
    }


    @Override
    public void initParam() {
        super.initParam();
        // If the extra is missing, this defaults to true, so app-share mode is the default.
        shareApp = getIntent().getBooleanExtra(SHARE_APP, true);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setBottomNavigation(this);

        ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("user_avatar"), binding.userAvatar);
        binding.userName.setText(SPUtils.getInstance().getString("user_name"));
        String shareUrl;
        // The flag picks the QR target: true encodes a fixed promotion address, and false builds
        // one from the share domain. The QR image is drawn 68dp square.
        shareUrl = shareApp ? "http://activity.promo.example/danta-together" : TigerApplication.getShareDomainUrl() + "/danta/index.html?scheme=tartVideo://tartVideo.app.example";
        binding.qrCodeIv.setImageBitmap(QRCodeUtil.createQRImage(shareUrl, ConvertUtils.dp2px(68), ConvertUtils.dp2px(68)));

        // Only the other mode swaps the background picture and text, and app-share mode keeps the
        // layout's defaults.
        if (!shareApp) {
            binding.contentPicIv.setImageResource(R.mipmap.together_see_share_bg);
            binding.content.setText(getString(R.string.share_content));
        }
        initShare();
    }

    private void initShare() {
        List<OptionsBean> list = new ArrayList<>();
        // Each option's URL is this base plus a "?to=" target. List order matters because the
        // click handler treats index 4, the fifth entry, as save.
        String shareBaseUrl = TigerApplication.getShareDomainUrl() + "share_image";
        list.add(new OptionsBean("微信好友", R.mipmap.share_wechat, shareBaseUrl + "?to=weixin_friend"));
        list.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, shareBaseUrl + "?to=weixin_timeline"));
        list.add(new OptionsBean("QQ好友", R.mipmap.share_qq_friends, shareBaseUrl + "?to=qq_friend"));
        list.add(new OptionsBean("微博", R.mipmap.share_microblog, shareBaseUrl + "?to=sina_weibo"));
        list.add(new OptionsBean("保存图片", R.mipmap.share_down, shareBaseUrl + "?to=download"));
        // The options are laid out in one horizontal row.
        binding.shareRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        commBottomShareAdapter = new CommBottomShareAdapter(list);
        binding.shareRv.setAdapter(commBottomShareAdapter);

    }

    @Override
    public void initListener() {
        commBottomShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The card is captured 100 ms after the tap, through a runnable posted on the
                // share layout.
                binding.shareLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap takes the container's width but its first child's height.
                        // RGB_565 stores no alpha channel.
                        Bitmap bitmap = Bitmap.createBitmap(binding.shareContainerLayout.getWidth(), binding.shareContainerLayout.getChildAt(0).getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        binding.shareContainerLayout.draw(canvas);
                        //保存bitmap到内存卡，用于分享
                        FileUtils.saveBitmapToSD(bitmap, FileUtils.getSavePicDirectory());
                        // The gallery insert and file scan run only for the save option; other
                        // positions hand the file and the option's URL to ShareManager.
                        if (position == 4) {
                            // This file points at the path returned by getSavePicDirectory, the
                            // same one the bitmap was just saved to.
                            File file = new File(FileUtils.getSavePicDirectory());
                            try {
                                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "share_pic.jpg", "西梅图片");
                            } catch (FileNotFoundException e) {
                                // A missing file is logged and the broadcast and success toast
                                // are skipped.
                                KLog.e(e.toString());
                                return;
                            }
                            // A media scan broadcast for the saved file follows the gallery
                            // insert.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            ToastUtils.showLong("保存图片成功");
                        } else {
                            // The option's URL comes from the adapter's data at the tapped
                            // position, and the picture path is the same save directory.
                            ShareManager shareManager = new ShareManager(ShareAppActivity.this, commBottomShareAdapter.getData().get(position).getUrl(), FileUtils.getSavePicDirectory());
                            shareManager.startShare();
                        }
                    }
                }, 100);
            }
        });
        // Cancel closes the screen without sharing.
        binding.cancelTv.setOnClickListener(v -> ShareAppActivity.this.finish());

    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
