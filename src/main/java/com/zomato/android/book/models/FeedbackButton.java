package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A button of the seated prompt. Its action is 0 to go on to the reasons, 1 to finish at once.
 */
public class FeedbackButton implements Serializable {

    @Expose
    @SerializedName("text")
    private String buttonText;

    @Expose
    @SerializedName("color")
    private String buttonColor;

    @Expose
    @SerializedName("action")
    private int buttonAction;

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public int getButtonAction() {
        return buttonAction;
    }
}
