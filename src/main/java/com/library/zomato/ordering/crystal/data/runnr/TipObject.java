package com.library.zomato.ordering.crystal.data.runnr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The tip section of a tracked delivery: whether a tip was paid, and the text shown about it.
 */
public class TipObject implements Serializable {

    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("title")
    private String title;

    public boolean getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
