package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An action button offered for a restaurant: its text and subtitle, its colour name, the action
 * type it performs and the deeplink it opens. Each is null when its key is missing.
 */
public class RestaurantAction implements Serializable {

    @Expose
    @SerializedName("button_text")
    String buttonText;

    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("button_color")
    String buttonColor;

    @Expose
    @SerializedName("action_type")
    String actionType;

    @Expose
    @SerializedName("button_deeplink")
    String buttonDeeplink;

    public String getButtonText() {
        return buttonText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getActionType() {
        return actionType;
    }

    public String getButtonDeeplink() {
        return buttonDeeplink;
    }
}
