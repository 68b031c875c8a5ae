package com.zomato.android.book.models;

import java.util.Date;

/**
 * A picked date with the smallest and largest party the restaurant takes on it.
 */
public class MedioDataModel {

    private Date date;
    private int minGuestSize;
    private int maxGuestSize;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getMinGuestSize() {
        return minGuestSize;
    }

    public void setMinGuestSize(int minGuestSize) {
        this.minGuestSize = minGuestSize;
    }

    public int getMaxGuestSize() {
        return maxGuestSize;
    }

    public void setMaxGuestSize(int maxGuestSize) {
        this.maxGuestSize = maxGuestSize;
    }
}
