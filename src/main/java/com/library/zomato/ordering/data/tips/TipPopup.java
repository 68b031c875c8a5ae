/*
 * Holds the four texts of the tip popup that RunnrTip reads from "tip_popup": a title, a message
 * and the labels of two buttons, one to continue and one to choose another.
 */
package com.library.zomato.ordering.data.tips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a plain String with a getter and a setter, and any key missing from the JSON
 * leaves its field null.
 */
public class TipPopup {

    @SerializedName("choose_another_button")
    @Expose
    private String chooseAnotherButton;
    @SerializedName("continue_button")
    @Expose
    private String continueButton;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("title")
    @Expose
    private String title;

    public String getChooseAnotherButton() {
        return chooseAnotherButton;
    }

    public void setChooseAnotherButton(String chooseAnotherButton) {
        this.chooseAnotherButton = chooseAnotherButton;
    }

    public String getContinueButton() {
        return continueButton;
    }

    public void setContinueButton(String continueButton) {
        this.continueButton = continueButton;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
