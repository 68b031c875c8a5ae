/*
 * Retrofit geofence endpoints: one GET fetches the configuration for a version string, and another
 * reports a geofence event and returns a kill-switch config.
 */
package com.application.zomato.exact.userLocationTracking.configuration.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoFenceNetworkInterface {
    @GET("geofence/get_configuration")
    fun syncGeoFenceConfiguration(@Query("version") version: String): Call<GeofenceConfig.GeofenceConfigEnvelope>

    @GET("geofence/visited_geofence")
    fun sendGeoFenceDwellEvent(@Query("geofence_id") geofenceId: String, @Query("event_type") eventType: String): Call<KillSwitchConfig.KillSwitchEnvelope>
}
