/*
 * Fans the four approximation signals out to every registered GeofenceTrackingListener and reports
 * its service type as APPROXIMATION. It is a single eagerly created instance that GeofenceTracker
 * calls into directly and also returns as its dispatcher.
 */
package com.application.zomato.exact.userLocationTracking.tracking.approximation.dispatcher;

import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.listener.GeofenceTrackingListener;

public class ApproximationTracker extends ServiceTypeDispatcher<GeofenceTrackingListener> implements GeofenceTrackingListener {

    private static ApproximationTracker instance = new ApproximationTracker();

    public static ApproximationTracker getInstance() {
        return instance;
    }

    private ApproximationTracker() {}


    @Override
    public void onUserSettled() {
        for(GeofenceTrackingListener l:getItems()) {
            // Null entries in getItems are skipped, so one empty slot does not end the loop before
            // later listeners are called.
            if(l==null) continue;
            l.onUserSettled();
        }
    }

    @Override
    public void onUserUnsettled() {
        for(GeofenceTrackingListener l:getItems()) {
            if(l==null) continue;
            l.onUserUnsettled();
        }
    }

    @Override
    public void onInsideGeofence() {
        for(GeofenceTrackingListener l:getItems()) {
            if(l==null) continue;
            l.onInsideGeofence();
        }
    }

    @Override
    public void onOutsideGeofence() {
        for(GeofenceTrackingListener l:getItems()) {
            if(l==null) continue;
            l.onOutsideGeofence();
        }
    }

    @Override public TrackingMode getServiceType() {
        // APPROXIMATION is the mode ExactTracker's service callbacks match on when this dispatcher
        // reports a state change.
        return TrackingMode.APPROXIMATION;
    }
}
