/*
 * Gson maps the JSON keys id, title and description onto a Deal, and the nested Container reads
 * one wrapped under the key "deal"; the setters let code build or change either after parsing.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An offer a restaurant runs on some dates, party sizes and times; those carry its id among their
 * deal keys.
 */
public class Deal implements Serializable {

    /**
     * Held as a String, so ids are compared with equals rather than ==.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Matches {"deal": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("deal")
        private Deal deal;

        public Deal getDeal() {
            return deal;
        }

        public void setDeal(Deal deal) {
            this.deal = deal;
        }
    }
}
