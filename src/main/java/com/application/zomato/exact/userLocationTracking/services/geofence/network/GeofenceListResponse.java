/*
 * Gson target for the fence-list reply. The top-level response object holds a fences array, and
 * getGeofences returns that array.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.network;

import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeofenceListResponse {

    @SerializedName("response")
    @Expose
    Response2 response;

    public ArrayList<GeofenceModel> getGeofences(){
        // Returns the deserialized list itself, not a copy.
        return response.fences;
    }

    public static class Response2{
        @SerializedName("fences")
        @Expose
        private ArrayList<GeofenceModel> fences;
    }
}
