/*
 * Starts and stops Google Play activity-recognition updates as a singleton LocationTracker. Enable
 * and disable calls can arrive before the GoogleApiClient is connected. In that case they record
 * the wanted action in requestPending or stopPending and call connect, and onConnected then
 * carries out whichever flag is set. Updates are delivered as broadcasts to
 * ActivityRecognitionBroadcastReceiver through one cached PendingIntent. The running state is kept
 * in ActivityRecognitionPrefs, not in a field, and each step is logged as an
 * ActivityRecognitionEvent.
 */
package com.application.zomato.exact.userLocationTracking.services.activityRecognition;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.ActivityRecognitionEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.dispatchers.ActivityRecognitionDispatcher;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners.ActivityListener;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.receivers.ActivityRecognitionBroadcastReceiver;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.receivers.ActivityRecognitionHandler;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.ActivityRecognitionPrefs;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;

public class ActivityRecognitionManager extends LocationTracker<ActivityListener> {
    private static ActivityRecognitionManager instance = new ActivityRecognitionManager();
    private GoogleApiClient client;
    private PendingIntent pendingIntent;
    /**
     * At most one flag is true at a time: enableTracking and disableTracking each set their own
     * flag and clear the other, so the last call made before the client connects decides what
     * onConnected does.
     */
    private boolean requestPending, stopPending;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnClientConnected"));

            // Run the action that was deferred until the client connected
            if (requestPending) {
                // The flag is cleared before acting, so a later onConnected after a reconnect does
                // not repeat the same request.
                requestPending = false;
                requestUpdates();
            } else if (stopPending) {
                stopPending = false;
                stopUpdates();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
            // Only logged; no reconnect is attempted here.
            ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnClientDisconnected"));
        }
    };

    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            // Only logged; a pending flag stays set until the next enableTracking or
            // disableTracking call overwrites it.
            ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnClientConnectionFailed"));
        }
    };

    public static ActivityRecognitionManager getInstance() {
        return instance;
    }

    private ActivityRecognitionManager() {
    }

    private void buildClient() {
        // Uses LocationTracker's getContext, so that context must be available before the first
        // enable or disable call.
        client = new GoogleApiClient.Builder(getContext())
                .addApi(ActivityRecognition.API)
                .addConnectionCallbacks(connectionCallbacks)
                .addOnConnectionFailedListener(connectionFailedListener)
                .build();
    }

    private void requestUpdates() {
        // Does nothing unless connected; enableTracking and onConnected call it only on a
        // connected client.
        if (client == null || !client.isConnected()) return;
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnRequestActivityRecog"));
        // The interval is read from ActivityRecognitionPrefs on every request, so a changed value
        // takes effect the next time updates are requested.
        ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(client, ActivityRecognitionPrefs.getRequestInterval(), getPendingIntent());
    }

    private PendingIntent getPendingIntent() {
        // Created once and cached, so removeActivityUpdates receives the same PendingIntent that
        // requestActivityUpdates registered; FLAG_UPDATE_CURRENT makes Android reuse a matching
        // existing intent and replace its extras.
        if (pendingIntent == null) {
            Intent intent = new Intent(getContext(), ActivityRecognitionBroadcastReceiver.class);
            pendingIntent = PendingIntent.getBroadcast(getContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    @Nullable
    @Override
    public <T> T asService(Class<T> clazz) {
        // Returns the ActivityRecognitionHandler singleton when LocationUtils.isInstanceOf accepts
        // it for clazz, and otherwise falls back to LocationTracker's lookup.
        if (LocationUtils.isInstanceOf(clazz, ActivityRecognitionHandler.getInstance()))
            return (T) ActivityRecognitionHandler.getInstance();

        return super.asService(clazz);
    }

    @Override
    protected void enableTracking() {
        super.enableTracking();

        // The client is built lazily on the first enable or disable call and kept for later calls.
        if (client == null) {
            buildClient();
        }

        if (client.isConnected()) {
            requestUpdates();
        } else {
            requestPending = true;
            stopPending = false;
            client.connect();
        }
    }

    @Override
    protected void disableTracking() {
        super.disableTracking();

        if (client == null) {
            buildClient();
        }

        if (!client.isConnected()) {
            stopPending = true;
            requestPending = false;
            // The client connects only in order to stop: onConnected calls stopUpdates, which
            // removes the updates and disconnects again.
            client.connect();
        } else {
            stopUpdates();
        }
    }

    @Override
    public boolean isTracking() {
        // Read from preferences rather than from the client, so the value reflects the last
        // setTracking call even while the client is null or disconnected.
        return ActivityRecognitionPrefs.isRunning();
    }

    @Override
    protected void setTracking(boolean value) {
        ActivityRecognitionPrefs.setRunning(value);
    }

    @Override
    protected ServiceTypeDispatcher<ActivityListener> getDispatcher() {
        return ActivityRecognitionDispatcher.getInstance();
    }

    @Override
    protected
    @NonNull
    BaseEvent createEvent(String name, String data) {
        // Events created through LocationTracker's createEvent carry the ActivityRecognitionEvent
        // type.
        return new ActivityRecognitionEvent(name, data);
    }

    private void stopUpdates() {
        if (client == null || !client.isConnected()) return;

        ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnStopActivityRecog"));
        ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(client, getPendingIntent());
        // The client is disconnected after updates are removed, so the next enableTracking goes
        // through the pending-request path and reconnects.
        client.disconnect();
        // Both counters in ActivityRecognitionPrefs are reset each time updates are actually
        // stopped.
        ActivityRecognitionPrefs.resetNumberOfNonOnStopCalls();
        ActivityRecognitionPrefs.resetNumberOfOnStops();
    }
}
