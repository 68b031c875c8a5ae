/*
 * Gson model for one booking source: an id and a display name read from JSON, plus a wrapper for
 * the object under the "source" key. Both are Serializable, so they can be passed in Intent or
 * Bundle extras, for example inside TableFinderData's list of sources.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A way the diner heard of the restaurant, offered when making a booking.
 */
public class Sources implements Serializable {

    @Expose
    @SerializedName("id")
    private int sourceId;

    @Expose
    @SerializedName("name")
    private String name;

    public int getSourceId() {
        return sourceId;
    }

    public String getName() {
        return name;
    }

    /**
     * Matches {"source": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("source")
        private Sources sources;

        public Sources getSources() {
            return sources;
        }

        /**
         * The wrapper can be filled in code as well as by Gson; the reference is stored as given.
         */
        public void setSources(Sources sources) {
            this.sources = sources;
        }
    }
}
