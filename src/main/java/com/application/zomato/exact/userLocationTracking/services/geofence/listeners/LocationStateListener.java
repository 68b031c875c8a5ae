/*
 * Callbacks for the device location setting turning on or off.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.listeners;

public interface LocationStateListener {
    void onLocationEnabled();
    void onLocationDisabled();
}
