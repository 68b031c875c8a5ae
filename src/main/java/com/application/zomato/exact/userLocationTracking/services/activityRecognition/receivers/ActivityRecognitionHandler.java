/*
 * Turns raw activity-recognition results into debounced still and non-still events. A result is
 * dropped while tracking is off, when it is null, or when its most probable activity is not
 * confident enough. The rest are routed by type to the ActivityTypeListener the manager exposes.
 * Still and non-still readings each bump a counter in TrackingPrefs. A dispatcher event fires only
 * when a counter exactly reaches its qualifying count, and that also resets the opposite counter.
 */
package com.application.zomato.exact.userLocationTracking.services.activityRecognition.receivers;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.ActivityRecognitionEvent;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.ActivityRecognitionManager;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.dispatchers.ActivityRecognitionDispatcher;
import com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners.ActivityTypeListener;
import com.application.zomato.exact.userLocationTracking.structure.ContextServiceBase;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

public class ActivityRecognitionHandler extends ContextServiceBase<ActivityRecognitionResult, DetectedActivity> implements ActivityTypeListener {
    private static ActivityRecognitionHandler instance = new ActivityRecognitionHandler();

    public static ActivityRecognitionHandler getInstance(){
        return instance;
    }

    private ActivityRecognitionHandler(){
        super();
    }

    @Override
    public void handleResult(ActivityRecognitionResult result) {

        if(!ActivityRecognitionManager.getInstance().isTracking())
            return;

        if (result == null)
            return;
        DetectedActivity detectedActivity = result.getMostProbableActivity();

        if(!isConfident(detectedActivity))
            return;

        // The callbacks are reached through the manager rather than called directly on this
        // instance, and a null lookup drops the result.
        ActivityTypeListener listener = ActivityRecognitionManager.getInstance().asService(ActivityTypeListener.class);

        if(listener == null)
            return;
        switch (detectedActivity.getType()) {
            case DetectedActivity.STILL:
                listener.onStill();
                break;
            case DetectedActivity.IN_VEHICLE:
            case DetectedActivity.ON_BICYCLE:
                listener.onInVehicle();
                break;
            case DetectedActivity.ON_FOOT:
                listener.onOnFoot();
                break;
            case DetectedActivity.WALKING:
                listener.onWalking();
                break;
            case DetectedActivity.TILTING:
                listener.onTilting();
                break;
            // Any other type, such as RUNNING or UNKNOWN, is only logged with its type and
            // confidence and leaves both counters unchanged.
            default:
                ExactEventLogger.logEvent(new ActivityRecognitionEvent("UnsupportedActivity", "type: " + detectedActivity.getType() + " confidence: " + detectedActivity.getConfidence()));

        }
    }

    /**
     * The confidence must be strictly greater than the stored minimum: with a minimum of 75, a
     * confidence of 75 is rejected and 76 accepted. A null activity is never confident.
     */
    public boolean isConfident(DetectedActivity detectedActivity) {
        if(detectedActivity == null)
            return false;

        return detectedActivity.getConfidence() > TrackingPrefs.ActivityRecognitionPrefs.getMinimumConfidence();
    }

    @Override
    public void onWalking() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("Walking"));
        handleNonStill();
    }

    @Override
    public void onStill() {
        // With a qualifying count of 3, the third still reading dispatches onStill and resets the
        // non-still count. Later still readings only log, because the check is an exact match,
        // until handleNonStill resets this count.
        int count = TrackingPrefs.ActivityRecognitionPrefs.getNumberOfOnStops() + 1;
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("Still", "number of stops until now = "+count));
        TrackingPrefs.ActivityRecognitionPrefs.setNumberOfOnStops(count);

        if(count != TrackingPrefs.ActivityRecognitionPrefs.getQualifyingCountForOnStop())
            return;

        TrackingPrefs.ActivityRecognitionPrefs.resetNumberOfNonOnStopCalls();

        ActivityRecognitionDispatcher.getInstance().onStill();
    }

    @Override
    public void onOnFoot() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("OnFoot"));
        handleNonStill();
    }

    @Override
    public void onInVehicle() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("InVehicle"));
        handleNonStill();
    }

    /**
     * Tilting is logged but advances neither counter.
     */
    @Override
    public void onTilting() {
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("Tilting"));
    }

    /**
     * Walking, on-foot and vehicle readings all feed this one counter. It mirrors onStill:
     * onNonStill fires once when the count exactly reaches its qualifying value, and the still
     * count is cleared so a new still run must build up again.
     */
    private void handleNonStill(){
        int count = TrackingPrefs.ActivityRecognitionPrefs.getNumberOfNonOnStopCalls() + 1;
        ExactEventLogger.logEvent(new ActivityRecognitionEvent("NON_STILL", "Non on stops ="+count));

        TrackingPrefs.ActivityRecognitionPrefs.setNumberOfNonOnStopCalls(count);

        if(count != TrackingPrefs.ActivityRecognitionPrefs.getQualifyingCountForNonOnStop())
            return;

        TrackingPrefs.ActivityRecognitionPrefs.resetNumberOfOnStops();
        ActivityRecognitionDispatcher.getInstance().onNonStill();

    }
}
