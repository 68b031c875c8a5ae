/*
 * Background worker that fetches the tracking configuration from the backend and stores it when it
 * differs from the saved copy. It then tells listeners the result through ConfigNotifier. Each
 * intent runs one synchronous Retrofit call on the IntentService worker thread and logs initiated,
 * successful or failed events along the way. Any IOException or RuntimeException, including a
 * non-2xx status, takes the failure path.
 */
package com.application.zomato.exact.userLocationTracking.configuration.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.application.zomato.exact.userLocationTracking.logging.ExactEventLogger;
import com.application.zomato.exact.userLocationTracking.logging.events.ConfigurationEvent;
import com.application.zomato.exact.userLocationTracking.database.TrackingPrefs;
import com.application.zomato.exact.userLocationTracking.configuration.network.ConfigurationEnvelope;
import com.application.zomato.exact.userLocationTracking.configuration.network.ConfigurationNetworkInterface;
import com.application.zomato.exact.userLocationTracking.configuration.notifier.ConfigNotifier;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Response;

import java.io.IOException;

public class ConfigSyncIntentService extends IntentService
{
    private static final String TAG = ConfigSyncIntentService.class.getSimpleName();

    public ConfigSyncIntentService(String name)
    {
        super(name);
    }

    /**
     * Android needs a no-argument constructor to create the service; the simple class name becomes
     * the worker thread's name.
     */
    public ConfigSyncIntentService()
    {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent)
    {
        ExactEventLogger.logEvent(new ConfigurationEvent("configuration_sync_initiated"));

        Call<ConfigurationEnvelope> call =
                RetrofitProvider.createService(ConfigurationNetworkInterface.class).syncConfiguration();

        try
        {
            Response<ConfigurationEnvelope> response = call.execute();

            // A non-2xx status becomes a RuntimeException so it shares the catch block below; for
            // example, a 500 reports "Response code  = 500".
            if(!response.isSuccessful())
                throw new RuntimeException("Response code  = " + response.code());

            ExactEventLogger.logEvent(new ConfigurationEvent("configuration_sync_successful"));

            ConfigurationEnvelope envelope = response.body();

            // A null body or null settings throws NullPointerException here, and the
            // RuntimeException catch turns that into a sync failure.
            boolean isConfigurationChanged = !envelope.getSettings().equals(TrackingPrefs.getLocationConfig());

            // Prefs are written only on change, but listeners are told the isChanged result either
            // way.
            if(isConfigurationChanged)
                TrackingPrefs.setLocationConfig(envelope.getSettings());

            ConfigNotifier.getInstance().onConfigSynced(isConfigurationChanged);
        }
        catch (IOException | RuntimeException e)
        {
            CrashlyticsLogger.logException(e);

            ExactEventLogger.logEvent(new ConfigurationEvent("configuration_sync_failed", e.getMessage()));

            ConfigNotifier.getInstance().onConfigSyncFailed(e);
        }
    }
}
