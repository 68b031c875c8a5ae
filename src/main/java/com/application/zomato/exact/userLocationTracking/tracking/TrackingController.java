/*
 * One shared controller that listens to both the geofence tracker and the exact tracker and
 * notifies its own LocationListener observers through LocationDispatcher. The running flag, both
 * subscription flags and the current transaction group are kept in TrackingPrefs, not in fields.
 * Entering a geofence creates a new transaction group, and leaving one clears it and drops exact
 * tracking. Match requests are stamped with the group and handed to MatchingManager.
 */
package com.application.zomato.exact.userLocationTracking.tracking;

import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.TrackingEvent;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.dispatcher.LocationDispatcher;
import com.application.zomato.exact.userLocationTracking.tracking.exact.ExactTracker;
import com.application.zomato.exact.userLocationTracking.tracking.listener.TrackingListener;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.GeofenceTracker;
import com.application.zomato.exact.userLocationTracking.tracking.approximation.listener.GeofenceTrackingListener;
import com.application.zomato.exact.userLocationTracking.tracking.listener.LocationListener;
import com.application.zomato.exact.userLocationTracking.tracking.matching.MatchingManager;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;
import com.zomato.commons.resources.StringUtils;

import java.util.UUID;

public class TrackingController extends LocationTracker<LocationListener>
    implements GeofenceTrackingListener, TrackingListener {

  private static TrackingController instance = new TrackingController();

  public static TrackingController getInstance() {
    return instance;
  }

  private TrackingController() {
  }

  @Override
  protected void initialize() {
    super.initialize();
    // Restores the subscriptions recorded in preferences, adding this controller back to each
    // tracker whose flag is set.
    if (TrackingPrefs.TrackingFlagsPrefs.isApproximationSubscribed()) {
      toggleActivityTracking(true);
    }
    if (TrackingPrefs.TrackingFlagsPrefs.isExactSubscribed()) {
      toggleSensorTracking(true);
    }
  }

  @Override
  public boolean isTracking() {
    return TrackingPrefs.TrackingFlagsPrefs.isTrackingRunning();
  }

  @Override
  protected void setTracking(boolean isTracking) {
    TrackingPrefs.TrackingFlagsPrefs.setTrackingRunning(isTracking);
  }

  @NonNull
  @Override
  protected ServiceTypeDispatcher<LocationListener> getDispatcher() {
    return LocationDispatcher.getInstance();
  }

  @NonNull
  @Override
  protected BaseEvent createEvent(String name, String body) {
    return new TrackingEvent(name, body);
  }

  @Override
  protected void enableTracking() {
    super.enableTracking();
    // Starting drops any exact subscription and subscribes to the geofence tracker, leaving exact
    // tracking to be turned on later by geofence or settle events.
    if (TrackingPrefs.TrackingFlagsPrefs.isExactSubscribed()) {
      toggleSensorTracking(false);
    }
    toggleActivityTracking(true);
  }

  @Override
  public void disableTracking() {
    super.disableTracking();
    // Each tracker is unsubscribed only if its flag is set, so a second disable does not remove
    // this listener again.
    if (TrackingPrefs.TrackingFlagsPrefs.isApproximationSubscribed()) {
      toggleActivityTracking(false);
    }
    if (TrackingPrefs.TrackingFlagsPrefs.isExactSubscribed()) {
      toggleSensorTracking(false);
    }
  }

  @Override
  public void onMatchRequested(MatchingData data) {
    if (data == null) {
      return;
    }
    String transactionGroup = TrackingPrefs.TrackingFlagsPrefs.getTransactionGroup();
    // A blank group is logged but not rejected; the data is still stamped with it and sent for
    // matching.
    if (StringUtils.isBlank(transactionGroup)) {
      ExactEventLogger.logEvent(
          new TrackingEvent("TransactionGroupUnavailable", "tid = " + data
              .getTransactionId() + " atid = " + data.getAggressiveTrackingId()));
    }
    data.setTransactionGroup(transactionGroup);
    ExactEventLogger.logEvent(
        new TrackingEvent("MatchingDataGenerated", "tgroup = " + data
            .getTransactionGroup() + " tid = " + data.getTransactionId() + " atid = " + data
            .getAggressiveTrackingId()));

    MatchingManager.getInstance().requestMatchCall(data);
  }

  private void toggleActivityTracking(boolean enable) {
    TrackingPrefs.TrackingFlagsPrefs.setApproximationSubscribed(enable);
    if (enable) {
      GeofenceTracker.getInstance().addListener(this);
    } else {
      GeofenceTracker.getInstance().removeListener(this);
    }
  }

  private void toggleSensorTracking(boolean enable) {
    TrackingPrefs.TrackingFlagsPrefs.setExactSubscribed(enable);
    if (enable) {
      ExactTracker.getInstance().addListener(this);
    } else {
      ExactTracker.getInstance().removeListener(this);
    }
  }

  @Override
  public void onUserSettled() {
    ExactTracker.getInstance().startSession();
    toggleSensorTracking(true);
  }

  @Override
  public void onUserUnsettled() {
    // Pauses any running exact session; exact tracking is then dropped unless the dormant location
    // mode flag is set.
    if (ExactTracker.getInstance().hasSession()) {
      ExactTracker.getInstance().pauseSession();
    }
    if (!isCurrentlyTracking()) {
      toggleSensorTracking(false);
    }
  }

  @Override
  public void onInsideGeofence() {
    // A new group is stored on every entry, even when exact tracking is not resumed, so match data
    // built afterward carries this entry's group.
    TrackingPrefs.TrackingFlagsPrefs.setTransactionGroup(generateTransactionGroupId());
    // With the dormant mode flag set, pending exact data is flushed before the exact subscription
    // is renewed.
    if (isCurrentlyTracking()) {
      ExactTracker.getInstance().flush();
      toggleSensorTracking(true);
    }
  }

  @Override
  public void onOutsideGeofence() {
    TrackingPrefs.TrackingFlagsPrefs.clearTransactionGroup();
    toggleSensorTracking(false);
  }

  // Nothing to do when a service starts.
  @Override
  public void onServiceStarted(TrackingMode type) {
    switch (type) {
      case APPROXIMATION:
        break;
      case EXACT:
        break;
    }
  }

  @Override
  public void onServiceStopped(TrackingMode type) {
    // An approximation stop runs stop, which logs STOP, clears the running flag, unsubscribes
    // where the flags allow and tells LocationDispatcher listeners; an exact stop only drops the
    // exact subscription.
    switch (type) {
      case APPROXIMATION:
        stop();
        break;
      case EXACT:
        toggleSensorTracking(false);
        break;
    }
  }

  @Override
  public void onServiceChanged(TrackingMode type) {
    // Same split as for stop, but an approximation change runs finish, which sends listeners a
    // changed event instead of a stopped one.
    switch (type) {
      case APPROXIMATION:
        finish();
        break;
      case EXACT:
        toggleSensorTracking(false);
        break;
    }
  }


  /**
   * Returns the dormant location mode flag from preferences, not the running flag read by
   * isTracking.
   */
  private boolean isCurrentlyTracking() {
    return TrackingPrefs.TrackingFlagsPrefs.isDormantLocationMode();
  }

  /**
   * Produces TRANSACTION-GROUP_ followed by a random UUID, an underscore and the current time in
   * milliseconds.
   */
  private String generateTransactionGroupId() {
    return "TRANSACTION-GROUP_" + String.valueOf(
        UUID.randomUUID().toString() + "_" + System.currentTimeMillis());
  }
}
