package com.zomato.library.payments.referral;

import android.os.AsyncTask;

import com.zomato.commons.network.ApiHttpClient;
import com.zomato.library.payments.network.ResponseParser;

import java.io.InputStream;

/**
 * Fetches the user's referral (promo code, share message) for a share type and city. onStart runs
 * before the request; onFinish gets the referral, or null when the reply could not be read;
 * onError runs when the request itself failed (no answer, or not 200).
 */
public abstract class ReferralCall {

    private final String shareType;
    private final int cityId;

    public ReferralCall(String shareType, int cityId) {
        this.shareType = shareType;
        this.cityId = cityId;
    }

    protected abstract void onStart();

    protected abstract void onFinish(ReferralInfo data);

    protected abstract void onError();

    /**
     * Starts the request on a background thread; the callbacks run on the main thread.
     */
    public void getReferralCode() {
        new AsyncTask<Void, Void, Object[]>() {
            @Override
            protected void onPreExecute() {
                onStart();
            }

            @Override
            protected Object[] doInBackground(Void... voids) {
                String url = ApiHttpClient.getBaseUrl() + "referral.json?city_id=" + cityId
                        + (shareType != null ? "&share_type=" + shareType : "");
                InputStream stream = ResponseParser.fetchStream(url);
                if (stream == null) {
                    return null;
                }
                return new Object[]{ResponseParser.parseResponse(stream, "REFERRAL")};
            }

            @Override
            protected void onPostExecute(Object[] result) {
                if (result == null) {
                    onError();
                } else {
                    onFinish(result[0] instanceof ReferralInfo ? (ReferralInfo) result[0] : null);
                }
            }
        }.execute();
    }
}
