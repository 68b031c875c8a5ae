/*
 * Three callbacks, one per transition kind, each given the batch of fences that took that
 * transition together.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.listeners;

import com.google.android.gms.location.Geofence;

import java.util.List;

/**
 * Handles the geofence transitions the platform reports.
 */
public interface GeofenceSettings {

  void onGeofenceEnter(List<Geofence> enteredFences);

  void onGeofenceDwell(List<Geofence> dwellFences);

  void onGeofenceExit(List<Geofence> exitFences);
}
