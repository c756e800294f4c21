/*
 * Coin-activity settings, held app-wide through TigerApplication's setActivityConfigBean and
 * getActivityConfigBean. Every field is read-only here, and the class assigns none of them, so an
 * unset field reads as false, 0 or null.
 */
package com.video.pets.coinearn.model;

import java.io.Serializable;

/**
 * Configuration of the coin activity: switch, rewards in coins, exchange rate, invite and customer-service pictures.
 */
public class ActivityConfigDetailBean implements Serializable {

    /**
     * Activity switch: false both when it is off and when it was never set.
     */
    private boolean onOff;
    private int exchangeRate;
    /**
     * The three reward amounts are ints in coins, while AccountDetail holds the balance as a long.
     */
    private int inviteGetDtbAmount;
    private int beInviteGetDtbAmount;
    private int newUserDtbAmount;
    /**
     * The picture, link and text fields below have no defaults, so each may be null and callers
     * must check it before loading or showing it.
     */
    private String newInviteUrl;
    private String inviteCard;
    private String shareCard;
    private String csTwo;
    private String csTwoDesc;
    private String withdrawalNotice;
    private String withdrawalRule;
    private String withdrawalSharePic;

    public boolean isOnOff() {
        return onOff;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getInviteGetDtbAmount() {
        return inviteGetDtbAmount;
    }

    public int getBeInviteGetDtbAmount() {
        return beInviteGetDtbAmount;
    }

    public int getNewUserDtbAmount() {
        return newUserDtbAmount;
    }

    public String getNewInviteUrl() {
        return newInviteUrl;
    }

    public String getInviteCard() {
        return inviteCard;
    }

    public String getShareCard() {
        return shareCard;
    }

    public String getCsTwo() {
        return csTwo;
    }

    public String getCsTwoDesc() {
        return csTwoDesc;
    }

    public String getWithdrawalNotice() {
        return withdrawalNotice;
    }

    public String getWithdrawalRule() {
        return withdrawalRule;
    }

    public String getWithdrawalSharePic() {
        return withdrawalSharePic;
    }
}
