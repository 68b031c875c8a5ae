/*
 * Shared dispatcher for Wi-Fi scan results: it reports the WIFI tracking mode and forwards each
 * result list to every listener returned by the base class's getItems().
 */
package com.application.zomato.exact.userLocationTracking.services.wifi.broadcast;

import com.application.zomato.exact.userLocationTracking.services.wifi.listeners.WifiListener;
import com.application.zomato.exact.userLocationTracking.services.wifi.model.WifiAccessPoint;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;
import com.application.zomato.exact.userLocationTracking.structure.TrackingMode;

import java.util.List;

public class WifiScanBroadcaster extends ServiceTypeDispatcher<WifiListener> implements WifiListener {

  private static WifiScanBroadcaster INSTANCE;
  
  static {
    INSTANCE = new WifiScanBroadcaster();
  }

  /**
   * Returns the one instance built in the static initializer, which WifiScanner uses both to
   * register listeners and to dispatch results.
   */
  public static WifiScanBroadcaster rejectOtherType() {
    return INSTANCE;
  }
  
  private WifiScanBroadcaster() {
  }
  
  @Override
  public TrackingMode getServiceType() {
    return TrackingMode.WIFI;
  }

  @Override
  public void onScanResults(final List<WifiAccessPoint> results, final String source) {
    for (WifiListener listener : getItems()) {
      // A null listener ends the loop, so any listeners after it in the list receive nothing for
      // this call.
      if (listener == null) { return; }
      listener.onScanResults(results, source);
    }
  }
}
