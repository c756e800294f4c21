/*
 * Each reward row holds a task name, the coins it paid and a time string; nothing is set here, so
 * the list may be null.
 */
package com.video.pets.coinearn.model;

import java.util.List;

/**
 * A page of task rewards.
 */
public class TaskRewardList {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String taskName;
        private int stepReward;
        /**
         * Kept as text and never parsed here.
         */
        private String createdTime;

        public String getTaskName() {
            return taskName;
        }

        public int getStepReward() {
            return stepReward;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
