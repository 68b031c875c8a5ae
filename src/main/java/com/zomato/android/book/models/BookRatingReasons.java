package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The question and tags offered for one rating of a visit (1 to 5), or, for rating 0, for a diner
 * who did not go.
 */
public class BookRatingReasons implements Serializable {

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("placeholder")
    private String placeholder;

    @Expose
    @SerializedName("is_multiple")
    private int multiple;

    @Expose
    @SerializedName("tags")
    private ArrayList<FeedbackReasons> feedbackReasons;

    public int getRating() {
        return rating;
    }

    public String getQuestion() {
        return question;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public boolean isMultiple() {
        return multiple == 1;
    }

    public ArrayList<FeedbackReasons> getFeedbackReasons() {
        return feedbackReasons;
    }
}
