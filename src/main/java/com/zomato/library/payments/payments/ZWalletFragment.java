/*
 * Shows one wallet's name and balance, taken from the Serializable "wallet" argument. The view is
 * only inflated in onCreateView; the texts are filled in onActivityCreated, once getView() returns
 * it.
 */
package com.zomato.library.payments.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zomato.library.payments.R;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.library.payments.wallets.Wallet;

/**
 * The Zomato wallet it was opened with ("wallet"): its name and balance.
 */
public class ZWalletFragment extends ZomatoFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zwallet, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, or without a wallet under "wallet", there is nothing to show, so the
        // fragment finishes its host activity instead.
        Wallet wallet = getArguments() != null ? (Wallet) getArguments().getSerializable("wallet") : null;
        if (wallet == null) {
            getActivity().finish();
            return;
        }
        ((TextView) getView().findViewById(R.id.zwallet_name)).setText(wallet.getName());
        ((TextView) getView().findViewById(R.id.zwallet_amount_display_text)).setText(wallet.getBalanceText());
    }
}
