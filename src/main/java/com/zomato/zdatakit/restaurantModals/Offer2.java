/*
 * Holds one offer as parsed by Gson: id, texts, dates, status codes, a disclaimer, and either a
 * single restaurant or a list of restaurant holders. getPrimaryRestaurant decides which of these
 * two sources to expose. OfferWrapper is the envelope holding one offer under the "offer" key.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Class to hold offer details
 * 
 * 
 */
public class Offer2 extends Shareable {
 
  
    @Expose @SerializedName("offer_id")
    int offerId = 0;

    @Expose @SerializedName("offer_text")
    String offerText = "";

    @Expose @SerializedName("date_added")
    String dateAdded = "";
    
    @Expose @SerializedName("start_date")
    String startDate = "";

    @Expose @SerializedName("end_date")
    String endDate = "";

    @Expose @SerializedName("added_by")
    int addedBy = 0;

    @Expose @SerializedName("is_active")
    int isActive = 0;

    @Expose @SerializedName("status")
    int status = 0;

    @Expose @SerializedName("type")
    String type = "";

    @Expose @SerializedName("offer_type")
    String offerType = "";

    @Expose @SerializedName("disclaimer")
    String disclaimer = "";

    @Expose @SerializedName("sub_text")
    String subText = "";

    @Expose @SerializedName("friendly_start_date")
    String friendlyStartDate;

    @Expose @SerializedName("friendly_end_date")
    String friendlyEndDate;

    /**
     * Starts as an empty Restaurant2, so getPrimaryRestaurant can check its id even when the JSON
     * omits this key.
     */
    @Expose @SerializedName("restaurant")
    Restaurant2 restaurant = new Restaurant2();

    @Expose @SerializedName("restaurant_list")
    ArrayList<Restaurant2.RestaurantHolder> restaurantList = new ArrayList<>();

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public String getSubText() {
        return subText;
    }

    public String getOfferText() {
        // Converts the stored HTML offer text to plain text on each call.
        return StringUtils.htmlToText(offerText);
    }

    public String getType() {
        return type;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * Prefers the single restaurant when it is non-null and its id is above 0. Otherwise it uses
     * the first entry of restaurantList, if that entry has a restaurant with an id above 0.
     * Failing both, it returns the single restaurant field as it stands, which may be an empty
     * Restaurant2 or null. For example, with restaurant id 0 and a first list entry with id 42,
     * the list entry is returned.
     */
    public Restaurant2 getPrimaryRestaurant(){

        if(this.restaurant != null && this.restaurant.getId() > 0) {
            return this.restaurant;

        }else if(this.restaurantList != null && this.restaurantList.size() > 0
                && this.restaurantList.get(0).getRestaurant() != null &&
                this.restaurantList.get(0).getRestaurant().getId() > 0){
            return this.restaurantList.get(0).getRestaurant();

        }
        return this.restaurant;

    }

    public String getFriendlyStartDate() {
        return friendlyStartDate;
    }

    public String getFriendlyEndDate() {
        return friendlyEndDate;
    }

    /**
     * Wrapper
     * 
     * 
     */
    public static class OfferWrapper implements Serializable {

        @Expose @SerializedName("offer")
        Offer2 offer;

        public Offer2 getOffer() {
            return offer;
        }

    }

}
