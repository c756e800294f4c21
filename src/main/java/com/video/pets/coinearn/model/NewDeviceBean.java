package com.video.pets.coinearn.model;

/**
 * Whether this device is new, with the coin and cash reward it gets.
 */
public class NewDeviceBean {

    private boolean isNewDevice;
    private int awardDtbAmount;
    private String awardRmbAmount;

    public boolean isIsNewDevice() {
        return isNewDevice;
    }

    public int getAwardDtbAmount() {
        return awardDtbAmount;
    }

    public String getAwardRmbAmount() {
        return awardRmbAmount;
    }
}
