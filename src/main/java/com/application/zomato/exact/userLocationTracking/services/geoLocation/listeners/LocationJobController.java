package com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners;

/**
 * The part of the location service that StartLocationRequestJobService asks.
 */
public interface LocationJobController {

  boolean isSupported();

  /** Starts the location requests; true while work still runs after the call returns. */
  boolean startLocationRequest();
}
