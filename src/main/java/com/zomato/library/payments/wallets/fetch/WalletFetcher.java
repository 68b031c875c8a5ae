/*
 * Loads wallet details for one request id and reports them through a callback. A caller may call
 * fetch directly, or call select, which stores a new option first and then fetches. Each fetch
 * runs an anonymous request whose start, success and failure hooks forward to the callback. On
 * success, the option from the response replaces the stored one, and the first option whose wallet
 * has the matched provider id is passed along.
 */
package com.zomato.library.payments.wallets.fetch;

import com.zomato.library.payments.payments.api.WalletRequest;
import com.zomato.library.payments.wallets.CreditTransaction;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.WalletDetails;

import java.util.List;

public class WalletFetcher {

    int requestId;
    /**
     * Sent with every request; it starts at 1 until select or a response changes it.
     */
    int selectedOption = 1;
    private WalletCallback callback;

    public WalletFetcher(WalletCallback callback, int requestId) {
        this.callback = callback;
        this.requestId = requestId;
    }

    public void select(int selectedOption) {
        this.selectedOption = selectedOption;
        fetch ();
    }

    public void fetch() {
        new WalletRequest () {
            @Override
            protected void onStart() {
                callback.onStarted ();
            }

            @Override
            protected void onSuccess(WalletDetails details) {
                String success = details.getSuccessFlag ();
                // Overwrites the shared field, so the response's choice is what a later fetch
                // without select sends.
                selectedOption = details.getSelectedOption ();
                // The first option holding the Zomato wallet, or null if none does
                Wallet wallet = null;
                for (Wallet.Item option : details.getWalletItems ()) {
                    Wallet candidate = option.toWallet ();
                    if (candidate != null && candidate.getProviderId ().equals ("zomato_wallet")) {
                        wallet = candidate;
                        break;
                    }
                }
                // The flag is compared with "1", so a null flag would throw here; wallet stays
                // null when no option matched.
                callback.onLoaded (details.getTransactions (),
                        success.equals ("1"), selectedOption, wallet,
                        details.isAddMoneyRequired ());
            }

            @Override
            protected void onFailure() {
                callback.onFailed ();
            }

        }.execute (requestId, selectedOption);
    }

    public interface WalletCallback {
        void onStarted();

        void onLoaded(List<CreditTransaction> transactions, boolean success,
                      int selectedOption, Wallet wallet, boolean addRequired);

        void onFailed();
    }
}
