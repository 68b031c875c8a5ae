package com.application.zomato.red.nitro.goldRating.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer to a Gold visit's rating (red/post_visit_review.json): its status ("success"), the
 * message to show and the text telling until when the visit can be rated.
 */
public class SubmitReviewResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("expiry_text")
    @Expose
    private String expiryText;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getExpiryText() {
        return expiryText;
    }

    /**
     * {"response": {...}}.
     */
    public static class SubmitReviewData implements Serializable {

        @SerializedName("response")
        @Expose
        private SubmitReviewResponse response;

        public SubmitReviewResponse getResponse() {
            return response;
        }
    }
}
