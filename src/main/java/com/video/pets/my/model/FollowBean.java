/*
 * Mutable holder for one listed user: avatar, nick name, numeric user id, a follow flag kept as a
 * string, and a publish count. It is not Serializable and does no validation; object fields start
 * as null and the numbers as zero until their setters run.
 */
package com.video.pets.my.model;

// 关注列表

public class FollowBean {

    private String avatar;
    private String nickName;
    private long userId;
    private String followFlag;
    private int publishCount;

    public int getPublishCount() {
        return publishCount;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
