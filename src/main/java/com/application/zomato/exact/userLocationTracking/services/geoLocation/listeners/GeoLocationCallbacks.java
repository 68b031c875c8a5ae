package com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners;

import android.location.Location;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.SecurityExceptionListener;

/**
 * What the location update handler reports back to the location service: an accepted location,
 * or a lost permission.
 */
public interface GeoLocationCallbacks extends SecurityExceptionListener {

  void onLocation(Location location);
}
