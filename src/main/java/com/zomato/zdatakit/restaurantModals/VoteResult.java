/*
 * Holds the server's answer to a restaurant vote: the vote count, status code and message.
 * voteValue is set by the client and not read from JSON. VoteResultWrapper turns the answer into
 * an array for callers.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class to hold restaurant vote result
 * 
 * 
 */
public class VoteResult implements Serializable {

    @Expose @SerializedName("votes")
	  int votes = 0;

    @Expose @SerializedName("status")
	  int status = 0;

    /**
     * Has no Gson annotations; it is filled only through setVoteValue.
     */
    private double voteValue = 0;

    @Expose @SerializedName("message")
    String message = "";

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setVoteValue(Double voteValue) {
        this.voteValue = voteValue;
    }

    /**
     * Boxes the stored double, so it returns 0.0 rather than null when no value was set.
     */
    public Double getVoteValue() {
        return this.voteValue;
    }

    public static class VoteResultWrapper implements Serializable {

        @Expose @SerializedName("response")
		  VoteResult response = new VoteResult();

        /**
         * Returns {status, message, response} in that order. The initial placeholders are all
         * overwritten, so a response with status 1 and message "ok" gives {1, "ok", response}.
         * response starts as an empty VoteResult, which yields {0, "", response} when the JSON
         * omits it.
         */
        public Object[] getResponseArray() {

            Object[] toReturn = {"failed",
                    "could not connect", new Object()};
            toReturn[0] = response.getStatus();
            toReturn[1] = response.getMessage();
            toReturn[2] = response;
            return toReturn;

        }
    }
 
}
