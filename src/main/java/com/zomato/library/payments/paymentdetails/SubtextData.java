/*
 * Gson-mapped text for one payment method type. type holds the payment type the line belongs to,
 * and title, text and textColor are strings used as the reply sends them.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The line shown under a payment method of one type, in its colour.
 */
public class SubtextData implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("text_color")
    private String textColor;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * text is the only field with a setter, so code may replace the shown line after parsing while
     * type, title and colour stay as received.
     */
    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }
}
