/*
 * Singleton that fans geofence state out to many listeners. It is itself a GeofenceStateListener,
 * and each callback it receives is passed on, in getItems() order, to every listener held by the
 * inherited ServiceTypeDispatcher. getServiceType reports TrackingMode.GEOFENCE to that base.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.dispatchers;

import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceStateListener;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;

public class GeofenceDispatcher extends ServiceTypeDispatcher<GeofenceStateListener> implements GeofenceStateListener{
    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one listener registry.
     */
    private static GeofenceDispatcher instance = new GeofenceDispatcher();

    public static GeofenceDispatcher getInstance(){
        return instance;
    }

    private GeofenceDispatcher(){}

    @Override
    public void onFencesActive(){
        for(GeofenceStateListener v : getItems()){
            v.onFencesActive();
        }
    }

    @Override
    public void onFencesInactive(){
        for(GeofenceStateListener v : getItems()){
            v.onFencesInactive();
        }
    }

    @Override
    public TrackingMode getServiceType() {
        return TrackingMode.GEOFENCE;
    }

    @Override
    public void onSecurityException(SecurityException e) {
        for(GeofenceStateListener v : getItems()){
            v.onSecurityException(e);
        }
    }


}
