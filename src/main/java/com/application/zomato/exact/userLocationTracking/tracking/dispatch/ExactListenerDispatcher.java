/*
 * Fans a match request out to every non-null TrackingListener registered with it, so callers
 * notify this one object instead of each listener. It is also a TrackingListener itself. It exists
 * as a single eagerly created instance and reports EXACT as its tracking mode.
 */
package com.application.zomato.exact.userLocationTracking.tracking.dispatch;

import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.listener.TrackingListener;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;

public class ExactListenerDispatcher extends ServiceTypeDispatcher<TrackingListener> implements TrackingListener {

    private static ExactListenerDispatcher instance = new ExactListenerDispatcher();

    public static ExactListenerDispatcher getInstance() {
        return instance;
    }

    private ExactListenerDispatcher() {
    }

    @Override
    public void onMatchRequested(MatchingData data) {
        // Null entries in the item list are skipped, so one empty slot does not stop the other
        // listeners from being notified.
        for (TrackingListener listener : getItems()) {
            if (listener == null) {
                continue;
            }
            listener.onMatchRequested(data);
        }
    }

    @Override
    public TrackingMode getServiceType() {
        return TrackingMode.EXACT;
    }
}
