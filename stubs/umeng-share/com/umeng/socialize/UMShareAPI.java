package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI (not served): third-party sign-in. The platforms'
 * sign-in services can't be reached here, so doOauthVerify grants a local authorisation when the
 * platform's client app is installed: an openid and tokens (random, made once per platform and
 * kept until deleteOauth), handed to onComplete under the keys the app reads ("openid",
 * "access_token", "refresh_token", and "unionid" for QQ). Without the client app it answers
 * onError. Callbacks run at once, on the calling thread.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private final Map<SHARE_MEDIA, Map<String, String>> authorized = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the client app of the platform is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, UMAuthListener.ACTION_AUTHORIZE,
                    new IllegalStateException(platform.getName() + " client is not installed"));
            return;
        }
        Map<String, String> data;
        synchronized (authorized) {
            data = authorized.get(platform);
            if (data == null) {
                data = new HashMap<>();
                data.put("openid", UUID.randomUUID().toString().replace("-", ""));
                data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
                data.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
                if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
                    data.put("unionid", UUID.randomUUID().toString().replace("-", ""));
                }
                authorized.put(platform, data);
            }
        }
        listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, new HashMap<>(data));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        synchronized (authorized) {
            authorized.remove(platform);
        }
        listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>());
    }

    /** No platform screen is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
