/*
 * Singleton that relays geofence load results. A loaded fence list or a load error is passed on,
 * in getItems() order, to every non-null listener registered in the inherited ObserverList.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.dispatchers;

import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceResultListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.application.zomato.exact.userLocationTracking.structure.ObserverList;

import java.util.ArrayList;

public class GeofenceResultDispatcher extends ObserverList<GeofenceResultListener> implements GeofenceResultListener{
    private static GeofenceResultDispatcher instance = new GeofenceResultDispatcher();

    public static GeofenceResultDispatcher getInstance(){
        return instance;
    }

    private GeofenceResultDispatcher(){}

    @Override
    public void onGeofencesLoaded(ArrayList<GeofenceModel> geofences) {
        for(GeofenceResultListener listener : getItems()){
            // Null entries are skipped instead of dereferenced, so delivery still reaches later
            // listeners. Each listener is handed the same list object.
            if(listener == null)continue;
            listener.onGeofencesLoaded(geofences);
        }
    }

    @Override
    public void onLoadError(Exception e) {
        for(GeofenceResultListener listener : getItems()){
            if(listener == null)continue;
            listener.onLoadError(e);
        }
    }
}
