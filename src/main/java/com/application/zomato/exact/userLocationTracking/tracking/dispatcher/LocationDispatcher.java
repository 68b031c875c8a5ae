/*
 * One shared instance, created when the class loads, is the only one; the private constructor
 * leaves getInstance as the way to reach it.
 */
package com.application.zomato.exact.userLocationTracking.tracking.dispatcher;

import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;
import com.application.zomato.exact.userLocationTracking.tracking.listener.LocationListener;

/**
 * Broadcasts the tracking session's start, stop and finish to its listeners.
 */
public class LocationDispatcher extends ServiceTypeDispatcher<LocationListener> implements LocationListener {

  private static LocationDispatcher instance = new LocationDispatcher();

  public static LocationDispatcher getInstance() {
    return instance;
  }

  private LocationDispatcher() {
  }

  @Override
  public TrackingMode getServiceType() {
    // TRACKING marks it as the dispatcher for the whole session rather than for one service.
    return TrackingMode.TRACKING;
  }
}
