/*
 * Gson model for one review category section: its name, category id, total count, empty-state
 * message and the reviews it contains.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ListUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReviewSectionResponse implements Serializable {
    @SerializedName("empty_state_message")
    @Expose
    private String emptyStateMessage;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    /**
     * Primitive int, so it stays 0 when total_count is missing from the JSON.
     */
    @SerializedName("total_count")
    @Expose
    private int totalCount;

    @SerializedName("reviews_array")
    @Expose
    private List<Review.ReviewWrapper> reviews;

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Unwraps each ReviewWrapper into a new list on every call. A null or empty reviews_array
     * gives an empty list, and a wrapper with no review adds a null element.
     */
    public ArrayList<Review> getReviews() {
        ArrayList<Review> reviewArrayList = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(reviews)) {
            for (Review.ReviewWrapper reviewWrapper : reviews) {
                reviewArrayList.add(reviewWrapper.getReview());
            }
        }
        return reviewArrayList;
    }

    public String getEmptyStateMessage() {
        return emptyStateMessage;
    }
}
