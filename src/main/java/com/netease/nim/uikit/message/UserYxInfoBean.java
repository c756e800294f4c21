package com.netease.nim.uikit.message;

import java.io.Serializable;

/**
 * The user behind a NIM account (accId): id, nickname and whether the caller follows them
 * (followFlag "10" followed, "20" not).
 */
public class UserYxInfoBean implements Serializable {

    private long userId;
    private String nickName;
    private String followFlag;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFollowFlag() {
        return followFlag;
    }
}
