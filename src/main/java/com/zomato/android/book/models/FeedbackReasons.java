package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag a diner can add to a rating. A tag of type "normal" stands on its own; any other type asks
 * for the diner's own words.
 */
public class FeedbackReasons implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer reasonId;

    @Expose
    @SerializedName("description")
    private String reasonDescription;

    @Expose
    @SerializedName("type")
    private String reasonType;

    public Integer getReasonId() {
        return reasonId;
    }

    public String getReasonDescription() {
        return reasonDescription;
    }

    public boolean isReasonTypeNormal() {
        return "normal".equalsIgnoreCase(reasonType);
    }
}
