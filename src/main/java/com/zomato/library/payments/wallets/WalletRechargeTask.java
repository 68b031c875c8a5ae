package com.zomato.library.payments.wallets;

import android.content.Context;
import android.os.AsyncTask;

import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.library.payments.paymentmethods.repository.PaymentsService;

import retrofit2.Response;

/**
 * Asks the server to add money to a wallet. The reply either fails with a message or gives the
 * payment page on which the user completes the recharge. onRechargeResult gets null when the
 * request fails.
 */
public abstract class WalletRechargeTask extends AsyncTask<Void, Void, WalletResponse> {

    private final int walletId;
    private final String walletType;
    private final double amount;

    public WalletRechargeTask(Context context, int walletId, String walletType, double amount) {
        this.walletId = walletId;
        this.walletType = walletType;
        this.amount = amount;
    }

    protected abstract void onRechargeStarted();

    protected abstract void onRechargeResult(WalletResponse response);

    @Override
    protected void onPreExecute() {
        onRechargeStarted();
    }

    @Override
    protected WalletResponse doInBackground(Void... voids) {
        try {
            Response<WalletResponse.Envelope> response = RetrofitProvider.createService(PaymentsService.class)
                    .rechargeWallet(walletId, walletType, amount).execute();
            return response.body() != null ? response.body().getWalletResponse() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(WalletResponse response) {
        onRechargeResult(response);
    }
}
