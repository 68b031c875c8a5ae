/*
 * Gson model for tooltip content: an icon, CostInfo objects read from cft_objects, the tooltip
 * text and extra text lines. No field has a default, so absent keys leave it null, and the lists
 * are returned as stored.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TooltipInfo implements Serializable {
    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("cft_objects")
    private List<CostInfo> cftObjects;

    @Expose
    @SerializedName("tooltip_text")
    private String tooltipText;

    @Expose
    @SerializedName("extra_text")
    private List<String> extraText;


    public String getIcon() {
        return icon;
    }

    public List<CostInfo> getCftObjects() {
        return cftObjects;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public List<String> getExtraText() {
        return extraText;
    }
}
