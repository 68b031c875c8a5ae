/*
 * Gson model for a kill-switch response: the envelope unwraps the "response" object, and
 * isKillGeofence is true only when kill_geofence is exactly 1, so absent or other values read
 * false.
 */
package com.application.zomato.exact.userLocationTracking.configuration.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KillSwitchConfig
{
    @SerializedName("kill_geofence")
    @Expose
    private int killGeofence;

    public boolean isKillGeofence()
    {
        return killGeofence == 1;
    }

    public static class KillSwitchEnvelope
    {
        @SerializedName("response")
        @Expose
        KillSwitchConfig response;

        public KillSwitchConfig getResponse()
        {
            return response;
        }
    }
}
