/*
 * Gson model pairing an image_url with a text string. Both stay null when their keys are absent
 * from the JSON.
 */
package com.zomato.restaurantkit.newRestaurant.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageText implements Serializable{

    @Expose
    @SerializedName("image_url")
    String imageUrl;

    @Expose
    @SerializedName("text")
    String text;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }
}
