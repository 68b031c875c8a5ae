package com.application.zomato.exact.userLocationTracking.api;

import android.content.Context;

/**
 * The app hosting the tracking module: its context, and the user's last known location and ids
 * that geofence logs carry.
 */
public interface TrackingHost {

  Context getApplicationContext();

  double getLatitude();

  double getLongitude();

  int getUserId();

  String getSessionId();
}
