package com.library.zomato.ordering.nitro.combo.api.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A coloured label on a meal or cart item (its top or bottom tag): the text with its colour and
 * background colour, as colour strings.
 */
public class MealsTag implements Serializable {

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("text_color")
    @Expose
    private String textColor;

    @SerializedName("text_bg_color")
    @Expose
    private String textBgColor;

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTextBgColor() {
        return textBgColor;
    }
}
