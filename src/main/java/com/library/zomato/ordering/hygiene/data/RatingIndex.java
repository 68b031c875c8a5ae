package com.library.zomato.ordering.hygiene.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One step of the rating scale: the rating, its label and its badge image.
 */
public class RatingIndex implements Serializable {

    @Expose
    @SerializedName("rating")
    private int rating;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("image")
    private String image;

    public int getRating() {
        return rating;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
