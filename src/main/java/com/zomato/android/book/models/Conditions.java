package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A condition the restaurant attaches to a locked slot (a table area, a time limit); is_available
 * 0 means it can't be met.
 */
public class Conditions implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("is_available")
    private int isAvailable;

    public String getText() {
        return text;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    /**
     * Matches {"condition": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("condition")
        private Conditions conditions;

        public Conditions getConditions() {
            return conditions;
        }

        public void setConditions(Conditions conditions) {
            this.conditions = conditions;
        }
    }
}
