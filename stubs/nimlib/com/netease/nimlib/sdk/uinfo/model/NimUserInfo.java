package com.netease.nimlib.sdk.uinfo.model;

/**
 * Stand-in for the NetEase IM SDK's NimUserInfo (the served basesdk is not on the class path):
 * one account's profile, as UserService.getUserInfo answers it.
 */
public interface NimUserInfo {
    String getName();
}
