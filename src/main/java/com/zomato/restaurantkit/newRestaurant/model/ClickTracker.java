/*
 * Wraps one JumboEvent read from the "click_data" key for click tracking.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.jumbo.JumboEvent;

import java.io.Serializable;

public class ClickTracker implements Serializable {

    @Expose
    @SerializedName("click_data")
    private JumboEvent clickData;

    public JumboEvent getClickData() {
        return clickData;
    }
}
