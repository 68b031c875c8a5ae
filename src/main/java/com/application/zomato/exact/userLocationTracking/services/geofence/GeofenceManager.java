/*
 * Registers stored geofences with the Play Services GeofencingClient, removes them, and
 * re-registers or drops them as device location is switched on or off. Registration is a chain of
 * asynchronous steps. Existing fences tied to one PendingIntent are removed first, then the models
 * loaded from LocationDatabase are turned into a GeofencingRequest and added with that same
 * PendingIntent. The fencesRegistered preference records the outcome. The singleton keeps a static
 * context, set by each getInstance call, and builds its client lazily from it, so
 * getInstance(context) must run before any other method.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.DeviceBroadcastEvent;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.application.zomato.exact.userLocationTracking.services.geofence.receivers.GeofenceTransitionBroadcastReceiver;
import com.application.zomato.exact.userLocationTracking.structure.ResultCallback2;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zomato.commons.resources.ListUtils;

import java.util.ArrayList;

public class GeofenceManager {

    private static GeofenceManager instance = new GeofenceManager();
    /**
     * Overwritten on every getInstance call, so methods use whichever context was passed last; it
     * stays null until the first call.
     */
    private static Context appContext;
    GeofencingClient geofencingClient;

    private GeofenceManager(){
    }

    public static GeofenceManager getInstance(Context context){
        appContext = context;
        return instance;
    }

    private void ensureClient(){
        if(geofencingClient == null){
            geofencingClient = LocationServices.getGeofencingClient(getAppContext());
        }
    }

    public void registerGeofences() {
        // While location is off nothing is removed or added; onDeviceBroadcastEvent can
        // re-register the stored fences once location is back on.
        if(!LocationUtils.isLocationEnabled(getAppContext())){
            ExactEventLogger.logEvent(new GeofencingEventType("LocationNotEnabled"));
            return;
        }
        ensureClient();
        // Old fences are removed before new ones are added, so the stored list replaces whatever
        // was registered under this PendingIntent. If removal fails, nothing is added and the flag
        // is set false.
        removeGeofences(getTransitionPendingIntent(), new ResultCallback2<Void>() {
            @Override
            public void onResult(Void status) {

                TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
                ArrayList<GeofenceModel> geofenceModels = LocationDatabase.GeofenceStore.loadAll();
                ArrayList<Geofence> geofences = toGeofences(geofenceModels);
                GeofencingRequest request = buildRequest(geofences);
                // A null request means the store held no usable models, so the fences stay removed
                // and the flag stays false.
                if(request == null){
                    return;
                }
                addGeofences(request, getTransitionPendingIntent(), new ResultCallback2<Void>() {
                    @Override
                    public void onResult(Void status) {
                        TrackingPrefs.GeofencePrefs.setFencesRegistered(true);
                    }
                }, new ResultCallback2<Exception>() {
                    @Override
                    public void onResult(Exception e) {
                        TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
                    }
                });
            }
        }, new ResultCallback2<Exception>() {
            @Override
            public void onResult(Exception e) {
                TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
            }
        });
    }

    private PendingIntent getTransitionPendingIntent() {
        Intent intent = new Intent(getAppContext(), GeofenceTransitionBroadcastReceiver.class);
        // Request code 400 with FLAG_UPDATE_CURRENT yields an equal PendingIntent on each call,
        // which lets removeGeofences find the fences that addGeofences registered. Because
        // GeofenceService uses a different request code, the two classes' registrations do not
        // affect each other.
        return PendingIntent.getBroadcast(getAppContext(), 400, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    private GeofencingRequest buildRequest(ArrayList<Geofence> geofencesList) {
        // Returns null for a null or empty list, since GeofencingRequest.Builder.build rejects a
        // request with no geofences.
        if(ListUtils.isNullOrEmpty(geofencesList)){
            return null;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // With both initial triggers, fences the device is already inside at registration report
        // ENTER at once and DWELL after their loitering delay.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_ENTER);
        builder.addGeofences(geofencesList);
        return builder.build();
    }

    public void unregisterGeofences(){

        // The store and preferences are wiped as soon as the removal request is issued, without
        // waiting for its result, and no callbacks are passed.
        removeGeofences(getTransitionPendingIntent(), null, null);
        LocationDatabase.GeofenceStore.clear();
        TrackingPrefs.clearAll();
    }

    /**
     * Removes every geofence registered with the given PendingIntent. On success it clears the
     * registered flag, logs, and passes the Void result to callback; on failure it logs and passes
     * the exception to expCallback. Either callback may be null, and a null intent returns before
     * any call.
     */
    private void removeGeofences(
            PendingIntent pendingIntent,
            final ResultCallback2<Void> callback,
            final ResultCallback2<Exception> expCallback) {

        if(geofencingClient == null){
            ensureClient();
        }

        if(pendingIntent == null){
            return;
        }
        geofencingClient.removeGeofences(pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void status) {
                        TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
                        ExactEventLogger.logEvent(new GeofencingEventType("RemoveGeofenceSuccess"));
                        if(callback != null){
                            callback.onComplete(status);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ExactEventLogger.logEvent(new GeofencingEventType("RemoveGeofenceFailed"));
                        if(expCallback != null){
                            expCallback.onComplete(e);
                        }
                    }
                });
    }

    private Context getAppContext() {
        return appContext;
    }

    private void reregisterIfNeeded(){
        // The store is loaded only to check that it is non-empty; registerGeofences loads it again
        // itself.
        ArrayList<GeofenceModel> geofenceModelList = LocationDatabase.GeofenceStore.loadAll();
        if(ListUtils.isNullOrEmpty(geofenceModelList)){
            return;
        }
        registerGeofences();
    }

    private void unregisterIfDisabled() {
        // When the flag is false, nothing is touched here, including the dwelling geofence list.
        if(TrackingPrefs.GeofencePrefs.isFencesRegistered()){
            removeGeofences(getTransitionPendingIntent(), null, null);
            TrackingPrefs.GeofencePrefs.DwellingGeofencesPrefs.clearGeofences();
        }
    }

    /**
     * Every device broadcast event leads to the same check of the current location setting; the
     * event's type is only logged and does not choose the branch.
     */
    public void onDeviceBroadcastEvent(DeviceBroadcastEvent event){
        ExactEventLogger.logEvent(new GeofencingEventType("DeviceBroadcastEventReceived", "type = "+event.getType()));
        if (LocationUtils.isLocationEnabled(appContext)) {
            // Location is on: register the stored geofences again.
            reregisterIfNeeded();
        } else {
            unregisterIfDisabled();
        }
    }

    /**
     * Turns each non-null model into a circular fence whose request id is the model's geofence id
     * as a string, so transitions can be matched back to stored models. Null or empty input gives
     * null rather than an empty list. An all-null list gives an empty list, which buildRequest
     * then turns into null.
     */
    private ArrayList<Geofence> toGeofences(ArrayList<GeofenceModel> geofenceModels) {
        if (ListUtils.isNullOrEmpty(geofenceModels)) {
            return null;
        }
        ArrayList<Geofence> result = new ArrayList<>();
        for (GeofenceModel geofenceModel : geofenceModels) {
            if(geofenceModel == null){
                continue;
            }
            result.add(
                    new Geofence.Builder()
                            .setRequestId(String.valueOf(geofenceModel.getGeofenceId()))
                            .setCircularRegion(
                                    geofenceModel.getLatitude(),
                                    geofenceModel.getLongitude(),
                                    geofenceModel.getRadius()
                            )
                            .setLoiteringDelay(geofenceModel.getDwellTime())
                            .setExpirationDuration(7 * 24 * 60 * 60 * 1000)
                            .setTransitionTypes(
                                    Geofence.GEOFENCE_TRANSITION_ENTER
                                            | Geofence.GEOFENCE_TRANSITION_EXIT|Geofence.GEOFENCE_TRANSITION_DWELL)
                            .build());
        }

        return result;
    }

    /**
     * Adds fences only when location permission is granted. When permission is missing, or the
     * request or intent is null, the method returns without calling either callback, leaving the
     * registered flag as the caller last set it.
     */
    private void addGeofences(
            GeofencingRequest request,
            PendingIntent transitionPendingIntent,
            final ResultCallback2<Void> callback,
            final ResultCallback2<Exception> expCallback) {

        boolean hasPermission = LocationUtils.hasLocationPermission(getAppContext());
        if (!hasPermission) {
            ExactEventLogger.logEvent(new GeofencingEventType("LocationPermissionNotGranted"));
            return;
        }
        if(geofencingClient == null){
            ensureClient();
        }
        if(request == null || transitionPendingIntent == null){
            return;
        }
        try {
            geofencingClient.addGeofences(request, transitionPendingIntent)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ExactEventLogger.logEvent(new GeofencingEventType("AddGeofenceFailed"));
                            if(expCallback != null){
                                expCallback.onComplete(e);
                            }
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void status) {
                            // This success event is built as an anonymous subclass whose
                            // shouldPersist returns true.
                            ExactEventLogger.logEvent(new GeofencingEventType("AddGeofenceSuccess") {
                                @Override
                                public boolean shouldPersist() {
                                    return true;
                                }
                            });
                            if(callback != null){
                                callback.onComplete(status);
                            }
                        }
                    });
        } catch (SecurityException e) {
            // A SecurityException thrown by the call is only logged; neither callback runs.
            ExactEventLogger.logEvent(new GeofencingEventType("OnSecurityException", e.getMessage()));
        }
    }
}
