/*
 * Holds the Gold visit's rating form as Gson fills it from the server's JSON. The nested wrapper
 * unpacks the outer "feedback_form" key, and the getters only read the fields back, so nothing
 * here checks values or supplies defaults.
 */
package com.application.zomato.red.feedback;

import com.application.zomato.red.data.VisitFeedbackOption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The form for rating a Gold visit (red/get_rating_details): the visit, the texts of the rating
 * screen and the reasons the user can pick.
 */
public class VisitFeedbackForm implements Serializable {

    /**
     * Reads as 0 when the key is missing, because an int field cannot be null.
     */
    @SerializedName("visit_id")
    @Expose
    private int visitId;

    @SerializedName("display_text")
    @Expose
    private String displayText;

    @SerializedName("use_feedback_text")
    @Expose
    private String useFeedbackText;

    @SerializedName("what_went_wrong")
    @Expose
    private String whatWentWrong;

    /**
     * The reasons the user can pick, in the order the server sends them. The entry whose
     * isOtherType() is true is the free-text one. Stays null when the key is absent.
     */
    @SerializedName("feedback")
    @Expose
    private ArrayList<VisitFeedbackOption> feedback;

    public int getVisitId() {
        return visitId;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getUseFeedbackText() {
        return useFeedbackText;
    }

    public String getWhatWentWrong() {
        return whatWentWrong;
    }

    public ArrayList<VisitFeedbackOption> getFeedback() {
        return feedback;
    }

    /**
     * The answer of red/get_rating_details: {"feedback_form": {...}}.
     */
    public static class FeedbackResponseWrapper implements Serializable {

        @SerializedName("feedback_form")
        @Expose
        private VisitFeedbackForm feedbackForm;

        public VisitFeedbackForm getFeedbackForm() {
            return feedbackForm;
        }
    }
}
