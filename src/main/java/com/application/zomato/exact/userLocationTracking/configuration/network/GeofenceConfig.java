/*
 * Gson model for a geofence configuration payload, unwrapped from its "response" object by the
 * nested envelope class. Integer flags from the JSON become booleans by comparing with 1, so any
 * other value, including a missing field left at 0, reads as false. The geofence list and version
 * string are returned as held and stay null when absent from the JSON.
 */
package com.application.zomato.exact.userLocationTracking.configuration.network;

import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeofenceConfig
{
    @SerializedName("scheduled_job_interval")
    @Expose
    private int scheduledJobInterval;

    @SerializedName("send_entry_event")
    @Expose
    private int sendEntryEvent;

    @SerializedName("send_dwell_event")
    @Expose
    private int sendDwellEvent;

    @SerializedName("geofences")
    @Expose
    private ArrayList<GeofenceModel> geofences;

    @SerializedName("is_latest_version")
    @Expose
    private int isLatestVersion;

    @SerializedName("geofence_version")
    @Expose
    private String geofenceVersion;

    @SerializedName("kill_geofence")
    @Expose
    private int killGeofence;

    public int getScheduledJobInterval()
    {
        return scheduledJobInterval;
    }

    /**
     * Only the exact value 1 counts as true; 0, 2 or -1 all give false.
     */
    public boolean isSendEntryEvent()
    {
        return sendEntryEvent == 1;
    }

    public boolean isSendDwellEvent()
    {
        return sendDwellEvent == 1;
    }

    public ArrayList<GeofenceModel> getGeofences()
    {
        return geofences;
    }

    public boolean isLatestVersion()
    {
        return isLatestVersion == 1;
    }

    public String getGeofenceVersion()
    {
        return geofenceVersion;
    }

    public boolean isKillGeofence()
    {
        return killGeofence == 1;
    }

    /**
     * Outer wrapper matching the JSON shape {"response": {...}}, so Gson can reach the inner
     * object.
     */
    public static class GeofenceConfigEnvelope
    {
        @SerializedName("response")
        @Expose
        GeofenceConfig response;

        public GeofenceConfig getResponse()
        {
            return response;
        }
    }
}
