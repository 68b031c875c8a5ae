/*
 * Gson reads a poll answer into Container, and getPollingResponse then gives the inner object. Its
 * getters return the status, message, order (as a ZTab) and poll interval, each as read.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One poll of an order's status: {"response": {"status", "message", "tab": ZTab, "poll_interval"}}.
 */
public class TabPollingResponse implements Serializable {

    /** The server's {"response": ...} wrapper. */
    public static class Container implements Serializable {
        /**
         * Null when the answer has no "response" key, so check it before reading the inner fields.
         */
        @Expose
        @SerializedName("response")
        private TabPollingResponse pollingResponse;

        public TabPollingResponse getPollingResponse() {
            return pollingResponse;
        }
    }

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("tab")
    private ZTab tab;

    /** Seconds until the next poll. */
    @Expose
    @SerializedName("poll_interval")
    private int pollInterval;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ZTab getTab() {
        return tab;
    }

    /**
     * 0 when poll_interval is absent, because the int keeps Java's default.
     */
    public int getPollInterval() {
        return pollInterval;
    }
}
