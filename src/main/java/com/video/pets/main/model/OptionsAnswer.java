/*
 * Carries a user's expectation text with a list of chosen options, each an id string plus an int
 * type. Constructors set every field. Unlike the other beans here it is not Serializable, so it
 * cannot be put into a Bundle as a Serializable.
 */
package com.video.pets.main.model;

import java.util.List;

public class OptionsAnswer {
    public OptionsAnswer(String userExpect, List<UserOptionAnswerListBean> userOptionAnswerList) {
        this.userExpect = userExpect;
        this.userOptionAnswerList = userOptionAnswerList;
    }

    private String userExpect;
    private List<UserOptionAnswerListBean> userOptionAnswerList;

    public String getUserExpect() {
        return userExpect;
    }

    public void setUserExpect(String userExpect) {
        this.userExpect = userExpect;
    }

    public List<UserOptionAnswerListBean> getUserOptionAnswerList() {
        return userOptionAnswerList;
    }

    public void setUserOptionAnswerList(List<UserOptionAnswerListBean> userOptionAnswerList) {
        this.userOptionAnswerList = userOptionAnswerList;
    }

    /**
     * Being static, instances are created without an OptionsAnswer, so the list can be built first
     * and then passed to its constructor.
     */
    public static class UserOptionAnswerListBean {

        public UserOptionAnswerListBean(String optionId, int optionType) {
            this.optionId = optionId;
            this.optionType = optionType;
        }


        private String optionId;

        private int optionType;//标签类型

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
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
