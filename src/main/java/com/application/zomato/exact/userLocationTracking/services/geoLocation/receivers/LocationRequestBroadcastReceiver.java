/*
 * Receives location broadcast intents and unpacks the Play Services payloads they carry. A
 * LocationResult goes to whichever LocationResultListener GeoLocationManager exposes, and a
 * LocationAvailability is only logged.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation.receivers;

import android.content.Context;
import android.content.Intent;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeolocationTypeEvent;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.GeoLocationManager;
import com.application.zomato.exact.userLocationTracking.structure.HandlerBroadcastReceiver;
import com.application.zomato.exact.userLocationTracking.structure.listeners.LocationResultListener;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public class LocationRequestBroadcastReceiver extends HandlerBroadcastReceiver{

    @Override
    public void handleEvent(Intent intent, Context context) {
        // The two checks are independent, since one intent can carry a result, an availability
        // update, or both.
        if(LocationResult.hasResult(intent)){
            LocationResult locationResult = LocationResult.extractResult(intent);
            LocationResultListener listener = GeoLocationManager.getInstance().asService(LocationResultListener.class);
            // When GeoLocationManager exposes no LocationResultListener, the result is dropped
            // without any log entry.
            if(listener != null){
                listener.handleResult(locationResult);
            }
        }
        if(LocationAvailability.hasLocationAvailability(intent)){
            LocationAvailability availability = LocationAvailability.extractLocationAvailability(intent);
            // Availability is not acted on here; its toString text becomes the event message.
            ExactEventLogger.logEvent(new GeolocationTypeEvent("LocationAvailability", availability.toString()));
        }


    }
}
