/*
 * Retrofit endpoint: a single GET of the relative path exact/get_visited_fences.json, parsed into
 * a GeofenceListResponse.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.network;

import retrofit2.http.GET;
import retrofit2.Call;

public interface GeofenceNetworkInterface {
    @GET("exact/get_visited_fences.json")
    Call<GeofenceListResponse> getUsersGeofences();
}
