package com.video.pets.nim;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Signs the IM client in with the account id and token the server returns at app login. The
 * outcome is only logged: chat screens work with whatever account is signed in.
 */
public class NimLogin {

    private static final String TAG = "NimLogin";

    public static void login(String accId, String token) {
        NIMClient.getService(AuthService.class).login(new LoginInfo(accId, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        Log.i(TAG, "IM login ok " + result.getAccount());
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.w(TAG, "IM login failed, code " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.w(TAG, "IM login error", exception);
                    }
                });
    }
}
