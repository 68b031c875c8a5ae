/*
 * Carries one tab's pick-up card. Gson fills the exposed fields from the answer, and Room stores
 * the object as a row of takeaway_details under tabId. Equality and hash cover every field
 * declared here, tabId included, so two parsed copies of the same card differ when they are
 * assigned to different tabs.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pick-up details of a takeaway order: restaurant photo, address lines, phone and a directions button.
 */
@Entity(tableName = "takeaway_details")
public class TakeawayDetails extends CrystalOperations {
    /**
     * This is the Room key. It is not read from JSON, so it stays null until setTabId is called.
     */
    @PrimaryKey
    private Integer tabId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("image")
    private String image;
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

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    /**
     * TextUtils.isEmpty is true for null and for "", so a missing phone key counts as empty. A
     * phone made only of spaces does not.
     */
    public boolean isPhoneNumberEmpty() {
        return TextUtils.isEmpty(phone);
    }

    @Override
    public boolean equals(Object o) {
        // The class must match exactly, so a subclass object is never equal. Fields held in
        // CrystalOperations are not compared, since super.equals is not called.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TakeawayDetails that = (TakeawayDetails) o;
        // button is compared with CrystalTextButton's own equals, which ObjectsCompat calls only
        // when both buttons are non-null.
        return ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(phone, that.phone)
                && ObjectsCompat.equals(button, that.button)
                && ObjectsCompat.equals(deliveryStatusText, that.deliveryStatusText);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal objects always get equal
        // hashes.
        return ObjectsCompat.hash(tabId, title, image, subtitle, phone, button, deliveryStatusText);
    }
}
