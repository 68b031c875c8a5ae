package com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners;

import android.location.Location;

import com.application.zomato.exact.userLocationTracking.services.geoLocation.AccuracyMode;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.SecurityExceptionListener;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

/**
 * Receives the locations GeoLocationManager accepts, and the start and end of each accuracy mode.
 */
public interface GeoLocationListener extends ServiceStateListener, SecurityExceptionListener {

  void onLocationChanged(Location location);

  void onAccuracyModeStarted(AccuracyMode mode);

  void onAccuracyModeStopped(AccuracyMode mode);
}
