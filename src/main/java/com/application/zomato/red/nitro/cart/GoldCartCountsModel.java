package com.application.zomato.red.nitro.cart;

/**
 * A Gold cart's contents as two counts (for event tickets: the event id and the ticket quantity)
 * and the total amount the server prices them at.
 */
public class GoldCartCountsModel {

    private int primaryCount;
    private int secondaryCount;
    private double totalAmount;

    public int getPrimaryCount() {
        return primaryCount;
    }

    public void setPrimaryCount(int primaryCount) {
        this.primaryCount = primaryCount;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public void setSecondaryCount(int secondaryCount) {
        this.secondaryCount = secondaryCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
