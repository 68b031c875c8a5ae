package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How the opening state of a restaurant is shown: the status text and its colour, today's opening
 * hours, a tagline and extra info. Each is null when its key is missing.
 */
public class TimingUi implements Serializable {

    @Expose
    @SerializedName("status_text")
    String statusText;

    @Expose
    @SerializedName("status_color")
    String statusColor;

    @Expose
    @SerializedName("opening_hours")
    String openingHours;

    @Expose
    @SerializedName("tagline")
    String tagline;

    @Expose
    @SerializedName("extra_info")
    String extraInfo;

    public String getStatusText() {
        return statusText;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getTagline() {
        return tagline;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
