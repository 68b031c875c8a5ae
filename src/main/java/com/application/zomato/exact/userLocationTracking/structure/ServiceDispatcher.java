/*
 * Sends each service state event to every registered listener in list order, skipping null
 * entries; getInstance exposes one shared instance.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

public class ServiceDispatcher<T extends ServiceStateListener> extends ObserverList<T> implements ServiceStateListener {

  private static ServiceDispatcher instance = new ServiceDispatcher<>();

  public static ServiceDispatcher getInstance() {
    return instance;
  }

  @Override
  public void onServiceStarted(TrackingMode type) {
    // The copy-on-write list iterates over a snapshot, so a listener that adds or removes
    // listeners during its callback does not disturb this loop.
    for (T listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onServiceStarted(type);
    }
  }

  @Override
  public void onServiceStopped(TrackingMode type) {
    for (T listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onServiceStopped(type);
    }
  }

  @Override
  public void onServiceChanged(TrackingMode type) {
    for (T listener : getItems()) {
      if (listener == null) {
        continue;
      }
      listener.onServiceChanged(type);
    }
  }
}
