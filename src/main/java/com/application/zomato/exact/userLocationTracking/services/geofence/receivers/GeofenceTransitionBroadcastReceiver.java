/*
 * Receives geofence transition broadcasts and points the intent at GeoFenceTransitionIntentService
 * before handing it to that service's enqueueWork.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.application.zomato.exact.userLocationTracking.configuration.services.GeoFenceTransitionIntentService;

public class GeofenceTransitionBroadcastReceiver extends BroadcastReceiver {

    /**
     * Passed as the third argument of enqueueWork. The same constant is used for every intent this
     * receiver enqueues.
     */
    private static final int EXECUTION_WINDOW = 300;

    @Override
    public void onReceive(Context context, Intent intent) {
        //offload the intent to the service. This way it would get enqueued and scheduled.
            intent.setClass(context, GeoFenceTransitionIntentService.class);
            GeoFenceTransitionIntentService.enqueueWork(context, GeoFenceTransitionIntentService.class, EXECUTION_WINDOW, intent);
    }
}
