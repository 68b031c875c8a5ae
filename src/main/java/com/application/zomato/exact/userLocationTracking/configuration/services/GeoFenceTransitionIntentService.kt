/*
 * Handles geofence transition intents on a JobIntentService. It drops errored events and events
 * arriving while GeofenceService has no GeofenceSettings service, then sends each enter, exit or
 * dwell transition to its handler. Each handler walks the triggering geofences and reports each
 * one to the server when that type's pref allows. It logs each geofence locally in every case. If
 * a server reply sets the kill flag, tracking stops through GeofenceController.
 */
package com.application.zomato.exact.userLocationTracking.configuration.services

import android.content.Intent
import android.support.v4.app.JobIntentService
import com.application.zomato.exact.userLocationTracking.GeofenceController
import com.application.zomato.exact.userLocationTracking.configuration.network.GeoFenceNetworkInterface
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceService
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceSettings
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network2.RetrofitProvider
import java.io.IOException

class GeoFenceTransitionIntentService: JobIntentService() {

    /**
     * Runs on the JobIntentService worker thread, so the blocking execute calls below stay off the
     * main thread.
     */
    override fun onHandleWork(intent: Intent) {
        val geofenceEvent = GeofencingEvent.fromIntent(intent)

        if (geofenceEvent.hasError()) {
            // Only GEOFENCE_NOT_AVAILABLE is logged; any other error code returns silently.
            if (geofenceEvent.errorCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE) {
                ExactEventLogger.logEvent(GeofencingEventType("GeofenceNotAvailable"))
            }
            return
        }

        // With no GeofenceSettings service available, the event is dropped without logging.
        if (GeofenceService.getInstance().asService(GeofenceSettings::class.java) == null) {
            return
        }

        // Any other transition value falls into the empty else branch and is ignored.
        when (geofenceEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER -> {
                handleEnterGeofences(geofenceEvent.triggeringGeofences)
            }
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                handleExitGeofences(geofenceEvent.triggeringGeofences)
            }
            Geofence.GEOFENCE_TRANSITION_DWELL -> {
                handleDwellGeofences(geofenceEvent.triggeringGeofences)
            }
            else -> {
            }
        }
    }

    fun handleDwellGeofences(geofences: List<Geofence>) {
        for (geofence in geofences) {
            // The server call depends on the pref, but the local log below runs for every
            // geofence.
            if (TrackingPrefs.GeofencePrefs.isShouldSendDwellEvent()) {
                sendDwellEvent(geofence, "dwell")
            }
            ExactEventLogger.logGeofence("dwell", geofence.requestId)
        }
    }

    /**
     * All three handlers use this method, sending the geofence requestId as geofence_id and the
     * given "dwell", "enter" or "exit" as event_type. Each call builds the service and blocks on a
     * synchronous execute, so the requests for several geofences run one after another.
     */
    private fun sendDwellEvent(geofence: Geofence, eventType: String) {
        val gfni = RetrofitProvider.createService(GeoFenceNetworkInterface::class.java)
        val requestId = geofence.requestId
        val call = gfni.sendGeoFenceDwellEvent(requestId, eventType)

        try {
            val response = call.execute()

            // An unsuccessful response is ignored, and a null body or null response leaves
            // killSwitchConfig null.
            if (response.isSuccessful) {
                val killSwitchConfig = response.body()?.getResponse()

                // Only an explicit true stops tracking; false or null keep it running.
                if (killSwitchConfig?.isKillGeofence() == true) {
                    // REQUEST TO KILL
                    GeofenceController.getInstance().onTrackingStopped()
                }
            }
        } catch (e: IOException) {
            // Failures are logged and swallowed, so the loop in the calling handler goes on with
            // the remaining geofences.
            CrashlyticsLogger.logException(e)
        } catch (e: RuntimeException) {
            CrashlyticsLogger.logException(e)
        }

    }

    fun handleEnterGeofences(geofences: List<Geofence>) {
        for (geofence in geofences) {
            if (TrackingPrefs.GeofencePrefs.isShouldSendEntryEvent()) {
                sendDwellEvent(geofence, "enter")
            }
            ExactEventLogger.logGeofence("enter", geofence.requestId)
        }
    }

    fun handleExitGeofences(geofences: List<Geofence>) {
        for (geofence in geofences) {
            if (TrackingPrefs.GeofencePrefs.isShouldSendExitEvent()) {
                sendDwellEvent(geofence, "exit")
            }
            ExactEventLogger.logGeofence("exit", geofence.requestId)
        }
    }


}
