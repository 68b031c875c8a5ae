/*
 * Gson model of a list of image strings and a background colour string. images stays null, not
 * empty, when the key is absent, so callers of getImages must handle null.
 */
package com.application.zomato.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BackgroundImages implements Serializable {
    @SerializedName("images")
    @Expose
    private List<String> images = null;
    @SerializedName("bg_color")
    @Expose
    private String bg_color;

    public List<String> getImages() {
        return images;
    }

    public String getBgColor() {
        return bg_color;
    }
}
