/*
 * Runs fused location updates as one shared tracker, driven by a stack of accuracy modes kept in
 * TrackingPrefs. Pushing a mode re-issues the location request, and updates arrive through a
 * broadcast PendingIntent rather than a callback. onLocation counts updates per mode and forwards
 * every location to GeoLocationDispatcher. Once a mode's request count is used up, the mode is
 * popped and updates resume with the mode beneath, or finish is called otherwise. Requests need a
 * connected GoogleApiClientManager, so calls made while it is disconnected wait until it connects.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation;

import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.TrackingStateListener;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.GeolocationTypeEvent;
import com.application.zomato.exact.userLocationTracking.configuration.settings.LocationRequestConfig;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.services.googleapi.GoogleApiClientManager;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.dispatchers.GeoLocationDispatcher;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.GeoLocationCallbacks;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.GeoLocationListener;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.LocationJobController;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.receivers.LocationRequestBroadcastReceiver;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.receivers.LocationUpdateHandler;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.ResultCallback2;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zomato.commons.logging.CrashlyticsLogger;

public class GeoLocationManager extends LocationTracker<GeoLocationListener> implements LocationJobController, GeoLocationCallbacks {

    private static GeoLocationManager instance = new GeoLocationManager();

    public static GeoLocationManager getInstance() {
        return instance;
    }

    /**
     * Created lazily by getJobDispatcher and, in this class, used only to cancel all scheduled
     * jobs when tracking is disabled.
     */
    private FirebaseJobDispatcher jobDispatcher;

    private GoogleApiClientManager apiClient;

    /**
     * Builds the Play services client for the location API once; connecting happens later, on
     * demand, in startUpdates or stopUpdates.
     */
    private GeoLocationManager() {
        apiClient = new GoogleApiClientManager(getContext(), LocationServices.API);
        apiClient.setFailedListener(new ResultCallback2<ConnectionResult>() {
            @Override
            protected void onResult(ConnectionResult item) {

            }
        });
        apiClient.setSuspendedListener(new ResultCallback2<Integer>() {
            @Override
            protected void onResult(Integer item) {

            }
        });
    }

    @Override
    public boolean isTracking() {
        return TrackingPrefs.GeolocationPrefs.isRunning();
    }

    @Override
    protected void setTracking(boolean enabled) {
        TrackingPrefs.GeolocationPrefs.setRunning(enabled);
    }

    @Override
    protected ServiceTypeDispatcher<GeoLocationListener> getDispatcher() {
        return GeoLocationDispatcher.getInstance();
    }

    @Override
    @NonNull
    protected BaseEvent createEvent(String name, String data) {
        return new GeolocationTypeEvent(name, data);
    }

    /**
     * Both update counters start at zero for a new session. With an empty mode stack nothing is
     * requested yet, and setMode starts updates later, provided tracking is on.
     */
    @Override
    protected void enableTracking() {
        super.enableTracking();
        TrackingPrefs.GeolocationPrefs.resetUpdatesInAggressiveMode();
        TrackingPrefs.GeolocationPrefs.resetUpdatesInDormantMode();

        if(TrackingPrefs.GeolocationPrefs.ModeStackPrefs.size() == 0)
            return;

        startUpdates();
    }

    /**
     * Updates are removed before the mode stack is cleared, and the job dispatcher is created here
     * on first use just to cancel all scheduled jobs.
     */
    @Override
    protected void disableTracking() {
        super.disableTracking();
        stopUpdates();
        TrackingPrefs.GeolocationPrefs.ModeStackPrefs.clear();
        getJobDispatcher().cancelAll();
    }

    /**
     * While the client is disconnected, the request waits: a connected listener is registered
     * first and connect is called after it, so startLocationUpdates runs once the connection is
     * up. stopUpdates below follows the same pattern.
     */
    private void startUpdates() {
        if (apiClient.isConnected()) {
            startLocationUpdates();
        } else {
            apiClient.setConnectedListener(new ResultCallback2<Bundle>() {
                @Override
                protected void onResult(Bundle item) {
                    startLocationUpdates();
                }
            });
            apiClient.connect();
        }
    }

    private void stopUpdates() {
        if (apiClient.isConnected()) {
            stopLocationUpdates();
        } else {
            apiClient.setConnectedListener(new ResultCallback2<Bundle>() {
                @Override
                protected void onResult(Bundle item) {
                    stopLocationUpdates();
                }
            });
            apiClient.connect();
        }
    }

    /**
     * Returns the LocationUpdateHandler singleton when LocationUtils.isInstanceOf matches the
     * requested type. Any other type falls through to the inherited lookup, which may return null.
     */
    @Nullable
    @Override
    public <T> T asService(Class<T> clazz) {
        if (LocationUtils.isInstanceOf(clazz, LocationUpdateHandler.getInstance()))
            return (T) LocationUpdateHandler.getInstance();
        return super.asService(clazz);
    }

    private void startLocationUpdates() {
        // Availability is checked before the connection state, and when the service is unavailable
        // the whole tracker is stopped, not just this request.
        if (!TrackingStateListener.getInstance().isServiceAvailable()) {
            ExactEventLogger.logEvent(new GeolocationTypeEvent("LocationPermissionNotGranted"));
            stop();
            return;
        }

        ExactEventLogger.logEvent(new GeolocationTypeEvent("OnRequestLocationUpdates"));
        // A disconnected client makes this a silent no-op. In this class, startLocationUpdates is
        // reached only from startUpdates, after a connection check or from its connected callback.
        if (!apiClient.isConnected())
            return;

        // A SecurityException, thrown when location permission is missing at request time, is
        // recorded to Crashlytics and then passed to listeners through onSecurityException.
        try {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient.getClient(), createLocationRequest(), createPendingIntent());
        } catch (SecurityException s){
            CrashlyticsLogger.logException(s);
            onSecurityException(s);
        }
    }

    private void stopLocationUpdates() {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("OnStopLocationRequest"));
        if (!apiClient.isConnected())
            return;
        // Removal matches the earlier request only because createPendingIntent builds an equal
        // PendingIntent, with the same receiver class and request code 300.
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient.getClient(), createPendingIntent());
    }

    private LocationRequest createLocationRequest() {
        LocationRequestConfig requestData = TrackingPrefs.GeolocationPrefs.getActiveModeConfig();
        LocationRequest r = new LocationRequest();
        r.setInterval(requestData.getRequestInterval());
        r.setPriority(TrackingPrefs.GeolocationPrefs.getLocationPriorityType());
        r.setMaxWaitTime(r.getMaxWaitTime());
        return r;
    }

    private PendingIntent createPendingIntent() {
        Intent intent = new Intent(getContext(), LocationRequestBroadcastReceiver.class);
        return PendingIntent.getBroadcast(getContext(), 300, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs for each delivered location. A missing mode falls back to DORMANT and a missing config
     * to the dormant defaults, so every update is counted and forwarded.
     */
    @Override
    public void onLocation(Location location) {
        LocationRequestConfig requestData = TrackingPrefs.GeolocationPrefs.getActiveModeConfig();
        AccuracyMode currentMode = TrackingPrefs.GeolocationPrefs.ModeStackPrefs.current();

        if (currentMode == null)
            currentMode = AccuracyMode.DORMANT;

        if(requestData == null)
            requestData = TrackingPrefs.GeolocationPrefs.dormantDefaults;


        switch (currentMode) {
            case AGGRESSIVE:
                // The count is saved before the limit check, and the location is forwarded even on
                // the final update. With getNumOfRequests of 5, updates 1 to 4 return early and
                // the fifth ends the mode; a limit of 0 or 1 ends it on the first update.
                int updatesInAggMode = TrackingPrefs.GeolocationPrefs.getUpdatesInAggressiveMode() + 1;
                TrackingPrefs.GeolocationPrefs.setUpdatesInAggressiveMode(updatesInAggMode);
                int max = requestData.getNumOfRequests();

                ExactEventLogger.logEvent(new GeolocationTypeEvent("LocationUpdateReceived", location.toString() + " MODE_AGGRESSIVE max = " + max + " numOfReq = " + updatesInAggMode));
                GeoLocationDispatcher.getInstance().notifyLocation(location);
                if (max > updatesInAggMode)
                    return;

                ExactEventLogger.logEvent(new GeolocationTypeEvent("AggressiveLocationRequestFinished"));
                // removeMode returns false when nothing else is stacked or the top is not this
                // mode, and in both cases finish is called instead of resuming.
                if(!removeMode(currentMode))
                    finish();
                break;

            case DORMANT:
                int updatesInDormantMode = TrackingPrefs.GeolocationPrefs.getUpdatesInDormantMode() + 1;
                TrackingPrefs.GeolocationPrefs.setUpdatesInDormantMode(updatesInDormantMode);
                int maxDormantAttempts = requestData.getNumOfRequests();
                ExactEventLogger.logEvent(new GeolocationTypeEvent("LocationUpdateReceived", location.toString() + " MODE_DORMANT max = " + maxDormantAttempts + " numOfReq = " + updatesInDormantMode));
                GeoLocationDispatcher.getInstance().notifyLocation(location);

                if (maxDormantAttempts > updatesInDormantMode)
                    return;

                ExactEventLogger.logEvent(new GeolocationTypeEvent("DormantLocationFinished"));
                if(!removeMode(currentMode))
                    finish();
                break;
        }
    }

    @Override
    public void onSecurityException(SecurityException e) {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("OnSecurityException", e.getMessage()));
        GeoLocationDispatcher.getInstance().notifySecurityException(e);
    }

    private void initJobDispatcher() {
        if (jobDispatcher == null)
            jobDispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(getContext()));
    }

    private FirebaseJobDispatcher getJobDispatcher() {
        if (jobDispatcher == null)
            initJobDispatcher();
        return jobDispatcher;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean startLocationRequest() {
        // The updates come to the broadcast receiver, so the job has no work left running.
        resumeIfTracking();
        return false;
    }

    /**
     * Used by job start, setMode and removeMode. While tracking, it re-issues the request, so the
     * config of whichever mode is active now applies; when tracking is off, nothing is requested.
     */
    private void resumeIfTracking() {
        if (!isTracking())
            return;

        startUpdates();
    }

    /**
     * Stacks AGGRESSIVE above any current mode. onLocation pops it after its configured number of
     * updates, or stopAggressive pops it earlier.
     */
    public void requestAggressive() {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("AggressiveLocationRequested"));
        setMode(AccuracyMode.AGGRESSIVE);
    }

    /**
     * This has an effect only when AGGRESSIVE is on top of the stack. The return value is ignored,
     * so emptying the stack here does not call finish.
     */
    public void stopAggressive() {
        ExactEventLogger.logEvent(new GeolocationTypeEvent("AggressiveLocationRequestStopped"));
        removeMode(AccuracyMode.AGGRESSIVE);
    }

    public void requestDormant(){
        ExactEventLogger.logEvent(new GeolocationTypeEvent("DormantLocationRequested"));
        setMode(AccuracyMode.DORMANT);
    }

    /**
     * Pushing a mode that is already stacked stacks it again, so each push needs its own pop. Its
     * counter is reset so the new request gets its full update count; then, while tracking,
     * updates restart and listeners hear startMode.
     */
    private void setMode(AccuracyMode mode) {
        TrackingPrefs.GeolocationPrefs.ModeStackPrefs.push(mode);
        boolean shouldUpdateLocationTracking = true;
        switch (mode) {
            case AGGRESSIVE:
                TrackingPrefs.GeolocationPrefs.resetUpdatesInAggressiveMode();
                break;
            case DORMANT:
                TrackingPrefs.GeolocationPrefs.resetUpdatesInDormantMode();
                break;
            default:
                shouldUpdateLocationTracking = false;
        }

        if (!shouldUpdateLocationTracking)
            return;

        resumeIfTracking();
        GeoLocationDispatcher.getInstance().startMode(mode);
    }

    // Pops the top mode only if it is the given mode; returns true only then and if another mode is still stacked.
    private boolean removeMode(AccuracyMode mode) {
        AccuracyMode currentMode = TrackingPrefs.GeolocationPrefs.ModeStackPrefs.peek();

        if (currentMode == null)
            return false;

        if(currentMode!=mode){
            return false;
        }
        TrackingPrefs.GeolocationPrefs.ModeStackPrefs.pop();

        switch (mode) {
            case AGGRESSIVE:
                TrackingPrefs.GeolocationPrefs.resetUpdatesInAggressiveMode();
                break;
            case DORMANT:
                TrackingPrefs.GeolocationPrefs.resetUpdatesInDormantMode();
                break;
        }
        // When a mode remains, updates resume with its config and listeners hear stopMode for the
        // popped one. An emptied stack returns false without doing either.
        if (TrackingPrefs.GeolocationPrefs.ModeStackPrefs.peek() != null) {
            resumeIfTracking();
            GeoLocationDispatcher.getInstance().stopMode(mode);
            return true;
        }
        return false;
    }
}
