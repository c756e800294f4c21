/*
 * Turns a share link into a call to the Umeng share SDK. startShare reads the target platform and
 * its parameters from the link's query string, and stops with a toast if the platform is unknown
 * or its app is not installed. It then picks the kind of content by which marker the link
 * contains. The shared listener reports the outcome with toasts and, only when a non-zero video id
 * was given, reports the share through CommViewModel and posts an RxBus event. The context given
 * to a constructor must be an Activity, because every share call casts it.
 */
package com.video.pets.comm.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.PlatformName;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.CommViewModel;

import java.io.File;

public class ShareManager {

    /**
     * Share type codes sent by shareStatics; Qzone has no code here, so a Qzone share is reported
     * as 0.
     */
    public static final int SHARE_WECHAT = 1;//微信好友
    public static final int SHARE_PENGYOUQUAN = 2;//朋友圈
    public static final int SHARE_QQ = 3;//QQ
    public static final int SHARE_WEIBO = 4;//微博
    public static final int SHARE_SAVE_PIC = 5;//保存图片

    private String shareUrl;                  //分享链接
    private Context context;
    private String shareTo;
    private String content;
    private long videoId; //如果不为0 则代表是视频分享
    private String eventId;
    private ProgressDialog dialog;
    private String shareType;
    /**
     * Optional thumbnail address for web shares; when blank, the launcher icon is used instead.
     */
    private String sharePictureUrl;
    private boolean notificationFlag = true;
    /**
     * Read differently per content marker: as the web page address that overrides the link's url
     * parameter, as a local image file path, or as the plain text to send.
     */
    private String replaceUrl;

    /**
     * @param context  上下文
     * @param shareUrl 分享参数
     */
    public ShareManager(Context context, String shareUrl, String replaceUrl) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    /**
     * Used for video shares: content becomes the title of a web share, and a non-zero videoId
     * turns on share reporting after success.
     */
    public ShareManager(Context context, String shareUrl, String replaceUrl, long videoId, String content) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.videoId = videoId;
        this.content = content;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    /**
     * Sets a video id without content, so a web share from this instance has a null title;
     * notificationFlag replaces its default of true.
     */
    public ShareManager(Context context, String shareUrl, String replaceUrl, long videoId, boolean notificationFlag) {
        this.context = context;
        this.shareUrl = shareUrl;
        this.replaceUrl = replaceUrl;
        this.videoId = videoId;
        this.notificationFlag = notificationFlag;
        dialog = new ProgressDialog(context);
        dialog.setMessage("正在分享");
    }

    public void startShare() {
        // getQueryParameter returns decoded values and null for absent keys, so a desc encoded by
        // the caller arrives as plain text, and a link without url leaves url null.
        Uri parse = Uri.parse(shareUrl);
        shareTo = parse.getQueryParameter("to");
        String url = parse.getQueryParameter("url");
        String desc = parse.getQueryParameter("desc");
        eventId = parse.getQueryParameter("eventid");

        SHARE_MEDIA shareMedia;
        // Each recognised to value picks a platform and first checks that its app's package is
        // installed; the method returns before any share when that app is missing, and any other
        // or absent to value ends it with an error toast.
        if ("weixin_friend".equals(shareTo)) {
            shareMedia = SHARE_MEDIA.WEIXIN;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if ("weixin_timeline".equals(shareTo)) {
            shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mm")) {
                ToastUtils.showShort("您还未安装微信客户端");
                return;
            }
        } else if ("sina_weibo".equals(shareTo)) {
            shareMedia = SHARE_MEDIA.SINA;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.sina.weibo")) {
                ToastUtils.showShort("请先安装微博");
                return;
            }
        } else if ("qq_friend".equals(shareTo)) {
            shareMedia = SHARE_MEDIA.QQ;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mobileqq")) {
                ToastUtils.showShort("请先安装QQ");
                return;
            }
        } else if ("qq_space".equals(shareTo)) {
            shareMedia = SHARE_MEDIA.QZONE;
            if (!ShareUtils.isAppInstalled(TigerApplication.getTigerApplication(), "com.tencent.mobileqq")) {
                ToastUtils.showShort("请先安装QQ");
                return;
            }
        } else {
            ToastUtils.showShort("分享有错误");
            return;
        }

        // The first marker found anywhere in the whole link decides the content kind, checked in
        // this order; a link with none of the four markers passes the platform check and then does
        // nothing, without a toast.
        if (shareUrl.contains("share_web_link")) {
            UMWeb webUrl;
            // replaceUrl takes priority over the url query parameter as the page address; for
            // example, a link carrying url=A with replaceUrl B shares page B.
            if (StringUtils.isNotBlank(replaceUrl)) {
                webUrl = new UMWeb(replaceUrl);
            } else {
                webUrl = new UMWeb(url);
            }
            webUrl.setTitle(content);//标题
            if (StringUtils.isNotBlank(sharePictureUrl)) {
                webUrl.setThumb(new UMImage(TigerApplication.getTigerApplication(), sharePictureUrl));  //缩略图
            } else {
                webUrl.setThumb(new UMImage(TigerApplication.getTigerApplication(), R.mipmap.ic_launcher));  //缩略图
            }
            webUrl.setDescription(desc);//描述

            // desc is sent both as the accompanying text and as the card description; the outcome
            // arrives on shareListener.
            new ShareAction((Activity) context)
                    .withText(desc)
                    .withMedia(webUrl)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        } else if (shareUrl.contains("share_image")) {
            // Here replaceUrl is read as a local file path, used for both the image and its
            // thumbnail; a blank value only shows a toast.
            if (StringUtils.isNotBlank(replaceUrl)) {
                if (StringUtils.isNotBlank(replaceUrl)) {
                    UMImage image = new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl));
                    image.setThumb(new UMImage(TigerApplication.getTigerApplication(), new File(replaceUrl)));
                    new ShareAction((Activity) context)
                            .withMedia(image)
                            .setPlatform(shareMedia)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showShort("图片路径不对");
                }
            } else {
                ToastUtils.showShort("图片路径不对");
            }
        } else if (shareUrl.contains("share_url_image")) {
            // The url query parameter is used as the image address, with the launcher icon as its
            // thumbnail.
            UMImage image = new UMImage(TigerApplication.getTigerApplication(), url);

            image.setThumb(new UMImage(TigerApplication.getTigerApplication(), R.mipmap.ic_launcher));

            new ShareAction((Activity) context)
                    .withMedia(image)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        } else if (shareUrl.contains("share_text")) {
            // Only text is sent, and that text is replaceUrl rather than any query parameter.
            new ShareAction((Activity) context)
                    .withText(replaceUrl)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Created with the instance, so its callbacks read videoId as it is when the SDK reports back;
     * onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享成功了 ");
            KLog.e("platform " + platform.toString());
            // A videoId of 0 marks a share that is not a video, so nothing is reported.
            if (videoId != 0) {
                shareStatics(platform);
            }
        }

        /**
         * @descrption 分享失败的回调
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            KLog.e(t.toString());
            ToastUtils.showShort("分享失败了：" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showShort("分享取消了");
        }
    };

    /**
     * Maps the platform to a SHARE_* code, with 0 for any platform not listed, sends that code
     * with the video id through the transmit request, and then posts an RxBus event carrying the
     * video id.
     */
    private void shareStatics(SHARE_MEDIA platform) {
        CommViewModel commViewModel = new CommViewModel();

        KLog.e("platform.ordinal() " + platform.ordinal());
        int shareType = 0;
        // Platforms are matched by the name from getName against PlatformName constants; for
        // example, WEIXIN_CIRCLE yields 2.
        if (platform.getName() == PlatformName.WEIXIN) {
            shareType = SHARE_WECHAT;
        } else if (platform.getName() == PlatformName.WEIXIN_CIRCLE) {
            shareType = SHARE_PENGYOUQUAN;
        } else if (platform.getName() == PlatformName.QQ) {
            shareType = SHARE_QQ;
        } else if (platform.getName() == PlatformName.SINA) {
            shareType = SHARE_WEIBO;
        }
        commViewModel.requestTransmitAdd(videoId, 20, shareType);
        RxBus.getDefault().post(new CommRxBusBean(19, videoId));
    }

}
