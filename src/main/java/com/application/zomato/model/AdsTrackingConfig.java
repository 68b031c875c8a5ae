/*
 * Gson model for ad tracking settings: a list of untyped tracking entries and a button label. Both
 * start empty, so a response missing either key still leaves non-null values.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdsTrackingConfig implements Serializable {

    @SerializedName("ads_tracking_data")
    @Expose
    private List<Object> adsTrackingData = new ArrayList<Object>();

    @SerializedName("order_button_text")
    @Expose
    private String orderButtonText = "";

    public AdsTrackingConfig() {

    }
}
