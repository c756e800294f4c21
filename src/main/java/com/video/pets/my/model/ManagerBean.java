/*
 * Wraps a list of option answers, each an int option id paired with an int option type. Neither
 * class has a no-argument constructor, so instances are built from explicit values, and the list
 * reference is stored exactly as passed in.
 */
package com.video.pets.my.model;

import java.util.List;

public class ManagerBean {


    private List<UserOptionAnswerListBean> userOptionAnswerList;

    public ManagerBean(List<ManagerBean.UserOptionAnswerListBean> userOptionAnswerList) {
        this.userOptionAnswerList = userOptionAnswerList;
    }

    public List<UserOptionAnswerListBean> getUserOptionAnswerList() {
        return userOptionAnswerList;
    }

    public void setUserOptionAnswerList(List<UserOptionAnswerListBean> userOptionAnswerList) {
        this.userOptionAnswerList = userOptionAnswerList;
    }

    /**
     * One answer: both ints are required at construction and can be replaced later through the
     * setters.
     */
    public static class UserOptionAnswerListBean {

        private int optionId;
        private int optionType;

        public UserOptionAnswerListBean(int optionId, int optionType) {
            this.optionId = optionId;
            this.optionType = optionType;
        }

        public int getOptionId() {
            return optionId;
        }

        public void setOptionId(int optionId) {
            this.optionId = optionId;
        }

        public int getOptionType() {
            return optionType;
        }

        public void setOptionType(int optionType) {
            this.optionType = optionType;
        }
    }
}
