/*
 * Gson-mapped switches that force parts of the restaurant view to hide. Each flag is a boxed
 * Boolean that stays null when the key is absent, giving three states: true, false, and not sent.
 * Callers must check for null before unboxing.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForceHideFlags implements Serializable{

    @SerializedName("force_hide_booking")
    @Expose
    private Boolean forceHideBooking = null;

    @SerializedName("force_hide_o2")
    @Expose
    private Boolean forceHideO2 = null;

    @SerializedName("force_hide_gold")
    @Expose
    private Boolean forceHideGold = null;

    @SerializedName("force_hide_events")
    @Expose
    private Boolean forceHideEvents = null;

    @SerializedName("force_hide_card_offers")
    @Expose
    private Boolean forceHideCardOffers = null;

    public Boolean getForceHideBooking() {
        return forceHideBooking;
    }

    public Boolean getForceHideO2() {
        return forceHideO2;
    }

    public Boolean getForceHideGold() {
        return forceHideGold;
    }

    public Boolean getForceHideEvents() {
        return forceHideEvents;
    }

    public Boolean getForceHideCardOffers() {
        return forceHideCardOffers;
    }
}
