package com.zomato.ui.android.dialog;

import com.zomato.zdatakit.interfaces.ClickHandler;

/**
 * What a dialog shows: a title, a message and one button (its text, colour and click). DialogHelper
 * builds a banner dialog from it; CustomDialog.Builder extends it with a second button and more.
 */
public class DialogBuilder {

    private String title;
    private String message;
    private String buttonText;
    private int buttonColor;
    private ClickHandler buttonClickListener;

    public String getTitle() {
        return title;
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getButtonText() {
        return buttonText;
    }

    public DialogBuilder setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public DialogBuilder setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    public ClickHandler getButtonClickListener() {
        return buttonClickListener;
    }

    public DialogBuilder setButtonClickListener(ClickHandler buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }
}
