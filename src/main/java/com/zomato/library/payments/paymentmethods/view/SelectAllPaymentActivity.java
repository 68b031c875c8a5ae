/*
 * Shows the list of payment options and returns the user's choice to the calling activity as an OK
 * result. The launch extras decide whether a list view model is bound at all. The anonymous
 * listener receives list events. Each selection either returns at once or first shows a
 * confirmation dialog built from the item's popup fields, and confirming marks the result with
 * remove_promo true. Card, wallet-linking and bank options instead open a further screen.
 * onActivityResult passes that screen's OK result straight back, so every successful path ends in
 * setResultAndFinish. Analytics events are sent at each step, and popup show and action events
 * carry the amount and voucher code read at launch.
 */
package com.zomato.library.payments.paymentmethods.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.model.CardAddModel;
import com.library.zomato.zcardkit.model.Card2;
import com.library.zomato.zcardkit.model.CardError;
import com.library.zomato.zcardkit.view.CardAnalyticsListeners;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.BankSelectionActivity;
import com.zomato.library.payments.bindings.PaymentMethodListBinding;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.linkpaytm.LinkWalletActivity;
import com.zomato.library.payments.paymentmethods.ui.PaymentMethodsAdapter;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;
import com.zomato.library.payments.paymentmethods.viewmodel.PaymentMethodListViewModel;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.dialog.CustomDialog;

import java.util.HashMap;

public class SelectAllPaymentActivity extends ZToolBarActivity {

    /**
     * Assigned by inflateBinding in onCreate before anything reads it; its toolbar and recycler
     * view are used once the view model is bound.
     */
    PaymentMethodListBinding binding;
    /**
     * Stays 0 when the launch extras have no "sub_total_amount" key. It is sent to analytics as
     * String.valueOf, so 0 becomes "0.0" and 250.5 becomes "250.5".
     */
    double subTotalAmount = 0;
    /**
     * Taken from the "voucher_code" extra, or "" when that extra is absent; it is passed unchanged
     * into every popup analytics event.
     */
    String voucherCode;
    /**
     * Taken from the "source" extra and defaults to "", so the equals checks in handleIntentExtras
     * and addNewCard never see null. It is also forwarded to the wallet, card and bank screens.
     */
    private String source;
    /**
     * Created on the first addNewCard call and reused on later ones, so a second card attempt
     * keeps the manager obtained for the first session id.
     */
    private CardFlowManager cardKitPresenter;
    /**
     * Set to true when the user confirms the non-offline popup, and reset to false when no popup
     * is shown.
     */
    private boolean removePromo = false;

    /**
     * The binding is inflated before the toolbar setup and the extras handling, because both read
     * views from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateBinding();
        setUpNewActionBarFromXml(binding.toolbar, "", "", null);

        // When the intent has no extras, no view model is bound and the screen shows only the
        // toolbar.
        handleIntentExtras();
    }

    private void inflateBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_payment);
    }

    /**
     * Reads the launch extras and binds the list only for known purchase sources or when a
     * restaurant id is present. For example, source "checkout" with res_id 0 leaves the list
     * unbound, while the same source with res_id 42 binds it.
     */
    private void handleIntentExtras() {
        final Intent intent = getIntent();
        final Bundle extras;
        if (intent != null && (extras = intent.getExtras()) != null) {
            // 0 is the "no restaurant" value tested in the condition below.
            int restaurantId = extras.getInt("res_id", 0);
            source = extras.getString("source", "");
            voucherCode = extras.getString("voucher_code", "");
            // The key check keeps the field at 0 when the caller sent no amount, instead of
            // relying on the getDouble default.
            if (extras.containsKey("sub_total_amount")) {
                subTotalAmount = extras.getDouble("sub_total_amount");
            }
            // The list is only set up for standalone purchase flows or when a restaurant is given
            if (source.equals("accounts_page") || source.equals("buy_treats_page") || source.equals("buy_tips_page") || source.equals("buy_gold_page") || source.equals("buy_events_page") || source.equals("zomaland_cart") || restaurantId != 0) {
                // The view model receives the whole extras bundle along with the listener, so
                // every list event comes back through createPaymentSelectionListener.
                final PaymentMethodListViewModel viewModel = new PaymentMethodListViewModel(createPaymentSelectionListener(), extras);
                binding.setViewModel(viewModel);
                viewModel.setupRecyclerView(binding.recyclerView);
            }

        }
    }

    /**
     * Builds the callbacks the list adapter invokes. The plain click callbacks return false and
     * take no action here, and onActionClicked returns true without doing anything. The select
     * callbacks return true after they either finish with a result or show a confirmation dialog.
     */
    @NonNull
    private PaymentMethodsAdapter.OnPaymentActionListener createPaymentSelectionListener() {
        return new PaymentMethodsAdapter.OnPaymentActionListener() {
            @Override
            public boolean onPaymentItemClicked(View view, PaymentItem item) {
                return false;
            }

            @Override
            public boolean onPaymentItemSelected(PaymentItem item) {
                return false;
            }

            @Override
            public boolean onBankOptionClicked(View view, Bank option, int position) {
                return false;
            }

            @Override
            public boolean onWalletClicked(View view, Wallet wallet, int position) {
                return false;
            }

            @Override
            public boolean onUpiOptionClicked(View view, UpiOption option, int position) {
                return false;
            }

            @Override
            public boolean onCardClicked(View view, SavedCard savedCard, int position) {
                return false;
            }

            @Override
            public boolean onBankClicked(View view, Bank bankOption) {
                return false;
            }

            // Reports the action as consumed but has no other effect.
            @Override
            public boolean onActionClicked(int position) {
                return true;
            }

            // Offline subtypes are returned directly as a generic result. Other subtypes go
            // through proceedWithPaymentMethod, which may open another screen. In both branches a
            // non-empty popup title first shows a dialog, and only its positive button continues
            // the flow.
            @Override
            public boolean onSubtypeSelected(final PaymentSubtype subtype, int position) {
                // The offline check runs on the subtype's type string, while
                // proceedWithPaymentMethod later branches on the payment category and the type.
                if (PaymentUtils.isOfflineMethod(subtype.getType())) {
                    if (!TextUtils.isEmpty(subtype.getPopupTitle())) {
                        SelectAllPaymentActivity.logPaymentPopupShown(subtype.getType(), String.valueOf(subTotalAmount), voucherCode);
                        // The dialog title comes from the popup footer and the message from the
                        // popup title, the same mapping as in the non-offline branch below.
                        new CustomDialog.Builder(SelectAllPaymentActivity.this)
                                .setTitle(subtype.getPopupFooter())
                                .setMessage(subtype.getPopupTitle())
                                .setPositiveButtonText(subtype.getPositiveButtonText())
                                .setNegativeButtonText(subtype.getNegativeButtonText())
                                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClicked(CustomDialog dialog) {
                                        // Confirming marks the result with remove_promo true.
                                        // setResultAndFinish then closes the activity, which is
                                        // why this callback has no dismiss call.
                                        returnGenericResult(subtype, true);
                                        // Action 0 records the positive button and 1 records the
                                        // negative button, in every popup of this listener.
                                        SelectAllPaymentActivity.logPaymentPopupAction(subtype.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                                    }

                                    @Override
                                    public void onNegativeButtonClicked(CustomDialog dialog) {
                                        // Cancelling only dismisses the dialog and logs the
                                        // action, so the user stays on the list and can pick
                                        // again.
                                        dialog.dismiss();
                                        SelectAllPaymentActivity.logPaymentPopupAction(subtype.getType(), String.valueOf(subTotalAmount), voucherCode, 1);
                                    }
                                }).show().setCancelable(true);
                        return true;
                    } else {
                        // Without a popup the offline choice is returned at once with remove_promo
                        // false. Control then falls through to the final return true.
                        returnGenericResult(subtype, false);
                    }

                } else {
                    if (!TextUtils.isEmpty(subtype.getPopupTitle())) {
                        SelectAllPaymentActivity.logPaymentPopupShown(subtype.getType(), String.valueOf(subTotalAmount), voucherCode);
                        new CustomDialog.Builder(SelectAllPaymentActivity.this)
                                .setTitle(subtype.getPopupFooter())
                                .setMessage(subtype.getPopupTitle())
                                .setPositiveButtonText(subtype.getPositiveButtonText())
                                .setNegativeButtonText(subtype.getNegativeButtonText())
                                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                                    @Override
                                    public void onPositiveButtonClicked(CustomDialog dialog) {
                                        // The field is set rather than only passed as an argument,
                                        // because the card-add callbacks in addNewCard read the
                                        // field when they build their result.
                                        removePromo = true;
                                        // The value passed here is the field just set, so the
                                        // wallet and bank intents and the card bundle all carry
                                        // true.
                                        proceedWithPaymentMethod(subtype, removePromo);
                                        SelectAllPaymentActivity.logPaymentPopupAction(subtype.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                                    }

                                    @Override
                                    public void onNegativeButtonClicked(CustomDialog dialog) {
                                        dialog.dismiss();
                                        SelectAllPaymentActivity.logPaymentPopupAction(subtype.getType(), String.valueOf(subTotalAmount), voucherCode, 1);
                                    }
                                }).show().setCancelable(true);
                        // Returns before the code below so that removePromo is not reset and the
                        // flow does not start until the user confirms.
                        return true;
                    }
                    // Resets the flag for the no-popup path, so an earlier confirmed popup does
                    // not carry remove_promo true into this choice.
                    removePromo = false;
                    proceedWithPaymentMethod(subtype, removePromo);
                }
                return true;
            }

            // An empty popup body returns the saved card straight away with remove_promo false.
            // Otherwise the dialog's positive button returns it with true.
            @Override
            public boolean onCardSelected(final SavedCard savedCard, int position) {
                if (TextUtils.isEmpty(savedCard.getPopupBody())) {
                    returnSavedCardResult(savedCard, false);
                    return true;
                }
                // The card's type string is the analytics type here, while the bank callbacks
                // below use the fixed string "bank".
                SelectAllPaymentActivity.logPaymentPopupShown(savedCard.getType(), String.valueOf(subTotalAmount), voucherCode);
                new CustomDialog.Builder(SelectAllPaymentActivity.this)
                        .setTitle(savedCard.getPopupFooter())
                        .setMessage(savedCard.getPopupBody())
                        .setPositiveButtonText(savedCard.getPopupPositiveLabel())
                        .setNegativeButtonText(savedCard.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                returnSavedCardResult(savedCard, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(savedCard.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(savedCard.getType(), String.valueOf(subTotalAmount), voucherCode, 1);
                            }
                        }).show().setCancelable(true);

                return true;
            }

            @Override
            public boolean onAddBankClicked() {
                return false;
            }

            // Follows the same pattern as onCardSelected for a saved net-banking bank. The result
            // goes out under the "saved_bank" key.
            @Override
            public boolean onBankPositionSelected(final Bank bank, int position) {
                if (TextUtils.isEmpty(bank.getPopupBody())) {
                    returnSavedBankResult(bank, false);
                    return true;
                }
                SelectAllPaymentActivity.logPaymentPopupShown("bank", String.valueOf(subTotalAmount), voucherCode);
                new CustomDialog.Builder(SelectAllPaymentActivity.this)
                        .setTitle(bank.getPopupTitle())
                        .setMessage(bank.getPopupBody())
                        .setPositiveButtonText(bank.getPopupPositiveLabel())
                        .setNegativeButtonText(bank.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                returnSavedBankResult(bank, true);
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 1);
                            }
                        }).show().setCancelable(true);
                return true;
            }

            // Follows the same pattern as onCardSelected for an already linked wallet. The wallet
            // type is used both for analytics and for the tracked payment type.
            @Override
            public boolean onWalletSelected(final Wallet wallet, int position) {
                if (TextUtils.isEmpty(wallet.getPopupBody())) {
                    returnWalletResult(wallet, false);
                    return true;
                }
                SelectAllPaymentActivity.logPaymentPopupShown(wallet.getWalletType(), String.valueOf(subTotalAmount), voucherCode);
                new CustomDialog.Builder(SelectAllPaymentActivity.this)
                        .setTitle(wallet.getPopupTitle())
                        .setMessage(wallet.getPopupBody())
                        .setPositiveButtonText(wallet.getPopupPositiveLabel())
                        .setNegativeButtonText(wallet.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                returnWalletResult(wallet, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(wallet.getWalletType(), String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(wallet.getWalletType(), String.valueOf(subTotalAmount), voucherCode, 1);
                            }
                        }).show().setCancelable(true);
                return true;
            }

            // Opens the wallet screen with a fixed source and no request code, so nothing comes
            // back through onActivityResult and this list stays open underneath.
            @Override
            public boolean onWalletRecharged(Wallet wallet, int position) {
                Intent intent = new Intent(SelectAllPaymentActivity.this, WalletActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("source", "all_payment_methods_page");
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }

            // Follows the same pattern as onCardSelected for a UPI option. The result goes out
            // under the "upi_data" key.
            @Override
            public boolean onUpiOptionSelected(final UpiOption upiOption, int position) {
                if (TextUtils.isEmpty(upiOption.getPopupBody())) {
                    returnUpiResult(upiOption, false);
                    return true;
                }
                SelectAllPaymentActivity.logPaymentPopupShown(upiOption.getType(), String.valueOf(subTotalAmount), voucherCode);
                new CustomDialog.Builder(SelectAllPaymentActivity.this)
                        .setTitle(upiOption.getPopupTitle())
                        .setMessage(upiOption.getPopupBody())
                        .setPositiveButtonText(upiOption.getPopupPositiveLabel())
                        .setNegativeButtonText(upiOption.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                returnUpiResult(upiOption, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(upiOption.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(upiOption.getType(), String.valueOf(subTotalAmount), voucherCode, 1);
                            }
                        }).show().setCancelable(true);
                return true;
            }

            // Unlike the other select callbacks, this one logs no popup-shown event, only the
            // action taken. Its result never carries a remove_promo flag, whichever button path
            // leads to it.
            @Override
            public boolean onBankSelected(final Bank bankTransfer) {
                if (TextUtils.isEmpty(bankTransfer.getPopupBody())) {
                    returnBankTransferResult(bankTransfer);
                    return true;
                }
                new CustomDialog.Builder(SelectAllPaymentActivity.this)
                        .setTitle(bankTransfer.getPopupTitle())
                        .setMessage(bankTransfer.getPopupBody())
                        .setPositiveButtonText(bankTransfer.getPopupPositiveLabel())
                        .setNegativeButtonText(bankTransfer.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                returnBankTransferResult(bankTransfer);
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 1);
                            }
                        }).show().setCancelable(true);
                return true;
            }
        };
    }

    /**
     * Each return method tracks the tap, packs the chosen object under its own extra key and
     * finishes. The caller can tell the method kind by which key is present.
     */
    private void returnUpiResult(final UpiOption upiOption, boolean removePromo) {
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), upiOption.getType(), upiOption.getName());
        Intent intent = new Intent();
        intent.putExtra("upi_data", upiOption);
        intent.putExtra("remove_promo", removePromo);
        setResultAndFinish(intent);
    }

    /**
     * Besides the tracking call, also sends an add-payment-info analytics event with type
     * "wallet".
     */
    private void returnWalletResult(final Wallet wallet, boolean removePromo) {
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), wallet.getWalletType(), wallet.getName());
        Intent intent = new Intent();
        intent.putExtra("linked_wallet", wallet);
        intent.putExtra("remove_promo", removePromo);
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "wallet");
        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info").withAttributes(data).build());
        setResultAndFinish(intent);
    }

    /**
     * The tracked payment type is always "bank", and the analytics event type is "netbanking".
     */
    private void returnSavedBankResult(final Bank bank, boolean removePromo) {
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), "bank", bank.getName());
        Intent intent = new Intent();
        intent.putExtra("saved_bank", bank);
        intent.putExtra("remove_promo", removePromo);
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "netbanking");
        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info").withAttributes(data).build());
        setResultAndFinish(intent);
    }

    /**
     * Sends no add-payment-method tap and puts no "remove_promo" extra. The intent carries only
     * the bank under "bank_transfer".
     */
    private void returnBankTransferResult(final Bank bank) {
        Intent intent = new Intent();
        intent.putExtra("bank_transfer", bank);
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "bank_transfer");
        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info").withAttributes(data).build());
        setResultAndFinish(intent);
    }

    /**
     * The analytics event type is "card", whatever the card's own type string is.
     */
    private void returnSavedCardResult(final SavedCard card, boolean removePromo) {
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), card.getType(), card.getCardName());
        Intent intent = new Intent();
        intent.putExtra("saved_card", card);
        intent.putExtra("remove_promo", removePromo);
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", "card");
        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info").withAttributes(data).build());
        setResultAndFinish(intent);
    }

    /**
     * The add-payment-info event is sent only when the subtype type is "cash" in any letter case,
     * for example "CASH". Every other generic subtype is returned without it.
     */
    private void returnGenericResult(final PaymentSubtype subtype, boolean removePromo) {
        Intent intent = new Intent();
        intent.putExtra("generic_payment_method", subtype);
        intent.putExtra("remove_promo", removePromo);
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), subtype.getType(), subtype.getDisplayText());
        if (subtype != null && "cash".equalsIgnoreCase(subtype.getType())) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("type", "cash_on_delivery");
            AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info").withAttributes(data).build());
        }
        setResultAndFinish(intent);
    }

    /**
     * Routes a non-offline subtype. Wallet categories go to wallet linking with request 201,
     * "card" goes to the card kit, and "netbanking" or "bank_transfer" go to bank selection with
     * request 202. Any other type does nothing, so the user stays on the list.
     */
    private void proceedWithPaymentMethod(@NonNull final PaymentSubtype subtype, boolean removePromo) {
        PaymentEventTracker.trackAddPaymentMethodTapped(String.valueOf(subTotalAmount), subtype.getType(), subtype.getDisplayText());
        // getPaymentCategory must be non-null here, because equals is called on it.
        if (subtype.getPaymentCategory().equals("third_party_wallets") || subtype.getPaymentCategory().equals("postpaid_wallets")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("walletsubtype", subtype);
            bundle.putString("source", this.source);
            Intent intent = new Intent(SelectAllPaymentActivity.this, LinkWalletActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("remove_promo", removePromo);
            // The linking screen's OK result is handed back unchanged by onActivityResult.
            startActivityForResult(intent, 201);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("subtype", subtype);
            bundle.putString("source", this.source);
            final Intent intent;
            // The switch on a String needs a non-null type, or it throws a NullPointerException.
            switch (subtype.getType()) {
                case "card":
                    try {
                        // Stores the value returned by getCurrentUpiId under "vault". If the
                        // repository is not initialised, the exception is logged and the key is
                        // simply left out.
                        bundle.putString("vault", PaymentMethodsDataProvider.getInstance().getCurrentUpiId());
                    } catch (RepositoryNotInitializedException e) {
                        CrashlyticsLogger.logException(e);
                    }
                    bundle.putBoolean("remove_promo", removePromo);
                    // Here remove_promo travels in the bundle. The card callbacks still use the
                    // removePromo field, which was set just before this call.
                    addNewCard(bundle);
                    break;

                // Both types share the same bank selection screen. The subtype in the bundle tells
                // them apart.
                case "netbanking":
                case "bank_transfer":
                    intent = new Intent(SelectAllPaymentActivity.this, BankSelectionActivity.class);
                    intent.putExtra("remove_promo", removePromo);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 202);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Starts the card kit's add-card flow with this activity as host. A card added or saved there
     * finishes this activity with "saved_card", verification opens a web view with request 910,
     * and messages and errors are shown as toasts.
     */
    private void addNewCard(final Bundle extras) {
        String sessionId = PaymentsSession.getInstance().getSessionId();
        // Obtained once and then reused. A later change in the session id does not replace the
        // manager.
        if (cardKitPresenter == null) {
            cardKitPresenter = CardFlowManager.Companion.getInstance(sessionId);
        }
        // Adds the user id to the same bundle that proceedWithPaymentMethod filled, so the card
        // kit receives subtype, source, vault, remove_promo and user_id together.
        extras.putString("user_id", String.valueOf(AppPreferences.getUserID()));
        // The flag becomes 1 in CardAddModel only for the "accounts_page" source and 0 for every
        // other source.
        boolean bSource = false;
        if (source.equals("accounts_page"))
            bSource = true;

        // Stays null when the repository is not initialised, and CardAddModel is then built with
        // null.
        String currentUpiId = null;
        try {
            currentUpiId = PaymentMethodsDataProvider.getInstance().getCurrentUpiId();
        } catch (RepositoryNotInitializedException e) {
            e.printStackTrace();
        }

        CardAddModel cardAddModel = new CardAddModel(currentUpiId, bSource ? 1 : 0);
        cardKitPresenter.startAddCardWithAnalytics(SelectAllPaymentActivity.this, cardAddModel, extras, new CardCallbacks.CardActionListener() {
            @Override
            public void onCardAdded(int cardId, Card2 cardData) {
                // A null card, or one PaymentUtils cannot convert, is dropped without any message,
                // and the user stays on this screen.
                if (cardData != null) {
                    CustomEvent customEvent = new CustomEvent("AddCardPresenter AddCardAsync Success");
                    Answers.getInstance().logCustom(customEvent);

                    SavedCard savedCard = PaymentUtils.toPaymentsCard(cardData);
                    if (savedCard != null) {
                        Bundle extras = new Bundle();
                        extras.putSerializable("saved_card", savedCard);
                        Intent intent = new Intent();
                        intent.putExtras(extras);
                        // Reads the removePromo field as it was when the card flow completed, not
                        // a value captured when the flow started.
                        intent.putExtra("remove_promo", removePromo);
                        setResultAndFinish(intent);
                    }
                }
            }

            // Converts and returns the card in the same way as onCardAdded, but without the null
            // check on cardData or the success analytics event.
            @Override
            public void onCardSaved(Card2 cardData) {
                SavedCard savedCard = PaymentUtils.toPaymentsCard(cardData);
                if (savedCard != null) {
                    Bundle extras = new Bundle();
                    extras.putSerializable("saved_card", savedCard);
                    Intent intent = new Intent();
                    intent.putExtras(extras);
                    intent.putExtra("remove_promo", removePromo);
                    setResultAndFinish(intent);
                }

            }

            // Verification starts only when both the checkout URL and the response URL are
            // non-empty; otherwise nothing happens.
            @Override
            public void onVerificationRequired(CardError verificationModel) {
                if (!TextUtils.isEmpty(verificationModel.getCheckoutUrl()) && !TextUtils.isEmpty(verificationModel.getResponseUrl())) {
                    Bundle webviewBundle = new Bundle();
                    webviewBundle.putString("track_id", verificationModel.getTrackId());
                    webviewBundle.putString("checkout_url", verificationModel.getCheckoutUrl());
                    webviewBundle.putString("response_url", verificationModel.getResponseUrl());
                    webviewBundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
                    Intent webviewIntent = new Intent(SelectAllPaymentActivity.this, PaymentWebviewActivity.class);
                    webviewIntent.putExtras(webviewBundle);
                    // An OK result from the web view is forwarded by onActivityResult as this
                    // activity's result, whatever data it carries.
                    startActivityForResult(webviewIntent, 910);
                }
            }

            // Shows the card kit's message without ending the flow.
            @Override
            public void onCardMessage(String message) {
                Toast.makeText(SelectAllPaymentActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            // The error is shown to the user and also logged to Answers with the message as an
            // attribute.
            @Override
            public void onCardError(String error) {
                Toast.makeText(SelectAllPaymentActivity.this, error, Toast.LENGTH_SHORT).show();
                CustomEvent customEvent = new CustomEvent("AddCardPresenter AddCardAsync Failure With Message").putCustomAttribute("Message", error);
                Answers.getInstance().logCustom(customEvent);
            }
        }, new CardAnalyticsListeners.AddCardAnalyticsListener() {
            // The methods from here on only forward card form events to analytics and do not
            // change the flow.
            @Override
            public void onCardValidationResponse(String response) {
                JumboManager.trackJumboEvent(JumboEvent.builder().setEventName("Card Validation API").setVariable1(response).build());
            }

            @Override
            public void onAddCardScreenOpened() {
                PaymentEventTracker.trackAddCardScreenOpened(source);
            }

            @Override
            public void onBackTapped() {
                // The same fixed JSON list of field names is sent on back and on submit.
                PaymentEventTracker.trackPaymentMethodDetailsBackTapped("[\"name\", \"card\", \"ex_date\", \"cvv\", \"nick_name\", \"save_for_future\"]");
            }

            @Override
            public void onNameEntered() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsNameEntered");
            }

            @Override
            public void onNumberEntered() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsNumberEntered");
            }

            @Override
            public void onExpiryEntered() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsExpiryEntered");
            }

            @Override
            public void onCvvEntered() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsCVVEntered");
            }

            @Override
            public void onNickNameEntered() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsNickNameEntered");
            }

            @Override
            public void onSaveCardCheckboxTapped() {
                PaymentEventTracker.trackSimpleEvent("O2PaymentMethodDetailsSaveCardCheckboxTapped");
            }

            @Override
            public void onDetailsSubmitted() {
                PaymentEventTracker.trackCardAdded("[\"name\", \"card\", \"ex_date\", \"cvv\", \"nick_name\", \"save_for_future\"]");
            }
        });
    }

    /**
     * Every successful exit of this screen goes through here with RESULT_OK.
     */
    private void setResultAndFinish(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Any request code with RESULT_OK passes its data back unchanged, including 201, 202 and 910.
     * Any other result code leaves the user on the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            setResultAndFinish(data);
        }
    }

    /**
     * The super call finishes the activity with no result set, so the caller receives the Activity
     * default RESULT_CANCELED. The tracking call still runs afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PaymentEventTracker.trackAddPaymentMethodsBackTapped(String.valueOf(subTotalAmount));
    }

    /**
     * Records a popup button press, with action 0 for the positive button and 1 for the negative
     * one, sent as a string variable.
     */
    public static void logPaymentPopupAction(String type, String amount, String voucherCode, int action) {
        JumboEvent event = JumboEvent.builder()
                .setEventName("PaymentSelectionPopupActionClicked")
                .setVariable1(type)
                .setVariable2(amount)
                .setVariable3(voucherCode)
                .setVariable4(String.valueOf(action))
                .build();
        JumboManager.trackJumboEvent(event);
    }

    /**
     * Records that a popup was shown, with the type, the amount string and the voucher code as its
     * three variables.
     */
    public static void logPaymentPopupShown(String type, String amount, String voucherCode) {
        JumboEvent event = JumboEvent.builder()
                .setEventName("PaymentSelectionPopupShown")
                .setVariable1(type)
                .setVariable2(amount)
                .setVariable3(voucherCode)
                .build();
        JumboManager.trackJumboEvent(event);
    }
}
