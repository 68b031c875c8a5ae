package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The dining preference questions a restaurant asks for a date, time and party: the questions, the
 * order they start in, and the options chosen already.
 */
public class DiningPreference implements Serializable {

    @Expose
    @SerializedName("question_ids")
    private List<Integer> questionIdList = new ArrayList<>();

    @Expose
    @SerializedName("questions")
    private List<QuestionInfo> questionInfoArrayList = new ArrayList<>();

    @Expose
    @SerializedName("preselected_option_ids")
    private List<Integer> preselectedOptionList = new ArrayList<>();

    public List<Integer> getQuestionIdList() {
        return questionIdList;
    }

    public List<QuestionInfo> getQuestionInfoArrayList() {
        return questionInfoArrayList;
    }

    public List<Integer> getPreselectedOptionList() {
        return preselectedOptionList;
    }

    /**
     * Matches {"dining_preferences": {...}}.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("dining_preferences")
        private DiningPreference diningPreference;

        public DiningPreference getDiningPreference() {
            return diningPreference;
        }
    }
}
