/*
 * Holds what a review entry view shows and collects. The heading, button texts and rating come
 * from JSON or the constructor. The restaurant identity and the typed review text carry no
 * @SerializedName and are set only in code. isReady reports whether all three texts are present.
 * The restaurant id and name are resolved through getters that prefer an attached Restaurant2 over
 * the separately stored values.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;

public class EnterReviewViewData implements Serializable {

    @SerializedName("heading")
    @Expose
    String copyHelpString;


    @SerializedName("positive_text")
    @Expose
    String positiveButtonText;

    @SerializedName("negative_text")
    @Expose
    String negativeButtonText;

    @SerializedName("review_rating")
    @Expose
    double rating;

    @SerializedName("during_order_flow")
    @Expose
    boolean duringOrderFlow;

    /**
     * Not bound to JSON; set through setRestaurantId and read only while restaurantCompact is
     * null.
     */
    int restaurantId;
    String restaurantName;
    Restaurant2 restaurantCompact;
    /**
     * Starts as "" rather than null, so getReviewText returns "" until setReviewText replaces it.
     */
    String reviewText = "";

    /**
     * Sets only the three texts and the rating. duringOrderFlow stays false, and the restaurant
     * fields stay unset until their setters run.
     */
    public EnterReviewViewData(String copyHelpString, String positiveButtonText, String negativeButtonText, double rating)
    {
        this.copyHelpString = copyHelpString;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.rating = rating;
    }

    public boolean isDuringOrderFlow() {
        return duringOrderFlow;
    }

    public boolean isReady()
    {
        // TextUtils.isEmpty treats both null and "" as empty. A heading of "" therefore yields
        // false even when both button texts are present.
        return !TextUtils.isEmpty(copyHelpString) && !TextUtils.isEmpty(positiveButtonText) && !TextUtils.isEmpty(negativeButtonText);
    }

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getCopyHelpString() {
        return copyHelpString;
    }

    public void setCopyHelpString(String copyHelpString) {
        this.copyHelpString = copyHelpString;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    /**
     * Read from restaurantCompact; returns the stored restaurantId when it is not set.
     */
    public int getRestaurantId() {
        // An attached restaurantCompact hides any id given to setRestaurantId. For example, a
        // stored id of 5 with a compact whose id is 9 returns 9, and it returns 5 again only after
        // setRestaurantCompact(null).
        return restaurantCompact != null ? restaurantCompact.getId() : restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Read from restaurantCompact; returns the stored restaurantName (or an empty string) when it is not set.
     */
    public String getRestaurantName() {
        return restaurantCompact != null ? restaurantCompact.getName() : (restaurantName != null ? restaurantName : "");
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public Restaurant2 getRestaurantCompact() {
        return restaurantCompact;
    }

    public void setRestaurantCompact(Restaurant2 restaurantCompact) {
        this.restaurantCompact = restaurantCompact;
    }
}
