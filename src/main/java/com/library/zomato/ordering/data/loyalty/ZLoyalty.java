/*
 * Aggregates the loyalty data that ZloyaltyResponse reads from the "zloyalty" key: an intro block,
 * a membership block, a background color, an image, a separator color and a message. The intro and
 * membership objects are independent, and either may be null when its key is missing. Every field
 * except message has a setter.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZLoyalty implements Serializable {

    @Expose
    @SerializedName("zloyalty_intro")
    private LoyaltyIntro loyaltyIntro;
    @Expose
    @SerializedName("zloyalty_membership")
    private LoyaltyMembership loyaltyMembership;
    @Expose
    @SerializedName("bg_color")
    private String bgColor;
    /**
     * A top-level image string, kept apart from the loyaltyImage fields of LoyaltyIntro and
     * LoyaltyMembership, which come from their own nested objects.
     */
    @Expose
    @SerializedName("loyalty_image")
    private String loyaltyImage;
    @Expose
    @SerializedName("separator_color")
    private String separatorColor;
    @SerializedName("message")
    @Expose
    private String message;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLoyaltyImage() {
        return loyaltyImage;
    }

    public void setLoyaltyImage(String loyaltyImage) {
        this.loyaltyImage = loyaltyImage;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public void setSeparatorColor(String separatorColor) {
        this.separatorColor = separatorColor;
    }

    public LoyaltyIntro getLoyaltyIntro() {
        return loyaltyIntro;
    }

    public void setLoyaltyIntro(LoyaltyIntro loyaltyIntro) {
        this.loyaltyIntro = loyaltyIntro;
    }

    public LoyaltyMembership getLoyaltyMembership() {
        return loyaltyMembership;
    }

    public void setLoyaltyMembership(LoyaltyMembership loyaltyMembership) {
        this.loyaltyMembership = loyaltyMembership;
    }

    public String getMessage() {
        return message;
    }
}
