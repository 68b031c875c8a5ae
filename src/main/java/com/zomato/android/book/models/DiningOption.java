/*
 * Gson-mapped record of one selectable option with no logic of its own, only fields with plain
 * getters and setters. It holds an option id, display text, selected and disabled flags, a
 * description, parallel-looking lists of exception ids and exception texts, an id read from
 * next_question_id, and a list of selected option ids. Primitive fields read 0 or false when their
 * key is absent. The lists have no initializers, so they stay null unless the JSON or a setter
 * supplies them.
 */
package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DiningOption implements Serializable {
    
    @SerializedName("option_id")
    @Expose
    private int optionId;
    
    @SerializedName("display_text")
    @Expose
    private String displayText;
    
    @SerializedName("is_selected")
    @Expose
    private boolean isSelected;
    
    @SerializedName("is_disabled")
    @Expose
    private boolean isDisabled;
    
    @SerializedName("option_description")
    @Expose
    private String optionDesc;
    
    /**
     * Nothing in this class ties its entries to exceptionText, so the two lists need not match in
     * length or order.
     */
    @SerializedName("exceptions")
    @Expose
    private List<Integer> exceptionList;

    @SerializedName("exceptions_text")
    @Expose
    private List<String> exceptionText;

    /**
     * Primitive int, so an absent key gives 0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("next_question_id")
    @Expose
    private int nextQuestionId;

    /**
     * No initializer, so this is null when the key is missing. The setter stores whatever
     * reference it is given.
     */
    @SerializedName("selected_option_ids")
    @Expose
    private List<Integer> selectedoptionIdList;
    
    public int getOptionId() {
        return optionId;
    }
    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }
    public String getOptionDesc() {
        return optionDesc;
    }
    public void setOptionDesc(String optionDesc) {
        this.optionDesc = optionDesc;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
    public String getDisplayText() {
        return displayText;
    }
    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }
    public boolean isDisabled() {
        return isDisabled;
    }
    public void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }
    public List<Integer> getExceptionList() {
        return exceptionList;
    }
    /**
     * Stores the caller's list reference itself, not a copy.
     */
    public void setExceptionList(List<Integer> exceptionList) {
        this.exceptionList = exceptionList;
    }
    public List<String> getExceptionText() {
        return exceptionText;
    }
    public void setExceptionText(List<String> exceptionText) {
        this.exceptionText = exceptionText;
    }
    public int getNextQuestionId() {
        return nextQuestionId;
    }
    public void setNextQuestionId(int nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }
    public List<Integer> getSelectedoptionIdList() {
        return selectedoptionIdList;
    }
    public void setSelectedoptionIdList(List<Integer> selectedoptionIdList) {
        this.selectedoptionIdList = selectedoptionIdList;
    }

    
}
