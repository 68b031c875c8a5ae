/*
 * Gson-mapped description of one geofence: centre latitude and longitude, radius, dwell time, an
 * integer id and a tracking-data string. Each field is read from the JSON key named in its
 * @SerializedName and is exposed only through a getter.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceModel {

    @SerializedName("latitude")
    @Expose
    private double latitude;

    @SerializedName("longitude")
    @Expose
    private double longitude;

    @SerializedName("radius")
    @Expose
    private int radius;

    @SerializedName("dwell_time")
    @Expose
    private int dwellTime;

    @SerializedName("geofence_id")
    @Expose
    private int geofenceId;

    @SerializedName("tracking_data")
    @Expose
    private String trackingData;


    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public int getDwellTime() {
        return dwellTime;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public String getTrackingData() {
        return trackingData;
    }

    @Override
    public String toString(){
        // Builds a one-line summary for logging. Because this is string concatenation, a null
        // trackingData is rendered as the text null and does not throw.
        return "ID = " + geofenceId + " lat =" + latitude + " lon =" + longitude + " radius =" + radius + " dwell_time =" + dwellTime + " tracking_data" + trackingData;
    }
}
