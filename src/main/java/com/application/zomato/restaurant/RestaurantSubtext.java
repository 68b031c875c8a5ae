/*
 * Gson model pairing a subtext string with an icon URL. Both are read-only through getters and
 * stay null when the JSON lacks them.
 */
package com.application.zomato.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RestaurantSubtext implements Serializable {
    @Expose
    @SerializedName("subtext")
    private String subtext;

    @Expose
    @SerializedName("icon_url")
    private String iconUrl;

    public String getSubtext() {
        return subtext;
    }

    public String getIconUrl() {
        return iconUrl;
    }

}
