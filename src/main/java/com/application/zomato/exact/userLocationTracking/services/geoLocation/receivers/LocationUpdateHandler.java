/*
 * Filters Play Services location results by accuracy before they reach GeoLocationManager. A
 * result whose last location lies within the active mode's maximum accuracy radius is forwarded
 * through onLocation, and any other result is logged as rejected. The single eager instance serves
 * both as a ContextServiceBase event handler and as a LocationResultListener.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation.receivers;

import android.location.Location;

import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeolocationTypeEvent;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.GeoLocationManager;
import com.application.zomato.exact.userLocationTracking.structure.ContextServiceBase;
import com.application.zomato.exact.userLocationTracking.structure.listeners.LocationResultListener;
import com.google.android.gms.location.LocationResult;

public class LocationUpdateHandler
    extends ContextServiceBase<LocationResult, LocationResult> implements LocationResultListener {

    private static LocationUpdateHandler instance = new LocationUpdateHandler();

    @Override
    public void handleEvent(Object baseData) {
        // The cast assumes every event delivered here is a LocationResult; any other type throws
        // ClassCastException.
        handleResult((LocationResult) baseData);
    }

    public static LocationUpdateHandler getInstance() {
        return instance;
    }

    private LocationUpdateHandler(){

    }

    /**
     * Accepts a result only if its last location is within the configured accuracy.
     */
    public boolean isAccurate(LocationResult result) {
        if(result == null || result.getLastLocation() == null){
            return false;
        }

        // The limit is read from the active mode config on every call, so a mode change applies
        // from the next result; Location.getAccuracy is in metres.
        int maxAccuracy = TrackingPrefs.GeolocationPrefs.getActiveModeConfig().getMaxAccuracyRadius();
        // Only strictly greater is rejected, so a reading exactly at the limit passes: with a
        // radius of 50, accuracy 35 or 50 is accepted and 80 is rejected.
        if(result.getLastLocation().getAccuracy() > maxAccuracy){
            return false;
        }

        return true;
    }

    /**
     * Dispatches the last location of an accurate result and logs rejected results.
     */
    public void handleResult(LocationResult result) {

        if(isAccurate(result)){
            Location lastLocation = result.getLastLocation();
            GeoLocationManager.getInstance().onLocation(lastLocation);
        }else{
            ExactEventLogger.logEvent(new GeolocationTypeEvent("LocationUpdateRejected", result.toString()));
        }

    }
}
