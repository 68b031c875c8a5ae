/*
 * Singleton tracker that drives Wi-Fi scanning through ZomatoExactService and converts the
 * platform's raw scan results into WifiAccessPoint lists for the WifiListener instances registered
 * with WifiScanBroadcaster. Enabling tracking starts the service, and disabling it stops the
 * service if the service's static flag says it is running. The running state is read from and
 * written to TrackingPrefs instead of a field. Each scan callback from the service is reposted to
 * BackgroundHandler, so conversion and dispatch run there and not on the caller's thread. Error
 * and unavailable outcomes still reach listeners as an empty list tagged with a source string.
 */
package com.application.zomato.exact.userLocationTracking.services.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.support.annotation.NonNull;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.logging.events.WifiScanningEvent;
import com.application.zomato.exact.userLocationTracking.services.wifi.broadcast.WifiScanBroadcaster;
import com.application.zomato.exact.userLocationTracking.services.wifi.listeners.WifiListener;
import com.application.zomato.exact.userLocationTracking.services.wifi.listeners.WifiScanCallbacks;
import com.application.zomato.exact.userLocationTracking.services.wifi.model.WifiAccessPoint;
import com.application.zomato.exact.userLocationTracking.services.wifi.service.ZomatoExactService;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.application.zomato.exact.userLocationTracking.structure.LocationTracker;
import com.application.zomato.exact.userLocationTracking.structure.ServiceTypeDispatcher;

import java.util.ArrayList;
import java.util.List;

public class WifiScanner extends LocationTracker<WifiListener> implements WifiScanCallbacks {
  
  /**
   * Built eagerly in the static initializer, so every caller of getInstance shares this one
   * object.
   */
  private static WifiScanner INSTANCE;
  
  static {
    INSTANCE = new WifiScanner();
  }
  
  public static WifiScanner getInstance() {
    return INSTANCE;
  }
  
  private WifiScanner() {
  }
  
  /**
   * Without a context the service cannot be started, so stop() undoes the enable that the base
   * call just performed.
   */
  @Override
  protected void enableTracking() {
    super.enableTracking();
    ExactEventLogger.logEvent(new WifiScanningEvent("OnStartScan"));
    Context context = getContext();
    if (context == null) {
      stop();
      return;
    }
    ZomatoExactService.start(context);
  }
  
  @Override
  protected void disableTracking() {
    super.disableTracking();
    ExactEventLogger.logEvent(new WifiScanningEvent("OnStopScan"));
    // The static running flag is checked so that stopService is sent only while the service has
    // been created and not yet destroyed.
    if (ZomatoExactService.isRunning()) {
      ZomatoExactService.stop(getContext());
    }
  }
  
  @Override
  protected boolean shouldStartOnAdd() {
    return true;
  }
  
  /**
   * Tracking state comes from TrackingPrefs, so it reflects whatever setTracking last stored there
   * and not an in-memory field.
   */
  @Override
  public boolean isTracking() {
    return TrackingPrefs.WifiTrackingPrefs.isRunning();
  }
  
  @Override
  protected void setTracking(final boolean status) {
    TrackingPrefs.WifiTrackingPrefs.setRunning(status);
  }
  
  @Override
  protected ServiceTypeDispatcher<WifiListener> getDispatcher() {
    return WifiScanBroadcaster.rejectOtherType();
  }
  
  @NonNull
  @Override
  protected BaseEvent createEvent(final String eventName, final String message) {
    return new WifiScanningEvent(eventName, message);
  }
  
  @Override
  public void onScanResults(final List<ScanResult> results, final String source) {
    // Work is reposted to BackgroundHandler so the service's callback thread is not used for
    // conversion or listener dispatch.
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        // Results that arrive after tracking has been turned off are dropped, so no listener sees
        // them.
        if (!isTracking()) {
          return;
        }
        if (results == null) { return; }
        ExactEventLogger.logEvent(createEvent("ScanResult", "Number of AP= " + results.size()));
        List<WifiAccessPoint> filtered = new ArrayList<>();
        for (ScanResult result : results) {
          // Null entries are skipped, e.g. 5 raw results with one null yield 4 access points,
          // while the logged count above still reads 5.
          if (result == null) { continue; }
          filtered.add(new WifiAccessPoint(result));
        }
        WifiScanBroadcaster.rejectOtherType().onScanResults(filtered, source);
      }
    });
  }
  
  @Override
  public void onScanTimeout() {
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        ExactEventLogger.logEvent(createEvent("WifiScanTimeout", ""));
      }
    });
  }
  
  @Override
  public void onScanError() {
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        ExactEventLogger.logEvent(createEvent("WifiScanError", ""));
        // Listeners receive an empty list with the "SCAN_ERROR" source, so a failed scan still
        // produces one reply.
        WifiScanBroadcaster.rejectOtherType().onScanResults(new ArrayList<WifiAccessPoint>(), "SCAN_ERROR");
      }
    });
  }
  
  @Override
  public void onScanUnavailable() {
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        ExactEventLogger.logEvent(createEvent("WifiScanNotAvailable", ""));
        WifiScanBroadcaster.rejectOtherType()
            .onScanResults(new ArrayList<WifiAccessPoint>(), "SCAN_UNAVAILABLE");
      }
    });
  }
  
  /**
   * The service sends this when its scan ended through timeout, error or unavailability. stop()
   * runs only while tracking, so a late or repeated callback has no effect.
   */
  @Override
  public void onScanAborted() {
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        if (isTracking()) {
          stop();
        }
      }
    });
  }
  
  /**
   * The service sends this when it is destroyed without scanFinished set, such as after fresh
   * results or an external stop. It calls finish() only while tracking.
   */
  @Override
  public void onScanStopped() {
    BackgroundHandler.post(new Runnable() {
      @Override
      public void run() {
        if (isTracking()) {
          finish();
        }
      }
    });
  }
}
