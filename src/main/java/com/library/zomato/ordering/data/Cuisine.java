package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A cuisine the ordering home lists as a quick filter: its id and name. */
public class Cuisine implements Serializable {

    /** The server's {"cuisine": ...} wrapper. */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("cuisine")
        private Cuisine cuisine;

        public Cuisine getCuisine() {
            return cuisine;
        }
    }

    @Expose
    @SerializedName("cuisine_id")
    private int cuisineId;

    @Expose
    @SerializedName("cuisine_name")
    private String cuisineName;

    public int getCuisineId() {
        return cuisineId;
    }

    public String getCuisineName() {
        return cuisineName;
    }
}
