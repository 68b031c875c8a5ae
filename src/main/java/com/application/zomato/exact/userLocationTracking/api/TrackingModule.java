package com.application.zomato.exact.userLocationTracking.api;

/**
 * A tracking module the host turns on and off.
 */
public interface TrackingModule {

  void onTrackingStarted();

  void onTrackingStopped();
}
