/*
 * Read-only result of a withdrawal: the expected arrival time as text and the total amount
 * withdrawn.
 */
package com.video.pets.coinearn.model;

/**
 * Result of a withdrawal request.
 */
public class WithdrawalResponse {

    private String expectedAccountTime;
    private double totalWithdrawalAmount;

    public String getExpectedAccountTime() {
        return expectedAccountTime;
    }

    public double getTotalWithdrawalAmount() {
        return totalWithdrawalAmount;
    }
}
