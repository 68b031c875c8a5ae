package com.application.zomato.red.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One reason a user can give when rating a Gold visit. An option of type "other" is the free-text
 * one.
 */
public class VisitFeedbackOption implements Serializable {

    @SerializedName("feedback_id")
    @Expose
    private int feedbackId;

    @SerializedName("feedback_text")
    @Expose
    private String feedbackText;

    @SerializedName("type")
    @Expose
    private String type;

    public int getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackText() {
        return feedbackText;
    }

    public boolean isOtherType() {
        return "other".equals(type);
    }
}
