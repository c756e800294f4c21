package com.video.pets.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.kingja.loadsir.core.LoadSir;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.SignInfoResponse;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.callback.NetWorkCallback;
import com.video.pets.service.ApiService;
import com.video.pets.utils.aliyunoss.OSSWrapper;
import com.video.pets.utils.aliyunoss.OssInfoBean;
import com.umeng.message.PushAgent;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.UserHelper;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * The app's Application: the app-wide state the screens share (dark mode, the activity config,
 * share domain, emoticons, OSS info, account and sign-in info, the default comment text) and the
 * start-up: LoadSir's network callback, then the share domain and the OSS info from the server,
 * with which the OSS uploader is set up; the feedback SDK, and the push registration, whose device
 * token goes to the server once a user is signed in (see sendDeviceToken).
 */
public class TigerApplication extends Application {
    /** The hint of the comment box, from comment/getDefaultContent. */
    public static String commentDefaultContent;

    private static TigerApplication tigerApplication;
    private static ActivityConfigDetailBean activityConfigBean;
    private static String shareDomainUrl = "http://share.example";
    private static List<String> emotionList = new java.util.ArrayList<>();
    private static OssInfoBean.DataBean ossInfoBean;
    private static AccountDetail accountDetail;
    private static SignInfoResponse signInfo;
    private static String deviceToken;

    @Override
    public void onCreate() {
        super.onCreate();
        tigerApplication = this;
        LoadSir.beginBuilder().addCallback(new NetWorkCallback()).commit();
        requestShareDomain();
        new CommViewModel(this).requestOssInfo();
        FeedbackAPI.init(this);
        PushAgent.getInstance(this).register(token -> {
            deviceToken = token;
            sendDeviceToken();
        });
    }

    /**
     * Sends the push device token to the server when both it and a signed-in user are there: on
     * registration (a token stored from an earlier sign-in) and after each login.
     */
    public static void sendDeviceToken() {
        if (deviceToken != null && UserHelper.isLogin()) {
            new CommViewModel(tigerApplication).updateUserTokenNetWork(deviceToken);
        }
    }

    private void requestShareDomain() {
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(new HashMap<>())).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getConfigDomain(body)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1 && bean.getData() != null) {
                        shareDomainUrl = bean.getData().getShareDomain();
                    }
                }, Throwable::printStackTrace);
    }

    public static Context getTigerApplication() {
        return tigerApplication;
    }

    public static boolean isDarkMode() {
        return SPUtils.getInstance().getBoolean("dark_mode", false);
    }

    public static void setDarkMode(boolean darkMode) {
        SPUtils.getInstance().put("dark_mode", darkMode);
    }

    public static ActivityConfigDetailBean getActivityConfigBean() {
        return activityConfigBean;
    }

    public static void setActivityConfigBean(ActivityConfigDetailBean bean) {
        activityConfigBean = bean;
    }

    public static String getShareDomainUrl() {
        return shareDomainUrl;
    }

    public static boolean isGuideFullShare() {
        return SPUtils.getInstance().getBoolean("full_share_guide", false);
    }

    public static void setGuideFullShare(boolean guided) {
        SPUtils.getInstance().put("full_share_guide", guided);
    }

    public static List<String> getEmotionList() {
        return emotionList;
    }

    public static void setEmotionList(List<String> list) {
        emotionList = list;
    }

    public static OssInfoBean.DataBean getOssInfoBean() {
        return ossInfoBean;
    }

    /** Keeps the OSS info and sets up the uploader for it. */
    public static void setOssInfoBean(OssInfoBean.DataBean bean) {
        ossInfoBean = bean;
        OSSWrapper.setWRAPPER(new OSSWrapper());
    }

    public static void setQuestionComplete(boolean complete) {
        SPUtils.getInstance().put("question_complete", complete);
    }

    public static boolean isRecommendVideo() {
        return SPUtils.getInstance().getBoolean("recommend_video", false);
    }

    public static void setRecommendVideo(boolean recommended) {
        SPUtils.getInstance().put("recommend_video", recommended);
    }

    public static AccountDetail getAccountDetail() {
        return accountDetail;
    }

    public static void setAccountDetail(AccountDetail detail) {
        accountDetail = detail;
    }

    public static SignInfoResponse getSignInfo() {
        return signInfo;
    }

    public static void setSignInfo(SignInfoResponse info) {
        signInfo = info;
    }
}
