package com.video.pets.login.model;

import java.io.Serializable;

/**
 * The logged-in user. wechat/qq are 1 when bound, password 0 when none is set; accId and token log into NIM.
 */
public class UserBean implements Serializable {

    private long userId;
    private String accId;
    private String token;
    private String nickName;
    private String avatar;
    private String mobile;
    private int sex;
    private int wechat;
    private int qq;
    private int password;
    private String inviteCode;
    private String createTime;

    public long getUserId() {
        return userId;
    }

    public String getAccId() {
        return accId;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSex() {
        return sex;
    }

    public int getWechat() {
        return wechat;
    }

    public int getQq() {
        return qq;
    }

    public int getPassword() {
        return password;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getCreateTime() {
        return createTime;
    }
}
