package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * Stand-in for the NetEase IM SDK's AuthService (the served basesdk is not on the class path);
 * obtained from NIMClient.getService. No IM cloud can be reached: login records the account
 * (answering onSuccess, or onFailed(302) for a blank account or token) and logout forgets it.
 */
public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
