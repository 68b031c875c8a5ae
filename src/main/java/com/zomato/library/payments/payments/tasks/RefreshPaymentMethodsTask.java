package com.zomato.library.payments.payments.tasks;

import android.os.AsyncTask;

import com.zomato.commons.network.ApiHttpClient;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.network.ResponseParser;
import com.zomato.library.payments.paymentdetails.PaymentDetails;

/**
 * Fetches the payments page's payment methods again. onStart runs before the request and
 * onSuccess after it, with the prepared details, or null when the request failed.
 */
public abstract class RefreshPaymentMethodsTask extends AsyncTask<Void, Void, PaymentDetails> {

    protected abstract void onStart();

    protected abstract void onSuccess(PaymentDetails paymentDetails);

    @Override
    protected void onPreExecute() {
        onStart();
    }

    @Override
    protected PaymentDetails doInBackground(Void... voids) {
        Object details = ResponseParser.fetchAndParse(ApiHttpClient.getBaseUrl() + "payments/get_payment_details.json?service_type="
                + PaymentsSession.getInstance().getSessionId(), "GET_PAYMENT_METHODS", 0);
        if (details instanceof PaymentDetails) {
            PaymentDetails.populatePaymentMethodsCollection((PaymentDetails) details);
            return (PaymentDetails) details;
        }
        return null;
    }

    @Override
    protected void onPostExecute(PaymentDetails paymentDetails) {
        onSuccess(paymentDetails);
    }
}
