/*
 * Holds the customer marker of one tab's tracking map: latitude and longitude as strings plus an
 * infotext, which Gson fills and Room keeps in map_customer_details with tabId as the key. The
 * coordinates start as "0" and are marked @NonNull. That lets equals call latitude.equals and
 * longitude.equals directly instead of the null-safe helper.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the order is delivered, as the customer marker on the tracking map. Coordinates come as decimal strings.
 */
@Entity(tableName = "map_customer_details")
public class MapCustomerDetails extends CrystalOperations {

    @PrimaryKey
    private Integer tabId;

    /**
     * A non-null column: a new instance holds "0" until Gson or setLatitude overwrites it, and the
     * setter expects a non-null value.
     */
    @NonNull
    @Expose
    @SerializedName("latitude")
    private String latitude = "0";

    @NonNull
    @Expose
    @SerializedName("longitude")
    private String longitude = "0";

    /**
     * Optional label that may stay null; it is compared null-safely.
     */
    @Expose
    @SerializedName("infotext")
    private String infotext;

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    @NonNull
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(@NonNull String latitude) {
        this.latitude = latitude;
    }

    @NonNull
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(@NonNull String longitude) {
        this.longitude = longitude;
    }

    public String getInfotext() {
        return infotext;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapCustomerDetails that = (MapCustomerDetails) o;
        // Strings compare by text, so "12.9" and "12.90" count as different coordinates.
        return ObjectsCompat.equals(tabId, that.tabId)
                && latitude.equals(that.latitude)
                && longitude.equals(that.longitude)
                && ObjectsCompat.equals(infotext, that.infotext);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(tabId, latitude, longitude, infotext);
    }
}
