/*
 * Drives the order cart screen: the presenter reads and edits cart state kept in the shared
 * MenuSingleton, asks the server to price the cart, and pushes the outcome to an
 * OrderCartViewInterface. start() registers with the singleton and loads the menu when none is
 * held; populateView() then shows the items and fires the first price calculation. Each later
 * change to quantity, address, payment, tip or promo fires fireCalculateCart again, and
 * CalculateCartAsyncManager.isLatestCall lets only the newest response through. A successful price
 * response is copied into the global order, turned into bill rows and used by
 * setUpNextButtonStates to decide what the single checkout button does, from asking for phone or
 * address to placing the order. Placing an order sends the form from putMakeOrderParams through
 * the singleton, and its reply comes back through uploadFinished, where response codes and payment
 * authentication are handled.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.PreferencesManager;
import com.library.zomato.ordering.data.CalculateCart;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartCategory;
import com.library.zomato.ordering.data.JSONObject;
import com.library.zomato.ordering.data.LinkPaymentMethod;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.tips.TipPopup;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.OrderCartActivity;
import com.library.zomato.ordering.nitro.cart.call.CalculateCartAsyncManager;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.payment.PaymentPresenter;
import com.library.zomato.ordering.order.payments.PaymentsFragment;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTakeAwayTracker;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.common.RequestConfig;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ResponseParser;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.commons.resources.StringUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.common.BrowserPrefs;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.method.PaymentCategory;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.verification.flow.BaseVerificationModel;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.dialog.CustomDialog;
import com.library.zomato.ordering.data.TakeawayInfo;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;

/**
 * Inherits payment selection, verification and promo handling from PaymentPresenter and overrides
 * its hooks for the total, source, request code and order parameters. As an UploadManagerCallback
 * it receives the make-order upload events. As a MenuSingletonInterface it is told by the
 * singleton when the cart count changes.
 */
public class OrderCartPresenter extends PaymentPresenter implements UploadManagerCallback, OrderCartPresenterInterface, MenuSingleton.MenuSingletonInterface {

    /**
     * Keys reused across the calculate-cart and make-order forms, the bundles sent to other
     * screens and the AppPreferences reads in this class; changing one value changes every one of
     * those uses at once.
     */
    public static final String PHONE_COUNTRY_ID = "phone_country_id";
    public static final String PREFERRED_MODE = "preferred_mode";
    public static final String PENDING = "pending";
    public static final String SUCCESS = "success";
    public static final String ORDER = "order";
    public static final String PHONE = "phone";
    public static final String MESSAGE = "message";
    public static final String ADDRESS_ID = "address_id";
    public static final String VOUCHER_CODE = "voucher_code";
    public static final String ADDRESS_SPECIAL_INSTRUCTIONS = "address_special_instructions";
    public static final String RES_ID = "res_id";
    public static final String APP_ID = "app_id";
    public static final String NAME = "name";
    public static final String CITY_ID = "city_id";
    public static final String IS_PHONE_VERIFIED = "is_phone_verified";
    public static final String PHONE_VERIFICATION_COMPLETE = "phone_verification_complete";
    public static final String SPECIAL_INSTRUCTIONS = "special_instructions";
    public static final String EXTRA_INSTRUCTION_IDS = "extra_instruction_ids";
    public static final String DEVICE_ID = "device_id";
    public static final String ORDER_CART_PAGE = "order_cart_page";
    /**
     * Answers custom event names: logCartEventOnFabric uses the first after each price response,
     * and logMakeOrderEventOnFabric uses the second after each make-order reply.
     */
    public static final String ORDER_CART_ERROR = "[OrderCartError]";
    public static final String MAKE_ORDER_ERROR = "[MakeOrderError]";

    /**
     * The address header, deliverability flag, subzone label and button text are recomputed by
     * populateOrderItemsInView each time the item list is shown, then handed to the view in the
     * same call.
     */
    String address;
    boolean addressCorrect;
    String addressSubtext;
    String subzone;
    String buttonText;
    /**
     * Bill rows of the last successful price response. onSuccess assigns a fresh list rather than
     * clearing this one, so a list already given to the view is not changed underneath it.
     */
    List<BillInfo> billInfoList = new ArrayList<>();
    /**
     * True from start() until the first price response has been handled. onSuccess runs before
     * onFinish clears the flag, so on that first response both the first-load analytics in
     * onSuccess and the cart-page-viewed event see true, once per start.
     */
    private boolean isFirstCall;
    /**
     * Last make-order reply, stored by onMakeOrderResponse and read later by getTrackId, the
     * payment-success hooks and the response-code handlers. It stays null until an order has been
     * placed.
     */
    private MakeOnlineOrderResponse makeOnlineOrderResponse;
    /**
     * True between start() and onDestroy(); async callbacks read it through isAttached() before
     * touching the view.
     */
    private boolean isAttached = false;
    /**
     * Action of the checkout button, replaced on every setUpNextButtonStates call.
     * onNextButtonClicked only forwards the tap to whatever listener is current.
     */
    private View.OnClickListener nextButtonOnClickListener;
    /**
     * Short action label such as verify-phone, add-address, add-pin, add-payment, change-payment
     * or place-order, sent with the checkout-click tracking.
     */
    private String nextActionType;
    /**
     * A failed price response is retried while retryCount++ stays below maxRetryLimit. With the
     * limit at 0, the first failure compares 0 < 0, which is false, so the error state is shown at
     * once and the count is reset to 0.
     */
    private int retryCount;
    private int maxRetryLimit = 0;
    /**
     * Set when a payment gateway failure screen is shown, and cleared by
     * setUpTransactionCancelledPage when the user cancels a later payment.
     */
    private boolean hasPaymentGatewayFailed;

    // Payment + Cancel Order
    private boolean showCancelView = false;
    /**
     * Length of the cancel window that a price response can ask for, taken from getCancelOrderTime
     * when showCancelView is on and 0 otherwise. The place-order click shows that view instead of
     * ordering.
     */
    private int cancelViewAnimationSec = 0;
    /**
     * Voucher whose apply-promo analytics event was sent last. onSuccess sends the event again
     * only when the response carries a different code, so repricing with the same promo does not
     * log it twice.
     */
    PromoCoupon cachedVoucher;

    // Treats
    private OrderItem treatsFreeItem;

    /**
     * The view, set in the constructor and nulled in onDestroy; several paths check it, or
     * isAttached, before use.
     */
    private OrderCartViewInterface orderCartViewInterface;
    /**
     * Request code handed to the verification flow through getVerificationRequestCode and matched
     * in onActivityResult to route the result to processVerificationResult.
     */
    private final int VERIFICATION_REQUEST_CODE = 7998;

    /**
     * JSON payload built by getCartTrackingJson after each price response and reused by
     * onNextButtonClicked for checkout tracking. It is null before the first response and after
     * onDestroy.
     */
    private String cartTrackingJson;
    /**
     * Set through setCalculatingCart while a price call runs. onNextButtonClicked returns early
     * while it is true, so no checkout action or tracking runs during a calculation.
     */
    private boolean calculatingCart;

    /**
     * The singleton and the view also go to PaymentPresenter; nothing is loaded until start()
     * runs.
     */
    public OrderCartPresenter(OrderCartViewInterface orderCartViewInterface) {
        super(MenuSingleton.getInstance(), orderCartViewInterface);
        this.orderCartViewInterface = orderCartViewInterface;
    }

    /**
     * isAttached is cleared before the view is nulled, so callbacks still in flight take their
     * isAttached() guards and skip the view. Removing both callbacks stops further upload and
     * singleton notifications to this presenter.
     */
    @Override
    public void onDestroy() {
        isAttached = false;
        UploadManager.removeCallback(this);
        MenuSingleton.getInstance().removeMenuInterface(this);
        orderCartViewInterface = null;
        cartTrackingJson = null;
    }

    /**
     * Shows the full loader over a hidden list and registers for singleton events. It then either
     * loads the menu or, when the singleton already holds one, goes straight to populateView.
     */
    @Override
    public void start(Bundle bundle) {
        isAttached = true;
        isFirstCall = true;
        if (orderCartViewInterface != null) {
            TrackerHelper.trackJumboEnameO2CartFullLoaderShown(MenuSingleton.getInstance().getIsPickupFlow(), AppPreferences.getUserID());
            orderCartViewInterface.showFullLoader(true);
            orderCartViewInterface.showRecyclerView(false);
        }
        MenuSingleton.getInstance().addMenuInterface(this);
        // Restarts the request id that getCartTrackingJson stamps into each tracking payload and
        // then increments, so ids count from the start of this screen session.
        MenuSingleton.getInstance().resetRequestId();
        if (MenuSingleton.getInstance().getMenuInfo() == null) {
            fetchMenu(bundle);
        } else {
            populateView();
        }
    }

    /**
     * Loads the menu from the launch bundle and calls populateView once it arrives. A cart opened
     * from the combo page is not fetched here, and with no bundle the cart screen is finished
     * because there is nothing to load from.
     */
    private void fetchMenu(Bundle bundle) {
        if (MenuSingleton.getInstance().isFromComboPage()) {
            return;
        }
        if (bundle != null) {
            // onLoadStart and showToast do nothing; only completion and error change the screen.
            MenuSingleton.getInstance().fetchAndLoadMenu(bundle, new MenuSingleton.MenuLoadCallback() {
                @Override
                public void onLoadStart() {
                }

                @Override
                public void onLoadComplete() {
                    populateView();
                }

                @Override
                public void onLoadError(int errorCode) {
                    // The loader-hidden event is tracked even when the screen has already
                    // detached; only the view calls are guarded.
                    ZTracker.trackJumboEnameO2CartFullLoaderHidden(AppPreferences.getUserID());
                    if (isAttached) {
                        orderCartViewInterface.showFullLoader(false);
                        orderCartViewInterface.showErrorState(true);
                    }
                }

                @Override
                public void showToast(String message) {

                }

            });
        } else {
            orderCartViewInterface.finishCart();
        }
    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    /**
     * Takes the same path as an address change: reload the menu for the current address, then
     * reprice.
     */
    @Override
    public void loadMenuAndRefreshCart() {
        loadMenuAndRefreshCartOnAddressChange();
    }

    /**
     * Shows the full loader, then either reprices directly for combo-page carts or asks the
     * singleton to reload the menu first. Success and error both hide the loader and call
     * populateView, so the cart is shown and priced again even when the menu reload fails. On the
     * combo path the loader is hidden later by onSuccess through
     * hideOverlayViewAndShowRecyclerView.
     */
    void loadMenuAndRefreshCartOnAddressChange() {
        orderCartViewInterface.showFullLoader(true);
        if(MenuSingleton.getInstance().isFromComboPage()){
            fireCalculateCart();
        }else {
            MenuSingleton.getInstance().fireAddressChangeCallBack(new MenuSingleton.MenuLoadedCallBack() {
                @Override
                public void onMenuLoaded() {
                    if (isAttached()) {
                        orderCartViewInterface.showFullLoader(false);
                        populateView();
                    }
                }

                @Override
                public void onMenuLoadError() {
                    ZTracker.trackJumboEnameO2MenuFetchFailedOnAddressChange(AppPreferences.getUserID());
                    if (isAttached()) {
                        orderCartViewInterface.showFullLoader(false);
                        populateView();
                    }
                }
            });
        }
    }

    public void onResume() {

    }

    /**
     * Routes the result of every screen the cart opens, matched by request code and usually by
     * result code. Branches store what came back in the singleton, update the view and reprice.
     * setUpNextButtonStates at the end refreshes the checkout button after every branch except the
     * gateway-failure case, which returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == OrderCartActivity.REQUEST_PERSONAL_DETAILS && resultCode == Activity.RESULT_OK){

            // Both the returned flag and the stored is_phone_verified preference must be true.
            // Phone, alias and country are then read from AppPreferences, not from the intent, and
            // the country id defaults to 1 when none is stored.
            if(data != null && data.getExtras() != null && data.getExtras().containsKey(PHONE_VERIFICATION_COMPLETE)  && data.getExtras().getBoolean(PHONE_VERIFICATION_COMPLETE, false) && AppPreferences.getBoolean(IS_PHONE_VERIFIED, false)) {
                String phone = AppPreferences.getString(PHONE, "");
                boolean isPhoneVerified = AppPreferences.getBoolean(IS_PHONE_VERIFIED, false);
                String deliveryAlias = AppPreferences.getString("delivery_alias", "");
                boolean hasDeliveryAlias = !TextUtils.isEmpty(deliveryAlias);
                int countryId = AppPreferences.getInt(PHONE_COUNTRY_ID, 1);
                MenuSingleton.getInstance().setUserPhone(phone);
                MenuSingleton.getInstance().setUserDeliveryAlias(deliveryAlias);
                MenuSingleton.getInstance().setUserPhoneCountryId(countryId);
                MenuSingleton.getInstance().setPhoneVerified(isPhoneVerified);
                if (isAttached()) {
                    orderCartViewInterface.updatePersonalDetailsData(phone, isPhoneVerified, deliveryAlias, hasDeliveryAlias);
                    orderCartViewInterface.scrollToTop();
                    // Goes through the address-change path, so the menu is reloaded before the
                    // cart is priced again.
                    loadMenuAndRefreshCartOnAddressChange();
                }
            }
        }
        else if(requestCode == OrderCartActivity.REQUEST_ADDRESS && resultCode == 101){
            // The address picker answers with result code 101 and nests the chosen address inside
            // an "addressSelectedBundle" extra.
            if (data != null) {
                Bundle b = data.getBundleExtra("addressSelectedBundle");
                if (b != null && b.containsKey("BUNDLE_KEY_SELECTED_ADDRESS")) {
                    UserAddress address = (UserAddress) b.get("BUNDLE_KEY_SELECTED_ADDRESS");
                    // The address is stored in the singleton before the check below, so an address
                    // whose id is 0 or less is still kept but triggers no view update, tracking,
                    // LocationKit update or repricing.
                    MenuSingleton.getInstance().setUserSelectedAddress(address);
                    if (isUserSelectedAddressValid()) {
                        if(isAttached()) {
                            orderCartViewInterface.updateAddressData(getAddressText(), "", restaurantDelivers(), getDeliverySubzoneText(), getAddressButtonText(), false);
                            orderCartViewInterface.scrollToTop();
                        }
                        // Tracking runs only when the menu and its restaurant are loaded, since it
                        // reports whether the restaurant is delivering now.
                        if(MenuSingleton.getInstance().getMenuInfo()!=null && MenuSingleton.getInstance().getMenuInfo().getRestaurant()!=null)
                            TrackerHelper.trackJumboEnameO2ChangeAddressFromCart(MenuSingleton.getInstance().getResId(), address.getAddressText(), address.getId(), MenuSingleton.getInstance().getMenuInfo().getRestaurant().isDeliveringNow());
                        // Pushes the chosen address into LocationKit as well as the singleton, so
                        // both hold the same address.
                        LocationKit.Companion.getInstance().updateAddress(address);
                        loadMenuAndRefreshCartOnAddressChange();
                    }
                }
            }
        }
        else if (requestCode == OrderCartActivity.REQUEST_PAYMENT_METHOD && resultCode == Activity.RESULT_OK) {
            // Placeholder instances are built for all five payment kinds. At most one is replaced
            // by the extra that came back, and all five go to setSelectedPaymentType further down,
            // so each kind that was not picked is passed as an empty object.
            if(data!= null && data.getExtras() != null){
                Bundle extras = data.getExtras();
                SavedCard savedCard = new SavedCard();
                Bank bank = new Bank(PaymentCategory.BANK);
                Wallet wallet = new Wallet();
                UpiOption upiOption = new UpiOption();
                Bank bankTransferInstance = new Bank(PaymentCategory.BANK_TRANSFER);
                // A returned remove_promo flag clears the entered promo before the new method is
                // applied.
                if (data.hasExtra("remove_promo") && data.getBooleanExtra("remove_promo",false)) {
                    getPaymentModel().setPromoCodeEntered("");
                }
                // Each concrete method (card, netbanking, bank transfer, linked wallet, UPI) sets
                // its type string, shows the promo field and allows credits, then clears any
                // payment-failure screen and shows the method on the cart.
                if (extras.containsKey("saved_card")) {
                    savedCard = (SavedCard) extras.getSerializable("saved_card");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    MenuSingleton.getInstance().setSelectedPaymentType("card");
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodCard(savedCard, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                } else if (extras.containsKey("saved_bank")) {
                    bank = (Bank) extras.getSerializable("saved_bank");
                    MenuSingleton.getInstance().setSelectedPaymentType("netbanking");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodBank(bank, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                } else if (extras.containsKey("bank_transfer")) {
                    bankTransferInstance = (Bank) extras.getSerializable("bank_transfer");
                    MenuSingleton.getInstance().setSelectedPaymentType("bank_transfer");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodBankTransfer(bankTransferInstance, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                } else if (extras.containsKey("linked_wallet")) {
                    wallet = (Wallet) extras.getSerializable("linked_wallet");
                    MenuSingleton.getInstance().setSelectedPaymentType("wallet");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodWallet(wallet, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                } else if (extras.containsKey("upi_data")) {
                    upiOption = (UpiOption) extras.getSerializable("upi_data");
                    MenuSingleton.getInstance().setSelectedPaymentType("upi");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodUPI(upiOption, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                } else if (extras.containsKey("generic_payment_method")) {
                    // Generic methods take their type from the subtype. The promo field is hidden
                    // unless promos are enabled for cash-style payment.
                    PaymentSubtype paymentSubtype = (PaymentSubtype) extras.getSerializable("generic_payment_method");
                    MenuSingleton.getInstance().setSelectedPaymentType(paymentSubtype.getType());
                    MenuSingleton.getInstance().setSelectedSubType(paymentSubtype);
                    if(MenuSingleton.getInstance().isEnablePromosForCOD()){
                        MenuSingleton.getInstance().setShouldHidePromoField(false);
                    }else{
                        MenuSingleton.getInstance().setShouldHidePromoField(true);
                    }
                    // Credits stay usable only when the credits balance covers the total: a
                    // balance of 150 against a total of 200 disables them, 250 enables them.
                    // Without a credits wallet the flag is left as it was.
                    if(MenuSingleton.getInstance().getzCredits() != null)
                        MenuSingleton.getInstance().setCanUseZomatoCredits(MenuSingleton.getInstance().getzCredits().getBalance() >= getTotalAmount());
                    // Choosing a generic method also resets any tip.
                    MenuSingleton.getInstance().onTipReset();
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodCOD(paymentSubtype, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                }
                MenuSingleton.getInstance().setSelectedPaymentType(bank, savedCard, wallet, upiOption, bankTransferInstance);
                // The base class handles the change; this presenter answers true to
                // shouldFireCalculateCartOnPaymentMethodChange.
                paymentMethodChanged();
                TrackerHelper.trackPaymentMethod(MenuSingleton.getInstance().getResId(), getSelectedPaymentMethodId(), getSelectedPaymentType());
            }
        }
        else if (requestCode == OrderCartActivity.REQUEST_CVV && resultCode == Activity.RESULT_OK) {
            // After CVV entry, the parameters stored for the last attempt are sent again
            // unchanged.
            makeOrder(MenuSingleton.getInstance().getParamHashMap());
        } else if (requestCode == OrderCartActivity.REQUEST_RECHARGE && resultCode == Activity.RESULT_OK) {
            // Recharge retries reuse the stored parameters and add the selected payment id and any
            // returned recharge amounts, formatted by getStringFromDouble, before placing the
            // order again.
            HashMap<String, String> formMap = MenuSingleton.getInstance().getParamHashMap();
            addSelectedPaymentId(formMap);
            if (data != null && data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("recharge_amount")) {
                    formMap.put("recharge_amount", getStringFromDouble(bundle.getDouble("recharge_amount")));
                }
                if (bundle.containsKey("additional_recharge_amount")) {
                    formMap.put("additional_recharge_amount", getStringFromDouble(bundle.getDouble("additional_recharge_amount")));
                }
            }
            makeOrder(formMap);
        } else if (requestCode == OrderCartActivity.REQUEST_PAYMENT_AUTHENTICATION) {
            // Authentication outcomes reach the view only while attached: 999 reports the stored
            // order reply as paid, 998 shows the cancelled dialog and toast and hides the loader,
            // and 997 marks a gateway failure and shows its page. Other result codes do nothing
            // here.
            if (isAttached()) {
                if (resultCode == 999) {
                    orderCartViewInterface.paymentSuccessful(makeOnlineOrderResponse);
                } else if (resultCode == 998) {
                    showDialogWithMessage(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    setUpTransactionCancelledPage();
                    orderCartViewInterface.showToast(ResourceUtils.getString(R.string.payment_transaction_cancelled));
                    orderCartViewInterface.showFullLoader(false);
                } else if (resultCode == 997) {
                    // Returns early, so setUpNextButtonStates does not run after the failure page
                    // is shown.
                    hasPaymentGatewayFailed = true;
                    orderCartViewInterface.showFullLoader(false);
                    orderCartViewInterface.showToast("Gateway failure");
                    setUpPaymentGatewayFailurePage(data);
                    return;
                }
            }
        } else if (requestCode == 121) {
            // With RESULT_OK the view closes this screen and its parent.
            if (resultCode == Activity.RESULT_OK && isAttached()) {
                orderCartViewInterface.finishAndKillParent();
            }
        } else if (requestCode == OrderCartActivity.REQUEST_PERSONAL_DETAILS_AND_ADDRESS) {
            // Combined phone-and-address result. The personal details part reprices with
            // fireCalculateCart directly, while the address part goes through the menu-reload path
            // and informs OrderSDK instead of LocationKit. A result carrying both changes
            // therefore fires two calculations, and the latest-call check keeps only the newer
            // response.
            if (resultCode == Activity.RESULT_OK) {
                if(data != null && data.getExtras() != null && data.getExtras().containsKey(PHONE_VERIFICATION_COMPLETE)  && data.getExtras().getBoolean(PHONE_VERIFICATION_COMPLETE, false) && AppPreferences.getBoolean("is_phone_verified", false)) {
                    String phone = AppPreferences.getString(PHONE, "");
                    boolean isPhoneVerified = AppPreferences.getBoolean(IS_PHONE_VERIFIED, false);
                    String deliveryAlias = AppPreferences.getString("delivery_alias", "");
                    boolean hasDeliveryAlias = !TextUtils.isEmpty(deliveryAlias);
                    int countryId = AppPreferences.getInt(PHONE_COUNTRY_ID, 1);
                    MenuSingleton.getInstance().setUserPhone(phone);
                    MenuSingleton.getInstance().setUserDeliveryAlias(deliveryAlias);
                    MenuSingleton.getInstance().setUserPhoneCountryId(countryId);
                    MenuSingleton.getInstance().setPhoneVerified(isPhoneVerified);
                    if (isAttached()) {
                        orderCartViewInterface.updatePersonalDetailsData(phone, isPhoneVerified, deliveryAlias, hasDeliveryAlias);
                        orderCartViewInterface.scrollToTop();
                        fireCalculateCart();
                    }
                }
                if (data != null && data.getExtras() != null) {
                    Bundle b = data.getExtras();
                    if (b != null && b.containsKey("address") && b.getSerializable("address") instanceof UserAddress) {
                        UserAddress address = (UserAddress) b.getSerializable("address");
                        MenuSingleton.getInstance().setUserSelectedAddress(address);
                        if (isUserSelectedAddressValid()) {
                            if(isAttached()) {
                                orderCartViewInterface.updateAddressData(getAddressText(), "", restaurantDelivers(), getDeliverySubzoneText(), getAddressButtonText(), false);
                                orderCartViewInterface.scrollToTop();
                            }
                            OrderSDK.getInstance().addressChanged(address);
                            loadMenuAndRefreshCartOnAddressChange();
                        }
                    }
                }
            }
        } else if (requestCode == 100) {
            // Request 100 is handled for any result code; the address is read from a plain
            // "address" extra and must be a UserAddress.
            if (data != null && data.getExtras() != null) {
                Bundle b = data.getExtras();
                if (b != null && b.containsKey("address") && b.getSerializable("address") instanceof UserAddress) {
                    UserAddress address = (UserAddress) b.getSerializable("address");
                    MenuSingleton.getInstance().setUserSelectedAddress(address);
                    if (isUserSelectedAddressValid()) {
                        if(isAttached()) {
                            orderCartViewInterface.updateAddressData(getAddressText(), "", restaurantDelivers(), getDeliverySubzoneText(), getAddressButtonText(), false);
                            orderCartViewInterface.scrollToTop();
                        }
                        LocationKit.Companion.getInstance().updateAddress(address);
                        loadMenuAndRefreshCartOnAddressChange();
                    }
                }
            }
        } else if (requestCode == OrderCartActivity.REQUEST_PROMO) {
            // Hands the chosen code and its promotyped flag to promoEntered in the base class.
            if (data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                if (extras != null && extras.containsKey("promocode")) {
                    promoEntered(extras.getString("promocode"), extras.getBoolean("promotyped"));
                }
            }
        } else if (requestCode == 7997) {
            // The UPI result is processed with the current order's track id, or an empty string
            // when no order reply is held.
            String trackId = getTrackId();
            processUpiResult(data, trackId);
        } else if (requestCode == VERIFICATION_REQUEST_CODE) {
            processVerificationResult(data);
        } else if (requestCode == OrderCartActivity.REQUEST_LINK_WALLET && resultCode == Activity.RESULT_OK) {
            // Clears the pending link method first, so the checkout button stops offering to link.
            // Only a returned linked_wallet changes the selection; the other placeholders are
            // passed empty as in the payment-method branch.
            if(data!= null && data.getExtras() != null){
                Bundle extras = data.getExtras();
                MenuSingleton.getInstance().setLinkPaymentMethod(null);
                Wallet wallet = new Wallet();
                SavedCard savedCard = new SavedCard();
                Bank bank = new Bank(PaymentCategory.BANK);
                UpiOption upiOption = new UpiOption();
                Bank bankTransferInstance = new Bank(PaymentCategory.BANK_TRANSFER);
                if (extras.containsKey("linked_wallet")) {
                    wallet = (Wallet) extras.getSerializable("linked_wallet");
                    MenuSingleton.getInstance().setSelectedPaymentType("wallet");
                    MenuSingleton.getInstance().setShouldHidePromoField(false);
                    MenuSingleton.getInstance().setCanUseZomatoCredits(true);
                    if (isAttached()) {
                        orderCartViewInterface.showPaymentFailureScreen(false);
                        orderCartViewInterface.setSelectedPaymentMethodWallet(wallet, shouldHidePromoField(), canUseZomatoCredits());
                        orderCartViewInterface.scrollToTop();
                    }
                }

                MenuSingleton.getInstance().setSelectedPaymentType(bank, savedCard, wallet, upiOption, bankTransferInstance);
                paymentMethodChanged();
                TrackerHelper.trackPaymentMethod(MenuSingleton.getInstance().getResId(), getSelectedPaymentMethodId(), getSelectedPaymentType());
            }
        }
        // Runs after every branch that reaches it, so the button reflects the new address, details
        // or payment choice.
        setUpNextButtonStates();
    }

    /**
     * Base-class hook for a completed online payment; it reports the stored order reply to the
     * view.
     */
    @Override
    protected void onCompletePaymentSuccess(String trackId, @Nullable String extraData) {
        if(isAttached())
            orderCartViewInterface.paymentSuccessful(makeOnlineOrderResponse);
    }

    /**
     * Base-class hook for a failed payment: marks the gateway failure and shows a failure screen
     * offering a generic retry or another method.
     */
    @Override
    protected void onCompletePaymentFailed(String message) {
        if(isAttached()) {
            hasPaymentGatewayFailed = true;
            String title = ResourceUtils.getString(R.string.order_payment_failed);
            if(isAttached()) {
                orderCartViewInterface.showFullLoader(false);
                orderCartViewInterface.showPaymentFailureScreen(title, message, ResourceUtils.getString(R.string.retry_generic),ResourceUtils.getString(R.string.order_retry_different_payment_method));
            }
        }
    }

    /**
     * Only the restaurant id and amount vary here; the other two constructor arguments are fixed
     * to false and an empty string.
     */
    @Nullable
    @Override
    protected BaseVerificationModel getVerificationModel(@NonNull String resId, @NonNull String amount) {
        return new BaseVerificationModel(resId, amount, false, "");
    }

    @Override
    public String getPurchaseText() {
        return ResourceUtils.getString(R.string.place_order);
    }

    @Override
    public String getPurchaseSubtext() {
        return ResourceUtils.getString(R.string.tap_to_place_order);
    }

    /**
     * Returns an empty string before any order reply exists, so UPI processing never receives null
     * from here.
     */
    private String getTrackId() {
        return makeOnlineOrderResponse != null ? makeOnlineOrderResponse.getTrackId() : "";
    }

    /**
     * Registers for upload results before anything can place an order, sets the button from cached
     * state, shows the items, then fires pricing. The button is set again when the price response
     * succeeds.
     */
    void populateView() {
        UploadManager.addCallback(this);
        setUpNextButtonStates();
        populateOrderItemsInView(MenuSingleton.getInstance().getCartCategory());
        fireCalculateCart();
    }

    /**
     * Hides the order button while the keyboard is up and shows it again when the keyboard closes.
     */
    @Override
    public void onKeyBoardShown(boolean visibility) {
        if (orderCartViewInterface != null)
            orderCartViewInterface.hideOrderButton(visibility);
    }

    /**
     * Returns before both the action and the tracking while a calculation runs. Otherwise the
     * current button action runs, and the click is tracked with the pickup or delivery tracker
     * using nextActionType and the last cart tracking payload.
     */
    @Override
    public void onNextButtonClicked(View view) {
        if (calculatingCart)
            return;
        if (nextButtonOnClickListener != null) {
            nextButtonOnClickListener.onClick(view);
        }
        if (MenuSingleton.getInstance().getIsPickupFlow()) {
            ZTakeAwayTracker.trackPUCartCheckoutButtonClicked(nextActionType, cartTrackingJson);
        } else {
            ZTracker.trackO2CartCheckoutButtonClicked(nextActionType, cartTrackingJson, MenuSingleton.getInstance().isFromComboPage());
        }
    }

    /**
     * Prices a cleaned copy of the global order. When the copy has no dishes left, for example
     * when every quantity is 0, the view is told the cart is empty instead.
     */
    @Override
    public void fireCalculateCart() {
        Order clonedOrder = cleanupOrder(getGlobalOrder());
        if(clonedOrder != null && !ListUtils.isNullOrEmpty(clonedOrder.getDishes()))
            buildFormAndFireCalculateCart(getOrderJsonFromOrder(clonedOrder));
        else if(isAttached()) {
            orderCartViewInterface.closeOnCartEmpty();
        }
    }

    /**
     * With cash selected, the tip popup is shown instead of adding a tip. Otherwise the amount is
     * cast to int, so 20.75 is stored as 20, and the cart is repriced.
     */
    @Override
    public void onTipAdded(double amount) {
        if("cash".equalsIgnoreCase(getSelectedPaymentType())) {
            showTipsPopup();
        }else{
            MenuSingleton.getInstance().onTipAdded((int) amount);
            fireCalculateCart();
            ZTracker.trackO2RunnrTipAmountTapped(MenuSingleton.getInstance().getResId(), "", amount);
            ZTracker.trackJumboEnameO2RunnrTipAmountTapped((int) amount);
        }
    }

    /**
     * Needs a tip object with a popup in the singleton. Continuing resets the tip and reprices;
     * the other button opens the payment picker.
     */
    void showTipsPopup() {
        TipPopup tipPopup = MenuSingleton.getInstance().getRunnrTip().getTipPopup();
        orderCartViewInterface.showDialog(tipPopup.getTitle(), tipPopup.getMessage(), tipPopup.getContinueButton(), tipPopup.getChooseAnotherButton(), new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(@NonNull CustomDialog dialog) {
                onTipReset();
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClicked(@NonNull CustomDialog dialog) {
                onChangePaymentClicked();
                dialog.dismiss();
            }
        }, false);
        ZTracker.trackJumboEnameO2RunnrTipCODPopUpShown();
    }

    /**
     * RES_ID in the map must hold an integer string because it is parsed here. The singleton sends
     * the request, and the reply reaches uploadFinished through the callback registered in
     * populateView.
     */
    @Override
    public void makeOrder(HashMap<String, String> paramHashMap) {
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, Integer.parseInt(paramHashMap.get(RES_ID)));
        bundle.putString(PREFERRED_MODE, paramHashMap.get("delivery_mode"));
        bundle.putBoolean("is_pickup", MenuSingleton.getInstance().getIsPickupFlow());
        MenuSingleton.getInstance().makePayment(bundle, ZUtil.getFormBuilderFromHashMap(paramHashMap));
        // Pickup carts also log the order attempt with the restaurant, user and display amount.
        if (MenuSingleton.getInstance().getIsPickupFlow())
            ZTakeAwayTracker.trackPickupMakeOrder(Integer.parseInt(paramHashMap.get(RES_ID)), AppPreferences.getUserID(), getAmountDisplayString());
    }

    /**
     * Tells the base class that a payment method change should lead to repricing on this screen.
     */
    @Override
    protected boolean shouldFireCalculateCartOnPaymentMethodChange() {
        return true;
    }

    /**
     * A zero total is not accepted for payment from this screen.
     */
    @Override
    public boolean shouldAllowZeroTotalPayment() {
        return false;
    }

    @Override
    protected String getSource() {
        return ORDER_CART_PAGE;
    }

    @Override
    protected int getVerificationRequestCode() {
        return VERIFICATION_REQUEST_CODE;
    }

    @Override
    public void setCalculatingCart(boolean calculatingCart) {
        this.calculatingCart = calculatingCart;
    }

    /**
     * Uses the first alternate total when present, else the first regular total, else 0. With
     * alternate_total [250.0] and total [270.0] the result is 250.0.
     */
    @Override
    protected double getTotalAmount() {
        double grandTotal = 0;
        if (getGlobalOrder() != null) {
            if (!ListUtils.isNullOrEmpty(getGlobalOrder().getAlternate_total()) && getGlobalOrder().getAlternate_total().get(0) != null) {
                grandTotal = getGlobalOrder().getAlternate_total().get(0).getTotal_cost();
            } else if (!ListUtils.isNullOrEmpty(getGlobalOrder().getTotal()) && getGlobalOrder().getTotal().get(0) != null) {
                grandTotal = getGlobalOrder().getTotal().get(0).getTotal_cost();
            }
        }
        return grandTotal;
    }

    /**
     * Fills the make-order form with the restaurant, city, contact, address and its instructions,
     * the cleaned order JSON, device id, promo, extras and the rounded total. delivery_mode is
     * always sent as "delivery" from here.
     */
    @Override
    protected void putMakeOrderParams(HashMap<String, String> map) {
        map.put("delivery_mode", "delivery");
        map.put(RES_ID, String.valueOf(MenuSingleton.getInstance().getResId()));
        map.put(CITY_ID, MenuSingleton.getInstance().getCityId() + "");
        // The address id and address instructions are added only when an address is selected.
        if(getUserSelectedAddress()!=null) {
            map.put(ADDRESS_ID, String.valueOf(getUserSelectedAddress().getId()));
        }
        UserAddress userSelectedAddress = getUserSelectedAddress();
        map.put(PHONE, MenuSingleton.getInstance().getUserPhone());
        map.put(PHONE_COUNTRY_ID, String.valueOf(MenuSingleton.getInstance().getUserPhoneCountryId()));
        map.put(NAME, MenuSingleton.getInstance().getUserDeliveryAlias());

        if(userSelectedAddress!=null) {
            // A missing instruction text is sent as an empty string, so the key is present
            // whenever an address exists.
            String deliveryInstructions = TextUtils.isEmpty(getUserSelectedAddress().getSpecialInstructions()) ? "" : getUserSelectedAddress().getSpecialInstructions();
            map.put(ADDRESS_SPECIAL_INSTRUCTIONS, deliveryInstructions);
        }

        // The order is rebuilt from the current global order, so it carries the server price lines
        // copied in by onSuccess.
        map.put(ORDER, getOrderJson());
        // The device id comes from the stored app_id preference, empty when unset.
        map.put(DEVICE_ID, PreferencesManager.getString(APP_ID, ""));
        // The voucher is sent only when a promo is applied with a non-empty code and either the
        // payment is not a generic method or promos are enabled for such methods.
        if (MenuSingleton.getInstance().isPromoApplied() && MenuSingleton.getInstance().getVoucher() != null && (!isSelectedPaymentTypeGeneric() || MenuSingleton.getInstance().isEnablePromosForCOD()) && !TextUtils.isEmpty(MenuSingleton.getInstance().getVoucher().getCode())) {
            map.put(VOUCHER_CODE, MenuSingleton.getInstance().getVoucher().getCode());
        }
        // Sent as "1" for pre-address carts and "0" otherwise.
        map.put("is_pre_address", isPreAddress() ? "1" : "0");

        // The vendor auth key is added only when one is stored.
        String vendorAuthKey = MenuSingleton.getInstance().getVendorAuthKey();
        if (!TextUtils.isEmpty(vendorAuthKey)) {
            map.put("auth_key", vendorAuthKey);
        }

        String instructions = getSpecialInstructions();

        String extrasIds = "";
        // Each extra marked true adds its id followed by a comma and appends the title of each
        // matching cart extra to the instructions with ". " between parts. Extras {4: true, 7:
        // false} with instructions "No onions" and extra 4 titled "Cutlery" give ids "4," and
        // instructions "No onions. Cutlery". When several extras are selected, HashMap iteration
        // decides their order.
        HashMap<Integer, Boolean> extras = MenuSingleton.getInstance().getExtras();
        List<CalculateCartExtra> cartExtras = MenuSingleton.getInstance().getCartExtras();
        if (extras != null) {

            for (Integer key : extras.keySet()) {
                if (extras.get(key)) {
                    extrasIds += key + ",";
                    if (cartExtras != null) {
                        for (CalculateCartExtra cartExtra : cartExtras) {
                            if (cartExtra.getExtraId() == key) {
                                instructions = TextUtils.isEmpty(instructions) ? instructions :
                                        instructions + ". ";
                                instructions += cartExtra.getTitle();
                                // Selection tracking fires each time this form is built, not when
                                // the extra is ticked.
                                ZTracker.trackCartExtrasSelection(MenuSingleton.getInstance().getResId(), cartExtra.getExtraId(), cartExtra.getTitle());
                            }
                        }
                    }

                }
            }

        }
        // The ids keep their trailing comma; empty ids and empty instructions are left out of the
        // form.
        if (!TextUtils.isEmpty(extrasIds))
            map.put(EXTRA_INSTRUCTION_IDS, extrasIds);
        if (!TextUtils.isEmpty(instructions))
            map.put(SPECIAL_INSTRUCTIONS, instructions);
        // The total is added last, after every other field.
        addTotalAmount(map);
    }

    private String getOrderJson() {
        Order clonedOrder = cleanupOrder(getGlobalOrder());
        return getOrderJsonFromOrder(clonedOrder);
    }

    /**
     * Serialises through the package's own JSONObject wrapper around the Order.
     */
    private String getOrderJsonFromOrder(Order order) {
        JSONObject jsonObject = new JSONObject(order);
        return jsonObject.toString();
    }

    /**
     * Gathers restaurant, flow, verification, address, place, promo, bill, status and payment data
     * for the cart tracking event. Empty status, message, promo or payment type are left unset.
     */
    private String getCartTrackingJson(int code,String status,String message,List<OrderItem> billSummary) {
        CalculateCartTrackingData data = new CalculateCartTrackingData();
        data.setRes_id(MenuSingleton.getInstance().getResId());
        data.setIs_takeaway(MenuSingleton.getInstance().getIsPickupFlow()? 1:0);
        data.setIs_phone_verified(MenuSingleton.getInstance().isPhoneVerified()? 1:0);
        data.setCode(code);
        UserAddress address = getUserSelectedAddress();
        if(address!=null)
        data.setAddress_id(address.getId());
        data.setIs_address_servicable(MenuSingleton.getInstance().canOrder()?1:0);
        if(LocationKit.Companion.getPlace() != null) {
            data.setPlace_id(LocationKit.Companion.getPlace().getPlaceId());
            data.setPlace_type(LocationKit.Companion.getPlace().getPlaceType());
        }
        if (!TextUtils.isEmpty(MenuSingleton.getInstance().getmPromoCodeEntered())) {
            data.setPromo_code(MenuSingleton.getInstance().getmPromoCodeEntered());
        }
        if(billSummary!=null)
        data.setBill_summary(billSummary);
        data.setRequest_id(MenuSingleton.getInstance().getRequestId());
        if(!TextUtils.isEmpty(status))
        data.setStatus(status);
        if(!TextUtils.isEmpty(message))
        data.setMessage(message);
        if (!TextUtils.isEmpty(getSelectedPaymentType())) {
            data.setPayment_method_type(getSelectedPaymentType());
        }
        // Incrementing the request id is a side effect, so each call stamps a new id into the next
        // payload.
        MenuSingleton.getInstance().incrementRequestId();

        Gson gson = ResponseParser.getGson();
        // Goes through the instrumentation wrapper when the parser is a Gson instance.
        String json = (gson instanceof Gson) ? GsonInstrumentation.toJson((Gson) gson, data) : gson.toJson(data);
        return json;
    }

    private Order getGlobalOrder() {
        return MenuSingleton.getInstance().getGlobalOrder();
    }

    /**
     * Builds the order sent to the server: a new Order holding only dishes with positive quantity,
     * split into typed lines, plus the price lines copied by reference. A null input or an order
     * with no dishes gives an Order without a dish list, which fireCalculateCart treats as an
     * empty cart.
     */
    private Order cleanupOrder(Order orderParam) {
        Order clonedOrder = new Order();
        if (orderParam != null) {
            if (orderParam.getDishes() != null && orderParam.getDishes().size() > 0) {
                ArrayList<OrderItem> dishes = orderParam.getDishes();
                ArrayList<OrderItem> orderItemsOrderCart = new ArrayList<>();
                for (OrderItem orderItem : dishes) {
                    if (orderItem.getQuantity() > 0) {
                        // With treats active, a treats free dish is split off first, plan items
                        // are cloned and typed "plan", then free-dish and active-offer items are
                        // split. Without treats only the free-dish and offer splits apply.
                        if (MenuSingleton.getInstance().isTreatsApplicable()) {
                            if (orderItem.isTreatsFreeDish()) {
                                splitTreatDishInOrder(orderItemsOrderCart, orderItem);
                            } else if (orderItem.isPlanItem()) {
                                OrderItem clonedItem = (OrderItem) orderItem.clone();
                                clonedItem.setType("plan");
                                orderItemsOrderCart.add(clonedItem);
                            } else if ("free_dish".equals(orderItem.getItemType())) {
                                splitFreeDishInOrder(orderItemsOrderCart, orderItem);
                            } else if (orderItem.isBogoActive()) {
                                splitBogoDishInOrder(orderItemsOrderCart, orderItem);
                            } else {     //adding in order
                                // Items that need no split are added as the same objects, not
                                // clones, so they remain shared with the global order.
                                orderItemsOrderCart.add(orderItem);
                            }
                        } else {
                            if ("free_dish".equals(orderItem.getItemType())) {
                                splitFreeDishInOrder(orderItemsOrderCart, orderItem);
                            } else if (orderItem.isBogoActive()) {
                                splitBogoDishInOrder(orderItemsOrderCart, orderItem);
                            } else {     //adding in order
                                orderItemsOrderCart.add(orderItem);
                            }
                        }
                    }
                }

                // Splits can yield zero-quantity lines, for example a free_dish line when nothing
                // is free yet; those are dropped before the list is set.
                if (orderItemsOrderCart.size() > 0) {
                    cleanupFinal(orderItemsOrderCart);
                    clonedOrder.setDishes(orderItemsOrderCart);
                }
            }
            // Copied even when no dish survived, so totals, taxes and tips still travel with the
            // request.
            clonedOrder.setTaxes(orderParam.getTaxes());
            clonedOrder.setLoyalty_discounts(orderParam.getLoyalty_discounts());
            clonedOrder.setSalt_discounts(orderParam.getSalt_discounts());
            clonedOrder.setVoucher_discounts(orderParam.getVoucher_discounts());
            clonedOrder.setCharges(orderParam.getCharges());
            clonedOrder.setSubtotal2(orderParam.getSubtotal2());
            clonedOrder.setTotal(orderParam.getTotal());
            clonedOrder.setTip(orderParam.getTip());
            clonedOrder.setMisc(orderParam.getMisc());
            clonedOrder.setLoyalty_earn(orderParam.getLoyalty_earn());
            clonedOrder.setLoyalty_burn(orderParam.getLoyalty_burn());
            clonedOrder.setCart_info_text(orderParam.getCart_info_text());
            clonedOrder.setSalt_dish_discount(orderParam.getSalt_dish_discount());
        }

        return clonedOrder;
    }

    /**
     * Removes zero-quantity lines in place through the iterator, which avoids the
     * ConcurrentModificationException that removing inside a for-each loop would raise.
     */
    void cleanupFinal(ArrayList<OrderItem> orderItemsOrderCart) {
        Iterator<OrderItem> itr = orderItemsOrderCart.iterator();
        while (itr.hasNext()) {
            if (itr.next().getQuantity() == 0) {
                itr.remove();
            }
        }
    }

    /**
     * An item with quantity 3 and 1 unit free after the offer becomes a "dish" line of 2 and a
     * "bogo_dish" line of 1. With quantity 2 and 2 free, only the "bogo_dish" line of 2 remains.
     */
    private void splitBogoDishInOrder(ArrayList<OrderItem> orderItemsOrderCart, OrderItem orderItem) {
        //bogo dishes
        if (orderItem.getQuantity() > orderItem.getQuantityCalculatedFreeAfterBogo()) {
            OrderItem clonedItem = (OrderItem) orderItem.clone();
            clonedItem.setQuantity(clonedItem.getQuantity() - orderItem.getQuantityCalculatedFreeAfterBogo());
            clonedItem.setType("dish");
            orderItemsOrderCart.add(clonedItem);
        }

        OrderItem clonedItem = (OrderItem) orderItem.clone();
        clonedItem.setType("bogo_dish");
        clonedItem.setQuantity(orderItem.getQuantityCalculatedFreeAfterBogo());
        orderItemsOrderCart.add(clonedItem);
    }

    /**
     * Same split for free dishes: quantity 4 with 1 free gives a "dish" line of 3 and a
     * "free_dish" line of 1. With nothing free, the "free_dish" line has quantity 0 and is later
     * dropped by cleanupFinal.
     */
    private void splitFreeDishInOrder(ArrayList<OrderItem> orderItemsOrderCart, OrderItem orderItem) {
        if (orderItem.getQuantity() > orderItem.getQuantityCalculatedFree()) {
            OrderItem clonedItem = (OrderItem) orderItem.clone();
            clonedItem.setQuantity(clonedItem.getQuantity() - orderItem.getQuantityCalculatedFree());
            clonedItem.setType("dish");
            orderItemsOrderCart.add(clonedItem);
        }

        OrderItem clonedItem = (OrderItem) orderItem.clone();
        clonedItem.setType("free_dish");
        clonedItem.setQuantity(orderItem.getQuantityCalculatedFree());
        orderItemsOrderCart.add(clonedItem);
    }

    /**
     * Exactly one unit becomes the "treat_dish" line. Quantity 3 also adds a clone of 2 that keeps
     * the item's own type.
     */
    private void splitTreatDishInOrder(ArrayList<OrderItem> orderItemsOrderCart, OrderItem orderItem) {
        if (orderItem.getQuantity() > 1) {
            OrderItem clonedItem = (OrderItem) orderItem.clone();
            clonedItem.setQuantity(clonedItem.getQuantity() - 1);
            orderItemsOrderCart.add(clonedItem);
        }
        OrderItem clonedItem = (OrderItem) orderItem.clone();
        clonedItem.setType("treat_dish");
        clonedItem.setQuantity(1);
        orderItemsOrderCart.add(clonedItem);
    }

    public boolean isPreAddress() {
        return MenuSingleton.getInstance().isPreAddress();
    }

    /**
     * The current grand total formatted in the menu currency, or an empty string before a menu
     * with a currency is loaded.
     */
    @Override
    protected String getAmountDisplayString() {
        return getMenuInfo() != null && getMenuInfo().getCurrency() != null ? ZUtil.getPriceString(getMenuInfo().getCurrency(), Double.valueOf(MenuSingleton.getInstance().getCurrentGrandTotal()), getMenuInfo().isCurrencySuffix()) : "";
    }

    @Override
    protected String getCurrentGrandDisplayString() {
        return MenuSingleton.getInstance().getCurrentGrandTotalString();
    }

    @Override
    protected double getCurrentGrandTotal() {
        return MenuSingleton.getInstance().getCurrentGrandTotal();
    }

    private ZMenuInfo getMenuInfo() {
        return MenuSingleton.getInstance().getMenuInfo();
    }

    /**
     * Formats with Locale.US so the decimal separator is a dot whatever the device locale, which
     * keeps Double.valueOf able to parse it. 123.456 becomes "123.46" and is sent as "123.46",
     * while 10.0 goes through "10.00" and is sent as "10.0".
     */
    private void addTotalAmount(HashMap<String, String> map) {
        double totalAmount = getTotalAmount();
        // rounded to two decimals
        totalAmount = Double.valueOf(String.format(Locale.US,"%.2f",totalAmount));
        map.put("total_amount", String.valueOf(totalAmount));
    }


    /**
     * Schedules the call through CalculateCartAsyncManager. When the manager fires it, the id it
     * supplies is passed as the first argument of fireCalculateCart(String, FormBody.Builder), and
     * that id is what the latest-call checks compare.
     */
    private void buildFormAndFireCalculateCart(final String order) {
        CalculateCartAsyncManager.scheduleCall(order, ZUtil.getFormBuilderFromHashMap(getCalculateCartParams(order)),
                new CalculateCartAsyncManager.CalculateCartAsyncManagerListener() {
                    @Override
                    public void fireAsync(String requestId, FormBody.Builder formBuilder) {
                        fireCalculateCart(requestId,formBuilder);
                    }
                });
    }

    /**
     * Requires a loaded menu with a restaurant, because the name, address and image are read
     * without null checks. Refreshes the cached address fields, then hands the cart header and
     * item list to the view.
     */
    private void populateOrderItemsInView(final List<CartCategory> orderItems) {
        ArrayList<OrderItem> orders = getValidOrderItems(orderItems);
        String phone = getPhoneNumber();
        boolean isPhoneVerified = isPhoneVerified();
        String deliveryAlias = getDeliveryAlias();
        boolean hasDeliveryAlias = deliveryAliasPresent();
        address = getAddressText();
        addressCorrect = restaurantDelivers();
        subzone = getDeliverySubzoneText();
        buttonText = getAddressButtonText();
        String resName = getMenuInfo().getRestaurant().getName();
        String resAddress = getMenuInfo().getRestaurant().getAddress();
        String resImage = getMenuInfo().getRestaurant().getFeaturedImage();
        // Pickup info is read null-safely and is null when menu or restaurant is missing.
        TakeawayInfo pickupInfo = MenuSingleton.getInstance().getMenuInfo()!=null && MenuSingleton.getInstance().getMenuInfo().getRestaurant()!=null?MenuSingleton.getInstance().getMenuInfo().getRestaurant().getPickupAddress():null;
        // The subtotal passed to the view leaves out the treats subscription item.
        double discountedTotal = getTreatsDiscountedSubtotal();

        if (isAttached()) {
            // Currency and its suffix flag are passed only with a loaded menu. Online-payment
            // absence, the cooking-instructions switch and the joker flag are also read from the
            // menu.
            orderCartViewInterface.populateOrderItems(
                    orders, phone, isPhoneVerified, deliveryAlias, hasDeliveryAlias, address, addressSubtext, addressCorrect, subzone, getDiscountPercentage(), getDiscountMinimumOrder(),
                    discountedTotal, isPreAddress(), buttonText, getMenuInfo() != null && !getMenuInfo().hasOnlinePayment(), !MenuSingleton.getInstance().disableCookingInstructionsOnCart(),
                    isMenuInfoValid() ? MenuSingleton.getInstance().getMenuInfo().getCurrency() : null, isMenuInfoValid() && MenuSingleton.getInstance().getMenuInfo().isCurrencySuffix(), isRestaurantNotNull(MenuSingleton.getInstance().getMenuInfo()) && MenuSingleton.getInstance().getMenuInfo().getRestaurant().isJokerEnabled(),
                    MenuSingleton.getInstance().getIsPickupFlow(),pickupInfo,resName,resAddress,resImage);
            // the button bar's address: where the order goes, with the saved address's instructions
            if (!MenuSingleton.getInstance().getIsPickupFlow() && getUserSelectedAddress() != null) {
                PaymentItemRvData addressData = new PaymentItemRvData();
                addressData.setTitle(address);
                addressData.setSubtitle(getUserSelectedAddress().getAddressText());
                addressData.setDescription(getUserSelectedAddress().getSpecialInstructions());
                orderCartViewInterface.bindAddressData(addressData);
            }
        }
    }

    private boolean isRestaurantNotNull(ZMenuInfo zMenuInfo) {
        return zMenuInfo != null && zMenuInfo.getRestaurant() != null;
    }

    /**
     * Flattens the cart categories into display rows. Items need an id, and a positive quantity
     * unless marked always-show. The always-shown treats free dish and the plan item are held back
     * and appended last, free dish first: categories [A ×1, Plan ×1, Free always-shown ×0] give
     * [A, Free, Plan]. With several plan items, only the last one is kept.
     */
    private ArrayList<OrderItem> getValidOrderItems(List<CartCategory> orderItems) {
        ArrayList<OrderItem> orders = new ArrayList<>();
        if (orderItems != null && orderItems.size() > 0) {
            OrderItem planItem = null;
            // Resetting the field here means treatsFreeItem always matches the latest list built,
            // which the treats addition and removal logic reads.
            treatsFreeItem = null;
            for (CartCategory list : orderItems) {
                if (list.getOrderItems().size() > 0) {
                    for (OrderItem item : list.getOrderItems()) {
                        boolean shouldAdd = item.isAlways_show_on_checkout() ?
                                item != null && !TextUtils.isEmpty(item.getItem_id()) :
                                item != null && !TextUtils.isEmpty(item.getItem_id()) && item.getQuantity() > 0;
                        if (shouldAdd) {
                            if (item.isAlways_show_on_checkout() && item.isTreatsFreeDish()) {  //is free dish
                                treatsFreeItem = item;
                            } else {        // is not free dish
                                if (item.isPlanItem()) {
                                    planItem = item;
                                } else {
                                    orders.add(item);
                                }
                            }
                        }
                    }
                }
            }
            //show free dish at last
            if (treatsFreeItem != null && !TextUtils.isEmpty(treatsFreeItem.getItem_id())) {
                orders.add(treatsFreeItem);
            }

            //show plan item at last
            if (planItem != null) {
                orders.add(planItem);
            }

        }
        return orders;
    }

    private String getPhoneNumber() {
        return MenuSingleton.getInstance().getUserPhone();
    }

    private String getDeliveryAlias() {
        return MenuSingleton.getInstance().getUserDeliveryAlias();
    }

    /**
     * Header string for the selected address, built by the singleton, or empty when none is
     * chosen.
     */
    private String getAddressText() {
        UserAddress selectedAddress = MenuSingleton.getInstance().getUserSelectedAddress();
        return selectedAddress != null ? MenuSingleton.getInstance().getHeaderString(selectedAddress) : "";
    }

    private boolean restaurantDelivers() {
        return MenuSingleton.getInstance().getUserSelectedAddress() != null && MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers();
    }

    /**
     * Runs one price call through the singleton. Every view update is gated on this response still
     * being the latest scheduled one.
     */
    private void fireCalculateCart(final String order, final FormBody.Builder formBuilder) {
        MenuSingleton.getInstance().calculateCart(formBuilder, order, new MenuSingleton.CalculateCardCallBack() {
            @Override
            public void start() {
                // The button loader and the bill placeholder are shown only for the newest call,
                // so an older call that starts late does not touch the bill area.
                if(isAttached() && (orderCartViewInterface != null) && CalculateCartAsyncManager.isLatestCall(order)) {
                    orderCartViewInterface.showButtonLoader(true);
                    orderCartViewInterface.removeBillInfoItemsAndShowProgressView();
                }
            }

            @Override
            public void onFinish(final CalculateCart calculateCartResponse,final String requestId) {
                // Stale responses are ignored. A response that is still the latest but null, or
                // arrives after detach, shows the error state instead when the view still exists.
                if(CalculateCartAsyncManager.isLatestCall(requestId)&& isAttached() && calculateCartResponse != null){
                    // The response is non-null here (checked above), so the inner null check always passes.
                    MenuSingleton.getInstance().setCartPostBackParams(calculateCartResponse.getPostbackParams());
                    if (calculateCartResponse != null) {
                        int code = calculateCartResponse.getCode();
                        final String message = calculateCartResponse.getMessage();
                        String status = calculateCartResponse.getStatus();
                        Order order = calculateCartResponse.getOrder();

                        MenuSingleton singleton = MenuSingleton.getInstance();
                        // The link payment method is stored here and again in onSuccess; the
                        // checkout button reads it.
                        singleton.setLinkPaymentMethod(calculateCartResponse.getLinkPaymentMethod());

                        // Checked before setVoucher below replaces the stored voucher, so the
                        // applied-promo events fire only when the singleton held no voucher code
                        // before this response.
                        if (calculateCartResponse.getVoucher() != null && !TextUtils.isEmpty(calculateCartResponse.getVoucher().getCode())) {
                            if (isPromoCodeNotTracked()) {
                                TrackerHelper.trackO2PromoCodeApplied(singleton.getmPromoCodeEntered(), getPaymentModel().isPromoCodeTyped(), calculateCartResponse.getVoucher().isValid(), message, calculateCartResponse.getVoucher().getDiscountAmount());
                                TrackerHelper.trackPromocodeApplied(singleton.getResId(), calculateCartResponse.getVoucher().getCode(), calculateCartResponse.getVoucher().isValid());
                                HashMap<String, Object> eventValues = new HashMap<>();
                                eventValues.put("code", calculateCartResponse.getVoucher().getCode());
                                AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_spent_credits").setAttributes(eventValues).setPrimaryTracking(true).setSecondaryTracking(false).build());
                            }
                        }

                        // The stored voucher always mirrors the latest response, null included.
                        if (calculateCartResponse.getVoucher() != null) {
                            singleton.setVoucher(calculateCartResponse.getVoucher());
                        } else {
                            singleton.setVoucher(null);
                        }

                        // Code 8 with a message shows a one-button dialog. Its OK button removes
                        // nothing, copies the order into the singleton and closes the cart with
                        // result 3.
                        if (code == 8 && !TextUtils.isEmpty(message)) {
                            orderCartViewInterface.showDialog("", message, ResourceUtils.getString(R.string.ok), "", new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(@NonNull CustomDialog dialog) {
                                    handleItemNotAvailable(dialog, null, message);
                                }

                                @Override
                                public void onNegativeButtonClicked(@NonNull CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                        } else if (code == 3 && !TextUtils.isEmpty(message)) {
                            // Code 3 lists items that cannot be ordered. Continuing removes them,
                            // reprices and stays on the cart; the other button removes them and
                            // closes the cart with result 3 and the message.
                            final List<NonAvailableOrderItem.Container> itemsNotAvailable = calculateCartResponse.getItemsNotAvailable();
                            orderCartViewInterface.showDialog("", message, ResourceUtils.getString(R.string.ordersdk_continue_to_place_order), ResourceUtils.getString(R.string.ordersdk_add_other_items), new CustomDialog.ButtonClickListener() {
                                @Override
                                public void onPositiveButtonClicked(@NonNull CustomDialog dialog) {
                                    if (!ListUtils.isNullOrEmpty(itemsNotAvailable))
                                        handleUnavailableItems(itemsNotAvailable, false);
                                    setClonedAvailableOrderToMenuSingleton();
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeButtonClicked(@NonNull CustomDialog dialog) {
                                    handleItemNotAvailable(dialog, itemsNotAvailable, message);
                                }
                            });
                        } else if (code == 4 && !TextUtils.isEmpty(message)) {
                            // Code 4 rejects the promo: the view shows the message, the voucher is
                            // cleared, and any entered code is tracked as failed with a discount
                            // of 0.
                            orderCartViewInterface.onPromoApplyFailed(message);
                            singleton.setVoucher(null);
                            if (!TextUtils.isEmpty(singleton.getmPromoCodeEntered())) {
                                TrackerHelper.trackO2PromoCodeApplied(singleton.getmPromoCodeEntered(), getPaymentModel().isPromoCodeTyped(), false, message, 0);
                                TrackerHelper.trackPromocodeApplied(singleton.getResId(), singleton.getmPromoCodeEntered(), false);
                            }
                        } else if (code == 5 && !TextUtils.isEmpty(message)) {
                            // Code 5 clears the voucher and shows the message without tracking.
                            singleton.setVoucher(null);
                            orderCartViewInterface.onPromoApplyFailed(message);
                        } else if (code == 6 && !TextUtils.isEmpty(message)) {
                            // Code 6 shows a dialog whose positive button copies the order into
                            // the singleton and closes the cart with result 3.
                            handleOfferError(message);
                        }
                        // Success needs status "success", a non-empty total and subtotal2 with
                        // non-null first entries, and a subtotal that passes isSubtotalValidated.
                        // Codes 3 and 8 skip the subtotal comparison.
                        if (SUCCESS.equalsIgnoreCase(status) && order != null && order.getTotal()!=null && order.getTotal().size()>0 && order.getTotal().get(0) != null &&
                                order.getSubtotal2() != null && order.getSubtotal2().size() > 0 && order.getSubtotal2().get(0) != null &&
                                (isSubtotalValidated(order) || code == 3 || code == 8)) {
                            onSuccess(calculateCartResponse, false, order, singleton);

                        } else if(!(code == 3 || code == 8)){
                            // Any other failure retries with the same request id and form until
                            // the limit is reached, then hides the list, resets the count and
                            // shows the error state. Codes 3 and 8 are excluded from both retry
                            // and error state.
                            if (retryCount++ < maxRetryLimit) {
                                if(CalculateCartAsyncManager.isLatestCall(requestId) && orderCartViewInterface != null)
                                    fireCalculateCart(requestId,formBuilder);
                            } else if(CalculateCartAsyncManager.isLatestCall(requestId) && orderCartViewInterface != null) {
                                orderCartViewInterface.showRecyclerView(false);
                                retryCount = 0;
                                orderCartViewInterface.showButtonLoader(false);
                                orderCartViewInterface.showErrorState(true);
                            }
                        }

                        // A missing message is logged as an empty string.
                        String messageTracked = message == null || TextUtils.isEmpty(message) ? "" : message;
                        logCartEventOnFabric(String.valueOf(code),messageTracked);

                        // The first response of this screen session also sends the
                        // cart-page-viewed event with the raw server message.
                        if (isFirstCall) {
                            trackO2CartPageViewed(calculateCartResponse.getMessage());
                            isFirstCall = false;
                        }

                        // The tip impression is tracked once, then skipped until the singleton's
                        // tracked flag is cleared.
                        if (calculateCartResponse.getRunnrTip() != null && !singleton.isDefaultTipImpressionTracked()) {
                            trackRunnerTipImpression(calculateCartResponse.getRunnrTip().getDefaultTipAmount());
                        }
                        try {
                            // A null order throws here while building the arguments. The exception
                            // is caught and logged, so only the tracking for this response is
                            // lost.
                            cartTrackingJson = getCartTrackingJson(code, status, message, order.getAllOrderItem());
                            ZTracker.trackO2CartPageLoaded(cartTrackingJson);
                        }
                        catch (Exception ex){
                            CrashlyticsLogger.logException(ex);
                        }
                    }
                }
                else if(CalculateCartAsyncManager.isLatestCall(requestId) && orderCartViewInterface != null) {
                    orderCartViewInterface.showRecyclerView(false);
                    orderCartViewInterface.showErrorState(true);
                }
            }
        });
    }

    private void logCartEventOnFabric(String code,String message) {
        logFabricEvent(code, message, ORDER_CART_ERROR);
    }

    private void logMakeOrderEventOnFabric(String code, String message) {
        logFabricEvent(code, message, MAKE_ORDER_ERROR);
    }

    /**
     * Sends an Answers custom event with the code and the message passed through
     * StringUtils.truncate with a limit of 99.
     */
    private void logFabricEvent(String code, String message, String eventName) {
        CustomEvent customEvent = new CustomEvent(eventName).
                putCustomAttribute("Code",code).
                putCustomAttribute("Message",StringUtils.truncate(message,99));
        Answers.getInstance().logCustom(customEvent);
    }

    /**
     * Unavailable items are removed without repricing and the dialog is closed. The cleaned order
     * is then copied into the singleton as the available order, and the screen finishes with
     * result 3 and the message; because the copy is made after removal, the receiver gets the
     * cleaned order.
     */
    private void handleItemNotAvailable(@NonNull CustomDialog dialog,final List<NonAvailableOrderItem.Container> itemsNotAvailable,final String message) {

        if(!ListUtils.isNullOrEmpty(itemsNotAvailable)) {
            handleUnavailableItems(itemsNotAvailable, true);
        }
        Intent intent = new Intent();
        intent.putExtra(MESSAGE, message);
        dialog.dismiss();
        setClonedAvailableOrderToMenuSingleton();
        orderCartViewInterface.setResultAndFinish(3, intent);
    }

    /**
     * Applies a validated price response: copies the server price lines into the global order,
     * rebuilds bill rows and totals, stores delivery, tip, extras and payment data, then refreshes
     * the whole view.
     */
    private void onSuccess(CalculateCart calculateCartResponse, boolean shouldShowLoader, Order order, MenuSingleton singleton) {
        // On the first response only, sends the loader-hidden tracking and an analytics event with
        // item ids, total and subtotal. The caller has already checked that both lists have a
        // first entry.
        if (isFirstCall) {
            ZTracker.trackJumboEnameO2CartFullLoaderHidden(AppPreferences.getUserID());
            HashMap<String, Object> eventValues = new HashMap<>();
            eventValues.put("item_ids", order.getAllItemIds());
            eventValues.put("total", order.getTotal().get(0).getTotal_cost());
            eventValues.put("subtotal", order.getSubtotal2().get(0).getTotal_cost());

            AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_spent_credits").setAttributes(eventValues).setPrimaryTracking(true).setSecondaryTracking(false).build());
        }
        // Starts true and is recomputed only on the non-wallet path below.
        boolean needLoaderToBeFalse = true;
        hideOverlayViewAndShowRecyclerView();
        // The cancel window opens only when the flag equals 1, and its duration is kept only then.
        showCancelView = (calculateCartResponse.getShowOrderCancel() == 1) ? true : false;
        cancelViewAnimationSec = (showCancelView) ? calculateCartResponse.getCancelOrderTime() : 0;
        // The payment info string stored here goes into the add-payment and change-payment
        // bundles.
        getPaymentModel().setPaymentInfoData(calculateCartResponse.getPaymentInfoData());
        // Each server price list passes through populateItemsToSendToBackend before replacing the
        // global order's list, so later price and order requests carry these values.
        getGlobalOrder().setSubtotal2(PaymentsFragment.populateItemsToSendToBackend(order.getSubtotal2()));
        getGlobalOrder().setSalt_discounts(PaymentsFragment.populateItemsToSendToBackend(order.getSalt_discounts()));
        getGlobalOrder().setVoucher_discounts(PaymentsFragment.populateItemsToSendToBackend(order.getVoucher_discounts()));
        getGlobalOrder().setTaxes(PaymentsFragment.populateItemsToSendToBackend(order.getTaxes()));
        getGlobalOrder().setCharges(PaymentsFragment.populateItemsToSendToBackend(order.getCharges()));
        getGlobalOrder().setTotal(PaymentsFragment.populateItemsToSendToBackend(order.getTotal()));
        getGlobalOrder().setTaxesAndCharges(PaymentsFragment.populateItemsToSendToBackend(order.getTaxesAndCharges()));
        getGlobalOrder().setRestaurantTotal(PaymentsFragment.populateItemsToSendToBackend(order.getRestaurantTotal()));
        getGlobalOrder().setMisc(PaymentsFragment.populateItemsToSendToBackend(order.getMisc()));
        // Page items and the two popup lists are copied as they arrive; the taxes and cancellation
        // dialogs read them later.
        getGlobalOrder().setPaymentPageItems(order.getPaymentPageItems());
        getGlobalOrder().setPopUpItems(order.getPopUpItems());
        getGlobalOrder().setCancellationPopUpItems(order.getCancellationPopUpItems());
        getGlobalOrder().setLoyalty_burn(PaymentsFragment.populateItemsToSendToBackend(order.getLoyalty_burn()));
        getGlobalOrder().setLoyalty_earn(PaymentsFragment.populateItemsToSendToBackend(order.getLoyalty_earn()));
        getGlobalOrder().setCart_info_text(PaymentsFragment.populateItemsToSendToBackend(order.getCart_info_text()));
        getGlobalOrder().setSalt_dish_discount(PaymentsFragment.populateItemsToSendToBackend(order.getSalt_dish_discount()));
        // The alternate total is copied as is and becomes the first choice in getTotalAmount.
        getGlobalOrder().setAlternate_total(order.getAlternate_total());

        // Visible items are filtered out of all the response's items and mapped to one bill row
        // each.
        billInfoList = new ArrayList<>();
        ArrayList<OrderItem> billOrderItems = PaymentsFragment.populateVisibleItems(order.getAllOrderItem());
        populateBillInfo(billOrderItems);
        // Grand total and savings are derived from the same full item list.
        singleton.setCurrentGrandTotal(order.getAllOrderItem());
        singleton.setTotalSavings(order.getAllOrderItem());

        // Delivery time and the special instructions object are stored for the view and the
        // instructions editor.
        String deliveryTime = calculateCartResponse.getExpectedDeliveryTime();
        MenuSingleton.getInstance().setDeliveryTime(deliveryTime);
        MenuSingleton.getInstance().setSpecialInstructionsObject(calculateCartResponse.getSpecialInstructions());
        // Payment method details are replaced only when the response includes them, and the
        // current method is then tracked.
        if (calculateCartResponse.getPaymentMethodsDetails() != null) {
            singleton.setPaymentMethodsDetails(calculateCartResponse.getPaymentMethodsDetails());
            TrackerHelper.trackPaymentMethod(singleton.getResId(), getSelectedPaymentMethodId(), getSelectedPaymentType());
        }
        singleton.setLinkPaymentMethod(calculateCartResponse.getLinkPaymentMethod());

        // With cash selected, credits stay usable only when the credits balance covers the new
        // grand total; 180 against 200 disables them.
        if ("cash".equalsIgnoreCase(getSelectedPaymentType())) {
            Wallet wallet = singleton.getzCredits();
            singleton.setCanUseZomatoCredits((wallet != null && wallet.getBalance() >= MenuSingleton.getInstance().getCurrentGrandTotal()));
        }

        // The wallet shown is the credits wallet from the response when it sent payment details,
        // otherwise the one already stored.
        Wallet wallet = calculateCartResponse.getPaymentMethodsDetails() != null ? calculateCartResponse.getPaymentMethodsDetails().getZomatoCredits() : singleton.getzCredits();

        // Extras survive a response that omits them, but the tip object below is replaced even by
        // null.
        if (calculateCartResponse.getExtras() != null) {
            MenuSingleton.getInstance().setCartExtras(calculateCartResponse.getExtras());
        }

        MenuSingleton.getInstance().setRunnrTip(calculateCartResponse.getRunnrTip());

        MenuSingleton.getInstance().setCartRecommendationVariables(calculateCartResponse.getRecommendations());

        // One call pushes bill rows, extras, payment state, voucher, delivery time, treats flags,
        // items, tips, loyalty, promo details and recommendations to the view.
        orderCartViewInterface.updateDataOnCalculateCart(billInfoList, calculateCartResponse.getExtras(), wallet, getSelectedPaymentMethod(), getSelectedPaymentType(), calculateCartResponse.getSuggestedItems(),
                singleton.getVoucher(), deliveryTime, singleton.isShouldUseZomatoCredits(), shouldHidePromoField(), canUseZomatoCredits(), singleton.isTreatsApplicable(), singleton.isTreatsSubscriptionAddedToCart(),
                getDiscountPercentage(), getValidOrderItems(MenuSingleton.getInstance().getCartCategory()), calculateCartResponse.getShouldShowPromo(),singleton.getExtras(),
                calculateCartResponse.getRunnrTip(), MenuSingleton.getInstance().getTipAmount(), calculateCartResponse.getzLoyaltyLedger(), getAmountDisplayString(), MenuSingleton.getInstance().getSpecialInstructionsObject(),
                calculateCartResponse.getPromoCodeDetails(),calculateCartResponse.getLinkPaymentMethod(),calculateCartResponse.getRecommendations());

        // Sends the apply-promo event only for a code different from the cached one, then caches
        // it.
        if (calculateCartResponse.getVoucher() != null && !TextUtils.isEmpty(calculateCartResponse.getVoucher().getCode())) {
            if (cachedVoucher == null || !TextUtils.equals(cachedVoucher.getCode(), calculateCartResponse.getVoucher().getCode())) {
                logCleverTapApplyPromoEvent(calculateCartResponse.getVoucher());
                cachedVoucher = calculateCartResponse.getVoucher();
            }
        }

        // With a wallet selected, fireUpdateWallet runs in place of the button refresh; otherwise
        // the button is recomputed. The loader is hidden in both cases: needLoaderToBeFalse stays
        // true on the wallet path, and on the other path it is !shouldShowLoader, true for the
        // false that the only caller passes.
        if (isSelectedPaymentTypeWallet()) {
            fireUpdateWallet(getSelectedWallet());
        } else {
            setUpNextButtonStates();
            needLoaderToBeFalse = !shouldShowLoader;
        }
        if (needLoaderToBeFalse && orderCartViewInterface != null) {
            orderCartViewInterface.showButtonLoader(false);
        }
    }

    /**
     * Sends the cart-page-viewed event, named for pickup or delivery by the restaurant's flow
     * flag. Unique items count the dish lines, the item count uses getTotalItemsAdded, the payment
     * balance is -1.0 unless a wallet is selected, and missing restaurant data becomes empty
     * strings or 0.
     */
    public static void trackO2CartPageViewed(String cartPageErrorMessage) {
        ZMenuInfo zMenuInfo = MenuSingleton.getInstance().getMenuInfo();
        Restaurant restaurant = zMenuInfo != null ? zMenuInfo.getRestaurant() : null;
        Order globalOrder = MenuSingleton.getInstance().getGlobalOrder();

        double resRating = 0;
        if (restaurant != null && restaurant.getUserRating() != null) {
            resRating = restaurant.getUserRating().getRatingValue();
        }

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(restaurant != null && restaurant.getIsPickupFlow() ? "PU_Cart_Page_Viewed" : "O2_Cart_Page_Viewed")
                .addParam("Page_Source", MenuSingleton.getInstance().getCartSource())
                .addParam("Restaurant_ID", Integer.valueOf(MenuSingleton.getInstance().getResId()))
                .addParam("Restaurant_Name", restaurant != null ? restaurant.getName() : "")
                .addParam("Count_Of_Unique_Items_Added", Integer.valueOf(globalOrder != null && globalOrder.getDishes() != null ? globalOrder.getDishes().size() : 0))
                .addParam("Count_Of_Items_Added", Integer.valueOf(globalOrder != null ? globalOrder.getTotalItemsAdded() : 0))
                .addParam("Subtotal", Double.valueOf(MenuSingleton.getDiscountedSubtotal()))
                .addParam("Pre_Discount_Subtotal", Double.valueOf(MenuSingleton.getInstance().getSubtotal()))
                .addParam("Promo_Code_Applied", MenuSingleton.getInstance().getVoucher()!=null ? MenuSingleton.getInstance().getVoucher().getCode() : "")
                .addParam("Promo_Code_Discount_Amount", Double.valueOf(MenuSingleton.getInstance().getTotalPromoDiscounts()))
                .addParam("Zomato_Credits_Used", "")
                .addParam("Grand_Total", Double.valueOf(MenuSingleton.getInstance().getCurrentGrandTotal()))
                .addParam("Total_Savings", Double.valueOf(MenuSingleton.getInstance().getSavings()))
                .addParam("User_Logged_In", Boolean.valueOf(ZUtil.isUserLoggedIn()))
                .addParam("Restaurant_Serviceable", Boolean.valueOf(MenuSingleton.getInstance().canOrder()))
                .addParam("Is_New_Cart", Boolean.valueOf(MenuSingleton.getInstance().isNewCart()))
                .addParam("Cost_Per_Person", restaurant != null ? restaurant.getCostPerPerson() : "")
                .addParam("Rating", Double.valueOf(resRating))
                .addParam("Cuisines", restaurant != null ? restaurant.getCuisines() : "")
                .addParam("Current_Payment_Method_Name", MenuSingleton.getInstance().getSelectedPaymentMethodName())
                .addParam("Current_Payment_Method_Balance", Double.valueOf(MenuSingleton.getInstance().isSelectedPaymentTypeWallet() && MenuSingleton.getInstance().getSelectedWallet() != null ? MenuSingleton.getInstance().getSelectedWallet().getBalance() : -1.0))
                .addParam("MOQ", Double.valueOf(restaurant != null ? restaurant.getMinOrder() : 0.0))
                .addParam("Cart_Page_Error", cartPageErrorMessage)
                .addParam("DDT", restaurant != null ? restaurant.getAverageDeliveryTimeDisplay() : ""));

        // The singleton logs its own cart-viewed event after this one.
        MenuSingleton.getInstance().logCleverTapEventCartViewed();
    }

    /**
     * The flag is set before tracking, so later responses skip the impression.
     */
    private void trackRunnerTipImpression(int defaultTipAmount) {
        MenuSingleton.getInstance().setDefaultTipImpressionTracked(true);
        ZTracker.trackJumboEnameO2CartRunnrTipShown(MenuSingleton.getInstance().getResId(), MenuSingleton.getInstance().getCurrentGrandTotalString(), defaultTipAmount);
    }

    /**
     * Zeroes each unavailable item in the global order, cart categories, menu and offer selection,
     * then rebuilds the order and recomputes prices.
     */
    private void handleUnavailableItems(List<NonAvailableOrderItem.Container> itemsNotAvailable, boolean finishFlow) {
        for (NonAvailableOrderItem.Container unavailableItem : itemsNotAvailable) {
            NonAvailableOrderItem implementation = unavailableItem.getItem();
            updateNonAvailableItemsInGlobalOrder(implementation);
            updateNonAvailableItemsInCartCategory(implementation);
            updateNonAvailableItemsInMenu(implementation);
            updateNonAvialableItemsInBogoSeletedArray(implementation);
        }
        // The order is rebuilt from the offer selection before item prices are recomputed, because
        // the rebuild changes the lines being priced.
        MenuSingleton.getInstance().remakeMOrderUsingBogoSelectedItemsArray();
        MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();

        // When the cart stays open, the view rows are updated and the cart is repriced. In both
        // cases the cart is updated, saved and the menu reloaded.
        if (!finishFlow) {
            for (NonAvailableOrderItem.Container unavailableItem : itemsNotAvailable) {
                NonAvailableOrderItem implementation = unavailableItem.getItem();
                updateNonAvailableItemsInCart(implementation);
            }
        }
        MenuSingleton.getInstance().updateCart();

        if (!finishFlow) {
            fireCalculateCart();
        }
        MenuSingleton.getInstance().saveCartFromOrder();
        MenuSingleton.getInstance().reloadMenu();
    }

    private void updateNonAvialableItemsInBogoSeletedArray(NonAvailableOrderItem implementation) {
        MenuSingleton.getInstance().updateBogoSelectedItemsArray(implementation);
    }

    private void updateNonAvailableItemsInMenu(NonAvailableOrderItem implementation) {
        MenuSingleton.getInstance().updateOrderItemInMenu(implementation);
    }

    private void updateNonAvailableItemsInCart(NonAvailableOrderItem implementation) {
        orderCartViewInterface.updateOrderItemInCart(implementation, getTreatsDiscountedSubtotal());
    }

    /**
     * Matches rows by item id and sets quantity 0 instead of removing them; zero rows are later
     * left out by getValidOrderItems and cleanupOrder.
     */
    private void updateNonAvailableItemsInCartCategory(NonAvailableOrderItem implementation) {
        List<CartCategory> cartCategoryList = MenuSingleton.getInstance().getCartCategory();
        if (!ListUtils.isNullOrEmpty(cartCategoryList)) {
            for (CartCategory category : cartCategoryList) {
                ArrayList<OrderItem> items = category.getOrderItems();
                if (!ListUtils.isNullOrEmpty(items)) {
                    for (OrderItem oi : items) {
                        if (implementation.getId().equals(oi.getItem_id())) {
                            oi.setQuantity(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Expects a global order whose dishes all have ids; matched dishes keep their place with
     * quantity 0.
     */
    private void updateNonAvailableItemsInGlobalOrder(NonAvailableOrderItem implementation) {
        ArrayList<OrderItem> list = MenuSingleton.getInstance().getGlobalOrder().getDishes();
        if (!ListUtils.isNullOrEmpty(list)) {
            for (OrderItem item : list) {
                if (item.getItem_id().equals(implementation.getId())) {
                    item.setQuantity(0);
                }
            }
        }
    }

    /**
     * True when the singleton holds no voucher code yet.
     */
    private boolean isPromoCodeNotTracked() {
        MenuSingleton singleton = MenuSingleton.getInstance();
        return singleton.getVoucher() == null || TextUtils.isEmpty(singleton.getVoucher().getCode());
    }

    /**
     * Hides the loader and the error state, then shows the list.
     */
    private void hideOverlayViewAndShowRecyclerView() {
        orderCartViewInterface.showFullLoader(false);
        orderCartViewInterface.showErrorState(false);
        orderCartViewInterface.showRecyclerView(true);
    }

    private void addCurrency(HashMap<String, String> map) {
        if (getMenuInfo() != null && !TextUtils.isEmpty(getMenuInfo().getCurrency())) {
            map.put("currency", getMenuInfo().getCurrency());
        }
    }


    /**
     * When a gateway failure was flagged, cancelling the next payment clears the flag.
     */
    private void setUpTransactionCancelledPage() {
        if (hasPaymentGatewayFailed) {
            revertPaymentGatewayFailureScreen();
        }
    }

    private void revertPaymentGatewayFailureScreen() {

        hasPaymentGatewayFailed = false;
    }

    /**
     * Builds the failure page from the returned extras. The "message" title is used only when
     * "desc" holds text; otherwise a default title is shown.
     */
    private void setUpPaymentGatewayFailurePage(Intent data) {
        if (data != null) {
            hasPaymentGatewayFailed = true;
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String title = "";
                String description = "";

                if (bundle.containsKey("desc") && !TextUtils.isEmpty(bundle.getString("desc"))) {
                    description = bundle.getString("desc");
                    title = bundle.getString("message");
                }

                if (TextUtils.isEmpty(title))
                    title = ResourceUtils.getString(R.string.order_payment_failed);

                if (description == null)
                    description = "";


                // When a card is selected, the retry label names it: a card named Gold ending 4242
                // gives "Gold(4242)". Without a card, a generic retry label is used.
                String cardDetailsString;
                if (getSelectedCard() == null) {
                    cardDetailsString = "";
                } else {
                    cardDetailsString = getSelectedCard().getCardName() + "(" + getSelectedCard().getLastFourDigits() + ")";
                }

                if (isAttached())
                    orderCartViewInterface.showPaymentFailureScreen(title, description, TextUtils.isEmpty(cardDetailsString) ? ResourceUtils.getString(R.string.retry_generic) : ResourceUtils.getFormattedString(R.string.order_retry_with_card, cardDetailsString), ResourceUtils.getString(R.string.order_retry_different_payment_method));
            }
        }
    }

    /**
     * A plan item already in the cart is not added again. A clone is updated so that the view's
     * row object is not changed before the order and menu are.
     */
    @Override
    public void onItemQuantityAdded(OrderItem orderItem) {
        if (orderItem != null && isAttached()) {
            if (orderItem.isPlanItem() && orderItem.getQuantity() > 0)
                return;
            updateOrderAndCalculateCartOnAddtion((OrderItem) (orderItem.clone()), 1);
            trackCartPageAddItem(orderItem);
            MenuSingleton.getInstance().logCleverTapEventAddedToCart(orderItem, "ViewCart");
        }
    }

    private void trackCartPageAddItem(OrderItem orderItem) {
        boolean fromComboPage = MenuSingleton.getInstance().isFromComboPage();
        boolean isPickup = MenuSingleton.getInstance().getIsPickupFlow();
        // Four source labels: quick-meals or regular cart, each for pickup or delivery.
        String source = fromComboPage ? (isPickup ? "Pickup_Quick_Meals_Cart" : "Quick_Meals_Cart") :
                (isPickup ? "Pickup_Cart" : "Delivery_Cart");

        TrackerHelper.trackDishAdded(
                isPickup,
                MenuSingleton.getInstance().getResId(),
                orderItem.getItem_id(),
                fromComboPage,
                TextUtils.isEmpty(orderItem.getCategoryName())?"":orderItem.getCategoryName(),
                orderItem.getDishCategoryRank(),
                "",
                source);

        // The event carries discounted and original price and subtotal, category, whether
        // customisation groups or a description exist, and the cart source.
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(MenuSingleton.getInstance().getIsPickupFlow()?"PU_Cart_Page_Item_Added":"O2_Cart_Page_Item_Added")
                .addParam("Item_ID", orderItem.getItem_id())
                .addParam("Item_Name", orderItem.getItem_name())
                .addParam("Price", Double.valueOf(MenuSingleton.getInstance().getDiscountedItemPrice(orderItem.getUnit_cost())))
                .addParam("Veg", Boolean.valueOf(orderItem.isVeg()))
                .addParam("Pre_Discount_Price", Double.valueOf(orderItem.getUnit_cost()))
                .addParam("Subtotal", Double.valueOf(MenuSingleton.getDiscountedSubtotal()))
                .addParam("Pre_Discount_Subtotal", Double.valueOf(MenuSingleton.getInstance().getSubtotal()))
                .addParam("Category_ID", orderItem.getCategoryId())
                .addParam("Category_Name", orderItem.getCategoryName())
                .addParam("Image_Displayed", Boolean.valueOf(false))
                .addParam("Customizations_Available", Boolean.valueOf(!ListUtils.isNullOrEmpty(orderItem.getGroups())))
                .addParam("Description_Displayed", Boolean.valueOf(!TextUtils.isEmpty(orderItem.getDesc())))
                .addParam("Source", MenuSingleton.getInstance().getCartSource()));

    }

    /**
     * Runs only for items with an active offer: removes the item from the selection, sorts it,
     * reassigns free units, rebuilds the order and recomputes prices, each step working on the
     * output of the one before.
     */
    private void doBogoRemovalShit(OrderItem orderItem) {
        if (orderItem.isBogoActive()) {
            MenuSingleton.getInstance().removeFromMBogoSelectedItems(orderItem);
            MenuSingleton.getInstance().sortBogoSelectedItemsArray();
            MenuSingleton.getInstance().assignBogoDishesOutOfSelectedBogoItems();
            MenuSingleton.getInstance().remakeMOrderUsingBogoSelectedItemsArray();
            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
        }
    }

    /**
     * Rows already at 0 are ignored. At quantity 1 with treats active and a removal warning set,
     * removing the free dish, or the plan while the free dish is in the cart, shows the treats
     * dialog instead of removing.
     */
    @Override
    public void onItemQuantityReduced(OrderItem orderItem) {
        if (orderItem.getQuantity() < 1) {
            return;
        }
        OrderItem clonedItem = (OrderItem) orderItem.clone();
        boolean continueFlow = true;
        if (orderItem.getQuantity() == 1) {
            if (MenuSingleton.getInstance().isTreatsApplicable() && !TextUtils.isEmpty(orderItem.getRemovePopupText()) &&
                    (orderItem.isTreatsFreeDish() || (orderItem.isPlanItem() && isTreatsFreeItemValid() && treatsFreeItem.getQuantity() > 0))) {
                //show free dish item removal warning message
                orderCartViewInterface.showTreatsDialog(orderItem);
                continueFlow = false;
            }
            // Plan removals at quantity 1 are tracked whether or not the dialog was shown.
            if (orderItem.isPlanItem()) {
                ZTracker.trackTreatItemAdditionDeletion(false, MenuSingleton.getInstance().getResId(), "O2CartPage");
            }
        }
        // Reduces a clone with type 0, so its quantity drops by one before the menu and order are
        // updated.
        if (continueFlow) {
            reduceQuantityOfOrderItem(clonedItem, 0);
            trackCartPageRemoveItem(orderItem);
            MenuSingleton.getInstance().logCleverTapEventRemovedFromCart(orderItem, "ViewCart");
        }
    }

    private void trackCartPageRemoveItem(OrderItem orderItem) {
        boolean fromComboPage = MenuSingleton.getInstance().isFromComboPage();
        boolean isPickup = MenuSingleton.getInstance().getIsPickupFlow();
        String source = fromComboPage ? (isPickup ? "Pickup_Quick_Meals_Cart" : "Quick_Meals_Cart") :
                (isPickup ? "Pickup_Cart" : "Delivery_Cart");

        TrackerHelper.trackDishRemoved(
                isPickup,
                MenuSingleton.getInstance().getResId(),
                orderItem.getItem_id(),
                fromComboPage,
                TextUtils.isEmpty(orderItem.getCategoryName())?"":orderItem.getCategoryName(),
                orderItem.getDishCategoryRank(), "" ,
                source);
    }

    @Override
    public void orderItemQuantityChanged(OrderItem orderItem, @MenuSingleton.UpdateOrderType int type) {
    }

    @Override
    public void orderItemQuantityChanged(NonAvailableOrderItem orderItem) {
    }

    @Override
    public void reloadMenu() {
    }

    private boolean isTreatsFreeItemValid() {
        return treatsFreeItem != null && !TextUtils.isEmpty(treatsFreeItem.getItem_id());
    }

    /**
     * Base-class hook: clears the entered promo, the applied flag and the voucher unless a valid
     * voucher is already held.
     */
    @Override
    protected void init() {
        if (MenuSingleton.getInstance().getVoucher() == null || !MenuSingleton.getInstance().getVoucher().isValid()) {
            MenuSingleton.getInstance().setPromoCodeEntered("");
            MenuSingleton.getInstance().setPromoApplied(false);
            MenuSingleton.getInstance().setVoucher(null);
        }
    }

    @Override
    public void openAddressSelection() {
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null && isAttached()) {
            orderCartViewInterface.openAddressSelection(getAddressSelectionBundle());
            trackChangeDeliveryAddressButtonClick(getMenuInfo().getRestaurant());
        }
    }

    /**
     * Hands the payment picker the restaurant, display amount, delivery flag, grand total, payment
     * info, source and current voucher code, empty when none.
     */
    @Override
    public void onChangePaymentClicked() {
        if (isAttached()) {
            Bundle bundle = new Bundle();
            bundle.putInt(RES_ID, MenuSingleton.getInstance().getResId());
            bundle.putString("sub_total", getAmountDisplayString());
            bundle.putBoolean("is_delivery", !MenuSingleton.getInstance().getIsPickupFlow());
            bundle.putDouble("sub_total_amount", getCurrentGrandTotal());
            if (!TextUtils.isEmpty(getPaymentModel().getPaymentInfoData())) {
                bundle.putString("payment_info_data", getPaymentModel().getPaymentInfoData());
            }
            bundle.putString("source", ORDER_CART_PAGE);
            if (MenuSingleton.getInstance().getVoucher() != null) {
                bundle.putString(VOUCHER_CODE, MenuSingleton.getInstance().getVoucher().getCode());
            } else {
                bundle.putString(VOUCHER_CODE, "");
            }
            // Tracks the tap with the pickup or delivery tracker and the generic change-payment
            // event before opening the picker.
            trackO2ExtrasPaymentMethodChangeClicked(MenuSingleton.getInstance().getIsPickupFlow(), getSelectedPaymentType(),
                    MenuSingleton.getInstance().getResId(), getAmountDisplayString(), getSelectedPaymentMethodName());
            ZTracker.trackCartChangePayment("" + getTotalAmount(), getSelectedPaymentType(), "" + getSelectedPaymentMethodBalance());
            orderCartViewInterface.openChangePaymentActivity(bundle);
        }
    }

    /**
     * Requires a pending link payment method; the checkout button offers linking only when one is
     * present. The model carries the user's phone, country and email and the method's category and
     * display text.
     */
    @Override
    public void onLinkWalletClicked() {
        if (isAttached()) {
            Bundle bundle = new Bundle();
            LinkWalletModel linkWalletModel = new LinkWalletModel();
            LinkPaymentMethod linkPaymentMethod = getLinkPaymentMethod();
            linkWalletModel.setPaymentMethodType(linkPaymentMethod.getPaymentMethodType());
            linkWalletModel.setPhone(MenuSingleton.getInstance().getUserPhone());
            linkWalletModel.setCountryId(MenuSingleton.getInstance().getUserPhoneCountryId());
            linkWalletModel.setCountryCode(MenuSingleton.getInstance().getUserPhoneCountryCode());
            linkWalletModel.setEmail(MenuSingleton.getInstance().getUserEmail());
            linkWalletModel.setPaymentCategory(linkPaymentMethod.getPaymentCategory());
            linkWalletModel.setPaymentMethodType(linkPaymentMethod.getPaymentMethodType());
            linkWalletModel.setDisplayText(linkPaymentMethod.getDisplayText());
            bundle.putSerializable("link_wallet_model", linkWalletModel);
            bundle.putString("source", getSource());
            orderCartViewInterface.openLinkWalletActivity(bundle);
        }
    }

    @Override
    public void openPersonalDetailsActivity() {
        if (getMenuInfo() != null && isAttached()) {
            // The flag tracked is 1 only when a valid address exists and the phone is verified.
            TrackerHelper.trackO2ChangePersonalDetails(MenuSingleton.getInstance().getIsPickupFlow(),
                    MenuSingleton.getInstance().getResId(),
                    TextUtils.isEmpty(MenuSingleton.getInstance().getUserDeliveryAlias()) ? "" : MenuSingleton.getInstance().getUserDeliveryAlias(),
                    TextUtils.isEmpty(MenuSingleton.getInstance().getUserPhone()) ? "" : MenuSingleton.getInstance().getUserPhone(),
                    isUserSelectedAddressValid() && MenuSingleton.getInstance().isPhoneVerified() ? 1 : 0);
            orderCartViewInterface.openPersonalDetailsActivity(getPersonalDetailsActivityBundle());
        }
    }

    /**
     * Merges the personal details bundle and the add-address bundle, which is empty for
     * pre-address carts. Keys set later overwrite earlier ones, and "source" is set again after
     * both.
     */
    @Override
    public void openFlowActivity() {
        if (getMenuInfo() != null && isAttached()) {
            Bundle bundle = new Bundle();
            bundle.putAll(getPersonalDetailsActivityBundle());
            bundle.putAll(getAddAddressBundle());
            bundle.putInt("requestcode", 102);
            bundle.putString("source", getSource());
            orderCartViewInterface.openFlowActivity(bundle);
        }
    }

    @Override
    public void addAddressClicked() {
        if (getMenuInfo() != null && getMenuInfo().getRestaurant() != null && isAttached() && orderCartViewInterface != null) {
            orderCartViewInterface.openAddAddress(getAddAddressBundle());
            ZTracker.trackO2AddAddressFromCart(MenuSingleton.getInstance().getResId());
        }
    }

    /**
     * Popup items come from the last successful price response.
     */
    @Override
    public void showTaxesDialog() {
        orderCartViewInterface.showTaxesAndChargesDialog(getGlobalOrder().getPopUpItems());
        ZTracker.trackCartTaxesAndChargesClicked(MenuSingleton.getInstance().getResId(), getAmountDisplayString());
        ZTracker.trackO2TaxesAndChargesPopUpShown(MenuSingleton.getInstance().getResId(), getAmountDisplayString());
    }

    @Override
    public void showCancellationChargesDialog() {
        orderCartViewInterface.showCancellationDialog(getGlobalOrder().getCancellationPopUpItems(), ResourceUtils.getString(R.string.cancellation_charges));
    }

    @Override
    public void onAddMoreClicked() {
        if (isAttached()) {
            orderCartViewInterface.finishCart();
        }
    }

    /**
     * Adds the recommended item, removes it from the list and reprices, then finds its row so the
     * view can insert it.
     */
    @Override
    public void handleRecommendationAddition(CartRecommendationItem item) {
        if (item == null || item.getData() == null || !isAttached()) return;
        ZMenuItem menuItem = item.getData();
        MenuSingleton.getInstance().addItemInOrder(menuItem, true);
        if (isAttached()) {
            orderCartViewInterface.removeRecommendationItemFromList(item);
        }
        fireCalculateCart();

        // The index counts rows before the match across all categories: with 2 rows in the first
        // category and the match second in the next, the index is 3. If no row matches, the view
        // is not changed.
        int index = 0;
        OrderItem itemToBeAdded = null;
        List<CartCategory> categoryList = MenuSingleton.getInstance().getCartCategory();
        if (!ListUtils.isNullOrEmpty(categoryList)) {
            loop:
            for (CartCategory orderItemCategory : categoryList) {
                if (orderItemCategory != null && !ListUtils.isNullOrEmpty(orderItemCategory.getOrderItems())) {
                    for (int i = 0 ; i<orderItemCategory.getOrderItems().size() ; i++) {
                        if(orderItemCategory.getOrderItems().get(i).getItem_id().equals(menuItem.getId())) {
                            itemToBeAdded = orderItemCategory.getOrderItems().get(i);
                            break loop;
                        } else {
                            index++;
                        }
                    }
                }
            }
        }

        if (itemToBeAdded != null) {
            if (isAttached()) {
                orderCartViewInterface.addOrderItem(itemToBeAdded, index, true);
            }
            // The menu gains one unit only when the row was found.
            MenuSingleton.getInstance().updateOrderItemInMenu(itemToBeAdded, 1);
        }
    }

    @Override
    public void removeTreatMembershipItem(OrderItem itemToRemove, boolean isPlanItem) {
        removeTreatsPlanMembershipItem(itemToRemove, isPlanItem);
    }

    /**
     * Resends the last stored parameters with user_forced set to "1".
     */
    @Override
    public void makeForcedOrder() {
        HashMap<String, String> paramHashMap = MenuSingleton.getInstance().getParamHashMap();
        paramHashMap.put("user_forced", "1");
        makeOrder(paramHashMap);
    }

    /**
     * Opens the special instructions editor with the current text, but only when the instructions
     * object has a cart title.
     */
    @Override
    public void logSpecialInstructions() {
        SpecialInstructions instruction = MenuSingleton.getInstance().getSpecialInstructionsObject();
        if(instruction!=null && !TextUtils.isEmpty(instruction.getCartTitle())) {
            String specialInstructions = MenuSingleton.getInstance().getSpecialInstructions();
            orderCartViewInterface.openSpecialInstructions(instruction.getPopupTitle(), instruction.getPlaceholderText(), instruction.getHelpText(), specialInstructions);
        }

    }

    /**
     * The positive button opens the payment picker only when the promo is enabled or dismissed;
     * both buttons close the dialog.
     */
    @Override
    public void onDisabledPromoOrCreditsClicked(final PromoAlert promo) {
        if (isAttached())
            orderCartViewInterface.showDialog(promo.getTitle(), promo.getMessage(), promo.getButtonLabel(), promo.getCancelButtonLabel(), new CustomDialog.ButtonClickListener() {
                @Override
                public void onPositiveButtonClicked(@NonNull CustomDialog dialog) {
                    if (promo.isEnabled() || promo.isDismissed()) {
                        onChangePaymentClicked();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onNegativeButtonClicked(@NonNull CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
    }

    @Override
    public void onExtrasClicked(boolean checked, int extraId) {
        MenuSingleton.getInstance().setExtraData(extraId, checked);
    }

    @Override
    public void openBrowseValidDeliveryRestaurants() {
        if (isAttached()) {
            // Zone id 0 when no address is selected.
            int zoneId = getUserSelectedAddress() != null ? getUserSelectedAddress().getDeliverySubzoneId() : 0;
            orderCartViewInterface.browseValidDeliveringRestaurants(zoneId);
        }
    }

    /**
     * Saves only when the first subtotal line is positive; it needs a global order with a subtotal
     * list.
     */
    @Override
    public void saveCart() {
        if (MenuSingleton.getInstance().getGlobalOrder().getSubtotal2().get(0).getTotal_cost() > 0)
            MenuSingleton.getInstance().saveCartFromOrder();
    }

    @Override
    public void doMakeOrder() {
        makeOrder();
    }

    /**
     * Saves the cart while attached and always returns false.
     */
    @Override
    public boolean onBackPress() {
        if(isAttached())
        MenuSingleton.getInstance().saveCartFromOrder();
        return false;
    }

    @Override
    public void onCancelOrderClicked() {
        trackCancelOrderEvent(1);
    }

    /**
     * Shows the same loader as start(), then loads the menu; populateView on load fires the
     * pricing.
     */
    @Override
    public void fetchMenuAndFireCalculatecart(Bundle bundle) {
        if( orderCartViewInterface != null){
            TrackerHelper.trackJumboEnameO2CartFullLoaderShown(MenuSingleton.getInstance().getIsPickupFlow(), AppPreferences.getUserID());
            orderCartViewInterface.showFullLoader(true);
            orderCartViewInterface.showRecyclerView(false);
        }
        fetchMenu(bundle);
    }

    @Override
    public void onAddressChange(MenuSingleton.MenuLoadedCallBack callback) {

    }

    /**
     * Tracks a tip of 0, clears the tip and reprices.
     */
    @Override
    public void onTipReset() {
        ZTracker.trackO2RunnrTipAmountTapped(MenuSingleton.getInstance().getResId(), "", 0);
        MenuSingleton.getInstance().onTipReset();
        fireCalculateCart();
    }

    @Override
    public void setPaymentStuffOnButton(PaymentItemRvData paymentItemRvData) {
        orderCartViewInterface.bindPaymentData(paymentItemRvData);
    }

    @Override
    public void onRefreshClicked() {

    }

    /**
     * Needs the menu, restaurant and pickup address; returns without action when the directions
     * have no location.
     */
    @Override
    public void onGetPickupDirectionClicked() {
        if (isAttached()) {
            TakeawayInfo address = MenuSingleton.getInstance().getMenuInfo().getRestaurant().getPickupAddress();
            if (address.getDirections() == null || address.getDirections().getLocation() == null) return;
            Uri directionsIntentUri = ZUtil.getMapDirectionUri(address.getDirections().getLocation().getLatitude(), address.getDirections().getLocation().getLongitude());
            orderCartViewInterface.openDirections(directionsIntentUri);
        }
    }

    private void trackCancelOrderEvent(int resultCode) {
        TrackerHelper.trackCartCancelOrderEvent(MenuSingleton.getInstance().getResId(), getAmountDisplayString(), resultCode);
    }

    /**
     * Empty for pre-address carts or without a restaurant. The current address is passed only when
     * it is valid and has text, and the subzone only when one is stored.
     */
    private Bundle getAddAddressBundle() {
        if (isPreAddress() || getMenuInfo() == null || getMenuInfo().getRestaurant() == null)
            return new Bundle();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, MenuSingleton.getInstance().getResId());
        bundle.putBoolean("is_pre_address", isPreAddress());
        bundle.putString("call_source", "OrderMenu");
        bundle.putBoolean("fromDeliveryMenuActivity", true);
        bundle.putString("select_location_source", "Menu");
        bundle.putBoolean("LocationSelectionFragment", true);
        bundle.putBoolean("is_pin_required", isPinRequired());
        if (isUserSelectedAddressValid() && !TextUtils.isEmpty(getUserSelectedAddress().getAddressText())) {
            bundle.putSerializable("user_selected_address", getUserSelectedAddress());
        }

        if (isMenuInfoValid() && MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones() != null && !MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones().isEmpty()) {
            bundle.putSerializable("subzoneList", MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones());
        }

        if (isMenuInfoValid() && MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones() != null && !MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones().isEmpty()) {
            bundle.putSerializable("subzoneList", MenuSingleton.getInstance().getMenuInfo().getDeliverySubzones());
        }

       if(MenuSingleton.getInstance().getDeliverySubzone()!=null) {
           bundle.putSerializable("delivery_subzone", MenuSingleton.getInstance().getDeliverySubzone());
       }

        return bundle;
    }

    private boolean isMenuInfoValid() {
        return MenuSingleton.getInstance().getMenuInfo() != null;
    }

    private boolean isPinRequired() {
        return getUserSelectedAddress() != null && getUserSelectedAddress().getIsPinRequired();
    }

    /**
     * An address counts as valid only with an id above 0.
     */
    private boolean isUserSelectedAddressValid() {
        return getUserSelectedAddress() != null && getUserSelectedAddress().getId() > 0;
    }

    /**
     * Runs after a plan item is added, when a treats free dish row exists.
     */
    private void handleTreatsFreeItemAddition(OrderItem item) {
        if (item.isPlanItem() && isTreatsFreeItemValid()) {
            OrderItem clonedItem = (OrderItem) treatsFreeItem.clone();
            //Handle Free dish first time addition
            if (treatsFreeItem.getQuantity() == 0) {
                // A free dish at quantity 0 is added with type 1, which raises it to 1. Otherwise
                // type 2 updates it without raising the quantity and with mapping turned off. The
                // matching toast follows.
                updateOrderAndCalculateCartOnAddtion(clonedItem, 1);
                if (!TextUtils.isEmpty(treatsFreeItem.getItemAutoAddToastMessage())) {
                    orderCartViewInterface.showToast(treatsFreeItem.getItemAutoAddToastMessage());
                }
            } else {
                //Handle other addition cases
                updateOrderAndCalculateCartOnAddtion(clonedItem, 2);
                if (!TextUtils.isEmpty(treatsFreeItem.item_auto_already_added_toast_message)) {
                    orderCartViewInterface.showToast(treatsFreeItem.item_auto_already_added_toast_message);
                }
            }

            //tracking code for orderItem free dish addition
            ZTracker.trackTreatItemAdditionDeletion(true, MenuSingleton.getInstance().getResId(), "O2CartPage");

        }
    }

    /**
     * The plan path raises the clone's quantity only after the menu, order and free-dish handling,
     * for the view update. The other path raises it first and only for type 1, so type 2 keeps the
     * quantity.
     */
    private void updateOrderAndCalculateCartOnAddtion(OrderItem orderItem, @MenuSingleton.UpdateOrderType int type) {
        if (orderItem.isPlanItem()) {
            MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, type);
            addItemToOrder(orderItem, type);

            doBogoAdditionShit(orderItem);

            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
            MenuSingleton.getInstance().updateCart();
            // Free-dish handling can fire its own calculation before the one at the end; the
            // latest-call check keeps only the newer response.
            handleTreatsFreeItemAddition(orderItem);
            orderItem.setQuantity(orderItem.getQuantity() + 1);
            orderCartViewInterface.updateOrderItemInCart(orderItem, getTreatsDiscountedSubtotal());

        } else {
            if (type == 1) {
                orderItem.setQuantity(orderItem.getQuantity() + 1);
            }
            MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, type);
            addItemToOrder(orderItem, type);
            doBogoAdditionShit(orderItem);

            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
            MenuSingleton.getInstance().updateCart();
            orderCartViewInterface.updateOrderItemInCart(orderItem, getTreatsDiscountedSubtotal());
        }
        fireCalculateCart();
    }

    private void addItemToOrder(OrderItem orderItem, int type) {
        saveItemInOrder(orderItem, 1, type);
    }

    private void reduceItemFromOrder(OrderItem orderItem, int updateOrderType) {
        saveItemInOrder(orderItem, 0, updateOrderType);
    }

    /**
     * Adding passes 1 and no reduction. Reducing passes 0 with the item's already lowered
     * quantity, so lowering 3 to 2 passes 2. Type 2 turns mapping off. The global order and cart
     * categories are updated the same way.
     */
    private void saveItemInOrder(OrderItem orderItem, int updateOldQuantity, int updateOrderType) {
        boolean shouldMap = (updateOrderType != 2);
        int reduceQuantity = updateOldQuantity == 0 ? orderItem.getQuantity() : 0;
        MenuSingleton.getInstance().updateAndReturnIsExistingInGlobalOrder(orderItem, updateOldQuantity, reduceQuantity, shouldMap);
        MenuSingleton.getInstance().returnIsExistingInCartCategoriesAndUpdateQuantity(orderItem, updateOldQuantity, reduceQuantity, shouldMap);
    }

    /**
     * Records a single unit in the offer selection, shows any message returned, then rebuilds the
     * order and recomputes prices.
     */
    private void doBogoAdditionShit(OrderItem orderItem) {
        if (orderItem.isBogoActive()) {
            OrderItem clonedItem = (OrderItem) orderItem.clone();
            clonedItem.setQuantity(1);
            String popupMsg = MenuSingleton.getInstance().updateBogoSelectedItemsArray(clonedItem, true);
            if (!TextUtils.isEmpty(popupMsg) && orderCartViewInterface != null) {
                orderCartViewInterface.showToast(popupMsg);
            }
            MenuSingleton.getInstance().remakeMOrderUsingBogoSelectedItemsArray();
            MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
        }
    }

    /**
     * Type 0 first lowers the quantity by one with a floor of 0. The menu, order, offer selection,
     * prices, cart and view are then updated before repricing.
     */
    private void reduceQuantityOfOrderItem(OrderItem orderItem, @MenuSingleton.UpdateOrderType int updateOrderType) {
        if (updateOrderType == 0) {
            reduceQuantity(orderItem);
        }
        MenuSingleton.getInstance().updateOrderItemInMenu(orderItem, updateOrderType);
        reduceItemFromOrder(orderItem, updateOrderType);
        doBogoRemovalShit(orderItem);

        MenuSingleton.getInstance().updateOrderItemTotalPriceInCartCategoriesandGlobalOrder();
        MenuSingleton.getInstance().updateCart();
        orderCartViewInterface.updateOrderItemInCart(orderItem, getTreatsDiscountedSubtotal());
        fireCalculateCart();
    }

    /**
     * Needs treatsFreeItem, which is cloned unconditionally. Removing the plan also removes the
     * free dish when isPlanItem is true and only refreshes its row otherwise. Removing the free
     * dish follows the same isPlanItem rule.
     */
    public void removeTreatsPlanMembershipItem(OrderItem orderItem, boolean isPlanItem) {
        OrderItem clonedItem = (OrderItem) orderItem.clone();
        OrderItem clonedTreatsItem = (OrderItem) treatsFreeItem.clone();
        //First check whether the orderItem is "plan" or not
        if (orderItem.isPlanItem()) {
            //if yes, then first remove plan from order and then check if free dish exist
            reduceQuantityOfOrderItem(clonedItem, 0);
            if (isTreatsFreeItemValid()) {
                if (isPlanItem)  //if isPlanItem TRUE then remove the free dish too
                    reduceQuantityOfOrderItem(clonedTreatsItem, 0);
                else
                    orderCartViewInterface.updateOrderItemInCart(clonedTreatsItem, getTreatsDiscountedSubtotal());
            }
        } else {
            //it means we have removed free dish from order
            if (isPlanItem) {
                reduceQuantityOfOrderItem(clonedTreatsItem, 0);
            } else {
                orderCartViewInterface.updateOrderItemInCart(clonedTreatsItem, getTreatsDiscountedSubtotal());
            }
        }
    }

    /**
     * 2 becomes 1, and both 1 and 0 become 0.
     */
    private void reduceQuantity(OrderItem orderItem) {
        orderItem.setQuantity(orderItem.getQuantity() - 1 > 0 ? orderItem.getQuantity() - 1 : 0);
    }

    /**
     * A subtotal line marked to skip validation passes at once. The local subtotal must exist and
     * be 0 or more.
     */
    private boolean isSubtotalValidated(Order order) {
        if (order.getSubtotal2().get(0).shouldSkipValidation()) return true;
        Order clonedOrder = getGlobalOrder();
        boolean isSubtotalNonNegative = (clonedOrder != null && clonedOrder.getSubtotal2() != null && clonedOrder.getSubtotal2().size() > 0 &&
                                    clonedOrder.getSubtotal2().get(0) != null && clonedOrder.getSubtotal2().get(0).getTotal_cost() >= 0);
        if (!isSubtotalNonNegative)
            return false;

        double calculatedPrice = order.getSubtotal2().get(0).getTotal_cost();
        boolean isValid = false;

        // With a treats subscription in the cart the local subtotal is trusted and copied onto the
        // response.
        if (MenuSingleton.getInstance().isTreatsSubscriptionAddedToCart()) {
            isValid = true;
            order.setSubtotal2(getGlobalOrder().getSubtotal2());    //re-setting the subtotal2 again from the global order
        } else {
            // Otherwise the server value must exactly equal the local one passed through
            // ZUtil.round with 2 places. If that gives 149.5, a server value of 149.5 passes,
            // while 149.51 fails and logs an Answers event.
            double roundedTotalPrice = ZUtil.round(clonedOrder.getSubtotal2().get(0).getTotal_cost(), 2);
            isValid = (calculatedPrice != roundedTotalPrice) ? false : true;
        }

        if (!isValid) {
            CustomEvent customEvent = new CustomEvent("isSubtotalValidated false");
            Answers.getInstance().logCustom(customEvent);
        }
        return isValid;
    }

    /**
     * Appends one bill row per visible item, in list order.
     */
    private void populateBillInfo(ArrayList<OrderItem> orders) {
        for (int i = 0; i < orders.size(); i++) {
            BillInfo billInfo = getBillInfo(orders, i);
            billInfoList.add(billInfo);

        }
    }

    /**
     * Carries the name, type, display and numeric amounts and both colours of one item.
     */
    private BillInfo getBillInfo(ArrayList<OrderItem> orders, int i) {
        BillInfo billInfo = new BillInfo();
        OrderItem orderItem = orders.get(i);
        billInfo.setTitle(orderItem.getItem_name());
        billInfo.setType(orderItem.getType());
        billInfo.setDisplayAmount(orderItem.getDisplay_cost());
        billInfo.setAmount(orderItem.getTotal_cost());
        billInfo.setDisplayCostColor(orderItem.getDisplayCostColor());
        billInfo.setTitleColor(orderItem.getItemNameColor());
        return billInfo;
    }

    /**
     * Empty when the menu is missing or the screen is detached. The stored country code must be
     * numeric, because it is parsed to int.
     */
    private Bundle getPersonalDetailsActivityBundle() {
        if (getMenuInfo() != null && isAttached()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("PhoneVerificationFragment", true);
            bundle.putInt(RES_ID, MenuSingleton.getInstance().getResId());
            bundle.putBoolean("display_phone_no", true);
            bundle.putString("source", getSource());
            if (!TextUtils.isEmpty(MenuSingleton.getInstance().getUserPhoneCountryCode()))
                bundle.putInt("country_isd_code", Integer.parseInt(MenuSingleton.getInstance().getUserPhoneCountryCode()));
            bundle.putBoolean("is_phone_verified", MenuSingleton.getInstance().isPhoneVerified());
            bundle.putString("phone", MenuSingleton.getInstance().getUserPhone());
            bundle.putString("delivery_alias", MenuSingleton.getInstance().getUserDeliveryAlias());
            bundle.putInt("country_id", MenuSingleton.getInstance().getUserPhoneCountryId());
            bundle.putBoolean("ivr_verification_flag", getMenuInfo().isIvrVerificationFlag());
            return bundle;
        }
        return new Bundle();
    }

    /**
     * Only upload type 2100 shows the full loader.
     */
    @Override
    public void uploadStarted(int type, int priority, String extraInfo, Object data) {
        if (isAttached()) {
            if (type == 2100) {
                orderCartViewInterface.showFullLoader(true);
            }
        }
    }

    /**
     * The loader stays only when a parsed type 2100 make-order reply was handled and
     * onMakeOrderResponse returned true; every other finish hides it.
     */
    @Override
    public void uploadFinished(int type, int priority, int status, Object data, int retry,
                               boolean isParsed, String errorMessage) {
        if (!(type == 2100 && isParsed && data instanceof MakeOnlineOrderResponse && onMakeOrderResponse((MakeOnlineOrderResponse) data))) {
            if (isAttached())
                orderCartViewInterface.showFullLoader(false);
        }
    }

    /**
     * Stores the reply first, because both helpers read the field.
     */
    private boolean onMakeOrderResponse(MakeOnlineOrderResponse makeOnlineOrderResponse) {
        this.makeOnlineOrderResponse = makeOnlineOrderResponse;
        handleResponseCodes(this.makeOnlineOrderResponse.getCode(), this.makeOnlineOrderResponse.getMessage());
        return handlePaymentAuth();
    }

    /**
     * Maps server codes to actions. Exceptions are logged, and the Answers event below is then
     * skipped.
     */
    private void handleResponseCodes(int responseCode, String responseMessage) {
        try {
            switch (responseCode) {
                // 0 and 1 report the placed order to OrderSDK.
                case 0:
                case 1:
                    handleSuccessfulOrderPlaced();
                    break;

                // 2 shows the delivery-closed dialog and broadcasts the tab id.
                case 2:
                    if (isAttached())
                        this.orderCartViewInterface.showDeliveryClosedDialogFragment(MenuSingleton.getInstance().getResId(), responseMessage);
                    postDeliveryUnavailableNotification();
                    break;

                // 3 and 4 show the order-changed dialog with the reply's bundle params.
                case 3:
                case 4:
                    if (isAttached())
                        this.orderCartViewInterface.showOrderChangedDialogFragment(makeOnlineOrderResponse.getBundleParams(), responseMessage);
                    break;

                // 5 shows the force-order dialog; its confirmation can lead to makeForcedOrder.
                case 5: {
                    if (isAttached())
                        this.orderCartViewInterface.showForceOrderDialog(ResourceUtils.getString(R.string.quick_reorder_alert_title), responseMessage);
                    break;
                }

                // 6 refreshes the wallet and then falls through to the error message shared with 7
                // and 9.
                case 6:
                    fireUpdateWallet(getSelectedWallet());
                case 7:
                case 9:
                    showErrorMessage(responseMessage);
                    break;

                // 10 shows the offer dialog. Other codes get no UI here.
                case 10:
                    if (isAttached())
                        handleOfferError(responseMessage);
                    break;
             }

            // For a non-success status other than code 5, the stored order-call timestamp
            // preference is removed.
            if(responseCode != 5 && isValidStatus() && !SUCCESS.equalsIgnoreCase(makeOnlineOrderResponse.getStatus())){
                if(AppPreferences.contains("initiated_order_make_call_timestamp")) {
                    AppPreferences.remove("initiated_order_make_call_timestamp");
                }
            }

            String messageTracked = responseMessage == null || TextUtils.isEmpty(responseMessage) ? "" : responseMessage;
            logMakeOrderEventOnFabric(String.valueOf(responseCode),messageTracked);

        }
        catch (Exception ex){
            CrashlyticsLogger.logException(ex);
        }
    }

    private void postDeliveryUnavailableNotification() {
        if (makeOnlineOrderResponse != null) {
            ZTab tab = makeOnlineOrderResponse.getTab();
            if(tab!=null) {
                ZUtil.sendTabBroadcast(OrderSDK.getInstance().getMainApplicationContext(), tab.getId());
            }
        }
    }

    /**
     * Reports the placed order to OrderSDK with its total and currency, and with the voucher code
     * only when a promo was applied, then checks for a first order. Any failure is logged.
     */
    private void handleSuccessfulOrderPlaced() {
        try {
            ZTab zTab = makeOnlineOrderResponse.getTab();
            if (zTab != null) {
                String orderId = zTab.getId();
                double totalCost = getTotalCost(zTab);
                if (!TextUtils.isEmpty(orderId)) {
                    Currency currency = getCurrency();
                    OrderSDK.getInstance().orderPlaced(orderId,
                            totalCost,
                            currency,
                            (MenuSingleton.getInstance().getVoucher() != null && MenuSingleton.getInstance().isPromoApplied()) ? MenuSingleton.getInstance().getVoucher().getCode() : "",
                            makeOnlineOrderResponse.getTab().getRestaurant());

                    trackFirstOrder();
                }
            }
        } catch (Throwable ex) {
            CrashlyticsLogger.logException(ex);
        }
    }

    /**
     * Returns null when Currency.getInstance rejects the code.
     */
    @Nullable
    private Currency getCurrency() {
        Currency currency = null;
        try {
            currency = Currency.getInstance(makeOnlineOrderResponse.getTab().getCurrencyCode());
        } catch (IllegalArgumentException ex) {
            CrashlyticsLogger.logException(ex);
        }
        return currency;
    }

    /**
     * 0 when the tab has no order or total.
     */
    private double getTotalCost(ZTab zTab) {
        return (zTab.getOrder() != null && zTab.getOrder().getTotal() != null && zTab.getOrder().getTotal().get(0) != null) ?
                zTab.getOrder().getTotal().get(0).getTotal_cost() : 0;
    }

    /**
     * Sends the first-order event only when the stored order count is 0.
     */
    private void trackFirstOrder() {
        if (PreferencesManager.getInt("total_orders_count", 0) == 0) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("info", NetworkUtils.getInfo());
            map.put("uid", PreferencesManager.getInt("uid", 0));
            AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("fb_mobile_achievement_unlocked").setAttributes(map).setPrimaryTracking(true).setSecondaryTracking(false).build());
        }
    }

    /**
     * Pending with a valid tab starts payment authentication. Success with a valid tab marks
     * non-cash payments as paid, opens the order tab and returns true. Any other case returns
     * false, so uploadFinished hides the loader.
     */
    private boolean handlePaymentAuth() {
        if (isResultPending()) {
            if (isValidTab()) {
                return createBundleAndAuthenticatePayment(false);
            }
        } else if (isResultSuccessful() && isValidTab()) {
            if (!"cash".equalsIgnoreCase(makeOnlineOrderResponse.getTab().getPaymentMethod())) {
                makeOnlineOrderResponse.setWasPaymentSuccessful(true);
            }
            if(isAttached())
             orderCartViewInterface.openOrderingTab(makeOnlineOrderResponse);
            return true;
        }
        return false;
    }

    private boolean isResultSuccessful() {
        return isValidStatus() && makeOnlineOrderResponse.getStatus().equalsIgnoreCase(SUCCESS);
    }

    private boolean isResultPending() {
        return isValidStatus() && makeOnlineOrderResponse.getStatus().equalsIgnoreCase(PENDING);
    }

    private boolean isValidStatus() {
        return ((makeOnlineOrderResponse.getStatus() != null));
    }

    private boolean isValidTab() {
        return ((makeOnlineOrderResponse.getTab() != null) && (!TextUtils.isEmpty(makeOnlineOrderResponse.getTab().getId())));
    }

    private boolean createBundleAndAuthenticatePayment(boolean isResultSuccessful) {
        // "upi" returns whatever handleIntentData reports; "bank_transfer" shows the transfer to
        // make. An "otp" flow type opens nothing here but still returns true, so the loader stays shown.
        if ("upi".equalsIgnoreCase(makeOnlineOrderResponse.getFlowType())) {
            return handleIntentData(makeOnlineOrderResponse.getIntent(), makeOnlineOrderResponse.getTrackId());
        } else if ("bank_transfer".equalsIgnoreCase(makeOnlineOrderResponse.getFlowType())) {
            handleBankTransferData(makeOnlineOrderResponse.getTrackId(), getAmountDisplayString(),
                    makeOnlineOrderResponse.getBankTransferOption(), makeOnlineOrderResponse.getResponseUrl());
            return true;
        } else if (!"otp".equalsIgnoreCase(makeOnlineOrderResponse.getFlowType())) {
            // Other flow types open the payment authentication screen with the order id, track id,
            // checkout and response urls, OTP data, amount and source. A browser preference is set
            // from the response first.
            Bundle bundle = new Bundle();
            bundle.putString("order_id", makeOnlineOrderResponse.getTab().getId());
            bundle.putString("track_id", makeOnlineOrderResponse.getTrackId());
            bundle.putString("checkout_url", makeOnlineOrderResponse.getCheckoutUrl());
            bundle.putString("response_url", makeOnlineOrderResponse.getResponseUrl());
            BrowserPrefs.setDortarixBrowserEnabled(makeOnlineOrderResponse.getSupportDortarixBrowser());
            bundle.putBoolean("auth_type_otp", makeOnlineOrderResponse.isAuthTypeOtp());
            bundle.putString("otp_message", makeOnlineOrderResponse.getOtpMessage());
            bundle.putString("amount", getAmountDisplayString());
            bundle.putString("source", ORDER_CART_PAGE);
            // The title names the selected kind: card verification, netbanking, or the wallet's
            // name. Other kinds get no title.
            if (isSelectedPaymentTypeCard()) {
                bundle.putString("title", ResourceUtils.getString(R.string.payment_card_verification));
            } else if (isSelectedPaymentTypeBank()) {
                bundle.putString("title", ResourceUtils.getString(R.string.netbanking));
            } else if (isSelectedPaymentTypeWallet()) {
                bundle.putString("title", ResourceUtils.getFormattedString(R.string.payment_wallet_payment, (getSelectedWallet() != null && getSelectedWallet().getName() != null) ? getSelectedWallet().getName() : ""));
            }
            // An exception while opening is logged, and the method still returns true.
            try {
                if(isAttached())
                 orderCartViewInterface.openPaymentAuthentication(bundle);
            } catch (Exception e) {
                Crashlytics.logException(e);
                e.printStackTrace();
            }
            return true;
        }
        return true;
    }

    /**
     * Falls back to a generic order-failure text for an empty message.
     */
    private void showErrorMessage(String responseMessage) {
        if (TextUtils.isEmpty(responseMessage)) {
            responseMessage = ResourceUtils.getString(R.string.order_place_failed);
        }

        if (isAttached())
            showDialogWithMessage(responseMessage);
    }

    /**
     * A message-only dialog with no button labels and no listener.
     */
    private void showDialogWithMessage(String responseMessage) {
        this.orderCartViewInterface.showDialog("", responseMessage, "", "", null);
    }

    /**
     * The positive button copies the current order into the singleton and closes the cart with
     * result 3 and the message; the negative does nothing.
     */
    private void handleOfferError(final String message) {
        this.orderCartViewInterface.showDialog("", message, "", "", new CustomDialog.ButtonClickListener() {
            @Override
            public void onPositiveButtonClicked(@NonNull CustomDialog dialog) {
                Intent intent = new Intent();
                intent.putExtra(MESSAGE, message);
                setClonedAvailableOrderToMenuSingleton();
                orderCartViewInterface.setResultAndFinish(3, intent);
            }

            @Override
            public void onNegativeButtonClicked(@NonNull CustomDialog dialog) {

            }
        });
    }

    /**
     * Stores a clone, so later cart edits do not change the order handed back.
     */
    private void setClonedAvailableOrderToMenuSingleton() {
        try {
            MenuSingleton.getInstance().setAvailableOrder((Order) getGlobalOrder().clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen when the count reaches 0 or the subtotal is unusable.
     */
    @Override
    public void updateCart(int count) {
        if (isAttached() && (count == 0 || isCartSubtotalInvalid())) {
            orderCartViewInterface.closeOnCartEmpty();
        }
    }

    private boolean isCartSubtotalInvalid() {
        Order globalOrder = MenuSingleton.getInstance().getGlobalOrder();
        // && binds tighter than ||, so a non-positive subtotal counts as invalid only without
        // treats; a 0.0 subtotal with treats active keeps the cart open.
        return globalOrder == null || ListUtils.isNullOrEmpty(globalOrder.getSubtotal2()) || globalOrder.getSubtotal2().get(0) == null
                || globalOrder.getSubtotal2().get(0).getTotal_cost() <= 0.0 && !MenuSingleton.getInstance().isTreatsApplicable();
    }

    /**
     * Both return 0 when the menu, restaurant or offer is missing.
     */
    double getDiscountPercentage() {
        return isMenuInfoValid() && MenuSingleton.getInstance().getMenuInfo().getRestaurant()!=null && MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer().getDiscountPercentage() : 0;
    }

    double getDiscountMinimumOrder() {
        return isMenuInfoValid() && MenuSingleton.getInstance().getMenuInfo().getRestaurant()!=null && MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant().getOffer().getMinOrderAmount() : 0;
    }

    /**
     * Returns the select-address text when no address is chosen; otherwise the browse text with
     * the subzone label, or empty when there is no label.
     */
    public String getAddressButtonText() {
        if (getUserSelectedAddress() == null) {
            return ResourceUtils.getString(R.string.select_address);
        } else {
            return !TextUtils.isEmpty(getDeliverySubzoneText()) ? String.format(ResourceUtils.getString(R.string.order_delivery_time_browse_valid_places), getDeliverySubzoneText()) : "";
        }
    }

    /**
     * The address alias wins over its subzone name. Without an address, the stored subzone's name,
     * then its place name, are used, else an empty string.
     */
    private String getDeliverySubzoneText() {
        UserAddress addressSelected = MenuSingleton.getInstance().getUserSelectedAddress();
        if (addressSelected != null) {
            String alias = addressSelected.getAlias();
            return TextUtils.isEmpty(alias) ? addressSelected.getDeliverySubzoneName() : alias;
        } else {
            if (MenuSingleton.getInstance().getDeliverySubzone() != null) {
                if (!TextUtils.isEmpty(MenuSingleton.getInstance().getDeliverySubzone().getName())) {
                    return MenuSingleton.getInstance().getDeliverySubzone().getName();
                } else if (MenuSingleton.getInstance().getDeliverySubzone().getPlace() != null && !TextUtils.isEmpty(MenuSingleton.getInstance().getDeliverySubzone().getPlace().getPlaceName())) {
                    return MenuSingleton.getInstance().getDeliverySubzone().getPlace().getPlaceName();
                }
            }
            return "";
        }
    }

    /**
     * Picks the checkout button's text and action by walking checks in a fixed order: missing
     * details with no deliverable address, missing details, missing address, then, for a usable
     * address, a pin, a wallet to link, no payment method, payment status 0 and finally place
     * order. An address the restaurant does not deliver to asks for a change. Earlier checks
     * shadow later ones, so reordering them changes which step the user sees.
     */
    @Override
    public void setUpNextButtonStates() {
        if (orderCartViewInterface != null) {
            // Delivery only: with neither verified details nor a deliverable address, the combined
            // flow collects both.
            if (!isPersonalDetailPresent() && !(isUserSelectedAddressValid() && isUserSelectedAddressRestaurantDelivers()) && !MenuSingleton.getInstance().getIsPickupFlow()) {  //if user Phone Number and Address(for type delivery) not found

                orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(R.string.order_enter_personal_details), "", false);
                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAttached()) {
                            openFlowActivity();
                        }
                    }
                };
                nextActionType = "verify-phone";
            } else if(!isPersonalDetailPresent()) {  //if user name or verified phone number not found
                // The text asks for verification when a name exists, and for a name otherwise.
                orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(deliveryAliasPresent() ? R.string.verfication : R.string.name_error_msg), "", false);
                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isAttached()) {
                            openPersonalDetailsActivity();
                        }
                    }
                };
                nextActionType = "verify-phone";
            } else if (getUserSelectedAddress() == null && !isPreAddress() && !MenuSingleton.getInstance().getIsPickupFlow()) {
                // Reached with verified details but no address on a delivery cart that is not
                // pre-address.
                orderCartViewInterface.setNextButtonStates(getNextButtonTitleText(), ResourceUtils.getString(R.string.add_address_at_next_step), false);
                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addAddressClicked();
                    }
                };
                nextActionType = "add-address";
            } else if ((isUserSelectedAddressValid() && isUserSelectedAddressRestaurantDelivers()) || isPreAddress() || MenuSingleton.getInstance().getIsPickupFlow()) {
                // Reached with a deliverable address, a pre-address cart or pickup. A pin is asked
                // for only when both the menu and the address require it and the cart is not
                // pickup.
                if (getMenuInfo() != null && getMenuInfo().getIsPinRequired() && isPinRequired() && !MenuSingleton.getInstance().getIsPickupFlow()) {
                    orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(R.string.order_add_pin), "", false);
                    nextButtonOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAttached()) {
                                openPinSelection();
                            }
                        }
                    };
                    nextActionType = "add-pin";
                } else if(isLinkPaymentMethodPresent()) {
                    // Logged-out users are sent to login first when the link method requires it.
                    orderCartViewInterface.setNextButtonStates(String.format(ResourceUtils.getString(R.string.link), getLinkPaymentMethod().getDisplayText()),"","",false);
                    nextButtonOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAttached()) {
                                if (getLinkPaymentMethod().getIsLoginRequired() == 1 && !ZUtil.isUserLoggedIn()) {
                                    orderCartViewInterface.openLogin(UserLoggedInAction.LINK_WALLET);
                                } else {
                                    onLinkWalletClicked();
                                }
                            }
                        }
                    };
                } else if (!isAnyPaymentMethodSelected()) {
                    // Opens the add-payment screen with restaurant, amount, delivery flag, voucher
                    // code when set, payment info and source.
                    orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(R.string.payment_add_payment), "", false);
                    nextButtonOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAttached()) {
                                Bundle bundle = new Bundle();
                                bundle.putInt(RES_ID, MenuSingleton.getInstance().getResId());
                                bundle.putString("sub_total", getAmountDisplayString());
                                bundle.putBoolean("is_delivery", !MenuSingleton.getInstance().getIsPickupFlow());
                                if (MenuSingleton.getInstance() != null && MenuSingleton.getInstance().getVoucher() != null && !TextUtils.isEmpty(MenuSingleton.getInstance().getVoucher().getCode())) {
                                    bundle.putString(VOUCHER_CODE, MenuSingleton.getInstance().getVoucher().getCode());
                                }
                                if (!TextUtils.isEmpty(getPaymentModel().getPaymentInfoData())) {
                                    bundle.putString("payment_info_data", getPaymentModel().getPaymentInfoData());
                                }

                                ZTracker.trackCartAddPayment("" + getTotalAmount(), getSelectedPaymentType(), "" + getSelectedPaymentMethodBalance());
                                bundle.putString("source", ORDER_CART_PAGE);
                                orderCartViewInterface.openAddPaymentActivity(bundle);
                            }
                        }
                    };
                    nextActionType = "add-payment";
                } else if (getPaymentModel().getPaymentStatus() == 0) {
                    // Payment status 0 turns the button into a change-payment action showing the
                    // method's description.
                    orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(R.string.change_payment_method), "", getSelectedPaymentMethodDescription(), false);
                    nextButtonOnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isAttached())
                                onChangePaymentClicked();
                        }
                    };
                    nextActionType = "change-payment";
                } else {
                    // A non-empty message from getNextButtonMessage blocks ordering: the listener
                    // does nothing and the message goes to the view.
                    String titleText = getNextButtonTitleText();
                    String subtextText = getNextButtonSubtextText();
                    String nextButtonMessage = getNextButtonMessage();
                    if (TextUtils.isEmpty(nextButtonMessage)) {
                        nextButtonOnClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                trackPaymentButtonClick();
                                // With a cancel window, the tap shows that view and tracks it
                                // instead of placing the order at once; the place-order tracking
                                // after it runs in both cases.
                                if (showCancelView) {
                                    orderCartViewInterface.showCancelMakeOrderView(showCancelView, cancelViewAnimationSec);
                                    trackCancelOrderEvent(0);
                                } else {
                                    makeOrder();
                                }
                                trackPlaceOrderButtonTapped();
                            }
                        };
                        orderCartViewInterface.setNextButtonStates(titleText, subtextText, false);
                    } else {
                        nextButtonOnClickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //do nothing
                            }
                        };
                        orderCartViewInterface.setNextButtonStates(titleText, subtextText, nextButtonMessage, true);
                    }
                    nextActionType = "place-order";
                }
            } else {
                orderCartViewInterface.setNextButtonStates(ResourceUtils.getString(R.string.please_change_your_delivery_address_to_proceed), "", true);
                nextButtonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openAddressSelection();
                    }
                };
                nextActionType = "add-address";
            }
        }
    }

    /**
     * Returns the minimum-order message when the subtotal without the treats item is below the
     * menu minimum and orders below it are not accepted, or when the first subtotal is 0 or less.
     * With a minimum of 150 and a subtotal of 120, the message names 150.
     */
    private String getNextButtonMessage() {
        if (getMenuInfo() != null && MenuSingleton.getInstance().getGlobalOrder() != null && MenuSingleton.getInstance().getGlobalOrder().getSubtotal2() != null && MenuSingleton.getInstance().getGlobalOrder().getSubtotal2().size() >= 1) {
            double subtotal = getTreatsDiscountedSubtotal();
            double minimumOrderValue = getMinOrderValue();
            String formattedMoqStringWithCurrency = ZUtil.getPriceString(getMenuInfo().getCurrency(), Double.valueOf(minimumOrderValue), getMenuInfo().isCurrencySuffix());

            if ((subtotal < getMenuInfo().getMinOrder() && !getMenuInfo().isAcceptBelowMinOrder()) ||
                    MenuSingleton.getInstance().getGlobalOrder().getSubtotal2().get(0).getTotal_cost() <= 0) {
                // A treats subscription paid with a generic method gets the online-payment message
                // instead.
                return ResourceUtils.getFormattedString(R.string.minimun_order_value, formattedMoqStringWithCurrency);
            } else if (MenuSingleton.getInstance().isTreatsSubscriptionAddedToCart() && isSelectedPaymentTypeGeneric()) {
                return ResourceUtils.getString(R.string.ordersdk_treats_membership_requires_online_payment);
            }
        }
        return "";
    }

    private double getMinOrderValue() {
        return getMenuInfo() != null ? getMenuInfo().getMinOrder() : 0;
    }

    @Override
    protected String getNextButtonTitleText() {
        return ResourceUtils.getString(R.string.place_order);
    }

    /**
     * Fills the grand total display string into the "your total is" resource.
     */
    @Override
    protected String getNextButtonSubtextText() {
        String total = getCurrentGrandDisplayString();
        return String.format(ResourceUtils.getString(R.string.your_total_is), total);
    }

    private void trackPaymentButtonClick() {
        TrackerHelper.trackPaymentButtonClick(MenuSingleton.getInstance().getResId(), getAmountDisplayString(), MenuSingleton.getInstance().getUserPhone(), getUserSelectedAddress()==null?0:getUserSelectedAddress().getId());
    }

    /**
     * Takes coordinates from OrderSDK and address details from the selected address; the
     * restaurant id is read from the menu.
     */
    private void openPinSelection() {
        Bundle bundle = new Bundle();
        if(getUserSelectedAddress() != null)
            bundle.putString("address", getUserSelectedAddress().getAddressText());
        bundle.putString("alias", getUserSelectedAddress().getAlias());
        bundle.putDouble("addr_lat", OrderSDK.getInstance().lat);
        bundle.putDouble("addr_lon", OrderSDK.getInstance().lon);
        if(getUserSelectedAddress() != null)
            bundle.putInt("delivery_subzone_id", getUserSelectedAddress().getDeliverySubzoneId());
        bundle.putString("tracking_source", "Menu");
        bundle.putInt("rest_id", getMenuInfo().getRestaurant().getId());
        if(getUserSelectedAddress()!= null) {
            bundle.putString("instructions", getUserSelectedAddress().getSpecialInstructions());
            bundle.putString("address_full_name", getUserSelectedAddress().getAddressText());
            bundle.putString("delivery_subzone_name", getUserSelectedAddress().getDeliverySubzoneName());
            bundle.putInt("address_id", getUserSelectedAddress().getId());
            bundle.putString("pincode", getUserSelectedAddress().getPincode());
            bundle.putSerializable("place", getUserSelectedAddress().getPlace());
        }
        bundle.putBoolean("save_address", false);

        orderCartViewInterface.openPinMapActivity(bundle);
    }


    public String getSpecialInstructions() {
        return MenuSingleton.getInstance().getSpecialInstructions();
    }

    /**
     * A subtotal of 500 with a 99 subscription item gives 401; with no subtotal line the result is
     * 0.
     */
    private double getTreatsDiscountedSubtotal() {
        double subtotal;
        if (getGlobalOrder() != null && !ListUtils.isNullOrEmpty(getGlobalOrder().getSubtotal2()) && getGlobalOrder().getSubtotal2().get(0) != null) {
            subtotal = getGlobalOrder().getSubtotal2().get(0).getTotal_cost();

            // Remove the treats subscription item from the subtotal
            if (MenuSingleton.getInstance().isTreatsSubscriptionAddedToCart() && isTreatsFreeItemValid() && MenuSingleton.getInstance().getTreatsSubscriptionItem() != null) {
                subtotal -= MenuSingleton.getInstance().getTreatsSubscriptionItem().getTotal_cost();
            }
        } else {
            subtotal = 0;
        }
        return subtotal;
    }

    /**
     * Form for the price call: entered promo, payment type and id, removed voucher, credits, card
     * prefix, phone, voucher id, vendor data for pre-address carts, the order JSON, restaurant and
     * address.
     */
    @NonNull
    private HashMap<String, String> getCalculateCartParams(String orderJson) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(MenuSingleton.getInstance().getmPromoCodeEntered())) {
            map.put("voucher_code", MenuSingleton.getInstance().getmPromoCodeEntered());
        }

        if (getSelectedPaymentType() != null) {
            map.put("payment_method_type", getSelectedPaymentType());
            map.put("payment_method_id", getSelectedPaymentMethodId() + "");
        }

        // The removal is reported once: the cancelled flag is cleared as soon as it is added to
        // this form.
        if (MenuSingleton.getInstance().isPromoCancelled() && MenuSingleton.getInstance().isPromoApplied() && MenuSingleton.getInstance().getVoucher() != null) {
            map.put("removed_voucher_code", MenuSingleton.getInstance().getVoucher().getCode());
            map.put("is_voucher_removed", "1");
            MenuSingleton.getInstance().setPromoCancelled(false);
        }

        // Credits are asked for only when allowed for the current payment and chosen by the user.
        if (canUseZomatoCredits() && shouldUseZomatoCredits()) {
            map.put("apply_zomato_credits", 1 + "");
        }

        // A selected card adds its first six digits when they are known.
        if (getSelectedPaymentType() != null) {
            if (isSelectedPaymentTypeCard()) {
                SavedCard card = getSelectedCard();
                if (card != null) {
                    if (!TextUtils.isEmpty(card.getFirstSixDigits())) {
                        map.put("card_first_six_digits", card.getFirstSixDigits());
                    }
                }
            }
        }

        // The phone comes from the menu's user object, which must be present whenever a menu is
        // loaded.
        if (MenuSingleton.getInstance().getMenuInfo() != null) {
            map.put(PHONE, MenuSingleton.getInstance().getMenuInfo().getUser().getPhone());
        }

        if (MenuSingleton.getInstance().getVoucher() != null && MenuSingleton.getInstance().isPromoApplied()) {
            map.put("voucher_id", "" + MenuSingleton.getInstance().getVoucher().getVoucherId());
        }

        // Payment info is always requested; onSuccess stores what comes back.
        map.put("include_payment_info", "1");

        // Pre-address carts send the vendor auth key when stored and always send a vendor id, even
        // 0.
        if (isPreAddress()) {
            String vendorAuthKey = MenuSingleton.getInstance().getVendorAuthKey();
            if (!TextUtils.isEmpty(vendorAuthKey)) {
                map.put("auth_key", vendorAuthKey);
            }
            int vendorId = MenuSingleton.getInstance().getVendorId();
            map.put("vendor_id", "" + vendorId);
        }

        try {
            map.put(ORDER, orderJson);
        } catch (Throwable throwable) {
            map.put(ORDER, orderJson);
        }

        map.put(RES_ID, MenuSingleton.getInstance().getResId() + "");

        // Address id 0 when no valid address is selected.
        map.put(ADDRESS_ID, (isUserSelectedAddressValid() ? getUserSelectedAddress().getId() : 0) + "");
        map.put("delivery_mode", "delivery");
        return map;
    }


    private boolean shouldUseZomatoCredits() {
        return MenuSingleton.getInstance().isShouldUseZomatoCredits();
    }

    /**
     * Sends the apply-promo event with the code, when present, and the sum of the global order's
     * voucher discount lines formatted in the menu currency.
     */
    public void logCleverTapApplyPromoEvent(PromoCoupon voucher) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(voucher.getCode())) {
            map.put("PromoCode", voucher.getCode());
        }
        if (getGlobalOrder() != null && MenuSingleton.getInstance().getMenuInfo() != null) {
            map.put("PromoAmount", PaymentUtils.formatAmount(MenuSingleton.getInstance().getMenuInfo().getCurrency(), Double.valueOf(MenuSingleton.getInstance().getTotalValueOfItems(getGlobalOrder().getVoucher_discounts())), MenuSingleton.getInstance().getMenuInfo().isCurrencySuffix()));
        }
        AnalyticsHelper.sendEvent(RequestConfig.builder().setEventName("O2PromoApplied").setAttributes(map).setPrimaryTracking(true).setSecondaryTracking(true).build());

    }

    /**
     * Tracks with the pickup or delivery tracker, then pushes the change-payment event with
     * restaurant, method, wallet balance (-1.0 unless a wallet is selected) and grand total.
     */
    public static void trackO2ExtrasPaymentMethodChangeClicked(boolean isPickup, String paymentMode, int resId, String totalOrderAmount, String paymentMethodName) {

        if (isPickup) {
            ZTakeAwayTracker.trackO2ExtrasPaymentMethodChangeClicked(paymentMode, resId, totalOrderAmount, paymentMethodName);
        } else {
            ZTracker.trackO2ExtrasPaymentMethodChangeClicked(paymentMode, resId, totalOrderAmount, paymentMethodName);
        }

        Restaurant restaurant = MenuSingleton.getInstance().getMenuInfo() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant() : null;

        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("O2_Change_Payment_Mode_Tapped")
                .addParam("Restaurant_ID", Integer.valueOf(MenuSingleton.getInstance().getResId()))
                .addParam("Restaurant_Name", restaurant != null ? restaurant.getName() : "")
                .addParam("Payment_Method_Name", paymentMethodName)
                .addParam("Current_Payment_Method_Balance", Double.valueOf(MenuSingleton.getInstance().isSelectedPaymentTypeWallet() && MenuSingleton.getInstance().getSelectedWallet() != null ? MenuSingleton.getInstance().getSelectedWallet().getBalance() : -1.0))
                .addParam("Grand_Total", Double.valueOf(MenuSingleton.getInstance().getCurrentGrandTotal())));
    }


    /**
     * Uses the same fields as the cart-page event, plus serviceability from the selected address.
     * Any exception is logged and reported as an Answers event, so the click handler that calls
     * this keeps running.
     */
    public static void trackPlaceOrderButtonTapped() {

        try {
            Order globalOrder = MenuSingleton.getInstance().getGlobalOrder();
            Restaurant restaurant = MenuSingleton.getInstance().getMenuInfo() != null ? MenuSingleton.getInstance().getMenuInfo().getRestaurant() : null;
            double resRating = 0;
            if (restaurant != null && restaurant.getUserRating() != null) {
                resRating = restaurant.getUserRating().getRatingValue();
            }

            CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties(restaurant != null && restaurant.getIsPickupFlow() ? "PU_Place_Order_Tapped" : "O2_Place_Order_Tapped")
                    .addParam("Restaurant_ID", Integer.valueOf(MenuSingleton.getInstance().getResId()))
                    .addParam("Restaurant_Name", restaurant != null ? restaurant.getName() : "")
                    .addParam("Count_Of_Unique_Items_Added", Integer.valueOf(globalOrder != null && globalOrder.getDishes() != null ? globalOrder.getDishes().size() : 0))
                    .addParam("Subtotal", Double.valueOf(MenuSingleton.getDiscountedSubtotal()))
                    .addParam("Pre_Discount_Subtotal", Double.valueOf(MenuSingleton.getInstance().getSubtotal()))
                    .addParam("Promo_Code_Discount_Amount", Double.valueOf(MenuSingleton.getInstance().getTotalPromoDiscounts()))
                    .addParam("Zomato_Credits_Used", "")
                    .addParam("Grand_Total", Double.valueOf(MenuSingleton.getInstance().getCurrentGrandTotal()))
                    .addParam("Total_Savings", Double.valueOf(MenuSingleton.getInstance().getSavings()))
                    .addParam("User_Logged_In", Boolean.valueOf(ZUtil.isUserLoggedIn()))
                    .addParam("Restaurant_Serviceable", Boolean.valueOf(MenuSingleton.getInstance().getUserSelectedAddress() != null && MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers()))
                    .addParam("Is_New_Cart", Boolean.valueOf(MenuSingleton.getInstance().isNewCart()))
                    .addParam("DDT", restaurant != null ? restaurant.getAverageDeliveryTimeDisplay() : "")
                    .addParam("MOQ", Double.valueOf(restaurant != null ? restaurant.getMinOrder() : 0.0))
                    .addParam("Cost_Per_Person", restaurant != null ? restaurant.getCostPerPerson() : "")
                    .addParam("Rating", Double.valueOf(resRating))
                    .addParam("Cuisines", restaurant != null ? restaurant.getCuisines() : "")
                    .addParam("Promo_Code_Applied", MenuSingleton.getInstance().getVoucher() == null ? "" : MenuSingleton.getInstance().getVoucher().getCode())
                    .addParam("Page_Source", MenuSingleton.getInstance().getCartSource())
                    .addParam("Current_Payment_Method_Name", MenuSingleton.getInstance().getSelectedPaymentMethodName())
                    .addParam("Current_Payment_Method_Balance", Double.valueOf(MenuSingleton.getInstance().isSelectedPaymentTypeWallet() && MenuSingleton.getInstance().getSelectedWallet() != null ? MenuSingleton.getInstance().getSelectedWallet().getBalance() : -1.0)));

        } catch (Exception ex) {
            CrashlyticsLogger.logException(ex);
            String errorMessage = ex.getMessage() == null ? "" : ex.getMessage();
            CustomEvent customEvent = new CustomEvent("trackPlaceOrderButtonTapped Exceptions");
            customEvent.putCustomAttribute("Message", errorMessage);
            Answers.getInstance().logCustom(customEvent);
        }
    }

    /**
     * Sends three events: change clicked; change from cart with alias, id and orderability; and
     * the address-card tap with deliverability.
     */
    private void trackChangeDeliveryAddressButtonClick(Restaurant restaurant) {
        ZTracker.trackCartAddressChangeClicked();
        ZTracker.trackO2ChangeAddressFromCart(MenuSingleton.getInstance().getResId(), (MenuSingleton.getInstance().getUserSelectedAddress() != null && !TextUtils.isEmpty(MenuSingleton.getInstance().getUserSelectedAddress().getAlias()))? MenuSingleton.getInstance().getUserSelectedAddress().getAlias() : "", MenuSingleton.getInstance().getUserSelectedAddress()==null?0:MenuSingleton.getInstance().getUserSelectedAddress().getId(), MenuSingleton.getInstance().canOrder() ? 1 : 0);
        TrackerHelper.trackDeliveryAddressCardTapped(restaurant, MenuSingleton.getInstance().getCartSource(),(MenuSingleton.getInstance().getUserSelectedAddress() != null && MenuSingleton.getInstance().getUserSelectedAddress().isRestaurantDelivers()));
    }

    private UserAddress getUserSelectedAddress() {
        return MenuSingleton.getInstance().getUserSelectedAddress();
    }

    /**
     * Like the add-address bundle, but passes the subzone only when it has a name and sends no
     * subzone list.
     */
    private Bundle getAddressSelectionBundle() {
        if (isPreAddress() || getMenuInfo() == null || getMenuInfo().getRestaurant() == null)
            return new Bundle();
        Bundle bundle = new Bundle();
        bundle.putInt(RES_ID, MenuSingleton.getInstance().getResId());
        bundle.putBoolean("is_pre_address", isPreAddress());
        bundle.putString("call_source", "OrderMenu");
        bundle.putBoolean("fromDeliveryMenuActivity", true);
        bundle.putString("select_location_source", "Menu");
        bundle.putBoolean("LocationSelectionFragment", true);
        bundle.putBoolean("is_pin_required", isPinRequired());
        if (isUserSelectedAddressValid() && !TextUtils.isEmpty(getUserSelectedAddress().getAddressText())) {
            bundle.putSerializable("user_selected_address", getUserSelectedAddress());
        }

        if(MenuSingleton.getInstance().getDeliverySubzone()!=null && !TextUtils.isEmpty(MenuSingleton.getInstance().getDeliverySubzone().getName())) {
            bundle.putSerializable("delivery_subzone", MenuSingleton.getInstance().getDeliverySubzone());
        }

        return bundle;
    }

    private boolean isUserSelectedAddressRestaurantDelivers() {
        return getUserSelectedAddress() != null && getUserSelectedAddress().isRestaurantDelivers();
    }

    /**
     * Details count as present only when a delivery alias exists and the phone is verified.
     */
    private boolean isPersonalDetailPresent() {
        return deliveryAliasPresent() && isPhoneVerified();
    }

    private boolean isPhoneVerified() {
        return MenuSingleton.getInstance().isPhoneVerified();
    }

    private boolean deliveryAliasPresent() {
        return !TextUtils.isEmpty(MenuSingleton.getInstance().getUserDeliveryAlias());
    }

}
