/*
 * A page of withdrawal rows plus a total; total is held apart from list, and nothing here ties it
 * to list.size(), so it can serve as the overall count for paging.
 */
package com.video.pets.coinearn.model;

import java.util.List;

/**
 * A page of withdrawals.
 */
public class WithDrawHistoryBean {

    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * status "10" in progress, "20" paid; paymentType 1 or 2.
     */
    public static class ListBean {

        private String applyNo;
        /**
         * The amount is a double.
         */
        private double amount;
        /**
         * The status codes are strings, so compare them with equals.
         */
        private String status;
        private int paymentType;
        private String createdTime;
        /**
         * Kept as text and never parsed here; it may be null.
         */
        private String expectedAccountTime;

        public String getApplyNo() {
            return applyNo;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public String getExpectedAccountTime() {
            return expectedAccountTime;
        }
    }
}
