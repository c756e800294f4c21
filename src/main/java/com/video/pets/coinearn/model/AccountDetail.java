/*
 * Holds a coin account that TigerApplication keeps app-wide through setAccountDetail; the class
 * assigns none of its fields and only exposes getters, so an unset field reads as 0 or null.
 */
package com.video.pets.coinearn.model;

import java.io.Serializable;

/**
 * Coin account: coin balance, its cash value, the coins-per-yuan rate and the bound WeChat names.
 */
public class AccountDetail implements Serializable {

    /**
     * The balance is a long, while the other counts are ints.
     */
    private long dtbAmount;
    private double rmbAmount;
    private int exchangeRate;
    private int inviteCount;
    private int miniWithdrawal;
    private String wechat;
    private String sysWechat;

    public long getDtbAmount() {
        return dtbAmount;
    }

    public double getRmbAmount() {
        return rmbAmount;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getMiniWithdrawal() {
        return miniWithdrawal;
    }

    public String getWechat() {
        return wechat;
    }

    public String getSysWechat() {
        return sysWechat;
    }
}
