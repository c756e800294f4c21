package com.video.pets.main.model;

import java.io.Serializable;

/**
 * Author of a comment, or a user who liked a video.
 */
public class UserInfoBean implements Serializable {

    private long userId;
    private String nickName;
    private String avatar;

    public UserInfoBean() {
    }

    public UserInfoBean(String avatar, String nickName, long userId) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
