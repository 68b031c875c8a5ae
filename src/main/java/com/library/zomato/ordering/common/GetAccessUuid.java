package com.library.zomato.ordering.common;

import android.support.annotation.NonNull;

import com.library.zomato.ordering.data.GsonGenericAccessUuidResponse;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Fetches a guest access uuid (guest_login.json) so a signed-out user can open an ordering page
 * that needs an identity (the combos page from a deep link). The uuid is kept in the preference
 * "access_uuid". tokenFetchStarted runs at once; then tokenFetchFinished with the uuid, or
 * tokenFetchFailed when the request fails or answers without one.
 */
public abstract class GetAccessUuid {

    public static final String PREF_ACCESS_UUID = "access_uuid";

    interface Service {
        @POST("guest_login.json")
        Call<GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer> guestLogin(@QueryMap Map<String, String> params);
    }

    protected abstract void tokenFetchStarted();

    protected abstract void tokenFetchFinished(String accessToken);

    protected abstract void tokenFetchFailed();

    public void startGuestTokenFetch() {
        tokenFetchStarted();
        RetrofitProvider.createService(Service.class).guestLogin(NetworkUtils.getVersionMap())
                .enqueue(new LoggingCallback<GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer> call,
                                               @NonNull Response<GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer> response) {
                        GsonGenericAccessUuidResponse body = response.body() == null ? null : response.body().getAccessUuidResponse();
                        if (!response.isSuccessful() || body == null || body.getAccessUuid() == null || body.getAccessUuid().isEmpty()) {
                            tokenFetchFailed();
                            return;
                        }
                        AppPreferences.putString(PREF_ACCESS_UUID, body.getAccessUuid());
                        tokenFetchFinished(body.getAccessUuid());
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<GsonGenericAccessUuidResponse.GsonGenericAccessUuidResponseContainer> call,
                                              @NonNull Throwable t) {
                        tokenFetchFailed();
                    }
                });
    }
}
