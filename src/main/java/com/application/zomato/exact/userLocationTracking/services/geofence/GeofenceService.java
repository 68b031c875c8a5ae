/*
 * Geofence monitoring built on LocationTracker. Enabling tracking registers the stored geofences
 * with the Play Services GeofencingClient when device location is on, and disabling it removes
 * them; the on/off state is persisted through TrackingPrefs. As a LocationStateListener, while
 * tracking, it re-registers the fences when location comes back. When location goes off, it
 * removes them and marks every fence exited in GeofenceEventHandler. Registration removes the
 * fences tied to one PendingIntent, then adds the stored models under that same intent, updating
 * fencesRegistered. A missing permission or a SecurityException stops the tracker.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence;

import android.app.PendingIntent;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.TrackingStateListener;
import com.application.zomato.exact.userLocationTracking.database.LocationDatabase;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.services.geofence.dispatchers.GeofenceDispatcher;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceStateListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.LocationStateListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.application.zomato.exact.userLocationTracking.services.geofence.receivers.GeofenceEventHandler;
import com.application.zomato.exact.userLocationTracking.services.geofence.receivers.GeofenceTransitionBroadcastReceiver;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.ResultCallback2;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zomato.commons.resources.ListUtils;

import java.util.ArrayList;

public class GeofenceService extends LocationTracker<GeofenceStateListener> implements LocationStateListener {

    private static GeofenceService instance = new GeofenceService();

    /**
     * Built lazily from the tracker's context by ensureClient and kept for the life of the
     * singleton.
     */
    GeofencingClient geofencingClient;

    public static GeofenceService getInstance(){
        return instance;
    }

    private GeofenceService(){
    }

    @Override
    protected void enableTracking() {
        super.enableTracking();
        // With location off, nothing is registered here; onLocationEnabled registers the fences
        // later, provided isTracking is still true.
        if(LocationUtils.isLocationEnabled(getContext())){
            registerGeofences();
        }
    }

    @Override
    protected void disableTracking() {
        super.disableTracking();
        // No callbacks are passed, so fencesRegistered is left unchanged by this removal.
        removeGeofences(getTransitionPendingIntent(), null, null);
        TrackingPrefs.GeofencePrefs.DwellingGeofencesPrefs.clearGeofences();
    }

    @Override
    @Nullable
    public <T> T asService(Class<T> requestedServiceType) {
        // A request for a type that the GeofenceEventHandler singleton satisfies is answered with
        // that singleton; any other type goes to LocationTracker's lookup.
        if(com.application.zomato.exact.userLocationTracking.LocationUtils.isInstanceOf(requestedServiceType, GeofenceEventHandler.getInstance())) {
            return (T) GeofenceEventHandler.getInstance();
        }
        return super.asService(requestedServiceType);
    }

    @Override
    public boolean isTracking() {
        // The state is read from TrackingPrefs on every call rather than held in a field.
        return TrackingPrefs.GeofencePrefs.isMonitoringRunning();
    }

    @Override
    protected void setTracking(boolean enabled) {
        TrackingPrefs.GeofencePrefs.setMonitoringRunning(enabled);

    }

    @Override
    protected ServiceTypeDispatcher<GeofenceStateListener> getDispatcher() {
        return GeofenceDispatcher.getInstance();
    }

    @NonNull
    @Override
    protected BaseEvent createEvent(String event, String message) {
        return new GeofencingEventType(event, message);
    }

    private void ensureClient() {
        if(geofencingClient == null){
            geofencingClient = LocationServices.getGeofencingClient(getContext());
        }
    }

    private void registerGeofences() {
        ensureClient();
        // If removal fails, the add step never runs and the flag is set false; on success the
        // stored list replaces what was registered under this intent.
        removeGeofences(getTransitionPendingIntent(), new ResultCallback2<Void>() {
            @Override
            public void onResult(Void status) {

                TrackingPrefs.GeofencePrefs.setFencesRegistered(false);
                ArrayList<GeofenceModel> geofenceModels = LocationDatabase.GeofenceStore.loadAll();
                ArrayList<Geofence> geofences = toGeofences(geofenceModels);
                GeofencingRequest request = buildRequest(geofences);
                if(request == null){
                    // With no usable stored models, the tracker's finish() is called instead of
                    // adding anything.
                    finish();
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

    /**
     * Removes the fences registered with the given PendingIntent, logs the outcome, and forwards
     * the Void result or the exception to the matching callback when it is non-null. This method
     * itself never writes fencesRegistered.
     */
    private void removeGeofences(
            PendingIntent pendingIntent,
            final ResultCallback2<Void> completeCallback,
            final ResultCallback2<Exception> errorCallback) {

        if(geofencingClient == null){
            ensureClient();
        }

        // A null intent returns without calling either callback.
        if(pendingIntent == null){
            return;
        }
        geofencingClient.removeGeofences(pendingIntent)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void status) {
                        ExactEventLogger.logEvent(new GeofencingEventType("RemoveGeofenceSuccess"));
                        if(completeCallback != null){
                            completeCallback.onComplete(status);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        ExactEventLogger.logEvent(new GeofencingEventType("RemoveGeofenceFailed"));
                        if(errorCallback != null){
                            errorCallback.onComplete(e);
                        }
                    }
                });
    }


    /**
     * Builds one circular fence per non-null model, using the model id as the request id and its
     * dwell time as the loitering delay. Each fence gets all three transition types and a
     * 604,800,000 ms expiry (7 × 24 × 60 × 60 × 1000, one week). Null or empty input gives null.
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

    private void addGeofences(
            GeofencingRequest request,
            PendingIntent transitionPendingIntent,
            final ResultCallback2<Void> successCallback,
            final ResultCallback2<Exception> errorCallback) {

        // Availability is checked through TrackingStateListener; when it fails, the tracker is
        // stopped and neither callback runs.
        boolean hasPermission = TrackingStateListener.getInstance().isServiceAvailable();
        if (!hasPermission) {
            ExactEventLogger.logEvent(new GeofencingEventType("LocationPermissionNotGranted"));
            stop();
            return;
        }
        if(geofencingClient == null){
            ensureClient();
        }
        // A null request or intent returns quietly while the tracker keeps running.
        if(request == null || transitionPendingIntent == null){
            return;
        }
        try {
            geofencingClient.addGeofences(request, transitionPendingIntent)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            ExactEventLogger.logEvent(new GeofencingEventType("AddGeofenceFailed"));
                            if(errorCallback != null){
                                errorCallback.onComplete(e);
                            }
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void status) {
                            ExactEventLogger.logEvent(new GeofencingEventType("AddGeofenceSuccess") {
                                @Override
                                public boolean shouldPersist() {
                                    return true;
                                }
                            });
                            if(successCallback != null){
                                successCallback.onComplete(status);
                            }
                        }
                    });
        } catch (SecurityException e) {
            // The dispatcher is told about the SecurityException first and the tracker is then
            // stopped; neither callback runs.
            GeofenceDispatcher.getInstance().onSecurityException(e);
            stop();
        }
    }


    private PendingIntent getTransitionPendingIntent() {
        Intent intent = new Intent(getContext(), GeofenceTransitionBroadcastReceiver.class);
        // Request code 200 with FLAG_UPDATE_CURRENT gives an equal PendingIntent on every call, so
        // removal targets the fences this class added earlier.
        return PendingIntent.getBroadcast(getContext(), 200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Nullable
    private GeofencingRequest buildRequest(ArrayList<Geofence> geofencesList) {
        // Null for empty input, because GeofencingRequest.Builder.build rejects a request with no
        // geofences.
        if(ListUtils.isNullOrEmpty(geofencesList)){
            return null;
        }

        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // Only the DWELL initial trigger is set, so a fence the device is already inside reports
        // DWELL after its loitering delay but gives no immediate ENTER.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL);
        builder.addGeofences(geofencesList);
        return builder.build();
    }




    @Override
    public void onLocationEnabled() {
        // Location changes are ignored unless monitoring is on.
        if(isTracking()){
            registerGeofences();
        }
    }

    @Override
    public void onLocationDisabled() {
        if(isTracking()) {
            removeGeofences(getTransitionPendingIntent(), null, null);
            // Once the fences are removed they send no further transitions, so every fence is
            // marked exited here.
            GeofenceEventHandler.getInstance().exitAll();
        }
    }

    /**Helper method to join all the tracking data string of a set of geofences identified by their geofenceIds*/
    public static String joinNames(String[] geofenceIds) {
        // Concatenates tracking data in the order loadByIds returns the models, with no separator,
        // skipping null models and null data: data "A" and "B" give "AB". The result is "" when
        // nothing loads.
        ArrayList<GeofenceModel> geofenceModelList = LocationDatabase.GeofenceStore.loadByIds(geofenceIds);
        if (ListUtils.isNullOrEmpty(geofenceModelList)) {
            return "";
        }
        String locationNames = "";
        for (GeofenceModel geofenceModel : geofenceModelList) {
            if (geofenceModel == null || geofenceModel.getTrackingData() == null) {
                continue;
            }
            locationNames += geofenceModel.getTrackingData();
        }
        return locationNames;
    }
}
