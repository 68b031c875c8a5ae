/*
 * Static helpers for device location state: whether location services are on, whether location
 * permission is granted, and switching the GlobalEventsBroadcastReceiver manifest component on or
 * off.
 */
package com.application.zomato.exact.userLocationTracking.services.geofence;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.application.zomato.exact.userLocationTracking.services.geofence.receivers.GlobalEventsBroadcastReceiver;
import com.zomato.zdatakit.permissions.PermissionHelper;

public class LocationUtils {

    public static boolean isLocationEnabled(Context context) {

        // From API 19 the single LOCATION_MODE setting is read, and any mode other than OFF counts
        // as enabled; a missing setting counts as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }
        else{
            // Before API 19, location counts as on when the allowed-providers list is neither null
            // nor empty.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static boolean hasLocationPermission(Context context)
    {
        // Only PERMISSION_GRANTED returns true; any other result from PermissionHelper returns
        // false.
        if(PermissionHelper.checkLocationPermission(context) == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            return false;
        }

    }

    /**
     * Writes the component state only when it has to change. DEFAULT is treated like ENABLED, any
     * other state is left alone, and DONT_KILL_APP keeps the app process running during the
     * change.
     */
    public static void setGlobalReceiverEnabled(Context context, boolean enabled) {
        ComponentName receiver = new ComponentName(context, GlobalEventsBroadcastReceiver.class);
        int setting = context.getPackageManager().getComponentEnabledSetting(receiver);
        if (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            if (!enabled) {
                context.getPackageManager().setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } else if (setting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            if (enabled) {
                context.getPackageManager().setComponentEnabledSetting(receiver,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }
    }
}
