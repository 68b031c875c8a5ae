/*
 * Fans out geolocation events to the listeners held by its ServiceTypeDispatcher base. Each notify
 * or mode method walks getItems, skips null entries and calls the matching listener method on the
 * caller's thread. One instance, created when the class loads, is shared through getInstance and
 * reports GEOLOCATION as its service type.
 */
package com.application.zomato.exact.userLocationTracking.services.geoLocation.dispatchers;

import android.location.Location;

import com.application.zomato.exact.userLocationTracking.services.geoLocation.AccuracyMode;
import com.application.zomato.exact.userLocationTracking.services.geoLocation.listeners.GeoLocationListener;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;

/**
 * Forwards GeoLocationManager's locations, accuracy modes and permission errors to every
 * registered listener.
 */
public class GeoLocationDispatcher extends ServiceTypeDispatcher<GeoLocationListener> {

  /**
   * Created eagerly; the private constructor keeps it the only instance.
   */
  private static GeoLocationDispatcher instance = new GeoLocationDispatcher();

  public static GeoLocationDispatcher getInstance() {
    return instance;
  }

  private GeoLocationDispatcher() {
  }

  @Override
  public TrackingMode getServiceType() {
    return TrackingMode.GEOLOCATION;
  }

  public void notifyLocation(Location location) {
    // Listeners are called one after another in getItems order; an exception thrown by one stops
    // the rest from being called.
    for (GeoLocationListener listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onLocationChanged(location);
    }
  }

  public void notifySecurityException(SecurityException e) {
    for (GeoLocationListener listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onSecurityException(e);
    }
  }

  public void startMode(AccuracyMode mode) {
    for (GeoLocationListener listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onAccuracyModeStarted(mode);
    }
  }

  public void stopMode(AccuracyMode mode) {
    for (GeoLocationListener listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onAccuracyModeStopped(mode);
    }
  }
}
