/*
 * Gson model of the description card's text, read by HygieneDescriptionVM. The empty constructor
 * lets Gson create it and fill both fields from title and description, and the two-argument one
 * builds it in code.
 */
package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the hygiene rating means: a title and a paragraph.
 */
public class HygieneDescription implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    public HygieneDescription() {
    }

    public HygieneDescription(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
