package com.application.zomato.exact.userLocationTracking.tracking.listener;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

/**
 * Listens to the whole tracking session (TrackingController): told when it starts, stops or
 * finishes.
 */
public interface LocationListener extends ServiceStateListener {
}
