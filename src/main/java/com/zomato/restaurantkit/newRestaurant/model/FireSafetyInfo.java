/*
 * Gson-mapped fire safety section: icon, title, link text and description, plus its documents as a
 * PhotoSection of page images.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FireSafetyInfo implements Serializable {

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("fire_safety_title")
    private String title;

    @Expose
    @SerializedName("fire_safety_link_text")
    private String linkText;

    @Expose
    @SerializedName("fire_safety_description")
    private String description;

    @Expose
    @SerializedName("documents")
    private PhotoSection documents;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getLinkText() {
        return linkText;
    }

    public PhotoSection getDocuments() {
        return documents;
    }

    public String getDescription() {
        return description;
    }
}
