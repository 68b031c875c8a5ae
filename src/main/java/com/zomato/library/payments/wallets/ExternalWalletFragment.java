/*
 * Shows one linked wallet's balance and lets the user either recharge it or unlink it.
 * onActivityCreated reads the wallet and the payment-method collection from the arguments. If
 * either is missing it finishes the host activity; otherwise it starts an async balance refresh,
 * sets the toolbar title and wires the views. Recharge replaces this fragment with the recharge
 * fragment on the back stack. Unlink asks for confirmation, runs a task, and on success returns
 * result code 77 with the wallet id. The destroyed flag, set in onDestroy, lets the unlink
 * callback skip UI work after teardown.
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
import android.widget.Toast;

import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.paymentdetails.PaymentMethod;
import com.zomato.library.payments.payments.tasks.WalletTask;
import com.zomato.library.payments.payments.tasks.UnlinkWalletTask;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;

public class ExternalWalletFragment extends ZomatoFragment {
    Activity activity;
    Bundle arguments;
    View view;
    int displayWidth;
    /**
     * Set in onDestroy and checked by the unlink callback so that a late result does no UI work on
     * a destroyed fragment.
     */
    boolean destroyed = false;
    /**
     * Searched by findPaymentMethod to decide whether recharge is offered for this wallet's type.
     */
    PaymentDetails paymentMethods;
    LayoutInflater inflater;
    /**
     * Starts as the wallet passed in the arguments; refreshWallet may replace it with the fetched
     * wallet that has the same id.
     */
    private Wallet wallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflating with a null parent drops the root's XML layout params, so match_parent params
        // are set by hand on the next line.
        View rootView = inflater.inflate(R.layout.zpayments_external_wallet, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        view = getView();
        displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        arguments = getArguments();
        if (arguments != null) {

            if (arguments.containsKey("wallet")) {
                wallet = (Wallet) arguments.getSerializable("wallet");
            }

            if (arguments.containsKey("paymentMethodsCollection")) {
                paymentMethods = (PaymentDetails) arguments.getSerializable("paymentMethodsCollection");
            }
        }
        // Every later step reads both values (title, balance, recharge check), so without either
        // one the host activity is finished and setup stops here.
        if (paymentMethods == null || wallet == null) {
            activity.finish();
            return;
        }
        // setupViews first shows the balance carried in the arguments; the refresh callback
        // overwrites that text with the fetched balance when it arrives.
        refreshWallet();
        setupToolbar();
        setupViews();
    }

    private void refreshWallet() {
        new WalletTask() {
            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(ArrayList<Wallet> responce) {
                // Matches by id and stops at the first hit; if no returned wallet has this id, the
                // stored wallet and the shown balance stay unchanged.
                for (Wallet wallet : responce) {
                    if (wallet.getId() == ExternalWalletFragment.this.wallet.getId()) {
                        ExternalWalletFragment.this.wallet = wallet;
                        ((TextView) view.findViewById(R.id.zwallet_amount_display_text)).setText(ExternalWalletFragment.this.wallet.getBalanceText());
                        break;
                    }
                }
            }

            @Override
            protected void onError() {

            }

            @Override
            protected void onEnd() {

            }
        }.refreshWalletAsync(com.zomato.library.payments.common.PaymentsSession.getInstance().getMode(), wallet.getId() + "");
    }

    private void setupViews() {
        ((TextView) view.findViewById(R.id.zwallet_amount_display_text)).setText(wallet.getBalanceText());
        // The header, button and separator are shown together only when a payment method of the
        // same type exists and has recharge enabled; otherwise all three are hidden.
        if (findPaymentMethod(wallet.getType()) != null && findPaymentMethod(wallet.getType()).isRechargeEnabled()) {
            view.findViewById(R.id.add_money_header).setVisibility(View.VISIBLE);
            view.findViewById(R.id.recharge_wallet).setVisibility(View.VISIBLE);
            view.findViewById(R.id.recharge_wallet_separator).setVisibility(View.VISIBLE);
            view.findViewById(R.id.recharge_wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Skips the transaction when the fragment is no longer attached at click
                        // time.
                        if (isAdded()) {
                            ExternalWalletRechargeFragment rechargeFragment = new ExternalWalletRechargeFragment();
                            // The recharge screen receives this fragment's own arguments, so it
                            // sees the same wallet. addToBackStack lets back return to this
                            // screen.
                            rechargeFragment.setArguments(arguments);
                            getFragmentManager().beginTransaction().replace(R.id.fragment, rechargeFragment).addToBackStack(null).commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            view.findViewById(R.id.add_money_header).setVisibility(View.GONE);
            view.findViewById(R.id.recharge_wallet).setVisibility(View.GONE);
            view.findViewById(R.id.recharge_wallet_separator).setVisibility(View.GONE);
        }

        view.findViewById(R.id.unlink_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlinking starts only from the positive button. setCancelable(false) on the
                // shown dialog means it is closed only through its buttons.
                new CustomDialog.Builder(activity)
                        .setMessage(getResources().getString(R.string.payment_remove_wallet_message, wallet.getName()))
                        .setPositiveButtonText(R.string.payment_unlink)
                        .setNegativeButtonText(R.string.dialog_cancel)
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                unlinkWallet();
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show()
                        .setCancelable(false);
            }
        });
    }

    private void unlinkWallet() {
        (new UnlinkWalletTask() {
            @Override
            protected void onUnlinkStarted() {
                // A half-transparent progress overlay covers the screen while the unlink request
                // runs; it is hidden once a result is handled.
                view.findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
                view.findViewById(R.id.progress_container).setAlpha(0.5f);
            }

            @Override
            protected void onUnlinkFinished(Object[] result) {
                // Returns before any UI work if the fragment was detached or destroyed while the
                // request ran.
                if (!isAdded() || destroyed) {
                    return;
                }
                // The result is read as a string array: index 0 is the status, index 1 the failure
                // message, and index 2 the wallet id returned on success.
                String[] response = (String[]) result;
                view.findViewById(R.id.progress_container).setVisibility(View.GONE);
                // On success the host gets result code 77 with the wallet id as an extra, and a
                // back press closes this screen.
                if (result != null && result.length > 0 && "success".equalsIgnoreCase(response[0])) {
                    Intent data = new Intent();
                    data.putExtra("wallet_id", response[2]);
                    activity.setResult(77, data);
                    activity.onBackPressed();
                    return;
                }
                // A "failed" status with at least two entries shows the returned message. Any
                // other outcome, including a null result, shows the generic retry text.
                if (result != null && result.length > 1 && "failed".equalsIgnoreCase(response[0])) {
                    Toast.makeText(activity, response[1], Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, getString(R.string.error_try_again), Toast.LENGTH_LONG).show();
                }
            }
        }).unlink(activity, wallet.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupToolbar() {
        String defaultTitle = activity.getResources().getString(R.string.payment_wallet);
        ViewUtils.setActionBarTitle(wallet.getName() != null ? wallet.getName() : defaultTitle, activity);
    }

    @Override
    public boolean onBackPressed() {
        // Any back press sets result code 79 on the host.
        activity.setResult(79);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The flag is raised before the superclass teardown, so unlink callbacks that arrive after
        // this point return early.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Linear search by type: returns the first payment method whose type equals the given string,
     * or null when none matches.
     */
    private PaymentMethod findPaymentMethod(String wallet) {
        PaymentMethod result = null;
        for (PaymentMethod paymentMethod : paymentMethods.getPaymentMethods()) {
            if (wallet.equals(paymentMethod.getType())) {
                result = paymentMethod;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }
}
