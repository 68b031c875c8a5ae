/*
 * Turns provider-change and boot-completed system broadcasts into DeviceBroadcastEvent objects and
 * hands them to GeofenceManager. The type strings set here are the ones GeofenceEventHandler
 * matches when deciding to refresh location state.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence.receivers;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.application.zomato.exact.userLocationTracking.services.geofence.GeofenceManager;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.DeviceBroadcastEvent;
import com.application.zomato.exact.userLocationTracking.structure.HandlerBroadcastReceiver;
import com.zomato.commons.resources.StringUtils;

public class GlobalEventsBroadcastReceiver extends HandlerBroadcastReceiver {

    @Override
    public void handleEvent(Intent intent, Context context) {
        String type = "";
        // Compared case-insensitively against the platform action constants.
        if(intent.getAction().equalsIgnoreCase(LocationManager.PROVIDERS_CHANGED_ACTION)){
            type = "PROVIDER_CHANGED";
        }

        if(intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)){
            type = "DEVICE_REBOOT";
        }

        // Any other action leaves type empty, so no event is built or forwarded.
        if(StringUtils.isBlank(type))return;

        DeviceBroadcastEvent event = new DeviceBroadcastEvent(type);
        GeofenceManager.getInstance(context).onDeviceBroadcastEvent(event);
    }
}
