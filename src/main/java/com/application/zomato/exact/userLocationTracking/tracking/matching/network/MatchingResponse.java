/*
 * Gson model of the upload reply, whose nested response object carries a status flag and a
 * message. MatchCallWorker treats a missing response object, or a false status, as a failed batch.
 */
package com.application.zomato.exact.userLocationTracking.tracking.matching.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchingResponse {

    @SerializedName("response")
    @Expose
    private MatchingResponseBody response;

    public MatchingResponseBody getResponse() {
        return response;
    }

    public class MatchingResponseBody {
        @SerializedName("status")
        @Expose
        private boolean status;
        @SerializedName("message")
        @Expose
        private String message;

        public boolean getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }

}
