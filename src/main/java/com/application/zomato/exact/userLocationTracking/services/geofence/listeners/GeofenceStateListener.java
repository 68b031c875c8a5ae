/*
 * Callbacks for fences becoming active or inactive, joined with the inherited security-exception
 * and service-state callbacks so one listener receives all three.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.listeners;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.SecurityExceptionListener;
import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

public interface GeofenceStateListener extends SecurityExceptionListener, ServiceStateListener {
    void onFencesActive();
    void onFencesInactive();

}
