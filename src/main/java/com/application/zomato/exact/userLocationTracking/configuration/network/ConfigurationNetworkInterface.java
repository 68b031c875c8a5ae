package com.application.zomato.exact.userLocationTracking.configuration.network;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Retrofit Interface for Configuration API's
 */

public interface ConfigurationNetworkInterface
{
    /**
     * Syncs the Configuration settings from backend.
     * @return call to execute
     */
    @GET("exact/get_configuration.json")
    Call<ConfigurationEnvelope> syncConfiguration();

}
