package com.application.zomato.exact.userLocationTracking.structure;

/**
 * The tracking services and modes whose start, stop and finish the dispatchers broadcast.
 */
public enum TrackingMode {
  TRACKING,
  COLLECTION,
  APPROXIMATION,
  EXACT,
  GEOFENCE,
  GEOLOCATION,
  WIFI,
  ACTIVITY_RECOGNITION
}
