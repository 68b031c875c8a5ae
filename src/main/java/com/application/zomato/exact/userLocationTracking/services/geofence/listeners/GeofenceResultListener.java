/*
 * Callback pair for the outcome of loading geofences: either the fence list or the exception that
 * stopped the load.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.listeners;

import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;

import java.util.ArrayList;

public interface GeofenceResultListener {
    void onGeofencesLoaded(ArrayList<GeofenceModel> geofences);
    void onLoadError(Exception e);
}
