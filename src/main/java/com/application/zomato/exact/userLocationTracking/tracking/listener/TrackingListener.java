/*
 * Declares the callback a tracking listener receives when matching is requested, on top of its
 * inherited service-state callbacks.
 */
package com.application.zomato.exact.userLocationTracking.tracking.listener;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;

public interface TrackingListener extends ServiceStateListener {
    void onMatchRequested(MatchingData matchingData);
}
