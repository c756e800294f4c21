/*
 * Daily sign-in state, held app-wide through TigerApplication.setSignInfo. sign is the only field
 * with a setter, so a holder can mark the kept object as signed in place, and everyone who reads
 * that shared object then sees the change.
 */
package com.video.pets.coinearn.model;

import java.io.Serializable;
import java.util.List;

/**
 * Daily sign-in state: signed today, consecutive days, tomorrow's reward and the reward of each day.
 */
public class SignInfoResponse implements Serializable {

    private boolean sign;
    private int signDays;
    private int nextDayReward;
    /**
     * Each entry pairs a day count with its reward; nothing here sorts the list or guards against
     * null.
     */
    private List<SignRewardConfigModelListBean> signRewardConfigModelList;

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public int getSignDays() {
        return signDays;
    }

    public int getNextDayReward() {
        return nextDayReward;
    }

    public List<SignRewardConfigModelListBean> getSignRewardConfigModelList() {
        return signRewardConfigModelList;
    }

    /**
     * One row of the per-day reward table.
     */
    public static class SignRewardConfigModelListBean implements Serializable {

        private int signDays;
        private int stepReward;

        public int getSignDays() {
            return signDays;
        }

        public int getStepReward() {
            return stepReward;
        }
    }
}
