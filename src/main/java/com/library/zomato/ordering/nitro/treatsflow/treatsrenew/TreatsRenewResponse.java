/*
 * Gson model for the renewal reply. Only fields marked @Expose are used, when Gson is built to
 * require that annotation.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsrenew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to turning a subscription's auto-renewal on or off: {"response": {"status",
 * "message"}}.
 */
public class TreatsRenewResponse {

    /**
     * Stays null when the reply has no "response" key.
     */
    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        @SerializedName("status")
        @Expose
        private String status;

        @SerializedName("message")
        @Expose
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
