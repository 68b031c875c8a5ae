/*
 * Gson model for a titled review summary. Reviews arrive as ReviewWrapper objects and are
 * unwrapped into plain Review objects when read. The title defaults to "" and the wrapper list to
 * empty.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewSummary implements Serializable {

    @Expose
    @SerializedName("title")
    String title = "";

    @Expose
    @SerializedName("reviews")
    ArrayList<Review.ReviewWrapper> reviews = new ArrayList<>();

    public ReviewSummary() {
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a new list on each call and never returns null. A null or empty wrapper list gives an
     * empty list. Null wrappers and wrappers with a null review are skipped: wrappers [w1(r1),
     * null, w2(null)] give [r1].
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> rawReviews = new ArrayList<Review>();
        if (!ListUtils.isNullOrEmpty(reviews)) {
            for (Review.ReviewWrapper item : reviews) {
                if (item != null && item.getReview() != null) {
                    rawReviews.add(item.getReview());
                }
            }
        }
        return rawReviews;
    }

}
