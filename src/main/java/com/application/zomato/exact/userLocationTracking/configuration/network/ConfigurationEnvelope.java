/*
 * Gson model for the configuration response: the JSON "response" object becomes a
 * TrackingSettings, which the sync service reads through getSettings.
 */
package com.application.zomato.exact.userLocationTracking.configuration.network;

import com.application.zomato.exact.userLocationTracking.configuration.settings.TrackingSettings;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigurationEnvelope
{
    @SerializedName("response")
    @Expose
    TrackingSettings settings;

    public TrackingSettings getSettings()
    {
        return settings;
    }
}
