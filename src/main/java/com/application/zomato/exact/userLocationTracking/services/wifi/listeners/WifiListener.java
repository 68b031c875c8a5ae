package com.application.zomato.exact.userLocationTracking.services.wifi.listeners;

import com.application.zomato.exact.userLocationTracking.services.wifi.model.WifiAccessPoint;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

import java.util.List;

/**
 * Receives the access points of each Wi-Fi scan, with where they came from (FRESH, CACHED,
 * SCAN_ERROR, SCAN_UNAVAILABLE).
 */
public interface WifiListener extends ServiceStateListener {

  void onScanResults(List<WifiAccessPoint> results, String source);
}
