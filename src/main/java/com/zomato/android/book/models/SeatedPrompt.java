package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The question put to a diner the restaurant has seated, with its emoji and two answer buttons.
 */
public class SeatedPrompt implements Serializable {

    @Expose
    @SerializedName("description")
    private String feedbackDescription;

    @Expose
    @SerializedName("emoji")
    private String feedbackEmoji;

    @Expose
    @SerializedName("buttons")
    private List<FeedbackButton> feedbackButtons;

    public String getFeedbackDescription() {
        return feedbackDescription;
    }

    public String getFeedbackEmoji() {
        return feedbackEmoji;
    }

    public List<FeedbackButton> getFeedbackButtons() {
        return feedbackButtons;
    }
}
