/*
 * Holds the image and texts for a restaurant review prompt, filled by Gson from JSON or built by
 * hand with the four-argument constructor, and reports through isReady whether every text and the
 * image are present.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;

public class ReviewPromptData implements Serializable {


    @Expose
    @SerializedName("image_url")
    String restaurantImageUrl;

    @Expose
    @SerializedName("heading")
    String titleString;

    float restaurantRating;

    @Expose
    @SerializedName("help_text")
    String copyString;

    @Expose
    @SerializedName("positive_text")
    String positiveText;

    @Expose
    @SerializedName("negative_text")
    String negativeText;

    Restaurant2 restaurantCompact;

    public ReviewPromptData() {
    }

    /**
     * Sets neither positiveText nor negativeText, and the class has no setters for them, so
     * isReady stays false for such an object unless those package-visible fields are assigned.
     */
    public ReviewPromptData(String imageUrl, String titleString, float restaurantRating, String copyString) {
        this.restaurantImageUrl = imageUrl;
        this.titleString = titleString;
        this.restaurantRating = restaurantRating;
        this.copyString = copyString;
    }

    /**
     * Requires five strings to be non-empty, with null counting as empty for TextUtils.isEmpty;
     * rating and restaurant are not checked, so a rating of 0 still counts as ready.
     */
    public boolean isReady() {
        if (!TextUtils.isEmpty(restaurantImageUrl) &&
                !TextUtils.isEmpty(titleString) &&
                !TextUtils.isEmpty(copyString) &&
                !TextUtils.isEmpty(positiveText) &&
                !TextUtils.isEmpty(negativeText)) {
            return true;
        }
        return false;
    }

    public String getRestaurantImageUrl() {
        return restaurantImageUrl;
    }

    public void setRestaurantImageUrl(String restaurantImageUrl) {
        this.restaurantImageUrl = restaurantImageUrl;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public float getRestaurantRating() {
        return restaurantRating;
    }

    public void setRestaurantRating(float restaurantRating) {
        this.restaurantRating = restaurantRating;
    }

    public String getCopyString() {
        return copyString;
    }

    public void setCopyString(String copyString) {
        this.copyString = copyString;
    }

    public Restaurant2 getRestaurantCompact() {
        return restaurantCompact;
    }

    public void setRestaurantCompact(Restaurant2 restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

}
