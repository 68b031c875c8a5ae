/*
 * Base for unlinking one wallet: unlink reports onUnlinkStarted at once, enqueues
 * PaymentsService.unlinkWallet, and calls onUnlinkFinished exactly once when the call ends.
 */
package com.zomato.library.payments.payments.tasks;

import android.content.Context;

import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.library.payments.models.WalletMethod;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Unlinks a wallet from the user's account. onUnlinkFinished gets {status, message, wallet id},
 * or null when the request fails.
 */
public abstract class UnlinkWalletTask {

    protected abstract void onUnlinkStarted();

    protected abstract void onUnlinkFinished(Object[] result);

    public void unlink(Context context, final int walletId) {
        onUnlinkStarted();
        RetrofitProvider.createService(PaymentsService.class).unlinkWallet(walletId).enqueue(new LoggingCallback<WalletMethod.WalletResponse>() {
            @Override
            public void onResponseImpl(Call<WalletMethod.WalletResponse> call, Response<WalletMethod.WalletResponse> response) {
                // A reply without a body, or a body without a result, yields a null result just as
                // a failed request does.
                WalletMethod result = response.body() != null ? response.body().getResult() : null;
                // walletId is final so the callback can read it, and String.valueOf makes it the
                // third element, so id 42 gives "42".
                onUnlinkFinished(result == null ? null : new String[]{result.getStatus(), result.getMessage(), String.valueOf(walletId)});
            }

            @Override
            public void onFailureImpl(Call<WalletMethod.WalletResponse> call, Throwable t) {
                onUnlinkFinished(null);
            }
        });
    }
}
