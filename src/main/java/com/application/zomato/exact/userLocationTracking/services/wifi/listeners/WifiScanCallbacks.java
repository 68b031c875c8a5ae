package com.application.zomato.exact.userLocationTracking.services.wifi.listeners;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * What ZomatoExactService reports about each scan it runs.
 */
public interface WifiScanCallbacks {

  void onScanResults(List<ScanResult> results, String source);

  void onScanTimeout();

  void onScanError();

  void onScanUnavailable();

  void onScanAborted();

  void onScanStopped();
}
