/*
 * Renders a shareable withdrawal card and hands it to a share target or the gallery. `initParam`
 * reads the amounts, and `initData` sizes the share image from the screen width and fills in the
 * user name, amount and avatar stored under SPUtils keys. Each BottomShareLayout callback calls
 * `saveBitmap` with a channel string. `saveBitmap` draws `shareRl` into a bitmap and writes it to
 * the withdraw-share directory, then inserts that file into the gallery or passes it with a
 * channel-tagged URL to ShareManager. A separate button opens a customer-contact dialog.
 */
package com.video.pets.coinearn.view.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.view.dialogFragment.ContactCustomerDialogFragment;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.databinding.ActivityWithdrawShareBinding;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.view.BottomShareLayout;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * @ClassName WithdrawShareActivity
 * @Description 提现分享
 */
public class WithdrawShareActivity extends BaseActivity<ActivityWithdrawShareBinding, BaseViewModel> implements BottomShareLayout.BottomShareCallback {
    /**
     * Boxed values, filled in `initParam` with 0 when the extra is absent, so they are non-null
     * after that call.
     */
    private Double amount;
    private Double totalAmount;

    public static void start(Context context, Double amount, Double totalAmount) {
        Intent intent = new Intent(context, WithdrawShareActivity.class);
        intent.putExtra("amount", amount);
        intent.putExtra("totalAmount", totalAmount);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_share;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        this.amount = getIntent().getDoubleExtra("amount", 0D);
        this.totalAmount = getIntent().getDoubleExtra("totalAmount", 0D);
    }

    @Override
    public void initData() {
        super.initData();
        ActivityConfigDetailBean config = TigerApplication.getActivityConfigBean();
        int width = ScreenUtils.getScreenWidth();
        // The height is derived from the width at a fixed ratio, with the float result truncated
        // to int. For example, a width of 1080 gives 1080 / 0.5622189 ≈ 1920.96, so the height
        // becomes 1920.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, (int) ((float) width / 0.5622189f));
        binding.shareImg.setLayoutParams(layoutParams);
        // The picture loads only when a config exists and its URL is non-empty. Otherwise the
        // image view keeps its size but gets no remote content.
        if (config != null && !StringUtils.isEmpty(config.getWithdrawalSharePic())) {
            ImageLoaderUtils.displayImage(config.getWithdrawalSharePic(), binding.shareImg);
        }
        // "%.0f" rounds the amount to whole units in the sentence, while the amount view below
        // uses two decimals. For example, 12.5 reads "12.5" → "13" in the text but "12.50" in the
        // amount view.
        binding.text.setText(
                String.format("%s：我已在蛋挞脱口秀APP中提现%.0f元", SPUtils.getInstance().getString("user_name"), amount));
        binding.amount.setText(String.format("%.2f", amount));
        ImageLoaderUtils.displayCircleImg(binding.avatar,
                SPUtils.getInstance().getString("user_avatar"), R.mipmap.default_avatar);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        binding.contactCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A fresh dialog is built on every tap. Its save callback shows a toast and
                // dismisses that same instance.
                ContactCustomerDialogFragment customerDialogFragment = new ContactCustomerDialogFragment();
                customerDialogFragment.setOnContactListener(new ContactCustomerDialogFragment.OnContactListener() {
                    @Override
                    public void onSaveQr() {
                        ToastUtils.showShortSafe("保存成功，请在相册中查看");
                        customerDialogFragment.dismiss();
                    }
                });
                FragmentManager fragmentManager = getFragmentManager();
                customerDialogFragment.show(fragmentManager, "customer_service");
                // The analytics agent is told about the dialog after it has been shown, using the
                // same manager and tag.
                VdsAgent.showDialogFragment(customerDialogFragment, fragmentManager, "customer_service");
            }
        });

        binding.bottomShareLayout.setBottomShareCallback(this);
    }

    /**
     * Captures `shareRl` at the current size of `shareImg` and routes the file by channel. It must
     * run after layout, because `Bitmap.createBitmap` throws on a zero width or height.
     */
    private void saveBitmap(String channel) {
        int width = binding.shareImg.getWidth();
        int height = binding.shareImg.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        binding.shareRl.draw(canvas);
        // Both branches below reuse this one path: the gallery insert reads the file back, and
        // ShareManager receives the path.
        FileUtils.saveBitmapToSD(bitmap, FileUtils.getWithdrawShareDirectory());
        // Only "save_image" takes the gallery branch. Every other channel string goes to
        // ShareManager.
        if (channel.equals("save_image")) {
            File file = new File(FileUtils.getWithdrawShareDirectory());
            try {
                // A missing file is logged and reported, and the success toast below is skipped.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "withdrawal_share_pic.jpg", "晒提现");
            } catch (FileNotFoundException e) {
                KLog.e(e.toString());
                ToastUtils.showLong("保存图片失败");
                return;
            }
            // 通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtils.showLong("保存图片成功");
        } else {
            // The domain is concatenated with no separator added. A domain D gives the share URL D
            // + "share_image?to=qq_friend" for the QQ channel.
            String domainUrl = TigerApplication.getShareDomainUrl();
            String path = domainUrl + "share_image";
            OptionsBean optionsBean = new OptionsBean("分享", 0, path + "?to=" + channel);
            // Of the OptionsBean, only its URL is used here, alongside the saved image path.
            ShareManager shareManager = new ShareManager(this, optionsBean.getUrl(), FileUtils.getWithdrawShareDirectory());
            shareManager.startShare();
        }
    }

    /**
     * Each share callback differs only in the channel string it passes to `saveBitmap`.
     */
    @Override
    public void onShareWechat() {
        saveBitmap("weixin_friend");
    }

    @Override
    public void onShareMoment() {
        saveBitmap("weixin_timeline");
    }

    @Override
    public void onShareQq() {
        saveBitmap("qq_friend");
    }

    @Override
    public void onSavePic() {
        saveBitmap("save_image");
    }
}
