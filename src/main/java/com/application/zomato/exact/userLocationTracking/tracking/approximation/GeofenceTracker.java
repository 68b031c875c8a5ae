/*
 * Keeps approximate tracking running by listening to geofence and activity-recognition services
 * and forwarding what they report to the ApproximationTracker dispatcher. Starting tracking
 * subscribes only to geofence updates. Entering a monitored fence turns activity recognition on,
 * and leaving every fence turns it off. Still and non-still reports are logged and then passed on
 * as settled and unsettled. The running flag and both subscription flags live in
 * ApproximationPrefs rather than in fields, and initialize re-attaches whichever listeners those
 * flags say are subscribed.
 */
package com.application.zomato.exact.userLocationTracking.tracking.approximation;

import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.ActivityRecognitionEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.ApproximationTypeEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.GeofencingEventType;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs.ApproximationPrefs;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.ActivityRecognitionManager;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners.ActivityListener;
import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceService;
import com.application.zomato.exact.userLocationTracking.services.geofence.listeners.GeofenceStateListener;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.dispatcher.ApproximationTracker;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.listener.GeofenceTrackingListener;

public class GeofenceTracker extends LocationTracker<GeofenceTrackingListener> implements ActivityListener, GeofenceStateListener {

    /**
     * Created eagerly, and the constructor is private, so getInstance always hands back this one
     * object.
     */
    private static GeofenceTracker instance = new GeofenceTracker();

    public static GeofenceTracker getInstance() {
        return instance;
    }

    private GeofenceTracker() {}

    @Override
    protected void initialize() {
        super.initialize();
        // Subscriptions are restored from prefs instead of being remembered in memory, so a fresh
        // initialize re-registers exactly the listeners recorded as on.
        if(ApproximationPrefs.isGeofenceSubscribed()) {
            setGeofenceEnabled(true);
        }
        if(ApproximationPrefs.isActRecogSubscribed()) {
            setActivityRecognitionEnabled(true);
        }
    }

    @Override
    public boolean isTracking() {
        // Running state is read from and written to ApproximationPrefs, so isTracking and
        // setTracking agree only through that store.
        return ApproximationPrefs.isRunning();
    }

    @Override
    protected void setTracking(boolean tracking) {
        ApproximationPrefs.setRunning(tracking);
    }

    @Override
    protected ServiceTypeDispatcher<GeofenceTrackingListener> getDispatcher() {
        // The dispatcher is the same ApproximationTracker singleton that the activity and geofence
        // callbacks below forward to.
        return ApproximationTracker.getInstance();
    }

    @NonNull
    @Override
    protected BaseEvent createEvent(final String event, String info) {
        return new ApproximationTypeEvent(event, info);
    }


    //Override Start & Stop
    @Override
    protected void enableTracking() {
        super.enableTracking();
        // Only geofencing starts here; activity recognition is left off until onFencesActive
        // reports the user inside a fence.
        setGeofenceEnabled(true);
    }

    @Override
    protected void disableTracking() {
        super.disableTracking();
        // Both are switched off, because activity recognition may have been turned on by an
        // earlier onFencesActive even though enableTracking never enables it.
        setActivityRecognitionEnabled(false);
        setGeofenceEnabled(false);
    }

    //ActivityRecognition & Geofence
    @Override
    public void onStill() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("UserSettled"));
        // The event is logged before the dispatcher fans the settled signal out to its listeners.
        ApproximationTracker.getInstance().onUserSettled();
    }

    @Override
    public void onNonStill() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("UserUnsettled"));
        ApproximationTracker.getInstance().onUserUnsettled();
    }

    @Override
    public void onFencesActive() {
        ExactEventLogger.logEvent(new GeofencingEventType("UserInsideMonitoredGeofence"));
        // Activity recognition runs only while the user is inside a monitored fence, and
        // onFencesInactive unsubscribes it again.
        setActivityRecognitionEnabled(true);
        ApproximationTracker.getInstance().onInsideGeofence();
    }

    @Override
    public void onFencesInactive() {
        ExactEventLogger.logEvent(new GeofencingEventType("UserOutsideAllMonitoredGeofence"));
        setActivityRecognitionEnabled(false);
        ApproximationTracker.getInstance().onOutsideGeofence();

    }

    //Setters
    public void setActivityRecognitionEnabled(boolean enabled) {
        // The flag is stored before the listener is added or removed, so initialize later restores
        // whatever was chosen last.
        ApproximationPrefs.setActRecogSubscribed(enabled);
        if(enabled) {
            ActivityRecognitionManager.getInstance().addListener(this);
        } else {
            ActivityRecognitionManager.getInstance().removeListener(this);
        }
    }

    public void setGeofenceEnabled(boolean enabled) {
        ApproximationPrefs.setGeofenceSubscribed(enabled);
        if(enabled) {
            GeofenceService.getInstance().addListener(this);
        } else {
            GeofenceService.getInstance().removeListener(this);
        }
    }

    @Override
    public void onServiceStopped(TrackingMode mode) {
        // Only a stopped GEOFENCE service stops this tracker; every other mode is ignored.
        switch (mode) {
            case GEOFENCE:
                stop();
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceStarted(TrackingMode mode) {}

    @Override
    public void onServiceChanged(TrackingMode mode) {
        // A GEOFENCE change calls finish rather than stop, unlike onServiceStopped above.
        switch (mode) {
            case GEOFENCE:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSecurityException(SecurityException e) {
        // The exception is only logged with its message; tracking and subscriptions are left as
        // they are.
        ExactEventLogger.logEvent(new GeofencingEventType("OnSecurityException", e.getMessage()));
    }
}
