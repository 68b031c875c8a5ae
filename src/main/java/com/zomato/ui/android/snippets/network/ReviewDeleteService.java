package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.ReviewResponse;

import e.b_2;
import e.b.o;
import e.b.s;

public interface ReviewDeleteService {
    /**
     * reviewId is filled into the path where {reviewId} appears.
     */
    @o(a = "delete_review.json/{reviewId})")
    b_2<ReviewResponse.ResponseWrapper> deleteReview(@s(a = "reviewId") String reviewId);
}
