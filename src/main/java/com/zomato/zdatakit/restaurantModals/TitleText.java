package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A text with its colour (the title of a TitledImage, a loyalty line, a search or filter row).
 */
public class TitleText implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("color")
    private String color;

    public TitleText() {
    }

    public TitleText(String text, String color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
