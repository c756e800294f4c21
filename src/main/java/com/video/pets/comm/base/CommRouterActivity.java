/*
 * Routes an incoming app deep link, web URL or instant-messaging push notification to the matching
 * screen, then closes itself. onCreate sends notification intents to parseNotifyIntent and
 * everything else to handleScheme. handleScheme picks the first URL pattern the string contains,
 * and either opens a screen for result or posts a bus event. Screens opened with REQUEST_CODE lead
 * back through onActivityResult to finish. The overridden finish always starts MainActivity before
 * closing, so the app returns to its main screen; calling super.finish directly skips that.
 */
package com.video.pets.comm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.coinearn.view.activity.InvitationPeopleActivity;
import com.video.pets.coinearn.view.activity.InviteWebActivity;
import com.video.pets.coinearn.view.activity.WithdrawActivity;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.message.view.activity.MessageFansActivity;
import com.video.pets.message.view.activity.MessageSystemActivity;
import com.video.pets.my.view.activity.MyWantListActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.upload.view.activity.VideoPublishActivity;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.aliyunoss.OSSWrapper;
import com.video.pets.video.view.activity.VideoDetailActivity;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Matching is by plain substring, so constants sharing a prefix must be tested in the order
 * handleScheme uses.
 */
public class CommRouterActivity extends AppCompatActivity {

    /**
     * 个人中心
     */
    public static final String SCHEME_USER_INFO =
        "tartVideo://router.example/userInfo";

    /**
     * 首页,由于是带参数的所有是用contains判断
     */
    public static final String SCHEME_HOME =
        "tartVideo://router.example/home_tab";

    /**
     * 邀请落地页
     */
    public static final String SCHEME_WEB_INVITE_CODE =
        "tartVideo://router.example/web_invite_code";

    /**
     * 我的邀请
     */
    public static final String SCHEME_MY_INVITER =
        "tartVideo://router.example/myInviter";

    /**
     * 提现
     */
    public static final String SCHEME_WITHDRAW =
        "tartVideo://router.example/withdraw";

    /**
     * 明星详情页
     */
    public static final String SCHEME_VIDEO_DETAILS_STAR =
        "tartVideo://router.example/star";

    /**
     * 主题详情页
     */
    public static final String SCHEME_VIDEO_DETAILS_TOPIC =
        "tartVideo://router.example/topic";

    /**
     * 必须是影片
     */
    public static final String SCHEME_VIDEO_DETAILS_LOWER =
        "tartvideo://router.example/movie";

    /**
     * 必须是影片
     */
    public static final String SCHEME_VIDEO_DETAILS =
        "tartVideo://router.example/movie";

    /**
     * 想看列表
     */
    public static final String SCHEME_WANT_LIST =
        "tartVideo://router.example/wishList";

    /**
     * 发布
     */
    public static final String SCHEME_VIDEO_PUBLISH =
        "tartVideo://router.example/video_publish";


    /**
     * 信息,系统消息，粉丝动态
     */
    public static final String SCHEME_MESSAGE =
        "tartVideo://router.example/message";


    /**
     * 一起追房间页面
     */
    public static final String SCHEME_TOGETHER_SEE_ROOM =
        "tartVideo://router.example/togetherInvite";

    /**
     * Generic web prefixes; any URL containing either one goes to the web branch unless an earlier
     * branch matched first.
     */
    public static final String SCHEME_WEB_HTTT =
        "http://";
    public static final String SCHEME_WEB_HTTTS =
        "https://";

    /**
     * Shared request code for every screen opened for result; onActivityResult closes the router
     * when it comes back.
     */
    public static final int REQUEST_CODE = 201;

    /**
     * Wraps the scheme string as the intent data that onCreate reads through getData.
     */
    public static void goActivity(Activity context,String scheme) {
        Intent intent = new Intent(context, CommRouterActivity.class);
        Uri uri = Uri.parse(scheme);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the router can be started from a non-Activity context.
     */
    public static void goActivityWithFlag(Context context,String scheme) {
        Intent intent = new Intent(context, CommRouterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(scheme);
        intent.setData(uri);
        context.startActivity(intent);
    }


    /**
     * Handles only a notification carrying exactly one message; a null list or more than one
     * message returns with no action.
     */
    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra(NimIntent.EXTRA_NOTIFY_CONTENT);
        KLog.e("messages " +messages);
        if (messages == null || messages.size() > 1) {
            return;
        } else {
            KLog.e("messages.get(0) " +messages.get(0).toString());
        }
        IMMessage message = messages.get(0);
        if(message!=null){
            Map<String, Object> payload = message.getPushPayload();

            if(payload!=null){
                // The push payload is expected to hold a string under the "url" key; only the
                // shared-viewing room link is acted on here.
                HashMap<String, Object> hashMap = (HashMap) payload;
                String url = (String) hashMap.get("url");
                if(StringUtils.isNotBlank(url)){
                    if(url.contains(SCHEME_TOGETHER_SEE_ROOM)){
                        Uri uri = Uri.parse(url);

                        try {
                            String roomId = uri.getQueryParameter("roomId");
                            // A missing or non-numeric roomId throws here; the catch below logs it
                            // and skips finishing.
                            long roomIdL = Long.valueOf(roomId);
                            KLog.e("parseNotifyIntent roomId " +roomIdL + " " + MainActivity.isLoginFlag());
                            // Logged in: post event 47 with the room id now. Logged out: save the
                            // id under a preference key instead.
                            if(MainActivity.isLoginFlag()){
                                RxBus.getDefault().post(new BaseCommRxBusBean(47, roomIdL));
                            }else{
                                SPUtils.getInstance().put("push_together_see_room_id", roomIdL);
                            }

                            // super.finish closes the router without the MainActivity launch in
                            // the overridden finish.
                            super.finish();
                        } catch (Exception e) {
                            KLog.e(e.toString());
                        }

                    }
                }
            }

        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        KLog.e("onCreate intent " + intent);
        // For notification intents, a logged-in user closes without relaunching MainActivity,
        // while a logged-out user goes through the overridden finish, which starts MainActivity.
        if (intent != null && intent.hasExtra(NimIntent.EXTRA_NOTIFY_CONTENT)) {
            parseNotifyIntent(intent);
            if(MainActivity.isLoginFlag()){
                super.finish();
                return;
            }else{
                finish();
                return;
            }
    }
        else if (intent == null) {
            finish();
            return;
        }
        // A launch with no data has nothing to route, so the router closes and returns to
        // MainActivity.
        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        KLog.e("uri " +uri.toString());
        handleScheme(uri.toString());
    }

    /**
     * Every exit through this method brings MainActivity to the front first.
     */
    @Override
    public void finish() {
        startActivity(new Intent(this, MainActivity.class));
        super.finish();
    }

    /**
     * 方法说明： 跳转url 按照域名对应
     */
    public void handleScheme(String url) {
        KLog.e("url " +url + " SCHEME_VIDEO_DETAILS "+SCHEME_VIDEO_DETAILS+"  " + url.contains(SCHEME_VIDEO_DETAILS));
        if(url.contains(SCHEME_USER_INFO)){
            startActivityForResult(new Intent(this, UserInfoActivity.class), REQUEST_CODE);
        }
        else if(url.contains(SCHEME_HOME)){
                Uri uri = Uri.parse(url);
                String tab = uri.getQueryParameter("index");
                int index;
                try {
                    // Integer.valueOf throws NumberFormatException for a missing or non-numeric
                    // index, which maps to -1; the default case then posts nothing. Example:
                    // index=1 posts event 27, index=3 posts 28, and index=0 and index=2 both post
                    // 37.
                    index = Integer.valueOf(tab);
                } catch (NumberFormatException e) {
                    index = -1;
                }
                switch (index){
                    case 0:
                        RxBus.getDefault().post(new CommRxBusBean(37));
                        break;
                    case 1:
                        RxBus.getDefault().post(new CommRxBusBean(27));

                        break;
                    case 2:
                        RxBus.getDefault().post(new CommRxBusBean(37));

                        break;
                    case 3:
                        RxBus.getDefault().post(new CommRxBusBean(28));

                        break;
                    default:
                        break;
                }
                // Home tabs are switched by bus event, so the router closes at once.
                finish();

        }
        else if(url.contains(SCHEME_WEB_INVITE_CODE)){
            // Without the activity configuration there is no invite base URL, and this returns
            // without opening anything.
            if(TigerApplication.getActivityConfigBean() == null){
                return;
            }

            Uri uri = Uri.parse(url);
            String tab = uri.getQueryParameter("tab");
            //新版邀请活动落地页 要传两个 token tab
            int tabInt;
            try {
                tabInt = Integer.valueOf(tab);
            } catch (NumberFormatException e) {
                // A missing or non-numeric tab defaults to 0.
                tabInt = 0;
            }
            Intent intent = new Intent(this, InviteWebActivity.class);
            String newInviteUrl = TigerApplication.getActivityConfigBean().getNewInviteUrl();
            //先去掉结尾的 #/index，拼完参数后再加回
            newInviteUrl = newInviteUrl.endsWith("#/index") ? newInviteUrl.replace("#/index","") : newInviteUrl;

            // Example: a base URL "<base>#/index" with tab=2 becomes "<base>?token=<stored
            // token>&tab=2#/index". String.replace removes every "#/index" occurrence, not only
            // the one at the end.
            intent.putExtra(CommWebActivity.COMM_WEB_URL, newInviteUrl + "?token=" + SPUtils.getInstance().getString("token")+"&tab="+tabInt+"#/index");
            startActivityForResult(intent, REQUEST_CODE);
        }
        else if(
            url.contains(SCHEME_WEB_HTTTS) || url.contains(SCHEME_WEB_HTTT)){
            // 判断应用是否存在，如果存在直接启动应用，反之用浏览器打开
            Intent appIntent = new Intent();
            // A "?browser" marker means open outside this app: the app named by appId if
            // installed, otherwise the system VIEW handler.
            if(url.contains("?browser")){
                Uri uri = Uri.parse(url);
                // String.valueOf turns a missing appId into the text "null".
                String appId = String.valueOf(uri.getQueryParameter("appId"));
                if(AppUtils.checkApkExist(this, appId)){
                    // getLaunchIntentForPackage can return null, which is why appIntent is checked
                    // again before starting.
                    appIntent = this.getPackageManager().getLaunchIntentForPackage(appId);
                    if (appIntent != null) {
                        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }else{
                    appIntent.setAction("android.intent.action.VIEW");
                    appIntent.setData(Uri.parse(url));
                }
                // finish starts MainActivity first, and the external intent is started after that.
                finish();
                if (appIntent != null) {
                    this.startActivity(appIntent);
                }
            } else {
                // Without the marker, the URL opens in the in-app web screen for result.
                Intent intent = new Intent(this, CommWebActivity.class);
                intent.putExtra(CommWebActivity.COMM_WEB_URL, url);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
        else if(url.contains(SCHEME_MY_INVITER)){
            startActivityForResult(new Intent(this, InvitationPeopleActivity.class), REQUEST_CODE);
        }else if(url.contains(SCHEME_WITHDRAW)){
            startActivityForResult(new Intent(this, WithdrawActivity.class), REQUEST_CODE);
        }else if(url.contains(SCHEME_VIDEO_PUBLISH)){
            // Publishing requires a stored token; without one, a login dialog is shown and the
            // router stays open.
            if(StringUtils.isBlank(SPUtils.getInstance().getString("token"))){
                ShowLoginDialogUtils.showLoginDialog(this);
                return;
            }
            startActivityForResult(new Intent(this, VideoPublishActivity.class), REQUEST_CODE);
            //上传
            if(OSSWrapper.sharedWrapper() == null || OSSWrapper.sharedWrapper().getClient() == null){
                OSSWrapper.setWRAPPER(new OSSWrapper());
            }
        }
        else if(
            url.contains(SCHEME_VIDEO_DETAILS) ||
            url.contains(SCHEME_VIDEO_DETAILS_LOWER)
        ){
            KLog.e("SCHEME_VIDEO_DETAILS ");
            Uri uri = Uri.parse(url);
            String movieId = uri.getQueryParameter("movieId");
            long movieIdL;
            try {
                // A missing or non-numeric movieId closes the router instead of opening the detail
                // screen.
                movieIdL = Long.valueOf(movieId);
            } catch (NumberFormatException e) {
                finish();
                return;
            }
            VideoDetailActivity.goActivityForResult(this, movieIdL, "", "", REQUEST_CODE);
        }else if(url.contains(SCHEME_MESSAGE)){
            Uri uri = Uri.parse(url);
            String typeS = uri.getQueryParameter("type");
            int type;
            try {
                type = Integer.valueOf(typeS);
            } catch (NumberFormatException e) {
                type = 0;
            }
            KLog.e("type " +type);
            // type 10 opens system messages and type 20 opens fan activity; anything else,
            // including a missing or non-numeric type (parsed as 0), closes the router. The
            // literal 201 matches REQUEST_CODE.
            if(type == 10){
                startActivityForResult(new Intent(this, MessageSystemActivity.class), 201);
            }else if(type == 20){

                startActivityForResult(new Intent(this, MessageFansActivity.class), 201);
            }else{
                finish();
            }
        }else if(url.contains(SCHEME_VIDEO_DETAILS_STAR)){
            Uri uri = Uri.parse(url);
            String starId = uri.getQueryParameter("starId");
            int starIdI;
            try {
                // Both the star and topic branches open the same explore screen with the parsed
                // id, passing 2 here and 3 in the topic branch.
                starIdI = Integer.valueOf(starId);
            } catch (NumberFormatException e) {
                finish();
                return;
            }
            ExploreTypeVideoActivity.startForResult(this, starIdI, 2, REQUEST_CODE);
        }else if(url.contains(SCHEME_VIDEO_DETAILS_TOPIC)){
            Uri uri = Uri.parse(url);
            String labelId = uri.getQueryParameter("labelId");
            int labelIdI;
            try {
                labelIdI = Integer.valueOf(labelId);
            } catch (NumberFormatException e) {
                finish();
                return;
            }
            ExploreTypeVideoActivity.startForResult(this, labelIdI, 3, REQUEST_CODE);
        }else if(url.contains(SCHEME_WANT_LIST)){
            startActivityForResult(new Intent(this, MyWantListActivity.class), REQUEST_CODE);
        }else{
            // A URL matching no pattern just returns to MainActivity.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only screens started with REQUEST_CODE trigger the close; this also covers the literal
        // 201 used in the message branch.
        if (requestCode == REQUEST_CODE) {
            finish();
        }
    }


}
