/*
 * Four strings the server sends for calling the restaurant, each kept exactly as Gson read it;
 * every getter returns its field, or null when that key was missing.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The row that lets the user call the restaurant about an order.
 */
public class RestaurantCallObject implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Kept as a String, so spaces, plus signs or leading zeros arrive unchanged; nothing here
     * checks or dials the number.
     */
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
