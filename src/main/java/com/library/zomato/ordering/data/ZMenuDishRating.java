package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A dish's rating on the menu (a menu item's "rating"): the value and the votes text. */
public class ZMenuDishRating implements Serializable {

    @Expose
    @SerializedName("value")
    private double value;

    @Expose
    @SerializedName("total_ratings")
    private String totalRatings;

    public double getValue() {
        return value;
    }

    public String getTotalRatings() {
        return totalRatings;
    }
}
