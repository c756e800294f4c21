/*
 * Holds a server response whose data payload carries a text content, an integer dtbAmount and a
 * list of integer giveCoinsList values. getData() returns null until setData is called.
 */
package com.video.pets.comm.bean;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

public class AccountGiveInfoBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private int dtbAmount;
        /**
         * The setter stores the given list reference and the getter returns that same reference,
         * so changes made through it affect this bean. The list stays null if never set.
         */
        private List<Integer> giveCoinsList;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getDtbAmount() {
            return dtbAmount;
        }

        public void setDtbAmount(int dtbAmount) {
            this.dtbAmount = dtbAmount;
        }

        public List<Integer> getGiveCoinsList() {
            return giveCoinsList;
        }

        public void setGiveCoinsList(List<Integer> giveCoinsList) {
            this.giveCoinsList = giveCoinsList;
        }
    }
}
