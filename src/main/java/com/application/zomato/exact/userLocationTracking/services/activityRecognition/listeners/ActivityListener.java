/*
 * Callbacks for settled still and non-still states, added to the inherited service-state
 * callbacks.
 */
package com.application.zomato.exact.userLocationTracking.services.activityRecognition.listeners;

import com.application.zomato.exact.userLocationTracking.structure.interfaces.ServiceStateListener;

public interface ActivityListener extends ServiceStateListener{
    void onStill();
    void onNonStill();
}
