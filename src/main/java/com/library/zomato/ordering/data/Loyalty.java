package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A restaurant's stamp card as an order answer gives it ("loyalty"): the stamps earned so far out
 * of the card's slots, the header and texts of the stamp dialog, and the discount the full card
 * gives (the part of loyalty_text that is highlighted).
 */
public class Loyalty implements Serializable {

    @Expose
    @SerializedName("loyalty_count")
    private int loyaltyCount;

    @Expose
    @SerializedName("max_loyalty_count")
    private int maxLoyaltyCount;

    @Expose
    @SerializedName("loyalty_header")
    private String loyaltyHeader = "";

    @Expose
    @SerializedName("loyalty_subtext")
    private String loyalty_subtext = "";

    @Expose
    @SerializedName("loyalty_text")
    private String loyaltyText = "";

    @Expose
    @SerializedName("loyalty_discount_text")
    private String loyaltyDiscountText = "";

    public int getLoyaltyCount() {
        return loyaltyCount;
    }

    public void setLoyaltyCount(int loyaltyCount) {
        this.loyaltyCount = loyaltyCount;
    }

    public int getMaxLoyaltyCount() {
        return maxLoyaltyCount;
    }

    public void setMaxLoyaltyCount(int maxLoyaltyCount) {
        this.maxLoyaltyCount = maxLoyaltyCount;
    }

    public String getLoyaltyHeader() {
        return loyaltyHeader;
    }

    public String getLoyalty_subtext() {
        return loyalty_subtext;
    }

    public String getLoyaltyText() {
        return loyaltyText;
    }

    public String getLoyaltyDiscountText() {
        return loyaltyDiscountText;
    }
}
