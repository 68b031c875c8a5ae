/*
 * Read-only Gson model holding the values of the JSON keys "text" and "image"; it has no setters.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FssaiInfo implements Serializable{

    @SerializedName("text")
    @Expose
    String text;

    @SerializedName("image")
    @Expose
    String image;

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

}
