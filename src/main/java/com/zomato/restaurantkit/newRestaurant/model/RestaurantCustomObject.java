package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A titled block of the details section that the server defines (for example an offer): a title,
 * its text and an icon font code. Each is null when its key is missing.
 */
public class RestaurantCustomObject implements Serializable {

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("icon")
    String icon;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
