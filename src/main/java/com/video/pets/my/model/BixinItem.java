/*
 * Holds a bixin partner's profile fields and bixin state. Being Serializable, it can go into an
 * Intent or Bundle. setBixin is its only setter, so the bixin value is the one field callers
 * change in place.
 */
package com.video.pets.my.model;

import java.io.Serializable;

/**
 * A bixin partner; bixin is 20 when both sides have sent it.
 */
public class BixinItem implements Serializable {

    private long userId;
    private String accId;
    private String nickName;
    private String avatar;
    private int sex;
    /**
     * An int that stays 0 when the response leaves it out.
     */
    private int bixin;
    private String bixinTime;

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

    public int getSex() {
        return sex;
    }

    public int getBixin() {
        return bixin;
    }

    public void setBixin(int bixin) {
        this.bixin = bixin;
    }

    public String getBixinTime() {
        return bixinTime;
    }
}
