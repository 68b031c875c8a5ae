/*
 * Base for trackers that pass events to listeners through a dispatcher and start or stop
 * themselves as listeners come and go. Adding a listener initializes the tracker on first use,
 * registers the listener once, and starts tracking if it is not already running. Removing the last
 * listener while tracking stops it. Start, stop and finish each log an event, set the tracking
 * flag through subclass hooks, then notify the dispatcher's listeners.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.TrackingStateListener;
import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.BaseEvent;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ContextProvider;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

public abstract class LocationTracker<T extends ServiceStateListener> {

  private boolean initialized = false;

  private ContextProvider contextProvider = TrackingStateListener.getInstance();

  @Nullable
  public <E> E asService(Class<E> eClazz) {
    // Returns this tracker cast to the requested type when LocationUtils reports it is an instance
    // of it, otherwise null.
    return LocationUtils.isInstanceOf(eClazz, this) ? (E) this : null;
  }

  @CallSuper
  protected void enableTracking() {
    setTracking(true);
  }

  @CallSuper
  protected void disableTracking() {
    setTracking(false);
  }

  protected void start() {
    ExactEventLogger.logEvent(createEvent("START", ""));
    enableTracking();
    getDispatcher().startService();
  }

  protected void stop() {
    ExactEventLogger.logEvent(createEvent("STOP", ""));
    disableTracking();
    getDispatcher().stopService();
  }

  protected void finish() {
    ExactEventLogger.logEvent(createEvent("FINISH", ""));
    disableTracking();
    getDispatcher().finishService();
  }

  public void addListener(T listener) {

    if (!isInitialized()) {
      initialize();
    }
    ObserverList<T> dispatcher = getDispatcher();
    if (dispatcher != null) {
      dispatcher.onEvent(listener);
    }

    // A subclass whose shouldStartOnAdd returns true restarts on every add, even while already
    // tracking.
    if (!isTracking() || shouldStartOnAdd()) {
      start();
    }
  }

  protected boolean shouldStartOnAdd() {
    return false;
  }

  public void removeListener(T listener) {
    if (listener == null) {
      return;
    }
    if (!isInitialized()) {
      initialize();
    }
    ObserverList<T> dispatcher = getDispatcher();
    if (dispatcher != null) {
      dispatcher.remove(listener);
      // Stops only when the dispatcher is left empty and the tracking flag is still set, so
      // removing a listener from an idle tracker does nothing more.
      if (!dispatcher.hasItems() && isTracking()) {
        stop();
      }
    }
  }

  @NonNull
  public Context getContext() {
    return contextProvider.getContext();
  }

  private boolean isInitialized() {
    return initialized;
  }

  @CallSuper
  protected void initialize() {
    initialized = true;
  }

  @NonNull
  protected abstract ServiceTypeDispatcher<T> getDispatcher();

  @NonNull
  protected abstract BaseEvent createEvent(String name, String body);

  protected abstract void setTracking(boolean isTracking);

  public abstract boolean isTracking();
}
