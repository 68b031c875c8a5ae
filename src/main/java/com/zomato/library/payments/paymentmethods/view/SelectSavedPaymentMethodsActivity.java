/*
 * Lets the user pick or manage saved payment methods (cards, wallets, banks, UPI options and other
 * payment types) in one of two modes chosen by the "source" extra. Intent extras feed a
 * PaymentMethodOptionViewModel, which gets an action listener for taps and a Navigator for toasts
 * and screen launches. In accounts mode, taps open per-item menus, and results from the add-new
 * screen update the list. In checkout mode, a tap tracks an event, may ask for confirmation in a
 * dialog, and then finishes with RESULT_OK. That result intent holds the chosen method under a
 * type-specific key plus a "remove_promo" flag.
 */
package com.zomato.library.payments.paymentmethods.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.view.CardAnalyticsListeners;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.commons.common.RequestConfig;
import com.zomato.library.payments.R;
import com.zomato.library.payments.bindings.PaymentSheetBinding;
import com.zomato.library.payments.bindings.TwoLabelCellBinding;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.ui.PaymentMethodsAdapter;
import com.zomato.library.payments.paymentmethods.bank.AddBankActivity;
import com.zomato.library.payments.paymentmethods.viewmodel.PaymentMethodOptionViewModel;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;

import java.util.HashMap;

public class SelectSavedPaymentMethodsActivity extends ZToolBarActivity {

    /**
     * Request code for SelectAllPaymentActivity, opened by either listener's onActionClicked;
     * onActivityResult reads the chosen or added method from its result.
     */
    private final static int REQUEST_ADD_NEW = 900;
    /**
     * The Navigator compares against this code to send card editing through the card kit instead
     * of starting an activity.
     */
    public static final int REQUEST_EDIT_CARD = 901;
    /**
     * onActivityResult refreshes options for this request only when the result code is 79.
     */
    public static final int REQUEST_MANAGE_WALLETS = 902;
    /**
     * Used for AddBankActivity; a RESULT_OK refreshes the list only in accounts mode.
     */
    public static final int REQUEST_ADD_BANK = 903;
    /**
     * onActivityResult passes this request's result code and extras straight to the view model.
     */
    public static final int REQUEST_PAYMENTS = 910;


    /**
     * Read from "res_id" with a default of 0; any non-zero value shows the list even for a source
     * that is not in the known list.
     */
    private int resId;
    /**
     * Defaults to "" when absent; it picks the listener in readIntentExtras and the branch for
     * REQUEST_ADD_NEW results.
     */
    private String source;
    /**
     * Kept so the same extras can go to the view model and be forwarded to
     * SelectAllPaymentActivity.
     */
    private Bundle extras;

    /**
     * Extra keys used to read the current method from the launching intent.
     */
    public static String tipAmountKey ="tip_amount";
    public static String paymentMethodKey = "payment_method";
    public static String paymentMethodTypeKey = "payment_method_type";
    public static String paymentMethodBalanceKey = "payment_method_balance";
    /**
     * Defaults to "" and is only passed to the popup logging calls.
     */
    String voucherCode;


    /**
     * Created only in readIntentExtras, and only when the page qualifies to show the list.
     */
    private PaymentMethodOptionViewModel paymentMethodsPresenter;
    PaymentSheetBinding activityBinding;
    /**
     * Inflated without being attached to the bottom sheet; its root is handed to the view model as
     * the anchor view.
     */
    TwoLabelCellBinding bottomSheetBinding;
    /**
     * These start as "" but Bundle.getString without a default replaces them with null when the
     * extra is missing; they are only passed to tracking calls.
     */
    public String paymentMethod = "";
    public String paymentMethodType ="";
    public String paymentMethodBalance="";
    /**
     * Stays 0 unless "sub_total_amount" is present; popup logs get it through String.valueOf, so
     * 250 becomes "250.0".
     */
    double subTotalAmount = 0;
    /**
     * Assigned only when a saved card edit starts through the Navigator.
     */
    private CardFlowManager cardKitHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initBindings must run before the toolbar setup and readIntentExtras, because both use
        // the bindings it creates.
        super.onCreate(savedInstanceState);
        initBindings();
        setUpNewActionBarFromXml(activityBinding.toolbar, "", "", null);
        readIntentExtras();
    }

    private void initBindings() {
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_saved_payment_methods);
        // The parent is passed so the inflated view gets proper layout params, while attachToRoot
        // false leaves placing it to the view model.
        bottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_sheet_saved_payment, activityBinding.bottomSheet, false);
    }

    /**
     * Reads the launch extras, decides whether the list may show, and wires the view model to both
     * bindings. If there is no intent or no extras, nothing is bound.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent != null) {
            extras = intent.getExtras();

            if (extras != null) {
                resId = extras.getInt("res_id", 0);
                source = extras.getString("source", "");
                // These three have no default, so a missing key yields null.
                paymentMethod = extras.getString(paymentMethodKey);
                paymentMethodType = extras.getString(paymentMethodTypeKey);
                paymentMethodBalance = extras.getString(paymentMethodBalanceKey);
                voucherCode = extras.getString("voucher_code","");
                // Without this check the default of 0 is kept.
                if (extras.containsKey("sub_total_amount")) {
                    subTotalAmount = extras.getDouble("sub_total_amount");
                }
                // For example, source "cart" with res_id 0 returns early and binds nothing; the
                // same source with res_id 42 uses the checkout listener.
                boolean show = (source.equals("accounts_page") || source.equals("buy_treats_page")
                        || source.equals("buy_tips_page") || source.equals("buy_gold_page") || source.equals("buy_events_page")
                || source.equals("zomaland_cart") || resId != 0);
                if (!show) {
                    return;
                }
               PaymentMethodsAdapter.OnPaymentActionListener listener;

                // Only "accounts_page" gets the management listener; every other qualifying source
                // selects a method and finishes.
                if (source.equals("accounts_page")) {
                    listener = createAccountsActionListener();
                } else {
                    listener = createCheckoutActionListener();
                }
                paymentMethodsPresenter = new PaymentMethodOptionViewModel(listener, createPresenterCallbacks(), extras);

                activityBinding.setViewModel(paymentMethodsPresenter);
                bottomSheetBinding.setViewModel(paymentMethodsPresenter);

                // The anchor has to be set before refresh so the view model has a view for
                // anything it shows.
                paymentMethodsPresenter.setAnchorView(bottomSheetBinding.getRoot());
                paymentMethodsPresenter.refresh();
            }
        }
    }

    /**
     * Builds the Navigator the view model uses to show messages and start screens for a result.
     */
    private PaymentMethodOptionViewModel.Navigator createPresenterCallbacks() {
        return new PaymentMethodOptionViewModel.Navigator() {

            // Captured once so both callbacks use this activity as their context.
            Activity activity = SelectSavedPaymentMethodsActivity.this;

            @Override
            public void showMessage(String message) {
                // Null messages are dropped, so the view model can pass null to show nothing.
                if (message != null)
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void navigateTo(Class aClass, Bundle bundle, int code) {
                // Editing a saved card goes through the card kit instead of a plain activity
                if (code == SelectSavedPaymentMethodsActivity.REQUEST_EDIT_CARD) {
                    // If the "card" extra is missing or not a SavedCard, nothing happens, and no
                    // fallback activity is started.
                    if (bundle.getSerializable("card") != null && bundle.getSerializable("card") instanceof SavedCard) {
                        SavedCard card = (SavedCard) bundle.getSerializable("card");
                        if (card != null) {
                            // The card kit instance is looked up by the current payments session
                            // id and kept in cardKitHelper.
                            cardKitHelper = CardFlowManager.Companion.getInstance(PaymentsSession.getInstance().getSessionId());
                            CardEditModel model = PaymentUtils.toZCardModel(card);
                            cardKitHelper.startEditCardWithAnalytics(SelectSavedPaymentMethodsActivity.this, model, new CardCallbacks.CardEditCallback() {
                                @Override
                                public void onCardEdited(String s) {
                                    // A successful edit tells other local listeners with an
                                    // extras-free broadcast, then reloads this list. The failure
                                    // and analytics callbacks do nothing.
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("PAYMENT_METHOD_CHANGED_BROADCAST"));
                                    paymentMethodsPresenter.reloadData();

                                }

                                @Override
                                public void onCardEditFailed(String s) {

                                }
                            }, new CardAnalyticsListeners.EditCardAnalyticsListener() {
                                @Override
                                public void onEditCardOpened() {

                                }

                                @Override
                                public void onEditCardClosed() {

                                }

                            });


                        }
                    }
                } else {
                    // Every other request starts the given class for a result, so the answer comes
                    // back through onActivityResult under the same code.
                    Intent intent = new Intent(activity, aClass);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, code);
                }
            }
        };
    }

    /**
     * Listener for accounts mode. Taps on items open the view model's menus for that item, and the
     * selection callbacks return false without acting. Each method returns true where it handles
     * the event.
     */
    @NonNull
    private PaymentMethodsAdapter.OnPaymentActionListener createAccountsActionListener() {
        return new PaymentMethodsAdapter.OnPaymentActionListener() {

            @Override
            public boolean onPaymentItemClicked(View v, PaymentItem item) {
                paymentMethodsPresenter.showUserBankAccountMenu(v,item);
                return true;
            }

            @Override
            public boolean onBankClicked(View v,Bank bank) {
                paymentMethodsPresenter.showTransferBankMenu(v,bank);
                return true;
            }

            @Override
            public boolean onPaymentItemSelected(PaymentItem item) {
                return false;
            }

            @Override
            public boolean onWalletRecharged(Wallet wallet, int position) {
                // Opens WalletActivity with a source tag as a plain launch, so no result comes
                // back here.
                Intent intent = new Intent(SelectSavedPaymentMethodsActivity.this, WalletActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("source", "saved_payment_methods_page");
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            }

            @Override
            public boolean onBankSelected(Bank bank) {
                return false;
            }

            @Override
            public boolean onSubtypeSelected(PaymentSubtype payment, int position) {
                return false;
            }

            @Override
            public boolean onAddBankClicked() {
                // AddBankActivity gets the view model's bank details; onActivityResult refreshes
                // the page when it returns RESULT_OK.
                AddBankActivity.startForResult(SelectSavedPaymentMethodsActivity.this,  REQUEST_ADD_BANK, paymentMethodsPresenter.getBankDetails());
                return true;
            }

            @Override
            public boolean onCardSelected(SavedCard card, int position) {
                return false;
            }

            @Override
            public boolean onBankPositionSelected(Bank bank, int position) {
                return false;
            }

            @Override
            public boolean onWalletSelected(Wallet wallet, int position) {
                return false;
            }

            @Override
            public boolean onUpiOptionSelected(UpiOption option, int position) {
                return false;
            }

            @Override
            public boolean onUpiOptionClicked(View v, UpiOption option, int position) {
                paymentMethodsPresenter.showUpiMenu(v,option);
                return true;
            }

            @Override
            public boolean onCardClicked(View v, SavedCard card, int position) {
                paymentMethodsPresenter.showCardMenu(v,card);
                return true;
            }
            @Override
            public boolean onActionClicked(int position) {
                // All launch extras are forwarded unchanged to SelectAllPaymentActivity.
                Intent intent = new Intent(SelectSavedPaymentMethodsActivity.this, SelectAllPaymentActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, REQUEST_ADD_NEW);
                return true;
            }


            @Override
            public boolean onBankOptionClicked(View v,Bank bank, int position) {
                paymentMethodsPresenter.showBankMenu(v,bank);
                return true;
            }

            @Override
            public boolean onWalletClicked(View v, Wallet wallet, int position) {
                paymentMethodsPresenter.showWalletMenu(v,wallet);
                return true;
            }
        };
    }

    /**
     * Listener for checkout mode. Selection callbacks log a tracking event and start the
     * select-and-finish flow for their type, while tap-for-menu callbacks return false.
     */
    @NonNull
    private PaymentMethodsAdapter.OnPaymentActionListener createCheckoutActionListener() {
        return new PaymentMethodsAdapter.OnPaymentActionListener() {

            @Override
            public boolean onUpiOptionClicked(View v, UpiOption option, int position) {
                return false;
            }

            @Override
            public boolean onPaymentItemClicked(View v, PaymentItem item) {
                return false;
            }

            @Override
            public boolean onPaymentItemSelected(PaymentItem item) {
                return false;
            }

            @Override
            public boolean onWalletRecharged(Wallet wallet, int position) {
                return false;
            }

            @Override
            public boolean onBankSelected(Bank bank) {
                // Selects the bank as a transfer (isTransfer true) and reports false, while
                // onBankPositionSelected selects it as a saved bank and reports true.
                selectBank(bank, true);
                return false;
            }

            @Override
            public boolean onSubtypeSelected(PaymentSubtype payment, int position) {
                // Each tracking call passes the tapped position, the subtotal, and the current
                // method type and balance read from the extras.
                PaymentEventTracker.trackSavedPaymentMethodSaveTapped(position, subTotalAmount, paymentMethodType, paymentMethodBalance, payment.getType(), "", payment.getDisplayText());
                selectGenericPaymentMethod(payment);
                return true;
            }

            @Override
            public boolean onAddBankClicked() {
                AddBankActivity.startForResult(SelectSavedPaymentMethodsActivity.this,  REQUEST_ADD_BANK, paymentMethodsPresenter.getBankDetails());

                return true;
            }

            @Override
            public boolean onCardSelected(SavedCard card, int position) {
                PaymentEventTracker.trackSavedPaymentMethodSaveTapped(position, subTotalAmount, paymentMethodType, paymentMethodBalance, card.getType(), "", card.getCardName());
                selectCard(card);
                return true;
            }

            @Override
            public boolean onBankPositionSelected(Bank bank, int position) {
                PaymentEventTracker.trackSavedPaymentMethodSaveTapped(position, subTotalAmount, paymentMethodType, paymentMethodBalance, "BANK", "", bank.getName());
                selectBank(bank, false);
                return true;
            }

            @Override
            public boolean onWalletSelected(Wallet wallet, int position) {
                PaymentEventTracker.trackSavedPaymentMethodSaveTapped(position, subTotalAmount, paymentMethodType, paymentMethodBalance, wallet.getType(), "", wallet.getName());
                selectWallet(wallet);
                return true;
            }

            @Override
            public boolean onUpiOptionSelected(UpiOption option, int position) {
                PaymentEventTracker.trackSavedPaymentMethodSaveTapped(position, subTotalAmount, paymentMethodType, paymentMethodBalance, option.getType(), "", option.getName());
                selectUpi(option);
                return true;
            }

            @Override
            public boolean onCardClicked(View v,SavedCard card, int position) {
              return false;
            }


            @Override
            public boolean onActionClicked(int position) {
                // Logs the add-more tap, then opens the full payment list the same way as accounts
                // mode.
                PaymentEventTracker.trackAddMorePaymentMethodClicked(subTotalAmount, paymentMethodType, paymentMethodBalance);
                Intent intent = new Intent(SelectSavedPaymentMethodsActivity.this, SelectAllPaymentActivity.class);
                intent.putExtras(extras);
                startActivityForResult(intent, REQUEST_ADD_NEW);
                return true;
            }


            @Override
            public boolean onBankOptionClicked(View v, Bank bank, int position) {
                return false;
            }

            @Override
            public boolean onBankClicked(View v, Bank bank) {
             return false;
            }

            @Override
            public boolean onWalletClicked(View v, Wallet wallet, int position) {
                return false;
            }
        };
    }

    /**
     * Entry for a direct tap: removePromo starts false and becomes true only if the user accepts a
     * popup.
     */
    private void selectGenericPaymentMethod(PaymentSubtype payment) {
        selectGenericPaymentMethod(payment, false);
    }

    /**
     * A null subtype is ignored. With an empty popup body the activity finishes at once. Otherwise
     * a dialog is shown, and its positive button finishes with removePromo forced to true whatever
     * was passed in. For example, a subtype with a popup body called with false returns
     * "remove_promo" true once the user accepts. The negative button dismisses the dialog and
     * stays on the page. The logged action is 0 for positive and 1 for negative.
     */
    private void selectGenericPaymentMethod(PaymentSubtype payment, boolean removePromo) {

        if (payment != null) {
            if (TextUtils.isEmpty(payment.getPopupBody())) {
              finishWithGenericPaymentMethod(payment, removePromo);
            } else {
                SelectAllPaymentActivity.logPaymentPopupShown(payment.getType(), String.valueOf(subTotalAmount), voucherCode);

                new CustomDialog.Builder(this).setTitle(payment.getPopupTitle())
                        .setMessage(payment.getPopupBody()).setPositiveButtonText(payment.getPositiveButtonText())
                        .setNegativeButtonText(payment.getNegativeButtonText())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                finishWithGenericPaymentMethod(payment, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(payment.getType(), String.valueOf(subTotalAmount), voucherCode, 0);

                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(payment.getType(), String.valueOf(subTotalAmount), voucherCode, 1);

                            }
                        }).show().setCancelable(true);

            }
        }
    }

    private void finishWithGenericPaymentMethod(PaymentSubtype payment, boolean removePromo) {
        HashMap<String, Object> attributes = new HashMap<>();
        // Only the "cash" type (ignoring case) sends the add-payment-info event, tagged
        // "cash_on_delivery"; other subtypes send no event.
        if (payment != null && "cash".equalsIgnoreCase(payment.getType())) {
            attributes.put("type", "cash_on_delivery");
            AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info")
                    .withAttributes(attributes)
                    .withPersistent(true)
                    .withUrgent(false).build());
        }

        Intent intent = new Intent();
        // The result carries the subtype under "generic_payment_method", which onActivityResult
        // also reads back from SelectAllPaymentActivity.
        intent.putExtra("generic_payment_method", payment);
        intent.putExtra("remove_promo", removePromo);
        finishWithResult(intent);
    }

    /**
     * Every finishWith method ends here, so the caller always receives RESULT_OK together with the
     * intent built by that method.
     */
    private void finishWithResult(Intent intent) {
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void selectWallet(Wallet wallet) {
        selectWallet(wallet, false);
    }

    /**
     * Same confirm-then-finish flow as the generic method; a null wallet is ignored, and accepting
     * the popup forces removePromo to true.
     */
    private void selectWallet(Wallet wallet, boolean removePromo) {
        if (wallet != null) {
            if (TextUtils.isEmpty(wallet.getPopupBody())) {
                finishWithWallet(wallet, removePromo);
            } else {
                SelectAllPaymentActivity.logPaymentPopupShown(wallet.getType(), String.valueOf(subTotalAmount), voucherCode);

                new CustomDialog.Builder(this).setTitle(wallet.getPopupTitle())
                        .setMessage(wallet.getPopupBody()).setPositiveButtonText(wallet.getPopupPositiveLabel())
                        .setNegativeButtonText(wallet.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                finishWithWallet(wallet, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(wallet.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(wallet.getType(), String.valueOf(subTotalAmount), voucherCode, 1);

                            }
                        }).show().setCancelable(true);

            }
        }
    }

    /**
     * Unlike the generic method, this sends the add-payment-info event for every wallet, tagged
     * "wallet".
     */
    private void finishWithWallet(Wallet wallet, boolean removePromo) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("type", "wallet");

        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info")
                .withAttributes(attributes)
                .withPersistent(true)
                .withUrgent(false).build());


        Intent intent = new Intent();
        // The "linked_wallet" key matches the one onActivityResult reads from
        // SelectAllPaymentActivity.
        intent.putExtra("linked_wallet", wallet);
        intent.putExtra("remove_promo", removePromo);
        finishWithResult(intent);

    }

    private void selectCard(SavedCard card) {
        selectCard(card, false);
    }

    /**
     * Same confirm-then-finish flow; here the dialog title comes from the card's popup footer.
     */
    private void selectCard(SavedCard card, boolean removePromo) {
        if (card != null) {
            if (TextUtils.isEmpty(card.getPopupBody())) {
                finishWithCard(card, removePromo);
            } else {
                SelectAllPaymentActivity.logPaymentPopupShown(card.getType(), String.valueOf(subTotalAmount), voucherCode);

                new CustomDialog.Builder(this).setTitle(card.getPopupFooter())
                        .setMessage(card.getPopupBody()).setPositiveButtonText(card.getPopupPositiveLabel())
                        .setNegativeButtonText(card.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                finishWithCard(card, true);
                                SelectAllPaymentActivity.logPaymentPopupAction(card.getType(), String.valueOf(subTotalAmount), voucherCode, 0);

                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction(card.getType(), String.valueOf(subTotalAmount), voucherCode, 1);

                            }
                        }).show().setCancelable(true);

            }
        }
    }

    /**
     * Sends the add-payment-info event tagged "card" before returning the card under "saved_card".
     */
    private void finishWithCard(SavedCard card, boolean removePromo) {
        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("type", "card");
        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info")
                .withAttributes(attributes)
                .withPersistent(true)
                .withUrgent(false).build());


        Intent intent = new Intent();
        intent.putExtra("saved_card", card);
        intent.putExtra("remove_promo", removePromo);
        finishWithResult(intent);
    }

    private void selectBank(Bank bank, boolean isTransfer) {
        selectBank(bank, isTransfer, false);
    }

    /**
     * Same confirm-then-finish flow for banks. The popup logs use the literal type "bank" whether
     * or not it is a transfer, and isTransfer is passed through to finishWithBank unchanged.
     */
    private void selectBank(Bank bank, boolean isTransfer, boolean removePromo) {
        if (bank != null) {
            if (TextUtils.isEmpty(bank.getPopupBody())) {
                finishWithBank(bank, removePromo, isTransfer);
            } else {
                SelectAllPaymentActivity.logPaymentPopupShown("bank", String.valueOf(subTotalAmount), voucherCode);

                new CustomDialog.Builder(this).setTitle(bank.getPopupTitle())
                        .setMessage(bank.getPopupBody()).setPositiveButtonText(bank.getPopupPositiveLabel())
                        .setNegativeButtonText(bank.getPopupNegativeLabel())
                        .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                            @Override
                            public void onPositiveButtonClicked(CustomDialog dialog) {
                                finishWithBank(bank, true, isTransfer);
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 0);

                            }

                            @Override
                            public void onNegativeButtonClicked(CustomDialog dialog) {
                                dialog.dismiss();
                                SelectAllPaymentActivity.logPaymentPopupAction("bank", String.valueOf(subTotalAmount), voucherCode, 1);

                            }
                        }).show().setCancelable(true);

            }
        }
    }


    /**
     * The key chosen here is both the analytics type and the result extra key, so the caller tells
     * a transfer from a saved bank by which key is present.
     */
    private void finishWithBank(Bank bank, boolean removePromo, boolean isTransfer) {
        String key;

        if(isTransfer)
            key = "bank_transfer";
        else
            key = "saved_bank";

        HashMap<String, Object> attributes = new HashMap<>();
        attributes.put("type", key);

        AnalyticsHelper.sendEvent(RequestConfig.builder().withEventName("fb_mobile_add_payment_info")
                .withAttributes(attributes)
                .withPersistent(true)
                .withUrgent(false).build());

        Intent intent = new Intent();
        intent.putExtra(key, bank);
        intent.putExtra("remove_promo", removePromo);
        finishWithResult(intent);
    }


    /**
     * Sends each returning request to its handler; unknown request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_ADD_NEW) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                Bundle bundle = intent.getExtras();
                // Every possible result key is read; the ones the child did not set come back
                // null.
                Bank bank = (Bank) bundle.getSerializable("saved_bank");
                Bank bankTransfer = (Bank) bundle.getSerializable("bank_transfer");
                SavedCard card = (SavedCard) bundle.getSerializable("saved_card");
                Wallet wallet = (Wallet) bundle.getSerializable("linked_wallet");
                PaymentSubtype subtype = (PaymentSubtype) bundle.getSerializable("generic_payment_method");
                UpiOption option = (UpiOption) bundle.getSerializable("upi_data");

                boolean removePromo = intent.getBooleanExtra("remove_promo", false);

                // In accounts mode the list is updated in place and nothing is returned to the
                // caller. A generic subtype or a removePromo value from the result is not used
                // here.
                if (source.equals("accounts_page")) {
                    notifyBankAdded(bank);
                    notifyBankRemoved(bankTransfer);
                    if(card!=null) {
                        // A newly added card sends a typed broadcast to local listeners and
                        // reloads the list.
                        sendPaymentMethodChangedBroadcast("CARD", "ADDED");
                        paymentMethodsPresenter.retryLoad();
                    }
                    notifyWalletLinked(wallet);
                    notifyUpiAdded(option);

                } else {
                    // In checkout mode each select method skips null input, so only the types
                    // present in the result act. A present type may still show its popup, and the
                    // child's removePromo is the starting value.
                    selectBank(bank, false, removePromo);
                    selectBank(bankTransfer, true, removePromo);
                    selectCard(card, removePromo);
                    selectWallet(wallet, removePromo);
                    selectGenericPaymentMethod(subtype, removePromo);
                    // A UPI result finishes directly with the child's flag and never shows the UPI
                    // popup that selectUpi would show.
                    if (option != null) {
                        finishWithUpi(option, removePromo);
                    }
                }

            }
        }
        else if(requestCode == REQUEST_ADD_BANK){
            // Any result other than RESULT_OK, and any source other than accounts, leaves the list
            // as it is.
            if(resultCode==Activity.RESULT_OK){
                if (source.equals("accounts_page")) {
                    refreshAccountsPage();
                }
            }
        }
        else if (requestCode == REQUEST_EDIT_CARD) {
            if (resultCode == Activity.RESULT_OK){
                // Also reached when a card editor launched by the Navigator returns RESULT_OK
                // under REQUEST_EDIT_CARD.
                paymentMethodsPresenter.reloadData();
            }

        } else if (requestCode == REQUEST_MANAGE_WALLETS) {
            // Only result code 79 refreshes the options; RESULT_OK and every other code are
            // ignored.
            if (resultCode == 79) {
                paymentMethodsPresenter.refreshOptions();
            }

        }
        else if (requestCode == REQUEST_PAYMENTS) {
            // The result code and extras go to the view model unchecked, and the bundle is null
            // when no intent came back.
            Bundle bundle = intent!=null?intent.getExtras():null;
            paymentMethodsPresenter.handleActivityResult(resultCode,bundle);
      }


    }

    /**
     * The helpers below skip null input, so each one acts only when the matching key was present
     * in the result.
     */
    private void notifyBankAdded(Bank bank) {
        if (bank != null) {
            paymentMethodsPresenter.addBank(bank);
        }
    }
    /**
     * Receives the bank returned under "bank_transfer" and passes it to the view model's
     * updateBank.
     */
    private void notifyBankRemoved(Bank bank) {
        if (bank != null) {
            paymentMethodsPresenter.updateBank(bank);
        }
    }

    private void notifyWalletLinked(Wallet wallet) {
        if (wallet != null) {
            // A linked wallet reloads the whole method list instead of inserting one item.
            paymentMethodsPresenter.refreshMethods();
        }

    }

    private void notifyUpiAdded(UpiOption option) {
        if (option != null) {
            paymentMethodsPresenter.addUpi(option);
        }

    }
    private void refreshAccountsPage() {
          // Fetches the data again after a bank is added from the accounts page.
          paymentMethodsPresenter.fetchData();
    }

    /**
     * Reached from onUpiOptionSelected. The flow is the same as the other select methods, except
     * that the positive button dismisses the dialog before finishing with removePromo true.
     */
    private void selectUpi(UpiOption option){
        if (TextUtils.isEmpty(option.getPopupBody())) {
            finishWithUpi(option,false);
        } else {
            SelectAllPaymentActivity.logPaymentPopupShown(option.getType(), String.valueOf(subTotalAmount), voucherCode);

            new CustomDialog.Builder(this).setTitle(option.getPopupTitle())
                    .setMessage(option.getPopupBody()).setPositiveButtonText(option.getPopupPositiveLabel())
                    .setNegativeButtonText(option.getPopupNegativeLabel())
                    .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                        @Override
                        public void onPositiveButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                            finishWithUpi(option, true);
                            SelectAllPaymentActivity.logPaymentPopupAction(option.getType(), String.valueOf(subTotalAmount), voucherCode, 0);
                        }

                        @Override
                        public void onNegativeButtonClicked(CustomDialog dialog) {
                            dialog.dismiss();
                            SelectAllPaymentActivity.logPaymentPopupAction(option.getType(), String.valueOf(subTotalAmount), voucherCode, 1);

                        }
                    }).show().setCancelable(true);

        }
        }

    /**
     * Unlike card, wallet and bank, no add-payment-info event is sent; b is the "remove_promo"
     * flag.
     */
    private void finishWithUpi(UpiOption option, boolean b) {
        Intent intent = new Intent();
        intent.putExtra("upi_data", option);
        intent.putExtra("remove_promo", b);
        finishWithResult(intent);

    }

    /**
     * Sends the broadcast within the app through the payments session's context, with METHOD_TYPE
     * and ACTION extras for receivers.
     */
    private void sendPaymentMethodChangedBroadcast(String method, String action) {
        Intent intent = new Intent("PAYMENT_METHOD_CHANGED_BROADCAST");
        intent.putExtra("METHOD_TYPE", method);
        intent.putExtra("ACTION", action);
        LocalBroadcastManager.getInstance(PaymentsSession.getInstance().getContext()).sendBroadcast(intent);
    }

}
