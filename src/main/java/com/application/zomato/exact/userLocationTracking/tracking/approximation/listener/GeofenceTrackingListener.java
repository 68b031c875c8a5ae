package com.application.zomato.exact.userLocationTracking.tracking.approximation.listener;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

/**
 * Receives settle and unsettle changes from activity recognition and geofence boundary
 * transitions.
 */
public interface GeofenceTrackingListener extends ServiceStateListener {

    void onUserSettled();
    void onUserUnsettled();
    void onInsideGeofence(); //Going From Outside to Inside Geofence
    void onOutsideGeofence(); // Going From Inside to Outside Geofence
}
