package com.application.zomato.exact.userLocationTracking.structure.listeners;

import com.google.android.gms.location.LocationResult;

/**
 * Takes the fused provider's location results delivered to LocationRequestBroadcastReceiver.
 */
public interface LocationResultListener {

  void handleResult(LocationResult result);
}
