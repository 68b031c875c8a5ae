package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The table reservation call-out of a restaurant ("tr_call_out"), shown in the call popup when
 * the restaurant takes bookings: its title, text and button label, and whether it is on (1).
 */
public class TrCallOut implements Serializable {

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("description")
    String description;

    @Expose
    @SerializedName("button_text")
    String buttonText;

    @Expose
    @SerializedName("is_enabled")
    int enabled;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isEnabled() {
        return enabled == 1;
    }
}
