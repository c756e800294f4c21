/*
 * A named group of tasks, with typeNo and typeName, plus the tasks in it. Nothing in either class
 * is set here, so lists and strings may be null.
 */
package com.video.pets.coinearn.model;

import java.util.List;

/**
 * One group of mission-center tasks.
 */
public class TaskListResponseV1 {

    private String typeNo;
    private String typeName;
    private List<TaskModelListBean> taskModelList;

    public String getTypeNo() {
        return typeNo;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<TaskModelListBean> getTaskModelList() {
        return taskModelList;
    }

    /**
     * A task; status "10" is claimable, "20" done.
     */
    public static class TaskModelListBean {

        /**
         * Task code: a string, so compare it with equals.
         */
        private String taskNo;
        private String taskName;
        private String taskDesc;
        private String taskIcon;
        private String actionText;
        /**
         * The target of the action button, kept as plain text; it may be null.
         */
        private String actionUrl;
        /**
         * The status codes are strings, so compare them with equals("10"), not with ==.
         */
        private String status;
        private int stepReward;
        /**
         * Nothing here keeps completeSteps within steps or keeps steps above zero, so a caller
         * that works out progress as completeSteps / steps must handle steps being 0.
         */
        private int steps;
        private int completeSteps;

        public String getTaskNo() {
            return taskNo;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public String getTaskIcon() {
            return taskIcon;
        }

        public String getActionText() {
            return actionText;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        public String getStatus() {
            return status;
        }

        public int getStepReward() {
            return stepReward;
        }

        public int getSteps() {
            return steps;
        }

        public int getCompleteSteps() {
            return completeSteps;
        }
    }
}
