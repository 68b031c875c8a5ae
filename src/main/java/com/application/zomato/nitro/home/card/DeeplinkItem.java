package com.application.zomato.nitro.home.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An item of a home list that opens a deep link when tapped (a cuisine, a place, a plan's item):
 * its id, name and subtitle, image, how many places it holds, the link, and for places their
 * address and phone. As a key/text/value row: the key is the id, the text the name, the value the
 * subtitle.
 */
public class DeeplinkItem implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subtitle")
    private String subtitle;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone")
    private String phoneNumber;
    @Expose
    @SerializedName("tracking_data")
    private String trackingData;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The title; a list that names its items by name gives that. */
    public String getTitle() {
        return title != null ? title : name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public int getCount() {
        return count;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getAddress() {
        return address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public String getKey() {
        return id;
    }

    public String getText() {
        return name;
    }

    public String getValue() {
        return subtitle;
    }
}
