/*
 * Holds the single Review read from the JSON "review" key. ResponseWrapper unwraps the outer
 * "response" object around it. The wrapper defaults response to an empty container, so getResponse
 * is non-null when that key is missing, though getReview can still return null.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ReviewContainer implements Serializable{

    @Expose
    @SerializedName("review")
    Review review;

    public Review getReview() {
        return review;
    }

    public static class ResponseWrapper implements Serializable {

        @Expose
        @SerializedName("response")
        private ReviewContainer response;

        {
            response = new ReviewContainer();
        }

        public ReviewContainer getResponse() {

            return response;
        }

    }

}
