/*
 * Gson model holding impression and click URL lists. Each list stays null when its key is absent,
 * and the getters return the stored lists themselves.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrackingUrls implements Serializable {

    @SerializedName("impression_urls")
    @Expose
    List<String> impressionUrls;

    @SerializedName("click_urls")
    @Expose
    List<String> clickUrls;

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }
}
