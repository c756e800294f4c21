/*
 * Plain holder for a withdrawal config: a description text, a withdrawalTimes count and a list of
 * tiers, each with an amount, a signDays count, an onOff flag and a selected flag. Only selected
 * has a setter, so the screen can mark the tier the user picked while every other value stays as
 * loaded.
 */
package com.video.pets.coinearn.model;

import java.util.List;

/**
 * Withdrawal tiers with their description.
 */
public class WithdrawalConfig {

    private String description;
    private int withdrawalTimes;
    private List<ConfigModelListBean> configModelList;

    public String getDescription() {
        return description;
    }

    public int getWithdrawalTimes() {
        return withdrawalTimes;
    }

    public List<ConfigModelListBean> getConfigModelList() {
        return configModelList;
    }

    public static class ConfigModelListBean {

        private double amount;
        private int signDays;
        private boolean onOff;
        private boolean selected;

        public double getAmount() {
            return amount;
        }

        public int getSignDays() {
            return signDays;
        }

        public boolean isOnOff() {
            return onOff;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * The only mutable state in the tier, so a list can track one picked entry by clearing the
         * others and setting this.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
