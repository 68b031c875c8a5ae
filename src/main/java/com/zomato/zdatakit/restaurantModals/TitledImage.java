/*
 * Pairs a TitleText with an image string read from the JSON keys "title" and "image". There are no
 * setters, so both fields stay null unless deserialization fills them.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TitledImage implements Serializable {

    @SerializedName("title")
    @Expose
    private TitleText title;
    @SerializedName("image")
    @Expose
    private String image;

    public TitleText getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

}
