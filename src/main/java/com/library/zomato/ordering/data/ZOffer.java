/*
 * Holds one offer as read from JSON by Gson, with each field bound to a snake_case key through
 * @SerializedName, and wraps it in Container for responses that nest it under an "offer" key. The
 * text and numeric fields start as empty strings and zero. Gson builds this class through its
 * implicit no-argument constructor, so a key missing from the JSON leaves those defaults in place
 * rather than null. offerImage has no initializer and stays null instead.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for Offer
 */
public class ZOffer implements Serializable
{
    @Expose
    @SerializedName("offer_text")
    String offerText = "";

    @Expose
    @SerializedName("type")
    String type = "";

    @Expose
    @SerializedName("offer_type")
    String offerType = "";

    @Expose
    @SerializedName("sub_text")
    String subText = "";

    @Expose
    @SerializedName("min_order_amount")
    double minOrderAmount = 0;

    @Expose
    @SerializedName("auto_apply_text")
    String autoApplyText = "";

    /**
     * No setter is declared for this field; it is read through getDiscountPercentage and otherwise
     * filled by deserialization.
     */
    @Expose
    @SerializedName("discount_percentage")
    double discountPercentage = 0;

    @Expose
    @SerializedName("image")
    String offerImage;

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOfferType() {
        return offerType;
    }

    public void setOfferType(String offerType) {
        this.offerType = offerType;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public double getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(double minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public String getAutoApplyText() {
        return autoApplyText;
    }

    public void setAutoApplyText(String autoApplyText) {
        this.autoApplyText = autoApplyText;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }

    /**
     * API Container class
     */
    public static class Container implements Serializable
    {
        /**
         * Starts as a fresh ZOffer, so getOffer returns an offer with the defaults above when the
         * "offer" key is absent, unless setOffer has stored null.
         */
        @Expose
        @SerializedName("offer")
        public ZOffer offer = new ZOffer();

        public Container(){
        }

        public ZOffer getOffer() {
            return offer;
        }

        public void setOffer(ZOffer offer) {
            this.offer = offer;
        }
    }

}
