/*
 * Gson model that holds the ad placement read from a response's mobile_ads key and exposes it
 * through a single getter.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsContainer {

    @SerializedName("mobile_ads")
    @Expose
    private AdLocation mobileAds;


    /**
     * Returns null when the response has no mobile_ads key, because the field has no initializer.
     */
    public AdLocation getMobileAds() {
        return mobileAds;
    }

}
