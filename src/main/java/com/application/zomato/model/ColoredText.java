/*
 * Gson model that pairs a text with the color it is shown in, read from the text and color keys;
 * both stay null when a key is absent.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ColoredText implements Serializable {

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("color")
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
