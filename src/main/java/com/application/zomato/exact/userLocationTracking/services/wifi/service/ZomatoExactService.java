package com.application.zomato.exact.userLocationTracking.services.wifi.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.WifiScanningEvent;
import com.application.zomato.exact.userLocationTracking.services.wifi.WifiScanner;
import com.application.zomato.exact.userLocationTracking.services.wifi.listeners.WifiScanCallbacks;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.application.zomato.exact.userLocationTracking.structure.HandlerBroadcastReceiver;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Started service that runs one Wi-Fi scan per start command and then stops itself. onCreate
 * registers a receiver for the platform's scan-results broadcast. onStartCommand triggers the scan
 * and arms a timeout task on BackgroundHandler. If the broadcast arrives first, it cancels the
 * timeout and delivers "FRESH" results. If the timeout fires first, it delivers the WifiManager's
 * current results as "CACHED". onDestroy then picks which WifiScanner callback to send from the
 * scanFinished flag, while a static running flag lets WifiScanner check the lifecycle state.
 */
public class ZomatoExactService extends Service {
  private static final String tag = ZomatoExactService.class.getSimpleName();
  /**
   * Static so WifiScanner can check it without holding an instance. It is set in onCreate and
   * cleared in onDestroy.
   */
  private static boolean running;
  private WifiManager wifiManager;
  private WifiScanCallbacks scanListener;
  /**
   * Set to true after a timeout, a failed startScan or an unavailable scan, but not by the
   * receiver. onDestroy sends onScanAborted when it is true and onScanStopped otherwise.
   */
  private boolean scanFinished = false;
  private final Runnable timeoutTask = new Runnable() {
    @Override
    public void run() {
      // The task is posted to BackgroundHandler and can outlive the service, so after onDestroy
      // has cleared the flag it does nothing.
      if (!isRunning()) {
        return;
      }
      if (scanListener != null) {
        scanListener.onScanTimeout();
        if (wifiManager != null) {
          List<ScanResult> results = wifiManager.getScanResults();
          scanListener.onScanResults(results, "CACHED");
        }
      }
      scanFinished = true;
      stopSelf();
    }
  };
  private final HandlerBroadcastReceiver scanResultsReceiver = new HandlerBroadcastReceiver() {
    @Override
    public void handleEvent(final Intent intent, final Context context) {
      // Cancelling the pending timeout keeps results from being delivered a second time as
      // "CACHED".
      BackgroundHandler.cancel(timeoutTask);
      // The logged value is whole seconds since the scan was requested, e.g. 4500 ms gives "4".
      long timeOfScan = TrackingPrefs.WifiTrackingPrefs.getTimestampOnScan();
      ExactEventLogger.logEvent(new WifiScanningEvent("ScanTimestampDiff",
          String.valueOf((System.currentTimeMillis()-timeOfScan)/1000)));
      List<ScanResult> results = wifiManager.getScanResults();
      if (scanListener != null) {
        scanListener.onScanResults(results, "FRESH");
      }
      stopSelf();
    }
  };
  
  public static void start(Context context) {
    Intent intent = new Intent(context, ZomatoExactService.class);
    context.startService(intent);
  }
  
  public static void stop(Context context) {
    Intent intent = new Intent(context, ZomatoExactService.class);
    context.stopService(intent);
  }
  
  @Nullable
  @Override
  public IBinder onBind(final Intent intent) {
    return new LocalBinder();
  }

  public static boolean isRunning() {
    return running;
  }

  private static void setRunning(final boolean running) {
    ZomatoExactService.running = running;
  }
  
  @Override
  public void onCreate() {
    super.onCreate();
    setRunning(true);
    wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    // Each later use of scanListener is null-checked before it is called.
    scanListener = WifiScanner.getInstance().asService(WifiScanCallbacks.class);
    registerReceiver(scanResultsReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
  }
  
  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    if (canScanWifi()) {
      // A false return means the platform refused the scan, which is reported as an error instead
      // of waiting for the timeout.
      if (!wifiManager.startScan()) {
        if (scanListener != null) {
          scanListener.onScanError();
          scanFinished = true;
          stopSelf();
        }
      } else {
        // Cancelling before re-posting means repeated start commands leave a single pending
        // timeout, not one per command.
        BackgroundHandler.cancel(timeoutTask);
        BackgroundHandler.postDelayed(timeoutTask, TrackingPrefs.WifiTrackingPrefs.getWifiScanTimeout());
        TrackingPrefs.WifiTrackingPrefs.setTimestampOnScan(System.currentTimeMillis());
      }
    } else {
      if (scanListener != null) {
        scanListener.onScanUnavailable();
        scanFinished = true;
        stopSelf();
      }
    }
    // START_NOT_STICKY keeps the system from restarting the service after it is killed, so each
    // scan needs a new explicit start.
    return START_NOT_STICKY;
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    setRunning(false);
    try {
      // unregisterReceiver throws if the receiver is not registered, so the error is logged and
      // teardown continues.
      unregisterReceiver(scanResultsReceiver);
    } catch (Exception e) {
      CrashlyticsLogger.logException(e);
    }
    if (scanListener == null) { return; }
    if (scanFinished) {
      scanListener.onScanAborted();
    } else {
      scanListener.onScanStopped();
    }
  }


  // Scanning is treated as unavailable while the device is acting as a Wi-Fi hotspot
  private boolean canScanWifi() {
    // isWifiApEnabled is reached by reflection. If the lookup or call fails, this returns true and
    // a scan is attempted. With hotspot mode on, the call returns true, this returns false, and
    // onStartCommand reports onScanUnavailable.
    boolean enabled;
    try {
      Method isMethodPresent = wifiManager.getClass()
          .getDeclaredMethod("isWifiApEnabled");
      isMethodPresent.setAccessible(true);
      enabled = (Boolean) isMethodPresent.invoke(wifiManager);
    } catch (NoSuchMethodException | InvocationTargetException |
        IllegalArgumentException | ClassCastException | IllegalAccessException e) {
      e.printStackTrace();
      CrashlyticsLogger.logException(e);
      return true;
    }
    return !enabled;
  }
  
  public class LocalBinder extends Binder {
  
  }
}
