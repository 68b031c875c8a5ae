/*
 * Gson model of one timing row: a timing string and the days it applies to, both null when
 * missing.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimingEntry implements Serializable{
    @Expose
    @SerializedName("timing")
    String timing;
    @Expose
    @SerializedName("days")
    String days;

    public String getTiming()
    {
        return this.timing;
    }

    public String getDays()
    {
        return this.days;
    }
}
