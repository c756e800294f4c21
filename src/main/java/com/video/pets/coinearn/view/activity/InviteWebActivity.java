/*
 * Hosts an invitation web page and bridges it to native sharing. initData adds a share card (the
 * saved invite code over a configured background image) into shareContainerLayout, enables
 * JavaScript and exposes JSInterface to the page as "android". The page calls jsToNative with JSON
 * whose params URL carries a platform query value. That value either saves a snapshot of the card
 * to the gallery, or renders the card to the invite-code directory and opens ShareManager with the
 * matching option from showShareDayCardPicDialog. The title menu opens a customer-service page in
 * a separate CommWebActivity.
 */
package com.video.pets.coinearn.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.InviteBean;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.utils.ImageLoaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InviteWebActivity extends CommWebActivity {
    /**
     * Platform codes that the web page sends in the platform query parameter. SAVE_PIC saves
     * instead of sharing, and jsToNative ignores any code not listed here.
     */
    public static final int SAVE_PIC = -2;
    public static final int SINA_WEIBO = 0;
    public static final int WECHAT_FRIEND = 1;
    public static final int WECHAT_TIMELINE = 2;
    public static final int QQ_FRIEND = 4;
    public static final int QQ_SPACE = 5;
    private TextView inviteCodeTv;
    private RelativeLayout shareCodeLayout;
    private ImageView inviteBgIv;

    @Override
    protected void initData() {
        super.initData();
        commTitleBarView.getMenuView().setText("客服");
        commTitleBarView.getMenuView().setTextColor(Color.parseColor("#3D537F"));
        commTitleBarView.getMenuView().setTextSize(15);
        commTitleBarView.getMenuView().setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_web_kefu, 0, 0, 0);
        // Inflated with no parent, so the root's layout params are dropped and addView applies the
        // container's defaults; the card views are kept in fields for drawing later.
        View view = LayoutInflater.from(this).inflate(R.layout.view_new_invite_code_bg, null);
        shareCodeLayout = view.findViewById(R.id.share_code_layout);
        inviteCodeTv = view.findViewById(R.id.invite_code_tv);
        inviteBgIv = view.findViewById(R.id.share_bg_iv);
        shareContainerLayout.addView(view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSInterface(), "android");
        // Shows the invite code stored under the invite_code preference key.
        inviteCodeTv.setText(SPUtils.getInstance().getString("invite_code"));
        // The background image loads only when the activity config is present; otherwise
        // inviteBgIv keeps its layout content.
        if (TigerApplication.getActivityConfigBean() != null) {
            ImageLoaderUtils.displayImage(TigerApplication.getActivityConfigBean().getShareCard(), inviteBgIv);
        }
        commTitleBarView.getMenuView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the base web activity with the page address in the web_url extra.
                Intent intent = new Intent(InviteWebActivity.this, CommWebActivity.class);
                intent.putExtra("web_url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
                startActivity(intent);
            }
        });
    }

    /**
     * Captures the card 100 ms later on the UI thread. The bitmap takes inviteBgIv's size while
     * the whole container is drawn into it, so anything beyond that size is cut off. createBitmap
     * rejects a zero width or height, so inviteBgIv must already be laid out. RGB_565 keeps no
     * alpha.
     */
    private void generatePic(int index) {
        shareCodeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = Bitmap.createBitmap(inviteBgIv.getWidth(), inviteBgIv.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                shareContainerLayout.draw(canvas);
                // The card goes to the invite-code directory, which is the same location later
                // passed to ShareManager.
                FileUtils.saveBitmapToSD(bitmap, FileUtils.getSaveInviteCodeDirectory());
                showShareDayCardPicDialog(InviteWebActivity.this, index);

            }
        }, 100);
    }

    /**
     * The option order fixes the index mapping: 0 WECHAT_FRIEND, 1 WECHAT_TIMELINE, 2 QQ_SPACE, 3
     * QQ_FRIEND, 4 SINA_WEIBO. This is why jsToNative passes 4 for code 0 and 2 for code 5. An
     * index outside 0 to 4 throws from beans.get.
     */
    public void showShareDayCardPicDialog(Context context, int index) {
        String shareImageUrl = "http://app.example/share_image";
        List<OptionsBean> beans = new ArrayList<>();
        beans.add(new OptionsBean("微信好友", R.mipmap.share_wechat, shareImageUrl + "?to=" + "weixin_friend"));
        beans.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, shareImageUrl + "?to=" + "weixin_timeline"));
        beans.add(new OptionsBean("QQ空间", R.mipmap.share_qq_space, shareImageUrl + "?to=" + "qq_space"));
        beans.add(new OptionsBean("QQ好友", R.mipmap.share_qq_friends, shareImageUrl + "?to=" + "qq_friend"));
        beans.add(new OptionsBean("微博", R.mipmap.share_microblog, shareImageUrl + "?to=" + "sina_weibo"));
        // ShareManager gets only the chosen option's URL, together with the saved card location.
        ShareManager shareManager = new ShareManager(context, beans.get(index).getUrl(), FileUtils.getSaveInviteCodeDirectory());
        shareManager.startShare();
    }

    public class JSInterface {
        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void jsToNative(String s) {
            // Malformed JSON and a missing or non-numeric platform value are caught here and only
            // logged, and a null params object does nothing. Exceptions thrown inside the posted
            // runnables happen later and fall outside this try.
            KLog.e("s " + s);
            try {
                InviteBean inviteBean = JSONToBeanHandler.fromJsonString(s, InviteBean.class);
                if (inviteBean.getParams() != null) {
                    Uri uri = Uri.parse(inviteBean.getParams().getUrl());
                    // A missing platform parameter makes Integer.valueOf throw
                    // NumberFormatException, so control reaches the catch before the switch.
                    KLog.e("platform " + Integer.valueOf(uri.getQueryParameter("platform")));
                    // Web platform codes map to indices of the share option list
                    switch (Integer.valueOf(uri.getQueryParameter("platform"))) {
                        case SINA_WEIBO:
                            generatePic(4);
                            break;
                        case WECHAT_FRIEND:
                            generatePic(0);
                            break;
                        case WECHAT_TIMELINE:
                            generatePic(1);
                            break;
                        // Saving writes the file, adds the bitmap to MediaStore and broadcasts a
                        // scan of the path so the gallery lists it. The bridge runs on the
                        // WebView's thread, so the card is drawn on the main thread.
                        case SAVE_PIC:
                            shareCodeLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = Bitmap.createBitmap(inviteBgIv.getWidth(), inviteBgIv.getHeight(), Bitmap.Config.RGB_565);
                                    Canvas canvas = new Canvas(bitmap);
                                    shareContainerLayout.draw(canvas);
                                    // Saving uses the share-code path, which is separate from the
                                    // invite-code directory that sharing writes to.
                                    String path = FileUtils.getSaveShareCodePath();
                                    FileUtils.saveBitmapToSD(bitmap, path);
                                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, path, null);
                                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    Uri fileUri = Uri.fromFile(new File(path));
                                    intent.setData(fileUri);
                                    sendBroadcast(intent);
                                    // Confirmation toast at the top of the screen, offset 103 dp
                                    // down.
                                    ToastUtils.showCustom("保存成功，请在相册中查看", R.drawable.toast_yellow_bg, Color.BLACK, Gravity.TOP, 0, (int) (ScreenUtils.dip2px(103)));
                                }
                            });
                            break;
                        case QQ_FRIEND:
                            generatePic(3);
                            break;
                        case QQ_SPACE:
                            generatePic(2);
                            break;
                    }
                }
            } catch (Exception e) {
                KLog.e("e " + e.toString());
            }
        }
    }
}
