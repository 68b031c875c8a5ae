/*
 * Loads the Treats plan through APIService.getTreats, called synchronously on the worker thread. A
 * subclass implements onStart and onFinish; each instance runs at most once, as AsyncTask
 * requires.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.location.LocationKit;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.zdatakit.location.PlaceInfo;

import java.util.HashMap;

import retrofit2.Response;

/**
 * Loads the Treats plan for the current delivery sub-zone (treats.json) off the main thread.
 * onStart runs before the request and onFinish after it, on the main thread, with the response's
 * status and message (null for a failed request).
 */
public abstract class TreatsAsync extends AsyncTask<Void, Void, TreatsResponse> {

    /**
     * May be empty or non-numeric; doInBackground then sends a null sub-zone.
     */
    private final String deliverySubZoneId;
    private final int requiredWidth;
    private final int requiredHeight;
    private final String subscriptionId;

    public TreatsAsync(String deliverySubZoneId, int requiredWidth, int requiredHeight, String subscriptionId) {
        this.deliverySubZoneId = deliverySubZoneId;
        this.requiredWidth = requiredWidth;
        this.requiredHeight = requiredHeight;
        this.subscriptionId = subscriptionId;
    }

    protected abstract void onStart();

    protected abstract void onFinish(String res, String msg, TreatsResponse treatsResponse);

    @Override
    protected void onPreExecute() {
        onStart();
    }

    @Override
    protected TreatsResponse doInBackground(Void... voids) {
        try {
            PlaceInfo place = LocationKit.Companion.getPlace();
            // For example, "245" becomes 245, while "" and "24a" become null.
            Integer subzoneId = TextUtils.isEmpty(deliverySubZoneId) || !TextUtils.isDigitsOnly(deliverySubZoneId)
                    ? null : Integer.valueOf(deliverySubZoneId);
            // When LocationKit has no place, the place id, type and name are all sent as null.
            Response<TreatsResponse.Container> response = RetrofitProvider.createService(APIService.class)
                    .getTreats(subzoneId, requiredWidth, requiredHeight, subscriptionId,
                            place != null ? place.getPlaceId() : null,
                            place != null ? place.getPlaceType() : null,
                            place != null ? place.getPlaceName() : null,
                            new HashMap<String, String>())
                    .execute();
            TreatsResponse.Container container = response.body();
            // A null body or a body without a response both give null.
            return container != null ? container.getResponse() : null;
        } catch (Exception e) {
            // Every exception ends here, including a NumberFormatException: "99999999999" passes
            // isDigitsOnly but overflows Integer.valueOf.
            CrashlyticsLogger.logException(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(TreatsResponse treatsResponse) {
        // A failed load reaches onFinish as (null, null, null).
        onFinish(treatsResponse != null ? treatsResponse.getStatus() : null,
                treatsResponse != null ? treatsResponse.getMessage() : null,
                treatsResponse);
    }
}
