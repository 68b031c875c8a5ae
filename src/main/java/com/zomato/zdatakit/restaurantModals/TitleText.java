package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The title of a TitledImage.
 */
public class TitleText implements Serializable {
    @Expose
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
