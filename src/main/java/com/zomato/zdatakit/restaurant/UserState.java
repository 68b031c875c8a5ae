/*
 * Keeps a user's per-restaurant flags (favorite, wishlist, been there, speed dial) and rating as
 * strings, the form they take in JSON, and converts flags to and from booleans. Setters write
 * "true" or "false"; readers treat null or empty as false and otherwise use Boolean.valueOf.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserState implements Serializable {

    @Expose
    @SerializedName("favorite")
    String favorite;

    @Expose
    @SerializedName("wishlist")
    String wishlist;

    @Expose
    @SerializedName("beenthere")
    String beenThere;

    @Expose
    @SerializedName("speeddial")
    String speedDial;

    @Expose
    @SerializedName("rating")
    String rating;

    @Expose
    @SerializedName("rating_color")
    String ratingColor;


    /**
     * Flags start as "false" and rating as "0"; ratingColor is left null.
     */
    public UserState() {
        this.favorite = "false";
        this.wishlist = "false";
        this.beenThere = "false";
        this.speedDial = "false";
        this.rating = "0";
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? "true" : "false";
    }

    /**
     * Boolean.valueOf(String) is true only for "true" in any letter case, so values such as "1" or
     * "yes" read as false.
     */
    public boolean isFavorite() {

        if (this.favorite == null || this.favorite.isEmpty()) {
            return false;
        } else {

            return Boolean.valueOf(this.favorite);
        }
    }

    public void setWishlist(boolean wishlist) {
        this.wishlist = wishlist ? "true" : "false";
    }

    public boolean isWishlist() {
        if (this.wishlist == null || this.wishlist.isEmpty()) {
            return false;
        } else {
            return Boolean.valueOf(this.wishlist);
        }
    }

    public void setBeenThere(boolean beenThere) {
        this.beenThere = beenThere ? "true" : "false";
    }

    public boolean isBeenThere() {
        if (this.beenThere == null || this.beenThere.isEmpty()) {
            return false;
        } else {
            return Boolean.valueOf(this.beenThere);
        }
    }

    /**
     * Maps null, empty or "false" to "0", so a JSON value of "false" reads as "0" while "4" is
     * returned as "4".
     */
    public String getRating() {
        if (rating == null || rating.isEmpty() || rating.equals("false")) return "0";
        return rating;
    }

    /**
     * Stores the value as given, including null, which getRating then reports as "0".
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRatingColor() {
        return ratingColor;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }
}
