/*
 * Gson-mapped banner settings read from the keys named in each annotation. Each flag defaults to
 * false and each string to empty, so missing keys keep those values. Only the show flag, title
 * text and tag text have getters; the other fields are held for mapping and serialization.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    @Expose
    @SerializedName("show")
    private boolean show = false;

    @Expose
    @SerializedName("navigation")
    private boolean navigation = false;

    @Expose
    @SerializedName("navigation_url")
    private String navigationUrl = "";

    @Expose
    @SerializedName("title_text_color")
    private String titleTextColor = "";

    @Expose
    @SerializedName("background_color")
    private String backgroundColor = "";

    @Expose
    @SerializedName("tag_text_color")
    private String tagTextColor = "";

    @Expose
    @SerializedName("tag_background_color")
    private String tagBackgroundColor = "";

    @Expose
    @SerializedName("tag_text")
    private String tagText = "";

    @Expose
    @SerializedName("title_text")
    private String titleText = "";

    @Expose
    @SerializedName("image_url")
    private String imageUrl = "";

    public boolean isShow() {
        return show;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTagText() {
        return tagText;
    }
}
