/*
 * Dispatcher bound to one TrackingMode: startService, stopService and finishService broadcast the
 * started, stopped and changed events for that mode to all listeners. Incoming events for its own
 * mode are relayed the same way, while events for any other mode throw
 * UnsupportedOperationException.
 */
package com.application.zomato.exact.userLocationTracking.structure;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

public abstract class ServiceTypeDispatcher<T extends ServiceStateListener> extends ServiceDispatcher<T>
    implements ServiceStateListener {

  public abstract TrackingMode getServiceType();

  public void startService() {
    // Calls the parent loop directly; going through this class's own onServiceStarted would pass
    // the type check, call startService again and recurse without end.
    super.onServiceStarted(getServiceType());
  }

  public void stopService() {
    super.onServiceStopped(getServiceType());
  }

  public void finishService() {
    super.onServiceChanged(getServiceType());
  }

  @Override
  public void onServiceChanged(TrackingMode type) {
    if (isSupportedType(type)) {
      finishService();
    }
  }

  @Override
  public void onServiceStopped(TrackingMode type) {
    if (isSupportedType(type)) {
      stopService();
    }
  }

  @Override
  public void onServiceStarted(TrackingMode type) {
    if (isSupportedType(type)) {
      startService();
    }
  }

  // Only events for this dispatcher's own service type are accepted; any other type throws.
  private boolean isSupportedType(TrackingMode type) {
    if (getServiceType() == type) {
      return true;
    } else {
      rejectOtherType();
      return false;
    }
  }

  private void rejectOtherType() {
    throw new UnsupportedOperationException("Cannot call for other service type.");
  }
}
