package com.zomato.android.book.checkavailability.diningpref;

import com.zomato.android.book.checklabel.CheckLabelItem;

/**
 * row for the dining pref adapter which supports question id, option id and next question id
 * {@link com.zomato.android.book.models.DiningOption}
 * {@link CheckLabelItem}
 */
public class DiningOptionRow extends CheckLabelItem {

    private int questionId;
    private int optionId;
    /**
     * 0 means choosing this option ends the questions. DiningPrefViewModel.onOptionSelected relies
     * on that.
     */
    private int nextQuestionId;

    /**
     * Package-private, and every row starts with its separator shown.
     */
    DiningOptionRow() {
        setShowSeparator(true);
    }

    public int getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }
}
