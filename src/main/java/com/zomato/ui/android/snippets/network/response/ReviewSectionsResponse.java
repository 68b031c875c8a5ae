/*
 * Gson model holding the review sections under review_section; getReviewSections returns the
 * parsed list, or null when the key is absent.
 */
package com.zomato.ui.android.snippets.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReviewSectionsResponse implements Serializable {
    @SerializedName("review_section")
    @Expose
    List<ReviewSectionResponse> reviewSections;

    public List<ReviewSectionResponse> getReviewSections() {
        return reviewSections;
    }
}
