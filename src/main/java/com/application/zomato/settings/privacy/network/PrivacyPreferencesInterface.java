/*
 * Declares a Retrofit endpoint that POSTs a prebuilt request body plus any query parameters to the
 * privacy settings path.
 */
package com.application.zomato.settings.privacy.network;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.Call;

import java.util.Map;

import okhttp3.RequestBody;

public interface PrivacyPreferencesInterface {
    @POST("/v2/privacy_settings")
    Call<PrivacyPreferencesResponse> updatePrivacyPreferences(@retrofit2.http.Body RequestBody requestBody, @QueryMap Map<String, String> queryParams);
}
