/*
 * Holds the takeaway card shown for a restaurant: a title, address and locality texts, distance
 * and time texts, card colour strings, and directions made of a text and a latitude/longitude
 * pair. All values are read as given by Gson, with no parsing or conversion.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TakeawayInfo implements Serializable {

    @Expose @SerializedName("title")
    String title;

    @Expose @SerializedName("address_text")
    String addressText;

    @Expose @SerializedName("locality_text")
    String localityText;

    @Expose @SerializedName("takeaway_distance_text")
    String takeawayDistanceText;

    @Expose @SerializedName("takeaway_time_text")
    String takeawayTimeText;

    @Expose @SerializedName("directions")
    Directions directions;

    /**
     * The three colour fields are public as well as having getters. They are kept as strings, with
     * no parsing into colour values here.
     */
    @Expose @SerializedName("title_text_color")
    public String titleTextColor;

    @Expose @SerializedName("card_background_color")
    public String cardBackgroundColor;

    @Expose @SerializedName("separator_color")
    public String separatorColor;

    public String getTitle() {
        return title;
    }

    /**
     * The getters drop the "Text" suffix of their fields. For example, getLocality returns the
     * value of "locality_text".
     */
    public String getLocality() { return localityText; }

    public String getTakeawayDistance() { return takeawayDistanceText; }

    public String getTakeawayTime() { return takeawayTimeText; }

    /**
     * Null when the JSON has no "directions" object.
     */
    public Directions getDirections() { return directions; }

    public String getAddress() {
        return addressText;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public String getCardBackgroundColor() {
        return cardBackgroundColor;
    }

    public String getSeparatorColor() {
        return separatorColor;
    }

    public static class Directions implements Serializable {

        @Expose @SerializedName("text")
        String text;

        @Expose @SerializedName("location")
        GeoLocation location;

        public String getText() {
            return text;
        }

        public GeoLocation getLocation() {
            return location;
        }

        public static class GeoLocation implements Serializable {

            /**
             * Primitive doubles, so a missing coordinate reads as 0.0 rather than null.
             */
            @Expose @SerializedName("latitude")
            double latitude;

            @Expose @SerializedName("longitude")
            double longitude;

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }
        }
    }
    
}
