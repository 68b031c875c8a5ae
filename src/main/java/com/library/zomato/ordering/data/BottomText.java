/*
 * A text and colour pair parsed by Gson from the "text" and "color" keys, with read-only getters.
 * Both fields stay null when their keys are absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BottomText implements Serializable,Cloneable{

    @Expose
    @SerializedName("text")
    private String text;


    @Expose
    @SerializedName("color")
    private String color;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }
}
