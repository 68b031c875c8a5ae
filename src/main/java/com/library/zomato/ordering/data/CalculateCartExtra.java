/*
 * Holds one extra line of a calculated cart, parsed by Gson from "extras_id", "title", "subtitle"
 * and "merchant_text". The int id reads 0 when absent, and the strings stay null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalculateCartExtra implements Serializable {

    @Expose
    @SerializedName("extras_id")
    private int extraId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("merchant_text")
    private String merchantText;

    public int getExtraId() {
        return extraId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

}
