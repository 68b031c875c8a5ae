/*
 * Reply carrying a status, a message and a Review. ResponseWrapper reads the outer "response"
 * object around it. None of status, message or review has a default, so each is null when its key
 * is missing, while the wrapper pre-fills response with an empty instance so getResponse itself is
 * non-null.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

public class ReviewResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("review")
    private Review review;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Review getReview() {
        return review;
    }

    public static class ResponseWrapper implements Serializable{

        @Expose
        @SerializedName("response")
        private ReviewResponse response;

        {
            response = new ReviewResponse();
        }

        public ReviewResponse getResponse() {

            return response;
        }

    }

}
