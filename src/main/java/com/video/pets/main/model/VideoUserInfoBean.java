package com.video.pets.main.model;

import java.io.Serializable;

/**
 * A user as the video, search, message and together-see lists show it.
 * followFlag "20" means not followed; sex "1" is male.
 */
public class VideoUserInfoBean implements Serializable {

    private long userId;
    private String accId;
    private String nickName;
    private String avatar;
    private String signature;
    private String followFlag;
    private int publishCount;
    private String sex;
    private String label;

    public long getUserId() {
        return userId;
    }

    public String getAccId() {
        return accId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public int getPublishCount() {
        return publishCount;
    }

    public String getSex() {
        return sex;
    }

    public String getLabel() {
        return label;
    }
}
