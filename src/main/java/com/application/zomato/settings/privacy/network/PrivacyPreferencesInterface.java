package com.application.zomato.settings.privacy.network;

import e.b.o;
import e.b.u;
import e.b_2;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Updates privacy preferences at the fixed /v2/privacy_settings path and returns them as
 * PrivacyPreferencesResponse.
 */
public interface PrivacyPreferencesInterface {
    @o(a = "/v2/privacy_settings")
    b_2<PrivacyPreferencesResponse> updatePrivacyPreferences(@e.b.a_2 RequestBody requestBody, @u Map<String, String> queryParams);
}
