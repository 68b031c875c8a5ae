/*
 * Keeps one shared dispatcher that relays settled activity changes from the recognition handler to
 * every registered ActivityListener. It reports ACTIVITY_RECOGNITION as its tracking mode so it
 * can be found by service type.
 */
package com.application.zomato.exact.userLocationTracking.services.activityRecognition.dispatchers;

import com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners.ActivityListener;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;

public class ActivityRecognitionDispatcher extends ServiceTypeDispatcher<ActivityListener> implements ActivityListener {

    private static ActivityRecognitionDispatcher instance = new ActivityRecognitionDispatcher();

    public static ActivityRecognitionDispatcher getInstance(){
        return instance;
    }

    @Override
    public void onStill() {
        // Each callback runs in the order getItems returns it, on the caller's thread, and
        // onNonStill below works the same way.
        for (ActivityListener callback : getItems())
            callback.onStill();
    }

    @Override
    public void onNonStill() {
        for (ActivityListener callback : getItems())
            callback.onNonStill();
    }

    @Override
    public TrackingMode getServiceType() {
        return TrackingMode.ACTIVITY_RECOGNITION;
    }
}
