/*
 * Keeps per-tab tracking state in Room's order_misc_details table, one row per tabId, with no Gson
 * annotations. Room builds rows through the no-argument constructor and the setters. The @Ignore
 * constructor sets status, logistics, image, the location-prompt flag, tabId and resId in one call
 * and leaves latitude, longitude and userLocation at their defaults. equals compares all nine
 * fields, but hashCode hashes only six of them and leaves out the three booleans.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.v4.util.ObjectsCompat;

/**
 * What the tracking screen keeps about an order besides its sections: its status and image, whether
 * it is tracked on the map (logistics), whether the location prompt was already shown, and where the
 * user is when the user chose to show it. Written by the repository, not sent as one section.
 */
@Entity(tableName = "order_misc_details")
public class OrderMiscDetails {

    /**
     * Boxed, so null until set, and equals treats null as distinct from 0.0.
     */
    private Double latitude;

    private Double longitude;

    private boolean hasSeenLocationPrompt;

    private String status;

    private boolean logistics;

    private String image;

    /**
     * A flag separate from latitude and longitude; nothing here ties it to those values being set.
     */
    private boolean userLocation;

    @PrimaryKey
    private Integer tabId;

    private Integer resId;

    public OrderMiscDetails() {
    }

    /**
     * Leaves latitude and longitude null and userLocation false, so those must be set separately
     * when needed.
     */
    @Ignore
    public OrderMiscDetails(String status, boolean logistics, String image, boolean hasSeenLocationPrompt,
            Integer tabId, Integer resId) {
        this.status = status;
        this.logistics = logistics;
        this.image = image;
        this.hasSeenLocationPrompt = hasSeenLocationPrompt;
        this.tabId = tabId;
        this.resId = resId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public boolean getHasSeenLocationPrompt() {
        return hasSeenLocationPrompt;
    }

    public void setHasSeenLocationPrompt(boolean hasSeenLocationPrompt) {
        this.hasSeenLocationPrompt = hasSeenLocationPrompt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean getLogistics() {
        return logistics;
    }

    public void setLogistics(boolean logistics) {
        this.logistics = logistics;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(boolean userLocation) {
        this.userLocation = userLocation;
    }

    public Integer getTabId() {
        return tabId;
    }

    public void setTabId(Integer tabId) {
        this.tabId = tabId;
    }

    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderMiscDetails that = (OrderMiscDetails) o;
        // Compares the primitive booleans with ==, then the boxed and string fields null-safely.
        return hasSeenLocationPrompt == that.hasSeenLocationPrompt
                && logistics == that.logistics
                && userLocation == that.userLocation
                && ObjectsCompat.equals(latitude, that.latitude)
                && ObjectsCompat.equals(longitude, that.longitude)
                && ObjectsCompat.equals(status, that.status)
                && ObjectsCompat.equals(image, that.image)
                && ObjectsCompat.equals(tabId, that.tabId)
                && ObjectsCompat.equals(resId, that.resId);
    }

    @Override
    public int hashCode() {
        // Leaving out the three booleans still makes equal objects hash alike, since equal objects
        // also agree on these six fields. Instances that differ only in a flag collide.
        return ObjectsCompat.hash(latitude, longitude, status, image, tabId, resId);
    }
}
