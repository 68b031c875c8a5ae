package com.zomato.library.payments.payments.tasks;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;
import com.zomato.library.payments.parser.PaymentResponseParser;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.WalletDetails;

import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches the user's wallets with fresh balances. onStart runs before the request; onSuccess
 * (with the wallets, or null when the reply has none) or onError after it, then onEnd. A
 * cancelled task reports nothing.
 */
public abstract class WalletTask {

    private Call<ResponseBody> call;

    protected abstract void onStart();

    protected abstract void onSuccess(ArrayList<Wallet> result);

    protected abstract void onError();

    protected abstract void onEnd();

    /**
     * walletIds is a comma-separated list of wallet ids, or "" for all the user's wallets.
     */
    public void refreshWalletAsync(int mode, String walletIds) {
        onStart();
        call = RetrofitProvider.createService(PaymentsService.class).getWallets(mode, walletIds);
        call.enqueue(new LoggingCallback<ResponseBody>() {
            @Override
            public void onResponseImpl(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (call.isCanceled()) {
                    return;
                }
                WalletDetails details = null;
                try {
                    details = PaymentResponseParser.parseWalletDetails(response.body().byteStream());
                } catch (Exception e) {
                    onError();
                    onEnd();
                    return;
                }
                onSuccess(details != null ? details.getWallets() : null);
                onEnd();
            }

            @Override
            public void onFailureImpl(Call<ResponseBody> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                onError();
                onEnd();
            }
        });
    }

    public void cancel(boolean mayInterruptIfRunning) {
        if (call != null) {
            call.cancel();
        }
    }
}
