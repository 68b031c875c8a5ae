/*
 * Lets the user pick an amount to add to a wallet, then either hands that amount back to the
 * caller or starts a recharge. onActivityCreated reads the wallet, the minimum amount, the
 * recharge mode and the source from the arguments. It rounds the minimum up, uses it as the
 * starting amount, and setupViews then wires a text watcher, four quick-add buttons and the pay
 * button around the shared amount field. When a recharge method type is set, proceed returns the
 * amount in a cloned bundle with RESULT_OK. Otherwise it runs a recharge task whose checkout and
 * response URLs open a payment web view, and that screen's result is handled under request code
 * 910. Typed and quick-add amounts are capped at the wallet's maximum.
 */
package com.zomato.library.payments.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.library.payments.common.ZomatoFragment;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViews;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ExternalWalletRechargeFragment extends ZomatoFragment {
    /**
     * When non-empty, the screen works in pass-back mode: amounts under the minimum are flagged,
     * and proceed returns the amount to the caller instead of charging.
     */
    private String rechargeMethodType;
    private String source;
    private Wallet wallet;
    /**
     * The current amount. It is written by the initial minimum, the text watcher and the quick-add
     * buttons, and read by the pay button, proceed and the tracking calls.
     */
    double amount;
    Activity activity;
    Bundle arguments;
    View view;
    LayoutInflater inflater;
    ZUKButton payButton;
    boolean destroyed = false;
    /**
     * Starts at 0. It is set from recharge_amount, or from min_recharge_amount when
     * additional_recharge is present, and is then rounded up.
     */
    private double minRechargeAmount = 0.0;
    /**
     * When non-zero, proceed stores the amount under additional_recharge_amount instead of
     * recharge_amount.
     */
    private int additionalRecharge = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        return inflater.inflate(R.layout.zpayments_wallet_recharge, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
        view = getView();
        arguments = getArguments();
        if (arguments != null) {

            if (arguments.containsKey("recharge_method_type")) {
                rechargeMethodType = arguments.getString("recharge_method_type");
            }

            if (arguments.containsKey("recharge_amount")) {
                minRechargeAmount = arguments.getDouble("recharge_amount");
            }

            if (arguments.containsKey("wallet")) {
                wallet = (Wallet) arguments.getSerializable("wallet");
            }
            // min_recharge_amount is read only when additional_recharge is present, and then
            // overrides any recharge_amount value read above.
            if (arguments.containsKey("additional_recharge")) {
                additionalRecharge = arguments.getInt("additional_recharge", 0);

                if (arguments.containsKey("min_recharge_amount")) {
                    minRechargeAmount = arguments.getDouble("min_recharge_amount", 0);
                }
            }
            source = arguments.getString("source", "");
            // Example: a minimum of 149.2 becomes 150.0, which is also the starting amount. If the
            // arguments are null, these lines are skipped and the amount stays 0.
            minRechargeAmount = Math.ceil(minRechargeAmount);
            amount = minRechargeAmount;
        }
        setupViews();
    }

    private void setupViews() {
        SectionHeaderViews headerViews = new SectionHeaderViews(view.findViewById(R.id.wallet_recharge_header));
        headerViews.titleView.setText(ResourceUtils.getFormattedString(R.string.payment_wallet_recharge, new Object[]{wallet.getName()}));
        headerViews.subtitleView.setVisibility(View.GONE);
        final NitroTextView rechargeDescView = (NitroTextView) view.findViewById(R.id.wallet_recharge_page_desc);
        rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_min_recharge_amount, new Object[]{PaymentUtils.formatAmount(wallet.getCurrency(), minRechargeAmount, wallet.getCurrencySuffix())}));
        ZEditTextFinal amountEditText = (ZEditTextFinal) view.findViewById(R.id.wallet_recharge_amount);
        final ZEditTextFinal amountEditTextFinal = amountEditText;
        // The field starts with the rounded minimum, matching the initial amount.
        amountEditTextFinal.setText(PaymentUtils.formatDecimal(minRechargeAmount));
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            rechargeDescView.setVisibility(View.VISIBLE);
            rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_min_recharge_amount, new Object[]{PaymentUtils.formatAmount(wallet.getCurrency(), minRechargeAmount, wallet.getCurrencySuffix())}));
        }
        amountEditTextFinal.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Empty or blank text resets the amount to 0 and shows the minimum line; the pay
                // button update below then disables the button.
                if (!TextUtils.isEmpty(s) && String.valueOf(s).trim().length() > 0 && !s.equals(".")) {
                    // Strip leading zeros
                    if (s.toString().startsWith("0")) {
                        // Example: typing "0500" rewrites the field as "500", and a lone "0"
                        // becomes an empty field. Parsing below still uses the original text,
                        // which gives the same value.
                        amountEditTextFinal.setText(s.toString().replaceFirst("^0+", ""));
                    }
                    double amt;
                    // Unparseable text is logged and handled like an empty field: the amount
                    // becomes 0 and the pay button is disabled.
                    try {
                        amt = Double.parseDouble(s.toString().trim());
                    } catch (NumberFormatException e) {
                        CrashlyticsLogger.logException(e);
                        resetAmount();
                        updatePayButton();
                        return;
                    }
                    // In pass-back mode, an amount under the minimum only brings up the minimum
                    // line; it is still stored here and checked again in proceed.
                    if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
                        if (amt < minRechargeAmount) {
                            rechargeDescView.setVisibility(View.VISIBLE);
                            rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_min_recharge_amount, new Object[]{PaymentUtils.formatAmount(wallet.getCurrency(), minRechargeAmount, wallet.getCurrencySuffix())}));
                        }
                    }
                    // Example: with a maximum of 10000, typing 12000 sets the amount to 10000,
                    // rewrites the field as "10000" (the int cast drops any fraction) and shows
                    // the maximum message.
                    if (amt > wallet.getMaxRechargeAmount()) {
                        amt = wallet.getMaxRechargeAmount();
                        amountEditTextFinal.setText(String.valueOf((int) amt));
                        rechargeDescView.setVisibility(View.VISIBLE);
                        rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_max_recharge_amount, new Object[]{PaymentUtils.formatWholeAmount(wallet.getCurrency(), wallet.getMaxRechargeAmount(), wallet.getCurrencySuffix())}));
                    }
                    amount = amt;
                } else {
                    resetAmount();
                }
                updatePayButton();
                // Tracking fires after every change, including resets, with the amount as it now
                // stands.
                PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletAmountEntered", String.valueOf(amount), wallet.getType());
            }

            // Shared by the empty and unparseable cases: sets the amount to 0 and shows the
            // minimum-amount line.
            private void resetAmount() {
                amount = 0;
                rechargeDescView.setVisibility(View.VISIBLE);
                rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_min_recharge_amount, new Object[]{PaymentUtils.formatAmount(wallet.getCurrency(), minRechargeAmount, wallet.getCurrencySuffix())}));
            }
        });
        // Quick-add amount buttons
        List<Double> quickPayAmounts = new ArrayList<Double>();
        // Button labels are these string resources parsed as doubles; Double.valueOf throws if a
        // resource does not hold a number.
        quickPayAmounts.add(Double.valueOf(ResourceUtils.getString(R.string.payment_recharge_100)));
        quickPayAmounts.add(Double.valueOf(ResourceUtils.getString(R.string.payment_recharge_500)));
        quickPayAmounts.add(Double.valueOf(ResourceUtils.getString(R.string.payment_recharge_1000)));
        quickPayAmounts.add(Double.valueOf(ResourceUtils.getString(R.string.payment_recharge_2000)));
        LinearLayout amountButtonsLayout = (LinearLayout) view.findViewById(R.id.wallet_recharge_add_amount_layout);
        amountButtonsLayout.removeAllViews();
        // The weight sum equals the button count, and each button has zero width and weight 1, so
        // the buttons share the row equally. The outer edges get no margin, and each inner gap
        // gets padding on both sides.
        amountButtonsLayout.setWeightSum(quickPayAmounts.size());
        for (int i = 0; i < quickPayAmounts.size(); i++) {
            final ZUKButton button = new ZUKButton(activity);
            button.setButtonType(1);
            button.setButtonSize(2);
            button.setGradientColor(0);
            // The stored index is the tag that the click handler uses to choose the amount to add.
            button.setTag(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            int padding = ResourceUtils.getDimensionOffset(R.dimen.padding_bit_small);
            if (i == 0) {
                params.setMargins(0, 0, padding, 0);
            } else if (i == quickPayAmounts.size() - 1) {
                params.setMargins(padding, 0, 0, 0);
            } else {
                params.setMargins(padding, 0, padding, 0);
            }
            button.setGravity(Gravity.CENTER);
            button.setLayoutParams(params);
            button.setButtonPrimaryText("+ " + PaymentUtils.formatWholeAmount(wallet.getCurrency(), quickPayAmounts.get(i), wallet.getCurrencySuffix()));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The amount added depends only on the tag: tags 0 to 3 add 100, 500, 1000 and
                    // 2000 to the current amount. Example: with an amount of 150, tapping the
                    // second button gives 650.
                    int tag = (int) button.getTag();
                    if (tag == 0) {
                        amount += 100;
                        PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletAmountTapped", String.valueOf(100), wallet.getType());
                    } else if (tag == 1) {
                        amount += 500;
                        PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletAmountTapped", String.valueOf(500), wallet.getType());
                    } else if (tag == 2) {
                        amount += 1000;
                        PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletAmountTapped", String.valueOf(1000), wallet.getType());
                    } else if (tag == 3) {
                        amount += 2000;
                        PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletAmountTapped", String.valueOf(2000), wallet.getType());
                    }

                    // Above the maximum, the amount is cut to the maximum's whole part and the
                    // maximum message is shown. Otherwise, outside pass-back mode, the description
                    // line is hidden.
                    if (amount > wallet.getMaxRechargeAmount()) {
                        amount = (int) wallet.getMaxRechargeAmount();
                        rechargeDescView.setVisibility(View.VISIBLE);
                        rechargeDescView.setText(ResourceUtils.getFormattedString(R.string.payment_max_recharge_amount, new Object[]{PaymentUtils.formatWholeAmount(wallet.getCurrency(), wallet.getMaxRechargeAmount(), wallet.getCurrencySuffix())}));
                    } else if (rechargeMethodType == null || rechargeMethodType.length() == 0) {
                        rechargeDescView.setVisibility(View.GONE);
                    }

                    updatePayButton();
                    // The field shows only the whole-number part of the new amount.
                    amountEditTextFinal.setText(String.valueOf((int) amount));
                }
            });

            amountButtonsLayout.addView(button);
        }

        payButton = (ZUKButton) view.findViewById(R.id.wallet_recharge_pay);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletProceedTapped", String.valueOf(amount), wallet.getType());
                proceed();
            }
        });
        updatePayButton();
        PaymentEventTracker.trackAddMoneyInWalletLoaded(String.valueOf(amount), source, wallet.getType());
    }

    private void updatePayButton() {
        // Zero or negative amounts disable the button and any positive amount enables it; the
        // minimum is enforced later, in proceed.
        if (amount <= 0) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(true);
        }
    }
    
    private void showMinAmountError() {
        CustomDialog.Builder alertDialogBuilder = new CustomDialog.Builder(activity);
        alertDialogBuilder.setMessage(ResourceUtils.getFormattedString(R.string.payment_min_recharge_amount, new Object[]{PaymentUtils.formatAmount(wallet.getCurrency(), minRechargeAmount, wallet.getCurrencySuffix())}));
        alertDialogBuilder.setPositiveButtonText(ResourceUtils.getString(R.string.ok));
        alertDialogBuilder.show();
    }

    private void proceed() {


        // Pass-back mode makes no charge here. After the minimum check, the amount goes back to
        // the caller with RESULT_OK and the activity finishes.
        if (rechargeMethodType != null && rechargeMethodType.length() > 0) {
            if (amount < minRechargeAmount) {
                showMinAmountError();
            } else {
                // Cloning keeps the added keys out of this fragment's own arguments.
                // payment_method_id carries the wallet id as a string.
                Bundle bundle = (Bundle) arguments.clone();
                bundle.putString("payment_method_id", wallet.getId() + "");
                // A zero additionalRecharge puts the amount under recharge_amount; any other value
                // puts it under additional_recharge_amount.
                if (additionalRecharge == 0) {
                    bundle.putDouble("recharge_amount", amount);
                } else {
                    bundle.putDouble("additional_recharge_amount", amount);
                }
                Intent result = new Intent().putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, result);
                activity.finish();
            }
            return;
        }

        // Captured before the task starts, so the web view is given the amount sent for charging
        // even if the field changes meanwhile.
        final double chargedAmount = amount;
        new WalletRechargeTask(activity, wallet.getId(), wallet.getType(), chargedAmount) {

            @Override
            protected void onRechargeStarted() {
                payButton.setLoading(true);
                payButton.setClickable(false);
            }

            @Override
            protected void onRechargeResult(WalletResponse response) {
                // Returns before touching views if the fragment was detached or destroyed while
                // the request ran.
                if (!isAdded() || destroyed) {
                    return;
                }
                payButton.setLoading(false);
                payButton.setClickable(true);
                ViewUtils.hideKeyboard(activity);
                if (response != null) {
                    // A failed status shows the returned message (or an empty one) only when the
                    // response asks for it, and tapping OK then finishes the host with result 79.
                    // Any other status opens the checkout page only when both URLs are non-blank;
                    // otherwise nothing more happens.
                    if ("failed".equals(response.getStatus())) {
                        if (response.shouldShowMessage()) {
                            showDialog(response.getMessage() != null ? response.getMessage() : "", true);
                        }
                    } else if (response.getCheckoutUrl() != null && response.getCheckoutUrl().trim().length() > 0 && response.getResponseUrl() != null && response.getResponseUrl().trim().length() > 0) {
                        try {
                            Bundle bundle = new Bundle();
                            bundle.putString("checkout_url", response.getCheckoutUrl());
                            bundle.putString("response_url", response.getResponseUrl());
                            bundle.putString("title", ResourceUtils.getFormattedString(R.string.payment_wallet_payment, new Object[]{wallet.getName()}));
                            bundle.putString("amount", chargedAmount + "");
                            bundle.putString("source", "add_money_to_wallet");
                            Intent intent = new Intent(activity, PaymentWebviewActivity.class);
                            intent.putExtras(bundle);
                            // Request code 910 is matched in onActivityResult.
                            startActivityForResult(intent, 910);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 910:
                // Result 999 finishes the host with result 79, and 998 shows the cancelled
                // message. 997 shows the message extra only when it is present and non-empty. Any
                // other code changes nothing.
                if (resultCode == 999) {
                    activity.setResult(79);
                    activity.finish();
                } else if (resultCode == 998) {
                    showDialog(ResourceUtils.getString(R.string.payment_transaction_cancelled), false);
                } else if (resultCode == 997 && data != null && data.getExtras() != null && data.getExtras().containsKey("message")) {
                    String message = data.getExtras().getString("message");
                    if (!TextUtils.isEmpty(message)) {
                        showDialog(message, false);
                    }
                }
                break;
        }
    }

    /**
     * Shows a one-button dialog. When finishActivity is true, tapping OK sets result 79 and
     * finishes the host; otherwise OK only dismisses the dialog.
     */
    protected void showDialog(String message, final boolean finishActivity) {
        CustomDialog.ButtonClickListener dialoListener = new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(final CustomDialog dialog) {
                dialog.dismiss();
                if (finishActivity) {
                    activity.setResult(79);
                    activity.finish();
                }
            }

            @Override
            public void onNegativeButtonClicked(final CustomDialog dialog) {
            }
        };
        new CustomDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButtonText(ResourceUtils.getString(R.string.ok))
                .setDialogClickListener(dialoListener)
                .show();
    }

    @Override
    public boolean onBackPressed() {
        // Records the amount at the moment of leaving; the back press itself is not consumed here.
        PaymentEventTracker.trackCustomEvent("O2AddMoneyInWalletBackTapped", String.valueOf(amount), wallet.getType());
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
        // The keyboard is hidden before the flag is raised and the superclass teardown runs, while
        // the activity reference is still set.
        ViewUtils.hideKeyboard(activity);
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }
}
