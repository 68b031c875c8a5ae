/*
 * Runs in a host activity that passes a PaymentDetails under "paymentMethodsCollection". After the
 * view is inflated, onActivityCreated reads that argument and adds one text row per wallet to
 * wallet_container. A tap on a row sets the activity's result and finishes it. The fragment keeps
 * no fields; each row's listener captures its own wallet and the shared collection.
 */
package com.zomato.library.payments.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.library.payments.paymentdetails.BasePaymentsFragment;
import com.zomato.library.payments.paymentdetails.PaymentDetails;

import java.util.List;

/**
 * Lists the wallets of the "paymentMethodsCollection" it was opened with and returns the one
 * picked, with that collection, under RESPONSE_CODE_WALLET_SELECTED.
 */
public class WalletSelectionFragment extends ZomatoFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet_selection, container, false);
    }

    /**
     * Runs after onCreateView, so getView() already returns the inflated layout here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Activity activity = getActivity();
        Bundle args = getArguments();
        final PaymentDetails paymentMethods = args != null ? (PaymentDetails) args.getSerializable("paymentMethodsCollection") : null;
        List<Wallet> wallets = paymentMethods != null ? paymentMethods.getWallets() : null;
        // Missing arguments, a missing PaymentDetails or a null wallet list finish the host
        // without setting a result, so the caller gets the default cancelled result. An empty list
        // instead shows a screen with no rows.
        if (wallets == null) {
            activity.finish();
            return;
        }
        LinearLayout container = (LinearLayout) getView().findViewById(R.id.wallet_container);
        for (final Wallet wallet : wallets) {
            // The row is inflated against the container so it gets that parent's layout params,
            // but it is not attached; addView below attaches it.
            TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_wallet_selection, container, false);
            // Fills the payment_wallet_with_balance format string with the wallet's name and its
            // server-made balanceText.
            row.setText(getString(R.string.payment_wallet_with_balance, wallet.getName(), wallet.getBalanceText()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("wallet", wallet);
                    // The same collection goes back with the picked wallet, under the key it
                    // arrived with.
                    data.putExtra("paymentMethodsCollection", paymentMethods);
                    activity.setResult(BasePaymentsFragment.RESPONSE_CODE_WALLET_SELECTED, data);
                    activity.finish();
                }
            });
            container.addView(row);
        }
    }
}
