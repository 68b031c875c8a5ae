/*
 * Gson-mapped price entry read from "price_detail". It exposes price, a tax flag and details
 * through the same BuffetItem interface that PriceInfo implements.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceDetail implements Serializable, com.zomato.restaurantkit.newRestaurant.items.BuffetItem {

    /**
     * No default value, so an absent key leaves the price null.
     */
    @SerializedName("price")
    @Expose
    String price;

    @SerializedName("taxes_extra_flag")
    @Expose
    int taxesExtraFlag;

    @SerializedName("details")
    @Expose
    String details = "";

    public String getPrice() {
        return price;
    }

    /**
     * Only 1 means taxes extra; PriceInfo accepts any nonzero value.
     */
    public boolean isTaxesExtra() {
        return taxesExtraFlag == 1;
    }

    public String getDetails() {
        return details;
    }

    public static class PriceDetailWrapper implements Serializable {

        @SerializedName("price_detail")
        @Expose
        PriceDetail priceDetail;

        public PriceDetail getPriceDetail() {
            return priceDetail;
        }
    }
}
