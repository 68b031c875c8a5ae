/*
 * Base for a one-off credits fetch: a subclass supplies the three callbacks and calls execute.
 * execute reports onStart at once, then enqueues getCredits; the reply body is parsed into
 * WalletDetails, and then either onSuccess gets them or onFailure runs, never both.
 */
package com.zomato.library.payments.payments.api;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;
import com.zomato.library.payments.parser.PaymentResponseParser;
import com.zomato.library.payments.wallets.WalletDetails;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the credits wallet and one page of its history for a city.
 */
public abstract class WalletRequest {

    protected abstract void onStart();

    protected abstract void onSuccess(WalletDetails details);

    protected abstract void onFailure();

    public void execute(int cityId, int page) {
        onStart();
        RetrofitProvider.createService(PaymentsService.class).getCredits(cityId, page).enqueue(new LoggingCallback<ResponseBody>() {
            @Override
            public void onResponseImpl(Call<ResponseBody> call, Response<ResponseBody> response) {
                WalletDetails details;
                try {
                    // A missing body makes response.body() null and throws here, just like a parse
                    // error; both leave details null and end in onFailure.
                    details = PaymentResponseParser.parseWalletDetails(response.body().byteStream());
                } catch (Exception e) {
                    details = null;
                }
                if (details != null) {
                    onSuccess(details);
                } else {
                    // Qualified with WalletRequest.this so the call reaches this class's onFailure
                    // and not a same-named method of the callback.
                    WalletRequest.this.onFailure();
                }
            }

            @Override
            public void onFailureImpl(Call<ResponseBody> call, Throwable t) {
                WalletRequest.this.onFailure();
            }
        });
    }
}
