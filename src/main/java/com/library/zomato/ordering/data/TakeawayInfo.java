package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a pickup order is collected (a restaurant's "pickup_address"): the restaurant kit's
 * takeaway info (title, address, separator colour, directions) with the texts and colours of the
 * pickup card of the menu and cart, the distance and the pickup point.
 */
public class TakeawayInfo extends com.zomato.zdatakit.restaurantModals.TakeawayInfo {

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("info_text")
    private String infoText;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("background_color")
    private String backgroundColor;

    @Expose
    @SerializedName("title_color")
    private String titleColor;

    @Expose
    @SerializedName("location")
    private PickupLocation location;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("timings")
    private String timings;

    /** A note for the one collecting the order (the combo cart's pickup card shows its text). */
    @Expose
    @SerializedName("note")
    private TextObject note;

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getDistance() {
        return distance;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public PickupLocation getLocation() {
        return location;
    }

    /** A point on the map. */
    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTimings() {
        return timings;
    }

    public TextObject getNote() {
        return note;
    }

    public static class Coordinates implements Serializable {
        @Expose
        @SerializedName("latitude")
        private double latitude;

        @Expose
        @SerializedName("longitude")
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /** The pickup point: its address line and coordinates. */
    public static class PickupLocation implements Serializable {
        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("coordinates")
        private Coordinates coordinates;

        public String getAddress() {
            return address;
        }

        public Coordinates getCoordinates() {
            return coordinates;
        }
    }

}
