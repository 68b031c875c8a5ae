/*
 * Holds the delivery partner section, parsed from JSON by Gson and stored by Room in
 * delivery_details, one row per tabId. Besides plain accessors it derives two flags for the views.
 * isPhoneNumberEmpty checks the phone, and getRiderTipStatus combines tipAdded with the button's
 * title. Equality spans all nine fields, the nested button included, but not the inherited
 * operation.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The delivery partner of a tracked order: photo, rating, name, phone and the tip button.
 */
@Entity(tableName = "delivery_details")
public class DeliveryDetails extends CrystalOperations {
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Boxed Double, so a response without a rating leaves it null rather than zero.
     */
    @Expose
    @SerializedName("rating")
    private Double rating;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("button")
    private CrystalTextButton button;
    @Expose
    @SerializedName("delivery_status_text")
    private String deliveryStatusText;
    /**
     * Primitive boolean, so a response without tip_added leaves it false, which getRiderTipStatus
     * reads as no tip yet.
     */
    @Expose
    @SerializedName("tip_added")
    private boolean tipAdded;
    @PrimaryKey
    private Integer tabId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CrystalTextButton getButton() {
        return button;
    }

    public void setButton(CrystalTextButton button) {
        this.button = button;
    }

    public String getDeliveryStatusText() {
        return deliveryStatusText;
    }

    public void setDeliveryStatusText(String deliveryStatusText) {
        this.deliveryStatusText = deliveryStatusText;
    }

    public boolean getTipAdded() {
        return tipAdded;
    }

    public void setTipAdded(boolean tipAdded) {
        this.tipAdded = tipAdded;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so a missing phone and a blank
     * phone read the same.
     */
    public boolean isPhoneNumberEmpty() {
        return TextUtils.isEmpty(phone);
    }

    /** The tip button shows only while no tip has been added and the server offers one. */
    public boolean getRiderTipStatus() {
        // For example, tipAdded false with a button titled Add tip gives true, and tipAdded true
        // gives false whatever the button is. A null button, or one with a null or empty title,
        // gives false, and the null check runs before getTitle.
        return !tipAdded && button != null && !TextUtils.isEmpty(button.getTitle());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryDetails that = (DeliveryDetails) o;
        return ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(rating, that.rating)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(phone, that.phone)
                && ObjectsCompat.equals(button, that.button)
                && ObjectsCompat.equals(deliveryStatusText, that.deliveryStatusText)
                && tipAdded == that.tipAdded
                && ObjectsCompat.equals(tabId, that.tabId);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares; tipAdded is boxed for
        // ObjectsCompat.hash.
        return ObjectsCompat.hash(image, rating, title, subtitle, phone, button, deliveryStatusText, tipAdded, tabId);
    }
}
