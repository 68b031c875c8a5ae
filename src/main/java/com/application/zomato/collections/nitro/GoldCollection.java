package com.application.zomato.collections.nitro;

import com.application.zomato.model.RestaurantData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a Gold collection: its restaurants, how many this page holds and how many there are,
 * and the collection's title, description and image.
 */
public class GoldCollection implements Serializable {
    @Expose
    @SerializedName("restaurants")
    private ArrayList<RestaurantData> restaurants;
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("res_count")
    private int resCount;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    public ArrayList<RestaurantData> getRestaurants() {
        return restaurants;
    }

    public int getCount() {
        return count;
    }

    public int getResCount() {
        return resCount;
    }

    /** The title; with nonNull, "" in place of none. */
    public String getTitle(boolean nonNull) {
        return title == null && nonNull ? "" : title;
    }

    /** The description; with nonNull, "" in place of none. */
    public String getDescription(boolean nonNull) {
        return description == null && nonNull ? "" : description;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
