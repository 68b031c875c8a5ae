/*
 * Sends whichever choices have been set to checkAvailability; put leaves out the null ones, and
 * which fields are present decides the stage of the answer. Only a date-only query whose answer
 * has status "success", in any letter case, is cached, through saveDate. The cache key is built
 * from the date field as it stands when the answer lands. put is package-wide, and BookingRequest
 * and ModifyBookingRequest use it to skip nulls in the same way.
 */
package com.zomato.android.book.tasks;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.zomato.android.book.models.CheckAvailabilityResponse;
import com.zomato.android.book.network.BookingAPIService;
import com.zomato.android.book.util.BookingPrefs;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Asks for availability with the choices made so far: with only the restaurant, its dates; with a
 * date, that date's party sizes; with a party size, its times; with a time, a lock on it. The
 * callback hears onStart, then onUpdate with the CheckAvailabilityResponse, or onStop when the call
 * fails. A date's answer is kept in BookingPrefs under "date_" plus the date, and the key is listed
 * under "dates" so that BookingPrefs.clearSavedDates drops it.
 */
public class BookingTrackingRequest extends BaseBookingTask {

    private String restaurantId;
    private String orderId;
    private String date;
    private String partySize;
    private String time;
    private String sessionKey;
    private String mappingName;
    private String mappingValue;

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPartySize(String partySize) {
        this.partySize = partySize;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    public void setMappingValue(String mappingValue) {
        this.mappingValue = mappingValue;
    }

    public void submit() {
        if (callback != null) {
            callback.onStart();
        }
        Map<String, String> params = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        put(params, "res_id", restaurantId);
        put(params, "order_id", orderId);
        put(params, "date", date);
        put(params, "party_size", partySize);
        put(params, "time", time);
        put(params, "session_key", sessionKey);
        put(params, "mapping_name", mappingName);
        put(params, "mapping_value", mappingValue);
        // Computed before the call, so the answer is judged by what was asked. A non-empty date
        // with partySize, time and sessionKey all null counts as date-only. An empty date, or any
        // of those three set even to "", does not. order_id and the mapping fields don't affect
        // it.
        final boolean dateOnly = !TextUtils.isEmpty(date) && partySize == null && time == null && sessionKey == null;

        RetrofitProvider.createService(BookingAPIService.class).checkAvailability(params)
                .enqueue(new LoggingCallback<CheckAvailabilityResponse>() {
                    @Override
                    public void onResponseImpl(@NonNull Call<CheckAvailabilityResponse> call, @NonNull Response<CheckAvailabilityResponse> response) {
                        CheckAvailabilityResponse body = response.body();
                        if (dateOnly && body != null && "success".equalsIgnoreCase(body.getStatus())) {
                            saveDate(body);
                        }
                        if (callback != null) {
                            callback.onUpdate(body);
                        }
                    }

                    @Override
                    public void onFailureImpl(@NonNull Call<CheckAvailabilityResponse> call, @NonNull Throwable t) {
                        if (callback != null) {
                            callback.onStop();
                        }
                    }
                });
    }

    private void saveDate(CheckAvailabilityResponse response) {
        String key = "date_" + date;
        // Only fields marked @Expose are written to the JSON, so the cached copy holds those
        // fields alone.
        BookingPrefs.putString(key, new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(response));
        String dates = BookingPrefs.getString("dates", "");
        // Commas are wrapped around both sides so that a key matches only a whole entry. With
        // dates "date_10", key "date_1" gives ",date_10,", which does not contain ",date_1,", so
        // date_1 is added. A key already listed is not added twice, though its JSON above is still
        // rewritten.
        if (!("," + dates + ",").contains("," + key + ",")) {
            // An empty list takes the key alone, so the list never starts with a comma.
            BookingPrefs.putString("dates", dates.isEmpty() ? key : dates + "," + key);
        }
    }

    /**
     * Skips only null; an empty string is still sent.
     */
    static void put(Map<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }
}
