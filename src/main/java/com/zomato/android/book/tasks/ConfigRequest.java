/*
 * execute sends the restaurant id with the locale params to getConfig. It hands body() to
 * onUpdate, or calls onStop on failure. setListener sets the same callback that setCallback does.
 * The call isn't kept, so it can't be cancelled once sent.
 */
package com.zomato.android.book.tasks;

import android.support.annotation.NonNull;

import com.zomato.android.book.models.ConfigResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.zdatakit.interfaces.LifecycleListener;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches a restaurant's booking settings (ConfigResponse). The listener hears onStart, then
 * onUpdate with the config, or onStop when the call fails.
 */
public class ConfigRequest extends BaseBookingTask {

    /**
     * Starts as an empty string, not null, so execute sends "" when no id was set.
     */
    private String restaurantId = "";

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setListener(LifecycleListener listener) {
        setCallback(listener);
    }

    /**
     * onStart fires before the call is built. The callback is read again when the answer lands, so
     * one set or cleared in the meantime is the one told.
     */
    public void execute() {
        if (callback != null) {
            callback.onStart();
        }
        RetrofitProvider.createService(BookingAPIService.class)
                .getConfig(restaurantId, NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<ConfigResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<ConfigResponse> call, @NonNull Response<ConfigResponse> response) {
                        if (callback != null) {
                            callback.onUpdate(response.body());
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<ConfigResponse> call, @NonNull Throwable t) {
                        if (callback != null) {
                            callback.onStop();
                        }
                    }
                });
    }
}
