package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Stand-in for the NetEase IM SDK's UserService (the served basesdk is not on the class path);
 * obtained from NIMClient.getService. It answers from the local cache of user profiles, which
 * this stand-in never fills (there is no IM cloud to fetch them from), so every account is
 * unknown.
 */
public interface UserService {
    /** The cached profile of the account, or null when it isn't cached. */
    NimUserInfo getUserInfo(String account);
}
