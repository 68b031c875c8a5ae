/*
 * Gson-mapped cost display data, covering texts, a relative level against a maximum, and a numeric
 * flag with a symbol for non-numeric costs.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CostInfo implements Serializable{


    @Expose
    @SerializedName("cost_text")
    private String costText;

    @Expose
    @SerializedName("cost_extra_text")
    private String costExtraText;

    @Expose
    @SerializedName("relative_value")
    private int relativeValue;

    @Expose
    @SerializedName("max_relative_value")
    private int maxRelativeValue;

    /**
     * A raw int rather than a boolean; isNumericValue converts it.
     */
    @Expose
    @SerializedName("is_numeric")
    private int isNumeric;

    @Expose
    @SerializedName("non_numberic_symbol")
    private String nonNumericSymbol;

    @Expose
    @SerializedName("cost_text_search")
    private String costTextSearch;

    public String getCostText() {
        return costText;
    }

    public String getCostExtraText() {
        return costExtraText;
    }

    public int getRelativeValue() {
        return relativeValue;
    }

    /**
     * Boxes the primitive, so the result is never null; an absent key gives 0.
     */
    public Integer getMaxRelativeValue() {
        return maxRelativeValue;
    }

    /**
     * Only the value 1 counts as numeric; 0, 2 or any other value gives false.
     */
    public boolean isNumericValue() {
        return isNumeric == 1;
    }

    public String getNonNumericSymbol() {
        return nonNumericSymbol;
    }

    public String getCostTextSearch() {
        return costTextSearch;
    }
}
