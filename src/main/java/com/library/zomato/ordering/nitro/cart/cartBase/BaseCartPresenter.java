/*
 * Shared presenter logic for cart screens. It feeds results from the payment-selection,
 * payment-authentication and verification screens into the cart model. It rebuilds the next
 * button's label and click action from the current payment state, and it interprets make-order
 * responses. Subclasses supply the source tag, the base payment bundle and the tab validity check.
 * The view reference is dropped in onDestroy, so many view calls are guarded by isAttached().
 * Order responses go through onMakeOrderResponse: handleResponseCodes first runs side effects
 * (analytics, wallet refresh, error dialog, preference cleanup), then handlePaymentAuth decides
 * between opening authentication and reporting success.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.payment.PaymentModel;
import com.library.zomato.ordering.nitro.payment.PaymentPresenter;
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.common.BrowserPrefs;
import com.zomato.library.payments.method.PaymentCategory;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.Wallet;

import java.util.Currency;
import java.util.HashMap;

/**
 * this is a base class for carts to contain common functionality
 * @param <T> the cart's view
 * @param <S> the cart's payment model
 */
public abstract class BaseCartPresenter<T extends PaymentViewInterface & CartButtonOperations, S extends PaymentModel>
        extends PaymentPresenter {

    /**
     * Action run by onNextButtonClicked. It is null until setUpNextButtonStates first runs, and
     * that method replaces it on every call.
     */
    protected View.OnClickListener nextButtonOnClickListener;
    protected T viewInterface;
    protected S cartModel;
    /**
     * Set to true by the constructor and to false only by onDestroy. It guards view calls, because
     * viewInterface is null after destroy.
     */
    protected boolean isAttached = false;

    /**
     * Keeps typed references to the same model and view that are passed to the superclass, so
     * subclass-specific methods can be called without casts.
     */
    public BaseCartPresenter(S cartModel, T viewInterface) {
        super(cartModel, viewInterface);
        this.viewInterface = viewInterface;
        this.cartModel = cartModel;
        this.isAttached = true;
    }

    /**
     * Clears the flag before dropping the view, so callbacks that arrive later, such as the
     * delayed keyboard runnable, skip their view work.
     */
    @Override
    public void onDestroy() {
        this.isAttached = false;

        viewInterface = null;
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    protected abstract String getSourceForPaymentScreen();
    protected abstract Bundle getPaymentBundle();
    /**
     * Gates both the pending and the success branch of handlePaymentAuth; a response that fails
     * this check is never treated as handled.
     */
    public abstract boolean isValidTab(MakeOnlineOrderResponse response);

    @Override
    protected String getSource() {
        return getSourceForPaymentScreen();
    }

    /**
     * Empty hook for subclasses.
     */
    public void onResume() { }

    /**
     * Here a zero total still needs a payment method, so setUpNextButtonStates asks for one even
     * when the grand total is 0, unless a subclass overrides this.
     */
    @Override
    public boolean shouldAllowZeroTotalPayment() {
        return false;
    }

    /**
     * Dispatches on request code: 1709 is a chosen payment method, 132 and 133 place the order
     * again, 910 is the payment-authentication outcome and 8667 is verification.
     * setUpNextButtonStates runs at the end for every path except 910 with result 999, which
     * returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or missing extras leaves the current selection untouched.
        if (requestCode == 1709 &&
                resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            Bundle extras = data.getExtras();
            // One placeholder per payment type; only the one matching the returned key is replaced
            // before all five are handed to the model below.
            SavedCard selectedSavedCard = new SavedCard();
            Bank selectedSavedBank = new Bank(PaymentCategory.BANK);
            Wallet selectedSavedWallet = new Wallet();
            UpiOption upiData = new UpiOption();
            Bank bankTransferData = new Bank(PaymentCategory.BANK_TRANSFER);

            // Keys are tested in a fixed order and the first one present wins. Card, netbanking,
            // bank transfer, wallet and UPI all show the promo field and allow credits.
            if (extras.containsKey("saved_card")) {
                selectedSavedCard = (SavedCard) extras.getSerializable("saved_card");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                cartModel.setSelectedPaymentType("card");
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodCard(selectedSavedCard, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (extras.containsKey("saved_bank")) {
                selectedSavedBank = (Bank) extras.getSerializable("saved_bank");
                cartModel.setSelectedPaymentType("netbanking");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodBank(selectedSavedBank, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (extras.containsKey("bank_transfer")) {
                bankTransferData = (Bank) extras.getSerializable("bank_transfer");
                cartModel.setSelectedPaymentType("bank_transfer");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodBankTransfer(bankTransferData, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (extras.containsKey("linked_wallet")) {
                selectedSavedWallet = (Wallet) extras.getSerializable("linked_wallet");
                cartModel.setSelectedPaymentType("wallet");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodWallet(selectedSavedWallet, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (extras.containsKey("upi_data")) {
                upiData = (UpiOption) extras.getSerializable("upi_data");
                cartModel.setSelectedPaymentType("upi");
                cartModel.setShouldHidePromoField(false);
                cartModel.setCanUseZomatoCredits(true);
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodUPI(upiData, shouldHidePromoField(), canUseZomatoCredits());
                }

            } else if (extras.containsKey("generic_payment_method")) {
                // Generic methods always disable credits; the promo field is shown only when the
                // model enables promos for cash on delivery.
                PaymentSubtype selectedPaymentSubType =
                        (PaymentSubtype) extras.getSerializable("generic_payment_method");
                cartModel.setSelectedPaymentType(selectedPaymentSubType.getType());
                cartModel.setSelectedSubType(selectedPaymentSubType);
                if (cartModel.isEnablePromosForCOD()) {
                    cartModel.setShouldHidePromoField(false);
                } else {
                    cartModel.setShouldHidePromoField(true);
                }

                cartModel.setCanUseZomatoCredits(false);
                if (isAttached()) {
                    viewInterface.showPaymentFailureScreen(false);
                    viewInterface.setSelectedPaymentMethodCOD(selectedPaymentSubType, shouldHidePromoField(), canUseZomatoCredits());
                }
            }

            // Passes all five objects, the chosen one filled in and the others freshly
            // constructed, and then notifies the superclass that the method changed.
            cartModel.setSelectedPaymentType(selectedSavedBank, selectedSavedCard, selectedSavedWallet, upiData, bankTransferData);
            paymentMethodChanged();

        } else if (requestCode == 132
                && resultCode == Activity.RESULT_OK) {
            // Places the order again with the model's parameters unchanged.
            makeOrder(cartModel.getParamHashMap());
        } else if (requestCode == 133
                && resultCode == Activity.RESULT_OK) {
            // Adds the selected payment id, plus any recharge amounts present in the extras
            // formatted through getStringFromDouble. Without extras the order is placed with those
            // fields left out.
            HashMap<String, String> paramMap = cartModel.getParamHashMap();
            addSelectedPaymentId(paramMap);
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("recharge_amount")) {
                    paramMap.put("recharge_amount",
                            getStringFromDouble(extras.getDouble("recharge_amount")));
                }
                if (extras.containsKey("additional_recharge_amount")) {
                    paramMap.put("additional_recharge_amount",
                            getStringFromDouble(extras.getDouble("additional_recharge_amount")));
                }
            }
            makeOrder(paramMap);
        } else if (requestCode == 910) {
            if(isAttached()) {
                if (resultCode == 999) {
                    viewInterface.paymentSuccessful(null);
                    return;
                } else if (resultCode == 998) {
                    showDialogWithMessage(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    setUpTransactionCancelledPage();
                    viewInterface.showToast(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    viewInterface.showFullLoader(false);
                } else if (resultCode == 997) {
                    // Set here even when data is null; setUpPaymentGatewayFailurePage sets it only
                    // for non-null data.
                    hasPaymentGatewayFailed = true;
                    setUpPaymentGatewayFailurePage(data);
                    viewInterface.showFullLoader(false);
                    viewInterface.showToast("Gateway failure");
                }
            }
        } else if (requestCode == 8667) {
            // Delegated to the superclass whatever the result code.
            processVerificationResult(data);
        }
        setUpNextButtonStates();
    }
    /**
     * Clears the gateway-failure flag only when one was recorded.
     */
    protected void setUpTransactionCancelledPage() {
        if (hasPaymentGatewayFailed) {
            revertPaymentGatewayFailureScreen();
        }
    }

    /**
     * True after a gateway-failure result and false again after a later cancellation.
     */
    protected boolean hasPaymentGatewayFailed;

    private void revertPaymentGatewayFailureScreen() {
        hasPaymentGatewayFailed = false;
    }

    /**
     * Does nothing for null data. With null extras it sets the flag but shows no screen.
     */
    protected void setUpPaymentGatewayFailurePage(Intent data) {
        if (data != null) {
            hasPaymentGatewayFailed = true;
            Bundle extras = data.getExtras();
            if (extras != null) {

                String desc = "";
                String message = "";
                // Message is read only when "desc" is present, so a message sent without desc
                // falls back to the generic failure text below.
                if (extras.containsKey("desc")) {
                    desc = extras.getString("desc");
                    message = extras.getString("message");
                }

                if (TextUtils.isEmpty(message)) {
                    message = ResourceUtils.getString(R.string.order_payment_failed);
                }

                if (desc == null) {
                    desc = "";
                }


                // With a selected card named "Visa" whose last four digits are "4242", this yields
                // "Visa(4242)" and the retry-with-card label; with no card, the generic retry
                // label is used.
                String buttonOneTitle;
                if (getSelectedCard() == null) {
                    buttonOneTitle = "";
                } else {
                    buttonOneTitle = getSelectedCard().getCardName() + "(" + getSelectedCard().getLastFourDigits() + ")";
                }

                if(isAttached()) {
                    viewInterface.showPaymentFailureScreen(
                            message,
                            desc,
                            TextUtils.isEmpty(buttonOneTitle) ? ResourceUtils.getString(R.string.retry_generic)
                                    : ResourceUtils.getFormattedString(R.string.order_retry_with_card, new Object[]{buttonOneTitle}),
                            ResourceUtils.getString(R.string.order_retry_different_payment_method)
                    );
                }
            }
        }
    }

    /**
     * Shows a dialog with empty title and button texts and no listener. It does not check
     * attachment itself; callers in this class do.
     */
    protected void showDialogWithMessage(String message) {
        viewInterface.showDialog("", message, "", "", null);
    }

    /**
     * With this class's shouldAllowZeroTotalPayment returning false, the second check is true
     * whenever no method is selected, so the first block's label and listener are always
     * overwritten here. They survive only in subclasses that allow zero totals when the total is 0
     * or less.
     */
    @Override
    public void setUpNextButtonStates() {
        if (!isAnyPaymentMethodSelected()) {
            (viewInterface).setUpNextButtonStates(ResourceUtils.getString(R.string.order_next), ResourceUtils.getString(R.string.payment_add_payment));
            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isAttached()) {
                        Bundle paymentBundle = new Bundle();
                        // Reads the restaurant id from MenuSingleton at click time, not when the
                        // listener is built.
                        paymentBundle.putInt("res_id", (MenuSingleton.getInstance().getResId()));
                        paymentBundle.putString("sub_total", getAmountDisplayString());

                        if (MenuSingleton.getInstance() != null && MenuSingleton.getInstance().getVoucher() != null) {
                            TextUtils.isEmpty(MenuSingleton.getInstance().getVoucher().getCode());
                        }

                        viewInterface.openChangePaymentActivity(paymentBundle);
                    }
                }
            };
        }


        // No method selected, and the total is positive or zero totals are disallowed: the button
        // offers to add a payment method.
        if (!isAnyPaymentMethodSelected() && (getCurrentGrandTotal() > 0 || !shouldAllowZeroTotalPayment())) {
            (viewInterface).setUpNextButtonStates(ResourceUtils.getString(R.string.payment_add_payment), "");
            nextButtonOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isAttached()) {
                        onAddPaymentClicked();
                    }
                }
            };
        } else {
            // When the model's payment status is 0, the button opens the change-payment screen.
            // Any other status uses the subclass titles and places the order on click.
            if (getPaymentModel().getPaymentStatus() == 0) {
                viewInterface.setUpNextButtonStates(ResourceUtils.getString(R.string.order_next), ResourceUtils.getString(R.string.change_payment_method));
                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isAttached()) {
                            onChangePaymentClicked();
                        }
                    }
                };
            } else {
                String nextText = getNextButtonTitleText();

                String nextOtherText = getNextButtonSubtextText();

                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isAttached()) {
                            makeOrder();
                        }
                    }
                };
                (viewInterface).setUpNextButtonStates(nextText, nextOtherText);
            }
        }
    }

    /**
     * Starts from the subclass bundle or an empty one, then adds the source, the display subtotal
     * when non-null and the numeric grand total.
     */
    private void onAddPaymentClicked() {
        if(isAttached()) {
            Bundle paymentBundle = getPaymentBundle();
            if (paymentBundle == null) {
                paymentBundle = new Bundle();
            }
            paymentBundle.putString("source", getSourceForPaymentScreen());
            if (getAmountDisplayString() != null) {
                paymentBundle.putString("sub_total", getAmountDisplayString());
            }
            paymentBundle.putDouble("sub_total_amount", getCurrentGrandTotal());
            viewInterface.openAddPaymentActivity(paymentBundle);
        }
    }

    /**
     * Same bundle as onAddPaymentClicked, plus the current method type, name and balance, with the
     * balance converted by String.valueOf.
     */
    @Override
    public void onChangePaymentClicked() {
        if(isAttached()) {
            Bundle paymentBundle = getPaymentBundle();
            if (paymentBundle == null) {
                paymentBundle = new Bundle();
            }
            paymentBundle.putString("source", getSourceForPaymentScreen());
            if (getAmountDisplayString() != null) {
                paymentBundle.putString("sub_total", getAmountDisplayString());
            }
            paymentBundle.putDouble("sub_total_amount", getCurrentGrandTotal());
            paymentBundle.putString(SelectSavedPaymentMethodsActivity.paymentMethodTypeKey,
                    cartModel.getSelectedPaymentType());
            paymentBundle.putString(SelectSavedPaymentMethodsActivity.paymentMethodKey, getSelectedPaymentMethodName());
            paymentBundle.putString(SelectSavedPaymentMethodsActivity.paymentMethodBalanceKey, String.valueOf(getSelectedPaymentMethodBalance()));
            viewInterface.openChangePaymentActivity(paymentBundle);
        }
    }

    /**
     * Recalculates the cart through the superclass.
     */
    @Override
    public void onRefreshClicked() {
        fireCalculateCart();
    }

    @Override
    public void openPersonalDetailsActivity() {
        (viewInterface).openPersonalDetailsActivity(getPersonalDetailsBundle());
    }

    /**
     * Hides the button while the keyboard is up. On hide it waits 200 ms before showing it again,
     * and checks attachment again because the presenter may be destroyed during the delay.
     */
    @Override
    public void onKeyBoardShown(boolean keyboardShown) {
        if (isAttached() && viewInterface != null) {
            if (keyboardShown) {
                ((CartButtonOperations) viewInterface).showButton(false);
            } else {//keyboard hidden
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAttached() && viewInterface != null) {
                            ((CartButtonOperations) viewInterface).showButton(true);
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * Does nothing until setUpNextButtonStates has assigned a listener.
     */
    @Override
    public void onNextButtonClicked(View v) {
        if (nextButtonOnClickListener != null) {
            nextButtonOnClickListener.onClick(v);
        }
    }

    /**
     * Returns an empty bundle when detached. The country code is included only when non-empty and
     * is parsed with Integer.parseInt, so it must be numeric text.
     */
    protected Bundle getPersonalDetailsBundle() {
        if(isAttached()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("PhoneVerificationFragment", true);
            bundle.putInt("res_id", MenuSingleton.getInstance().getResId());
            bundle.putBoolean("display_phone_no", true);

            String source = getSource();
            bundle.putString("source", source);
            if (!TextUtils.isEmpty(MenuSingleton.getInstance().getUserPhoneCountryCode())) {
                bundle.putInt("country_isd_code", Integer.parseInt(MenuSingleton.getInstance().getUserPhoneCountryCode()));
            }
            bundle.putBoolean("is_phone_verified", MenuSingleton.getInstance().isPhoneVerified());
            bundle.putString("phone", MenuSingleton.getInstance().getUserPhone());
            bundle.putString("delivery_alias", MenuSingleton.getInstance().getUserDeliveryAlias());
            bundle.putInt("country_id", MenuSingleton.getInstance().getUserPhoneCountryId());
            bundle.putBoolean("ivr_verification_flag", cartModel.getIvrVerificationFlag());

            return bundle;
        }
        return new Bundle();
    }

    /**
     * Runs the side effects for the response code first, then returns true only for a pending
     * response whose authentication was handled, or for a successful one; both need a valid tab.
     */
    public boolean onMakeOrderResponse(MakeOnlineOrderResponse response){
        handleResponseCodes(response, response.getCode(), response.getMessage());
        return handlePaymentAuth(response);
    }

    private boolean handlePaymentAuth(MakeOnlineOrderResponse response) {

        boolean isOrderSuccesfullyHandled = false;

        // Pending is tested before success; a null status matches neither, so the result is false.
        if (isResultPending(response) && isValidTab(response)) {
            isOrderSuccesfullyHandled = createBundleAndAuthenticatePayment(response, false);
        } else if (isResultSuccessful(response) && isValidTab(response)) {
            isOrderSuccesfullyHandled = true;

            // Cash orders are not marked as paid; every other method is marked before the view is
            // told.
            if (!"cash".equalsIgnoreCase(response.getTab().getPaymentMethod())) {
                //order has successfully proceeded
                response.setWasPaymentSuccessful(true);
            }

            if(isAttached()) {
                viewInterface.paymentSuccessful(response);
            }
        }
        return isOrderSuccesfullyHandled;
    }

    private boolean isResultSuccessful(MakeOnlineOrderResponse response){
        return isValidStatus(response) && response.getStatus().equalsIgnoreCase("success");
    }

    private boolean isResultPending(MakeOnlineOrderResponse response){
        return isValidStatus(response) && response.getStatus().equalsIgnoreCase("pending");
    }

    /**
     * The UPI flow returns handleIntentData's result. Any other flow returns true, even when the
     * view is detached or opening authentication throws; the exception is only logged.
     */
    private boolean createBundleAndAuthenticatePayment(MakeOnlineOrderResponse response, boolean showLoader) {
        boolean isOrderSuccesfullyHandled = true;

        if ("upi".equalsIgnoreCase(response.getFlowType())) {
            isOrderSuccesfullyHandled = handleIntentData(response.getIntent(), response.getTrackId());
        } else {
            Bundle authenticationBundle = new Bundle();
            authenticationBundle.putString("order_id", response.getTab().getId());
            authenticationBundle.putString("track_id", response.getTrackId());
            authenticationBundle.putString("checkout_url", response.getCheckoutUrl());
            authenticationBundle.putString("response_url", response.getResponseUrl());
            // Sets a global browser preference as a side effect before authentication opens.
            BrowserPrefs.setDortarixBrowserEnabled(response.getSupportDortarixBrowser());
            authenticationBundle.putBoolean("auth_type_otp", response.isAuthTypeOtp());
            authenticationBundle.putString("otp_message", response.getOtpMessage());
            authenticationBundle.putString("amount", getAmountDisplayString());
            // Title depends on the selected type: card verification, netbanking, or the wallet
            // name (empty when unknown). Other types get no title.
            if (isSelectedPaymentTypeCard()) {
                authenticationBundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
            } else if (isSelectedPaymentTypeBank()) {
                authenticationBundle.putString("title", ResourceUtils.getString(R.string.netbanking));
            } else if (isSelectedPaymentTypeWallet()) {
                authenticationBundle.putString("title", ResourceUtils.getFormattedString(R.string.payment_wallet_payment,
                        new Object[]{getSelectedWallet() != null && getSelectedWallet().getName() != null
                                ? getSelectedWallet().getName() : ""}));

            }
            try {
                if (isAttached()) {
                    viewInterface.openPaymentAuthentication(authenticationBundle);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
        }
        return isOrderSuccesfullyHandled;
    }

    /**
     * Codes 0 and 1 record the placed order. Code 6 refreshes the selected wallet and shows the
     * message. Codes 7 and 9 show the message only. Other codes do nothing here. Exceptions are
     * logged and not rethrown, so onMakeOrderResponse still reaches handlePaymentAuth.
     */
    private void handleResponseCodes(MakeOnlineOrderResponse response, int responseCode, String message) {
        try {
            switch (responseCode) {
                case 0:
                case 1:
                    handleSuccessfulOrderPlaced(response);
                    break;

                case 6:
                    fireUpdateWallet(getSelectedWallet());
                    showErrorMessage(message);
                    break;

                case 7:
                case 9:
                    showErrorMessage(message);
                    break;

                default:
                    break;
            }

            // Unless the code is 5, a non-null status other than success removes the stored
            // timestamp of the initiated make-order call.
            if (responseCode != 5) {
                if (isValidStatus(response) && !"success".equalsIgnoreCase(response.getStatus())
                        && AppPreferences.contains("initiated_order_make_call_timestamp")) {
                    AppPreferences.remove("initiated_order_make_call_timestamp");
                }
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * A null status counts as neither pending nor success.
     */
    private boolean isValidStatus(MakeOnlineOrderResponse response) {
        return response.getStatus() != null;
    }

    /**
     * An empty or null message falls back to the generic order-failed text; the dialog appears
     * only while attached.
     */
    private void showErrorMessage(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) errorMsg = ResourceUtils.getString(R.string.order_place_failed);
        if(isAttached()) {
            showDialogWithMessage(errorMsg);
        }
    }

    /**
     * Reports the order id, total, currency and restaurant to OrderSDK only when the id is
     * non-empty. Currency or restaurant may be null. Throwable is caught so reporting can never
     * break response handling.
     */
    private void handleSuccessfulOrderPlaced(MakeOnlineOrderResponse response) {
        try {
            ZTab tab = response.getTab();
            if (tab != null) {
                final String orderId = tab.getId();

                final double value = getTotalCost(tab);

                if (!TextUtils.isEmpty(orderId)) {
                    final Currency currency = getCurrency(response);

                    OrderSDK.getInstance().orderPlaced(orderId,
                            value,
                            currency,
                            "",
                            MenuSingleton.getInstance().getMenuInfo() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant() : null);
                }
            }
        } catch (Throwable e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Returns null, after logging, when the tab's code is rejected by Currency.getInstance with
     * IllegalArgumentException.
     */
    @Nullable
    private Currency getCurrency(MakeOnlineOrderResponse response) {
        Currency currency=null;
        try {
            currency=Currency.getInstance(response.getTab().getCurrencyCode());
        }
        catch (IllegalArgumentException e) {
            CrashlyticsLogger.logException(e);
        }
        return currency;
    }

    /**
     * Uses total_cost of the first element in the order's total list, or 0 when the order, the
     * list or that element is null. An empty list makes get(0) throw, which the caller's catch
     * absorbs, so no order is reported.
     */
    private double getTotalCost(ZTab tab) {
        return (tab.getOrder() != null && tab.getOrder().getTotal() != null &&
                tab.getOrder().getTotal().get(0) != null) ? ((OrderItem) tab.getOrder().getTotal().get(0)).getTotal_cost() : 0;
    }
}
