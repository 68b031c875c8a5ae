/*
 * Wraps a Play Services GeofencingEvent as a GeofenceEvent so it can share one dispatch path with
 * device broadcast events.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.models;

import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceEvent;
import com.google.android.gms.location.GeofencingEvent;

public class GeofencingEventWrapper implements GeofenceEvent {
    private GeofencingEvent event;

    private GeofencingEventWrapper(){

    }

    public GeofencingEvent getEvent(){
        return event;
    }
}
