/*
 * Holds the delivery-partner rating prompt of one tracked tab as a plain bean that is both a Gson
 * model and a Room row in delivery_rating_details. Gson fills the @SerializedName fields from
 * JSON. tabId is the primary key, so the table keeps at most one row per tab. equals and hashCode
 * compare every field, so two instances match only when all six values agree.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The prompt to rate the delivery partner, with the rating given so far.
 */
@Entity(tableName = "delivery_rating_details")
public class DeliveryRatingDetails extends CrystalOperations {
    @PrimaryKey
    private Integer tabId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("rating")
    private Integer rating;
    /**
     * Primitive, so it is false rather than null when never set.
     */
    @Expose
    @SerializedName("show_rating")
    private boolean showRating;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public boolean getShowRating() {
        return showRating;
    }

    public void setShowRating(boolean showRating) {
        this.showRating = showRating;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match: a FoodRatingDetails holding identical values still compares unequal.
        if (o == null || getClass() != o.getClass()) return false;
        DeliveryRatingDetails that = (DeliveryRatingDetails) o;
        return ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(title, that.title)
                && ObjectsCompat.equals(subtitle, that.subtitle)
                && ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(rating, that.rating)
                && showRating == that.showRating;
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(tabId, title, subtitle, image, rating, showRating);
    }
}
