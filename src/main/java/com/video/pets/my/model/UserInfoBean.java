/*
 * Holds a user's profile, account binding flags and counts as filled from a response, with getters
 * only. It and ThirdInfo are Serializable, so a whole profile can be put into an Intent or Bundle.
 * Writing it out works only while ThirdInfo stays Serializable.
 */
package com.video.pets.my.model;

import java.io.Serializable;

/**
 * Profile of a user. wechat/qq are 1 when bound; followFlag "20" means not followed.
 */
public class UserInfoBean implements Serializable {

    private long userId;
    private String accId;
    private String nickName;
    private String avatar;
    private String signature;
    private int sex;
    private String birthday;
    private String country;
    private String province;
    private String city;
    private String mobile;
    /**
     * Primitive ints, so a flag missing from the response reads as 0.
     */
    private int wechat;
    private int qq;
    /**
     * These stay null unless filled, so callers should check them before calling getNickname.
     */
    private ThirdInfo wechatInfo;
    private ThirdInfo qqInfo;
    /**
     * A String rather than a number, so compare it with equals("20"), not with ==.
     */
    private String followFlag;
    /**
     * The counts are longs, so they can exceed Integer.MAX_VALUE without overflow.
     */
    private long fansCount;
    private long followCount;
    private long likedCount;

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

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getMobile() {
        return mobile;
    }

    public int getWechat() {
        return wechat;
    }

    public int getQq() {
        return qq;
    }

    public ThirdInfo getWechatInfo() {
        return wechatInfo;
    }

    public ThirdInfo getQqInfo() {
        return qqInfo;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public long getFansCount() {
        return fansCount;
    }

    public long getFollowCount() {
        return followCount;
    }

    public long getLikedCount() {
        return likedCount;
    }

    /**
     * The bound WeChat or QQ account.
     */
    public static class ThirdInfo implements Serializable {

        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
