/*
 * Holds four strings for a promo's bottom-left area, parsed by Gson from snake_case keys: a small
 * text, a large text, a background color and a text color. Each has a plain getter and setter.
 * None has an initializer, so any key missing from the JSON leaves its field null.
 */
package com.library.zomato.ordering.data.homepromo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BottomLeft implements Serializable {

    @Expose
    @SerializedName("small_text")
    private String smallText;
    @Expose
    @SerializedName("large_text")
    private String largeText;
    @Expose
    @SerializedName("background_color")
    private String backgroundColor;
    @Expose
    @SerializedName("text_color")
    private String textColor;

    public String getSmallText() {
        return smallText;
    }

    public void setSmallText(String smallText) {
        this.smallText = smallText;
    }

    public String getLargeText() {
        return largeText;
    }

    public void setLargeText(String largeText) {
        this.largeText = largeText;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

}
