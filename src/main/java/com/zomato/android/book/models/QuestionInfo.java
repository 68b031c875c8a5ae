/*
 * Gson fills a question from the keys question_id, question_description and options; with only
 * getters, parsing is the sole source of its values.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One dining preference question and its options.
 */
public class QuestionInfo implements Serializable {

    @Expose
    @SerializedName("question_id")
    private int questionId;

    @Expose
    @SerializedName("question_description")
    private String questionDesc;

    /**
     * Starts empty, so a question sent without options still returns a non-null list; an explicit
     * JSON null replaces it.
     */
    @Expose
    @SerializedName("options")
    private List<DiningOption> diningOptionList = new ArrayList<>();

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionDesc() {
        return questionDesc;
    }

    public List<DiningOption> getDiningOptionList() {
        return diningOptionList;
    }
}
