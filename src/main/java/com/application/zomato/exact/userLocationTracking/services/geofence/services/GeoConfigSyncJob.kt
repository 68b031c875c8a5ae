/*
 * Runs as a background dispatcher job that fetches geofence configuration from the server and
 * brings the local geofences in line with it. It checks location permission first, then sends the
 * stored geofence version. Depending on the response, it re-registers the stored geofences,
 * replaces them with the server's list, or stops tracking. After a sync it schedules the next run
 * from the interval in the response, and every outcome is reported through the event logger.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.services

import com.application.zomato.exact.userLocationTracking.GeofenceController
import com.application.zomato.exact.userLocationTracking.configuration.network.GeoFenceNetworkInterface
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceManager
import com.application.zomato.exact.userLocationTracking.services.geofence.LocationUtils
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.SimpleJobService
import com.zomato.commons.logging.CrashlyticsLogger
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.resources.ListUtils
import java.io.IOException

class GeoConfigSyncJob : SimpleJobService() {
    override fun onRunJob(job: JobParameters?): Int {
        // Without location permission nothing is fetched, and the no-retry result tells the
        // dispatcher not to run this job again for this attempt.
        return if (!LocationUtils.hasLocationPermission(applicationContext)) {
            ExactEventLogger.logEvent(GeofencingEventType("LocationPermissionNotGranted"))
            RESULT_FAIL_NORETRY
        } else {
            ExactEventLogger.logEvent(GeofencingEventType("GeofenceSyncInitiated"))
            val geoFenceNetworkInterface: GeoFenceNetworkInterface = RetrofitProvider.createService(GeoFenceNetworkInterface::class.java)
            val geofenceVersion: String = TrackingPrefs.GeofencePrefs.getVersion()
            // The stored version goes with the request, and the response's isLatestVersion flag
            // below decides whether local geofence data is kept or replaced.
            val geofenceCall = geoFenceNetworkInterface.syncGeoFenceConfiguration(geofenceVersion)
            try {
                // execute() blocks this worker thread until the response arrives, and a network
                // error surfaces as an IOException.
                val geofenceEnvelope = geofenceCall.execute()
                if (!geofenceEnvelope.isSuccessful) {
                    // A non-2xx code is turned into an exception so it goes through the same
                    // failure logging as a network error.
                    throw RuntimeException("Response code  = ${geofenceEnvelope.code()}")
                } else {
                    val config = geofenceEnvelope.body()?.response ?: return RESULT_FAIL_NORETRY
                    // Server-side switch that stops geofence tracking entirely
                    if (config.isKillGeofence) {
                        GeofenceController.getInstance().onTrackingStopped()
                        return RESULT_FAIL_NORETRY
                    }
                    if (config.isLatestVersion) {
                        // The stored geofences are current, so the store is left untouched and
                        // only registration is redone.
                        GeofenceManager.getInstance(applicationContext).registerGeofences()
                    } else {
                        // Clearing comes before saving so no geofence from the old version
                        // survives, and a null or empty list leaves the store empty.
                        LocationDatabase.GeofenceStore.clear()
                        TrackingPrefs.applyNetworkConfig(config)
                        if (!ListUtils.isNullOrEmpty(config.geofences)) {
                            LocationDatabase.GeofenceStore.save(config.geofences)
                        }
                        GeofenceManager.getInstance(applicationContext).registerGeofences()
                    }
                    // scheduleJob gets the interval and the interval plus 60, so an interval of
                    // 3600 gives 3600 and 3660.
                    val offset = 60
                    GeofenceController.getInstance().scheduleJob(config.scheduledJobInterval, config.scheduledJobInterval + offset, true)
                    ExactEventLogger.logEvent(GeofencingEventType("GeofenceSyncSuccessfull"))
                }
            } catch (ex: IOException) {
                reportSyncFailure(ex)
            } catch (ex: RuntimeException) {
                reportSyncFailure(ex)
            }
            // Caught failures also reach this line, so after a failed sync the job still returns
            // RESULT_SUCCESS to the dispatcher.
            RESULT_SUCCESS
        }
    }

    /**
     * Shared by both catch branches: it logs a failure event and records the exception with
     * Crashlytics.
     */
    private fun reportSyncFailure(ex: Exception) {
        ExactEventLogger.logEvent(GeofencingEventType("GeofenceSyncFailed"))
        CrashlyticsLogger.logException(ex)
    }
}
