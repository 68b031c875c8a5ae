/*
 * Holds the rate-the-app section, parsed from JSON by Gson and stored by Room in
 * app_rating_details, one row per tabId. Equality is by value over image, title, subtitle, button
 * and tabId, and two null fields count as equal. The operation field inherited from
 * CrystalOperations takes no part in equals or hashCode.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The prompt to rate the app once the order is delivered.
 */
@Entity(tableName = "app_rating_details")
public class AppRatingDetails extends CrystalOperations {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("button")
    private CrystalTextButton button;
    /**
     * The primary key has no Gson annotations, unlike the fields above. Storing a second row with
     * the same tabId clashes with the first.
     */
    @PrimaryKey
    private Integer tabId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public CrystalTextButton getButton() {
        return button;
    }

    public void setButton(CrystalTextButton button) {
        this.button = button;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an AppRatingDetails.
        if (o == null || getClass() != o.getClass()) return false;
        AppRatingDetails that = (AppRatingDetails) o;
        return ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(button, that.button)
                && ObjectsCompat.equals(tabId, that.tabId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects hash alike.
        return ObjectsCompat.hash(image, title, subtitle, button, tabId);
    }
}
