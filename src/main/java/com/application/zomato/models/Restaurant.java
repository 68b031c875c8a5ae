package com.application.zomato.models;

import com.application.zomato.model.RestaurantData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A restaurant as a Gold banner carries it: the restaurant's data with the label shown before its
 * cuisines.
 */
public class Restaurant extends RestaurantData {

    @Expose
    @SerializedName("cuisine_prefix")
    private String cuisinePrefix;

    public String getCuisinePrefix() {
        return cuisinePrefix;
    }
}
