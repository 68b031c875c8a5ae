/*
 * Singleton that routes geofence-related events and tracks which fences are being dwelt in.
 * dispatchEvent drops invalid events. For device broadcasts it rechecks the location setting and
 * tells GeofenceService. For transitions it forwards to GeofenceService's GeofenceSettings
 * callbacks. Its own dwell and exit handlers keep fence ids in DwellingGeofencesPrefs and fire
 * GeofenceDispatcher's active or inactive callbacks according to whether any fence id is still
 * stored.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.receivers;

import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.GeofencePrefs.DwellingGeofencesPrefs;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceService;
import com.application.zomato.exact.userLocationTracking.services.geofence.LocationUtils;
import com.application.zomato.exact.userLocationTracking.services.geofence.dispatchers.GeofenceDispatcher;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceEvent;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceSettings;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.LocationStateListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.DeviceBroadcastEvent;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofencingEventWrapper;
import com.application.zomato.exact.userLocationTracking.structure.ContextServiceBase;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GeofenceEventHandler extends ContextServiceBase<GeofenceEvent, GeofenceEvent> implements GeofenceSettings{
    private static GeofenceEventHandler instance = new GeofenceEventHandler();

    public static GeofenceEventHandler getInstance(){
        return instance;
    }

    private GeofenceEventHandler(){}

    /**
     * An event is valid only if it is a wrapper holding a non-null GeofencingEvent, or a device
     * broadcast with a non-blank type. Null and any other subtype return false.
     */
    public boolean isValidEvent(GeofenceEvent event) {
        if(event == null) return false;
        if( (event instanceof GeofencingEventWrapper) && ((GeofencingEventWrapper)event).getEvent() != null ){
            return true;
        }
        if( (event instanceof DeviceBroadcastEvent) && !StringUtils.isBlank(((DeviceBroadcastEvent)event).getType())){
            return true;
        }

        return false;
    }

    @Override
    public void dispatchEvent(GeofenceEvent event) {
        // An invalid event is dropped silently, with nothing logged.
        if(event == null) return;
        if(isValidEvent(event)){
            if((event instanceof DeviceBroadcastEvent)){
                DeviceBroadcastEvent broadcastEvent = ((DeviceBroadcastEvent)event);
                //log it.
                ExactEventLogger.logEvent(new GeofencingEventType("DeviceBroadcastEventReceived", "type = " + broadcastEvent.getType()));
                // Only these two types trigger a refresh, and any other type is only logged. The
                // setting is read fresh through LocationUtils, so a provider change that leaves
                // location on still calls onLocationEnabled.
                if(broadcastEvent.getType().equals("PROVIDER_CHANGED") || broadcastEvent.getType().equals("DEVICE_REBOOT")){
                    // If asService returns null, the refresh is skipped.
                    LocationStateListener serviceT = GeofenceService.getInstance().asService(LocationStateListener.class);
                    if(serviceT != null){
                        if(LocationUtils.isLocationEnabled(getContext())){
                            serviceT.onLocationEnabled();
                        }else {
                            serviceT.onLocationDisabled();
                        }
                    }
                }
            }
            if(event instanceof GeofencingEventWrapper){

                GeofencingEvent geofencingEvent = ((GeofencingEventWrapper)event).getEvent();
                GeofenceSettings geofenceListener = GeofenceService.getInstance().asService(GeofenceSettings.class);
                if(geofenceListener != null){
                    int transitionType = geofencingEvent.getGeofenceTransition();

                    // Transition codes other than enter, dwell and exit match no case and are
                    // ignored.
                    switch (transitionType){
                        case Geofence.GEOFENCE_TRANSITION_ENTER:
                            geofenceListener.onGeofenceEnter(geofencingEvent.getTriggeringGeofences());
                            break;
                        case Geofence.GEOFENCE_TRANSITION_DWELL:
                            geofenceListener.onGeofenceDwell(geofencingEvent.getTriggeringGeofences());
                        break;
                        case Geofence.GEOFENCE_TRANSITION_EXIT:
                            geofenceListener.onGeofenceExit(geofencingEvent.getTriggeringGeofences());
                            break;
                    }
                }
            }
        }
    }


    @Override
    public void onGeofenceEnter(List<Geofence> enteredFences) {
        ExactEventLogger.logEvent(new GeofencingEventType("enter"));
    }

    @Override
    public void onGeofenceDwell(List<Geofence> dwellFences) {
        // Null or empty input returns before anything is logged.
        if(ListUtils.isNullOrEmpty(dwellFences))return;
        ArrayList<String> names = new ArrayList<>();
        for(Geofence fence : dwellFences){
            //null check
            if(fence == null)continue;
            // Each non-null fence's request id is both persisted and collected for the log
            // message, so the stored ids and the logged names cover the same fences.
            DwellingGeofencesPrefs.addGeofence(fence.getRequestId());
            names.add(fence.getRequestId());
        }
        String dwellFenceNames = GeofenceService.joinNames(names.toArray(new String[names.size()]));
        // Logged as a priority event through an anonymous subclass.
        ExactEventLogger.logEvent(new GeofencingEventType("dwell", dwellFenceNames) {
            @Override
            public boolean isPriority() {
                return true;
            }
        });
        //check total dwelling fences
        String[] dwellingFences = DwellingGeofencesPrefs.getGeofences();
        // This checks the whole stored set, not just this batch, so onFencesActive fires on every
        // dwell call while any fence is stored, including repeat calls.
        if(dwellingFences != null && dwellingFences.length > 0){
            //activate fences
            GeofenceDispatcher.getInstance().onFencesActive();
        }
    }

    @Override
    public void onGeofenceExit(List<Geofence> exitFences) {
        // Unlike dwell, the exit is logged before the empty check, so even an empty exit leaves a
        // log entry.
        ExactEventLogger.logEvent(new GeofencingEventType("exit"));
        if(ListUtils.isNullOrEmpty(exitFences))return;
        for(Geofence fence : exitFences){
            if(fence == null)continue;
            DwellingGeofencesPrefs.removeGeofence(fence.getRequestId());
        }
        String[] dwellingFences = DwellingGeofencesPrefs.getGeofences();
        // Example: after dwelling in A and B, exiting A leaves B stored, so inactive fires only
        // once B exits too.
        if(dwellingFences == null || dwellingFences.length == 0){
                GeofenceDispatcher.getInstance().onFencesInactive();
        }

    }

    /**
     * Clears every stored fence and signals inactive even if none were stored.
     */
    public void exitAll() {
        ExactEventLogger.logEvent(new GeofencingEventType("ExitAllInvoked"));
        DwellingGeofencesPrefs.clearGeofences();
        GeofenceDispatcher.getInstance().onFencesInactive();


    }
}
