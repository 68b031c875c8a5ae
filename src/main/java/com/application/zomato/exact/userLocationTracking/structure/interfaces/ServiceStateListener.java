package com.application.zomato.exact.userLocationTracking.structure.interfaces;

import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;

/**
 * Told when a tracking service starts, stops, or finishes (changes to its end state).
 */
public interface ServiceStateListener {

  void onServiceStarted(TrackingMode type);

  void onServiceStopped(TrackingMode type);

  void onServiceChanged(TrackingMode type);
}
