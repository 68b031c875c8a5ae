package com.application.zomato.exact.userLocationTracking.services.geofence.network;

import e.b.f;
import e.b_2;

/**
 * The fences listed here are read through GeofenceListResponse.getGeofences.
 */
public interface GeofenceNetworkInterface {
    @f(a = "exact/get_visited_fences.json")
    b_2<GeofenceListResponse> getUsersGeofences();
}
