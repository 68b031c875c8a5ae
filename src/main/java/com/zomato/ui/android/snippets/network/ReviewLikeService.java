package com.zomato.ui.android.snippets.network;

import com.zomato.zdatakit.restaurant.ReviewContainer;

import e.b_2;
import e.b.c_2;
import e.b.e_2;
import e.b.o;

/**
 * reviewId is sent under the name review_id, and action is passed unchanged.
 */
public interface ReviewLikeService {

    /*
        Execute request to like review
     */
    @e_2
    @o(a = "likereview.json")
    b_2<ReviewContainer.ResponseWrapper> likeReview(@c_2(a = "review_id") String reviewId,
                                                        @c_2(a = "action") String action);
}
