/*
 * Read-only model for the promo code display data. It has getters for every field and no setters,
 * so values arrive only through Gson's reflective binding or from code in this package.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeDetails {

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public String getRightButtonTitle() {
        return rightButtonTitle;
    }

    public String getState() {
        return state;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * These fields have no initial values, so each getter returns null when its key is absent from
     * the JSON.
     */
    @Expose
    @SerializedName("state")
    String state;

    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("subtitle")
    String subtitle;

    @Expose
    @SerializedName("button_title")
    String buttonTitle;

    @Expose
    @SerializedName("right_title")
    String rightTitle;

    @Expose
    @SerializedName("right_button_title")
    String rightButtonTitle;

    @Expose
    @SerializedName("icon")
    String icon;
}
