/*
 * Holds the delivery-partner marker of one tab's tracking map: current coordinates as strings, an
 * infotext, and the path as a list of Location objects, stored by Room in map_rider_details keyed
 * by tabId. getPath turns the stored path into LatLng values for the map, skipping null entries
 * and building a fresh list on every call. equals includes the path while hashCode leaves it out,
 * which still gives equal instances equal hashes.
 */
package com.library.zomato.ordering.crystal.v4.response;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.android.gms.maps.model.LatLng;
import com.library.zomato.ordering.crystal.data.runnr.Location;

import java.util.ArrayList;

/**
 * The delivery partner marker on the tracking map, with the points the rider has passed. Coordinates come as decimal strings.
 */
@Entity(tableName = "map_rider_details")
public class MapRiderDetails extends CrystalOperations {

    /**
     * The list of past points from the path key; it may be null when the response has none.
     */
    @Expose
    @SerializedName("path")
    private ArrayList<Location> pathResponse;

    @PrimaryKey
    private Integer tabId;

    @NonNull
    @Expose
    @SerializedName("latitude")
    private String latitude = "0";

    @NonNull
    @Expose
    @SerializedName("longitude")
    private String longitude = "0";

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

    public ArrayList<Location> getPathResponse() {
        return pathResponse;
    }

    public void setPathResponse(ArrayList<Location> pathResponse) {
        this.pathResponse = pathResponse;
    }

    /** The rider's past points as map positions, oldest first; empty when none came. */
    public ArrayList<LatLng> getPath() {
        // A new list on each call, so callers can change it without touching pathResponse.
        ArrayList<LatLng> path = new ArrayList<>();
        if (pathResponse != null) {
            for (Location location : pathResponse) {
                // Null entries are dropped, so a path of [A, null, B] yields two LatLng points.
                if (location != null) {
                    // Location's latitude and longitude go straight into LatLng; the string
                    // coordinate fields of this class are not used here.
                    path.add(new LatLng(location.getLatitude(), location.getLongitude()));
                }
            }
        }
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MapRiderDetails that = (MapRiderDetails) o;
        return ObjectsCompat.equals(tabId, that.tabId)
                && latitude.equals(that.latitude)
                && longitude.equals(that.longitude)
                && ObjectsCompat.equals(infotext, that.infotext)
                && ObjectsCompat.equals(pathResponse, that.pathResponse);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(tabId, latitude, longitude, infotext);
    }
}
