/*
 * Gson model of two timing lists, opening hours and happy hours; each list is null when its key is
 * absent, as neither has an initialiser.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RestaurantTimings implements Serializable{
    @Expose
    @SerializedName("opening_hours")
    List<TimingEntry> openingHours;
    @Expose
    @SerializedName("happy_hours")
    List<TimingEntry> happyHours;

    public List<TimingEntry> getOpeningHours()
    {
        return this.openingHours;
    }
    public List<TimingEntry> getHappyHours()
    {
        return this.happyHours;
    }

}
