/*
 * Drives the account page's list by fetching address, payment, notification, loyalty and
 * subscription data in one request and order data in another, turning each response into typed
 * rows grouped into sections, and pushing each section to the view through
 * MyAccountsPageInterface.updateRecyclerView with a start offset and the number of old rows to
 * replace. The shared state is the per-section row counts: every curate method rewrites its own
 * count, and getStartForSection adds up the counts of earlier sections to find where a section
 * begins. A single section is refreshed by saving its current rows in buffer, showing a header
 * placeholder, requesting fresh data, and then either swapping in the result or putting the saved
 * rows back on failure. Refreshes are started by local broadcasts and UploadManager callbacks,
 * which start registers and onDestroy removes, so those two calls must come in pairs.
 */
package com.library.zomato.ordering.order.accounts.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.library.zomato.chat.ChatHelper;
import com.library.zomato.chat.ChatPreferences;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.appconfig.O2AppConfigImpl;
import com.library.zomato.ordering.common.CommonLib;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.AppConfig;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.notifications.recyclerview.NotificationRvData;
import com.library.zomato.ordering.order.accounts.AccountConstants;
import com.library.zomato.ordering.order.accounts.network.AccountDetailResponse;
import com.library.zomato.ordering.order.accounts.network.AccountOrdersDetailResponse;
import com.library.zomato.ordering.order.accounts.network.AccountOrdersResponse;
import com.library.zomato.ordering.order.accounts.network.AddressPaymentResponse;
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse;
import com.library.zomato.ordering.order.accounts.network.Treats;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionFooterRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionHeaderRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionItemRvData;
import com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SmallFooterData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboEvent;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.network.Callback;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UserUsedPayment;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.notifications.Notification2;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import okhttp3.ResponseBody;

import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_ADDRESS_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_FAV_ORDER_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_LOYALTY_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_NOTIFICATION_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_ORDER_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_PAYMENT_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_SETTINGS_ITEM;
import static com.library.zomato.ordering.order.accounts.AccountConstants.RvSectionTag.RV_SUBSCRIPTION_ITEM;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_ABOUT;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_ADD_ADDRESS;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_ADD_PAYMENT_METHOD;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_CHAT;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_FEEDBACK;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_FREE_MEAL;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_RATE_US;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.FOOTER_SUB_TYPE.FOOTER_SIGN_OUT;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_FAV_ORDER;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_LOYALTY;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_ORDER;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_PAYMENT_METHOD;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_SAVED_ADDRESS;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.AccountPageRvAdapterDataType.ITEM_SUB_TYPE.ITEM_TREATS;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionItemRvData.OPTION_TYPE.ARROW;
import static com.library.zomato.ordering.order.accounts.recyclerview.viewmodels.SectionItemRvData.OPTION_TYPE.DOT;

/**
 * Abstract so that a subclass supplies getContext. It hears finished uploads through
 * UploadManagerCallback, lifecycle calls from the view through Presenter, and implements Observer
 * with an empty update.
 */
public abstract class MyAccountPagePresenter implements UploadManagerCallback, Presenter, Observer {
    private static final String THUMB_URL = "thumbUrl";
    private static final String USERNAME = "username";
    /**
     * Largest number of rows shown in the notification, address, payment, favourite order and
     * order sections; anything past it is summed up by a SmallFooterData that holds the remaining
     * count.
     */
    private static final int DISPLAY_LIMIT = 2;
    /**
     * Event name that startFetchingUserData tracks when a logged-in user has no stored username.
     */
    public static final String EVENT_EMPTY_USERNAME = "EMPTY_USERNAME";
    /**
     * Action that notificationReadReceiver listens for; it is public so other classes can
     * broadcast it and make this page reload its notification section.
     */
    public static final String NOTIFICATION_READ_BROADCAST = "notification_read_broadcast";
    /**
     * Compared, ignoring case, with the status field of both API responses; any other status goes
     * down the same failure path as a network error.
     */
    private final String SUCCESS = "success";
    private final String FAILED = "failed";
    private final String ZOMATO_WALLET = "zomato_wallet";

    /**
     * View side that takes row lists, failure callbacks and navigation requests; every section
     * change goes through its updateRecyclerView(items, start, replacedCount).
     */
    private MyAccountsPageInterface myAccountsPageInterface;
    /**
     * True from start or onResume until onDestroy; uploadFinished and the app config callback do
     * no view work while it is false.
     */
    private boolean isAttached;
    /**
     * City sent with both account requests; read once from OrderSDK each time start runs.
     */
    private int currentCityId;
    /**
     * Set true only when the first order request succeeds. curateInitialData reads it to choose
     * between order header placeholders and real order rows.
     */
    private boolean initialOrderDataLoaded;

    /**
     * Number of list rows each section takes up right now. Every curate method overwrites its own
     * count, and getStartForSection adds up the counts of the sections above, so a count that
     * differs from the rows actually shown shifts every later section.
     */
    private int notificationSectionCount;
    private int addressSectionCount;
    private int treatsSectionCount;
    private int loyaltySectionCount;
    private int paymentSectionCount;
    private int favOrderSectionCount;
    private int orderSectionCount;
    private int settingSectionCount;
    /**
     * Set true once the app config response is saved; onDestroy and a failed config request set it
     * back to false.
     */
    private boolean isO2ConfigSet;

    /**
     * Deep link of the last treat handled by curateSubscriptionData; null when the response has no
     * treats list.
     */
    private String treatsDeepLink;
    private boolean isUserTreatsSubscribed;
    /**
     * Loyalty deep link from the last curated response; it is also stored on the loyalty row as
     * its subscription id.
     */
    private String loyaltyDeepLink;

    /**
     * Maps an instrument id to its kind string (bank, card or wallet) for the payment data curated
     * last; curatePaymentData clears and refills it on each payment load.
     */
    private HashMap<Integer, String> paymentTypeMap;
    /**
     * These lookup tables are keyed by id, or by list position for notifications. They hold every
     * instrument, address or notification of the last curated response, not just the rows shown,
     * and the getXById helpers read from them.
     */
    private HashMap<Integer, Bank> displayBank;
    private HashMap<Integer, SavedCard> displayCard;
    private HashMap<Integer, Wallet> displayWallet;
    private HashMap<Integer, Notification2> displayNotifications;
    private HashMap<Integer, UserAddress> displayAddress;
    /**
     * curatePaymentData sets this only when the list was cut down and one of the two rows kept is
     * a wallet.
     */
    private boolean shouldRefreshWallet;
    /**
     * Last order response. Both order curate methods read it, so it must be set before they run.
     */
    private AccountOrdersDetailResponse ordersData;
    /**
     * Last successful address and payment response, whatever update type asked for it. The curate
     * methods read totals, loyalty, treats and notifications from it.
     */
    private AccountDetailResponse addressPaymentData;
    /**
     * Latest count from the chat broadcast. It is passed to the view with the initial data so the
     * tab icon matches.
     */
    private int chatCount;

    //used to store data for time,when RV is updating(so while pull-to reload RV does not appear empty)
    private ArrayList<TypedItem> buffer;
    /**
     * Separate copy of the order rows saved by updateOrderSection. updateRvOnOrderPlaced refreshes
     * addresses straight afterwards, and that overwrites buffer before the order request can fail.
     */
    private ArrayList<TypedItem> orderBuffer;

    /**
     * Package-private, so it is created through a subclass that also implements getContext, which
     * registerReceivers and onDestroy need.
     */
    MyAccountPagePresenter(MyAccountsPageInterface myAccountsPageInterface) {
        this.myAccountsPageInterface = myAccountsPageInterface;
    }

    @Override
    public void onDestroy() {
        // Undoes what start did: removes the upload callback and all six receivers that
        // registerReceivers added.
        UploadManager.removeCallback(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(paymentReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(zomatoChatBroadcastReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(buyTreatsReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notificationReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(notificationReadReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(piggyValidatedReceiver);
        // Clearing isO2ConfigSet makes the next start in the default app request the app config
        // again.
        isAttached = false;
        isO2ConfigSet = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void start(Bundle savedInstanceState) {
        // Registered before any request so that upload results arriving during the load are
        // delivered. onDestroy removes both this callback and the receivers, so every start needs
        // a matching onDestroy.
        UploadManager.addCallback(this);
        registerReceivers();
        // Counts start at zero because the type 4 load rebuilds the view list from scratch;
        // leftover counts would give getStartForSection wrong offsets for the new list.
        chatCount = 0;
        notificationSectionCount = 0;
        addressSectionCount = 0;
        treatsSectionCount = 0;
        loyaltySectionCount = 0;
        paymentSectionCount = 0;
        favOrderSectionCount = 0;
        orderSectionCount = 0;
        settingSectionCount = 0;
        isAttached = true;
        // Read before startFetchingUserData because both requests it sends use this city.
        currentCityId = OrderSDK.getInstance().city_id;
        if (isO2ConfigSet) {
            startFetchingUserData();
        } else {
            startFetchingUserData();
            // Only the default app ensures the chat token and requests the app config. A
            // successful config response later rebuilds the settings rows.
            if (OrderSDK.getInstance().isDefaultApp()) {
                ChatHelper.ensureChatToken();
                fireO2AppConfig();
            }
        }
    }

    /**
     * Runs for both payment method change and wallet change broadcasts; it replaces the payment
     * section with a placeholder and reloads it as update type 2.
     */
    private BroadcastReceiver paymentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updatePaymentSection();
        }
    };

    /**
     * Runs on the treats_bought_broadcast action and reloads the subscription section as update
     * type 3.
     */
    private BroadcastReceiver buyTreatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateSubscriptionSection();
        }
    };

    /**
     * Push notification broadcasts and read broadcasts both reach updateNotificationSection, which
     * reloads notifications as update type 8.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationSection();
        }
    };

    private BroadcastReceiver zomatoChatBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0. Only a changed count is stored. The tab icon is updated
            // only while the list is active, but the stored count still reaches the view later
            // through initialDataLoaded.
            int count = intent.getIntExtra("chat_count", 0);
            if (count != chatCount) {
                chatCount = count;
                if (myAccountsPageInterface.isRvActive()) {
                    myAccountsPageInterface.updateBottomTabIcon(count);
                }
            }
        }
    };

    private BroadcastReceiver notificationReadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNotificationSection();
        }
    };

    private BroadcastReceiver piggyValidatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the whole page as update type 4, which shows the full loader and rebuilds
            // every section.
            loadInitialData(4);
        }
    };

    private void registerReceivers() {
        // Payment changes and wallet changes share one receiver and one filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("PAYMENT_METHOD_CHANGED_BROADCAST");
        filter.addAction("WALLET_MODIFIED_BROADCAST");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(paymentReceiver,filter);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(zomatoChatBroadcastReceiver,
                new IntentFilter("zomato_chat_broadcast_count"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(buyTreatsReceiver,
                new IntentFilter("treats_bought_broadcast"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(notificationReceiver,
                new IntentFilter("gcm-push-notification"));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(notificationReadReceiver,
                new IntentFilter(NOTIFICATION_READ_BROADCAST));
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(piggyValidatedReceiver,
                new IntentFilter("piggy_validated"));
    }

    //region helper methods

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    public void onResume() {
        // Only marks the presenter attached again; the receivers and the upload callback stay as
        // start registered them.
        isAttached = true;
    }

    void deleteAddress(int addressId) {
        UploadManager.deleteAddress(addressId);
    }

    void deleteCard(int id) {
        UploadManager.deleteCard(id);
    }

    void deleteWallet(int id) {
        UploadManager.deleteWallet(id);
    }

    void deleteBank(int id) {
        UploadManager.deleteBank(id);
    }

    @Nullable UserAddress getUserAddressById(int addressId) {
        // Reads the map filled by the last curateUserAddressData call; returns null for an id that
        // was not in that response.
        return displayAddress.get(addressId);
    }

    /**
     * Banks, cards and wallets are looked up the same way, in maps that curatePaymentData refills
     * on each payment load.
     */
    @Nullable Bank getBankById(int id) {
        return displayBank.get(id);
    }

    @Nullable SavedCard getCardById(int id) {
        return displayCard.get(id);
    }

    @Nullable Wallet getWalletById(int id) {
        return displayWallet.get(id);
    }

    /**
     * Adds the given bank through the payment methods repository and reports the result to the view.
     */
    void onNewBankAdded(Bank bank) {
        // A null bank is ignored and the view hears nothing. If the payment repository is not
        // initialised, the exception is only logged and neither view callback runs.
        if (bank != null) {
            try {
                PaymentMethodsDataProvider.getInstance().addNetBanking(bank, new PaymentMethodsDataProvider.ResultCallback() {
                    @Override
                    public void onSuccess(String s) {
                        myAccountsPageInterface.onNewBankAddSuccess(s);
                    }

                    @Override
                    public void onFailure(String s) {
                        myAccountsPageInterface.onNewBankAddFailure();
                    }
                });
            } catch (RepositoryNotInitializedException e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    Bundle getWalletRechargeBundle(int id) {
        // Opens recharge with zero amounts and no extra recharge. The wallet comes from
        // displayWallet and is null when the id is not in the last payment response.
        Bundle bundle = new Bundle();
        bundle.putDouble("recharge_amount" , 0.0);
        bundle.putDouble("min_recharge_amount", 0.0);
        bundle.putSerializable("wallet", getWalletById(id));
        bundle.putBoolean("ExternalWalletRechargeFragment", true);
        bundle.putInt("additional_recharge", 0);
        bundle.putString("source", "accounts_page");
        return bundle;
    }

    Bundle getCardRenameBundle(int id) {
        Bundle bundle = new Bundle();
        // The card comes from displayCard and can be null in the same way.
        bundle.putSerializable("card",getCardById(id));
        return bundle;
    }

    void markNotificationAsRead(String target) {
        // Nothing is done with the result: both the response and the failure are ignored, so the
        // notification section is not refreshed here. A refresh needs the read broadcast that
        // notificationReadReceiver handles.
        APIService apiService = RetrofitProvider.createService(APIService.class);
        apiService.markNotificationAsRead(target).enqueue(new LoggingCallback<ResponseBody>() {

            @Override
            public void onResponseImpl(@NonNull Call<ResponseBody> apiCall,
                                       @NonNull Response<ResponseBody> apiResponse) {
                //nothing to do here
            }

            @Override
            public void onFailureImpl(@NonNull Call<ResponseBody> apiCall, @NonNull Throwable t) {
                //nothing to do here
            }
        });
    }

    Bundle getZomatoCreditBundle() {
        Bundle bundle = new Bundle();
        // The city is read from OrderSDK when this is called, so it can differ from the
        // currentCityId saved in start.
        bundle.putInt("city_id", OrderSDK.getInstance().city_id);
        bundle.putString("source", "accounts_page");
        return bundle;
    }

    //endregion


    String getTreatsDeepLink() {
        return treatsDeepLink;
    }

    boolean isUserTreatsSubscribed() {
        return isUserTreatsSubscribed;
    }

    private void startFetchingUserData() {
        // The stored username is shown first. If it is empty, an event is tracked and the default
        // tab title replaces it, so the second setUserDetails call is the one that shows.
        if (ZUtil.isUserLoggedIn()) {
            String userName = AppPreferences.getString(USERNAME, "");
            String profileImage = AppPreferences.getString("thumbUrl", "");
            myAccountsPageInterface.setUserDetails(userName, profileImage);
            if (TextUtils.isEmpty(AppPreferences.getString(USERNAME, ""))) {
                //log cases where username is not set
                JumboManager.trackJumboEvent(JumboEvent.builder()
                        .setEventName(EVENT_EMPTY_USERNAME)
                        .build());
                //log cases where username is not set and set default username
                myAccountsPageInterface.setUserDetails(ResourceUtils.getString(R.string.order_account_bottom_tab_title), "");
            }
        } else {
            myAccountsPageInterface.setUserDetails(ResourceUtils.getString(R.string.order_account_bottom_tab_title), "");
        }
        // The address and order requests run in parallel. If addresses return first,
        // curateInitialData shows favourite and order headers as placeholders, and
        // setInitialOrderData later replaces them while the list is active. If orders return
        // first, the flag is already true and real order rows are built.
        loadInitialData(4);
        initialOrderDataLoaded = false;
        if (OrderSDK.getInstance().isDefaultApp()) {
            loadOrderData(7);
        }
    }

    /**
     * The start of an upload needs no view change; only finished uploads change sections.
     */
    @Override
    public void uploadStarted(int requestCode, int itemId, String message, Object extraData1) {

    }

    @Override
    public void uploadFinished(int requestCode, int status, int itemId, Object extraData1, int responseCode, boolean isInline, final String message) {
        // Results that arrive after onDestroy are dropped, so no section is rebuilt on a detached
        // view.
        if (!isAttached()) {
            return;
        }
        switch (requestCode) {

            // address deleted
            case 1801:
                // isInline decides between reloading the section and telling the view the refresh
                // failed.
                if (isInline) {
                    updateAddressSection();
                } else {
                    myAccountsPageInterface.addressDeleteFailed();
                }
                break;

            // order placed
            case 2100:
                if (OrderSDK.getInstance().isDefaultApp()) {
                    if (isInline) {
                        // An order result reloads both the order and the address section; see
                        // updateRvOnOrderPlaced for how their saved rows are kept apart.
                        updateRvOnOrderPlaced();
                    } else {
                        myAccountsPageInterface.onRefreshOrderFailed();
                    }
                }
                break;

            // favourite orders changed
            case 1701:
            // Both request codes share one path. Order sections exist only in the default app, so
            // other apps ignore these codes.
            case 1702:
                if (OrderSDK.getInstance().isDefaultApp()) {
                    if (isInline) {
                        updateFavOrderSection();
                    } else {
                        myAccountsPageInterface.onRefreshFavOrderFailed();
                    }
                }
                break;

            // payment methods changed
            case 2402:
            // Three payment request codes share the payment reload path and its failure callback.
            case 2404:
            case 2405:
                if (isInline) {
                    updatePaymentSection();
                } else {
                    myAccountsPageInterface.refreshPaymentsFailed();
                }
                break;

            case 2403:
                // This code reloads addresses only on inline results and tells the view nothing
                // otherwise.
                if (isInline) {
                    updateAddressSection();
                }
                break;
            default:
                break;
        }
    }

    private void fireO2AppConfig() {
        O2AppConfigImpl o2AppConfig = new O2AppConfigImpl();
        o2AppConfig.getO2AppConfig(new Callback<AppConfigResponse>() {
            @Override
            public void onSuccess(@Nullable AppConfigResponse appConfigResponse) {
                // A missing payload or a false status is sent to onFailure, which only clears
                // isO2ConfigSet; nothing is saved.
                if (appConfigResponse.getResponse() != null) {
                    AppConfig appConfig = appConfigResponse.getResponse();
                    if (appConfig.isStatus()) {
                        saveO2AppConfig(appConfig);
                        // The settings rows depend on the referral preference saved just above, so
                        // the settings section is rebuilt, but only when the view can take the
                        // update.
                        if (isAttached() && myAccountsPageInterface.isRvActive()) {
                            updateCuratedSettingsData();
                        }
                    } else {
                        onFailure(null);
                    }
                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(@Nullable Throwable error) {
                isO2ConfigSet = false;
            }
        });
    }

    private void saveO2AppConfig(AppConfig response) {
        // A null config leaves all preferences and isO2ConfigSet as they were.
        if (response == null) {
            return;
        }

        // These preferences are read elsewhere; for example, curateSettingsData reads
        // referralEnabled to decide on the free meal row.
        AppPreferences.putBoolean("canApplyReferralPromo", response.isCanApplyReferralPromo());
        AppPreferences.putBoolean("referralEnabled", response.isReferralsEnabled());
        AppPreferences.putBoolean("orderIsRatingOptional", response.getIsRatingOptional());
        AppPreferences.putBoolean("orderLoyaltyEnabled", response.isLoyaltyEnabled());
        AppPreferences.putBoolean("ispriorityuser", response.getIsPriority());
        AppPreferences.putBoolean("isTrackUser", response.getIsTrackUser());
        AppPreferences.putBoolean("treatsIsSubscribed", response.isTreatsSubscribed());
        AppPreferences.putString("treatsMembershipUrl", response.getTreatsMembershipUrl());
        // A value of 1 marks a chat update. The same test below starts the bundle download with
        // the version, checksum and url from the response.
        ChatPreferences.setUpdateRequired(response.getChatUpdateAvailable() == 1);
        ChatPreferences.setChatClient(response.getChatClient());
        ChatPreferences.setChatUrl(response.getChatUrl());
        ChatPreferences.setChatHeader(response.getChatTitle());

        if (response.getChatUpdateAvailable() == 1) {
            ChatHelper.downloadBundle(OrderSDK.getInstance().getMainApplicationContext(), response
                    .getChatVersion(), response.getChatBundleCheckSum(), response.getChatUrl());
        }
        // The preference and CommonLib.isPreCrystal are both the inverse of the crystal flow flag
        // and must be kept in step.
        AppPreferences.putBoolean("isPreCrystal", !response.getIsShowCrystalFlow());
        // Totals are written only when present, so an empty string or a zero count leaves the
        // value stored before.
        if (!TextUtils.isEmpty(response.getTotalOrdersValueDisplay())) {
            AppPreferences.putString("total_orders_value_display", response.getTotalOrdersValueDisplay());
        }
        if (response.getTotalOrdersCount() > 0) {
            AppPreferences.putInt("total_orders_count", response.getTotalOrdersCount());
        }

        CommonLib.isPreCrystal = !response.getIsShowCrystalFlow();
        // Marked as set before the blocker check, so a blocked user still counts as configured.
        isO2ConfigSet = true;
        if (response.isUserBlocked()) {
            //user is a blocked user
            Bundle bundle = new Bundle();
            // A blocked user gets a blocker screen that carries the message and support email from
            // the response.
            bundle.putBoolean("BlockerFragment", true);
            bundle.putString("blocker_message", response.getBlockerMessage());
            bundle.putString("support_email", response.getSupportEmail());
            myAccountsPageInterface.openBlockerScreen(bundle);
        }
    }


    /**
     * Both calls below refresh their section and overwrite buffer in turn. The order rows are also
     * kept in orderBuffer, so a failed order reload restores them.
     */
    private void updateRvOnOrderPlaced() {
        updateOrderSection();
        updateAddressSection();
    }


    // update types: 1 address, 2 payment, 3 subscription, 4 initial data, 8 notifications, 9 payment and subscription
    private void loadInitialData(final int updateType) {
        // Only the full reload shows the full-screen loader; section reloads rely on their
        // placeholders instead.
        if (updateType == 4) {
            myAccountsPageInterface.showFullLoader(true);
        }
        // Every update type sends the same request; updateType only decides which sections are
        // rebuilt from the response.
        APIService orderService = RetrofitProvider.createService(APIService.class);
        Call<AddressPaymentResponse> call =
                orderService.getAddressAndPayments(currentCityId);

        call.enqueue(new LoggingCallback<AddressPaymentResponse>() {

            @Override
            public void onResponseImpl(@NonNull Call<AddressPaymentResponse> apiCall,
                                       @NonNull Response<AddressPaymentResponse> apiResponse) {

                if (apiResponse.isSuccessful()
                        && apiResponse.body() != null
                        && apiResponse.body().getResponse() != null
                        && apiResponse.body().getResponse().getStatus().equalsIgnoreCase(SUCCESS)) {

                    // Stored before the switch for every type, so later curations, such as address
                    // and notification totals, treats and loyalty, read the newest response even
                    // when another section asked for it.
                    addressPaymentData = apiResponse.body().getResponse();
                    switch (updateType) {
                        case 2:
                            // Type 2 replaces the payment placeholder. updateCuratedPaymentData
                            // reads the previous count first, which is 2 after
                            // curatePaymentHeader.
                            updateCuratedPaymentData(apiResponse);
                            break;
                        case 1:
                            updateCuratedUserAddress(apiResponse);
                            break;
                        case 3:
                            updateCuratedSubscriptionData();
                            break;
                        case 8:
                            updateCuratedNotificationData(apiResponse);
                            break;
                        case 4:
                            // Type 4 rebuilds the whole list and hands it to initialDataLoaded.
                            curateInitialData();
                            break;
                        case 9:
                            // Type 9 is sent only after an order reload. It rebuilds payments and
                            // subscriptions with no placeholder and replaces whatever rows they
                            // had.
                            updateCuratedPaymentData(apiResponse);
                            updateCuratedSubscriptionData();
                            break;
                        default:break;
                    }
                } else {
                    // Unsuccessful HTTP codes, empty bodies and non-success statuses all go down
                    // the same failure path as network errors.
                    onFailureImpl(apiCall,new Throwable("Error : " + apiResponse.code()));
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<AddressPaymentResponse> apiCall,
                                      @NonNull Throwable t) {

                // Types that put up a placeholder (1, 2, 3 and 8) restore the saved rows over it,
                // passing the placeholder's count as the number of rows to replace. Types 4 and 9
                // had no placeholder, so only the view is told.
                switch (updateType) {
                    case 1:
                        myAccountsPageInterface.refreshAddressesFailed();
                        preserveState(RV_ADDRESS_ITEM, addressSectionCount);
                        break;
                    case 2:
                        myAccountsPageInterface.refreshPaymentsFailed();
                        preserveState(RV_PAYMENT_ITEM, paymentSectionCount);
                        break;
                    case 3:
                        myAccountsPageInterface.onRefreshSubscriptionsFailed();
                        preserveState(RV_SUBSCRIPTION_ITEM, treatsSectionCount);
                        break;
                    case 4:
                        myAccountsPageInterface.initialDataLoadFailed();
                        break;
                    case 9:
                        myAccountsPageInterface.onSectionRefreshFailed();
                        break;
                    case 8:
                        myAccountsPageInterface.onResfreshNotificationsFailed();
                        preserveState(RV_NOTIFICATION_ITEM, notificationSectionCount);
                        break;
                    default:
                        break;

                }

            }

        });
    }

    // update types: 5 favourite orders, 6 orders, 7 all order data
    private void loadOrderData(final int updateType) {
        //request order data
        APIService orderService = RetrofitProvider.createService(APIService.class);
        // Sent with the city saved in start; updateType decides which order sections are rebuilt
        // from the response.
        Call<AccountOrdersResponse> call =
                orderService.getOrdersForAccount(currentCityId);

        call.enqueue(new LoggingCallback<AccountOrdersResponse>() {
            @Override
            public void onResponseImpl(@NonNull Call<AccountOrdersResponse> apiCall,
                                       @NonNull Response<AccountOrdersResponse> apiResponse) {

                if (apiResponse.isSuccessful()
                        && apiResponse.body() != null
                        && apiResponse.body().getResponse() != null
                        && apiResponse.body().getResponse().getStatus().equalsIgnoreCase(SUCCESS)) {
                    switch (updateType) {
                        case 5:
                            // Type 5 refreshes favourites only. ordersData is replaced inside, so
                            // order history built later reads the same response.
                            updateCuratedFavOrderData(apiResponse.body().getResponse());
                            break;

                        case 6:
                            // Type 6 rebuilds order history and then reloads payments and
                            // subscriptions through type 9.
                            updateCuratedOrderData(apiResponse.body().getResponse());
                            updatePaymentAndSubscriptionSection();
                            break;

                        case 7:
                            // Type 7 is the first order load, sent from startFetchingUserData.
                            setInitialOrderData(apiResponse.body().getResponse());
                            break;

                        default:break;

                    }

                } else {
                    onFailureImpl(apiCall,new Throwable("Error : " + apiResponse.code()));
                }
            }

            @Override
            public void onFailureImpl(@NonNull Call<AccountOrdersResponse> apiCall,
                                      @NonNull Throwable t) {

                switch (updateType) {

                    case 5:
                        myAccountsPageInterface.onRefreshFavOrderFailed();
                        preserveState(RV_FAV_ORDER_ITEM, favOrderSectionCount);
                        break;

                    case 6:
                        myAccountsPageInterface.onRefreshOrderFailed();
                        // buffer may already hold the address rows saved after the order rows. It
                        // is swapped for orderBuffer so preserveState restores order rows, then
                        // put back so a failed address reload still restores its own rows.
                        ArrayList<TypedItem> sharedBuffer = buffer;
                        buffer = orderBuffer;
                        preserveState(RV_ORDER_ITEM, orderSectionCount);
                        buffer = sharedBuffer;
                        // Payments and subscriptions are reloaded whether or not the order reload
                        // succeeded.
                        updatePaymentAndSubscriptionSection();
                        break;

                    case 7:
                        // A failed first load removes the favourite and order placeholders. The
                        // favourite count is zeroed before the order start is worked out, because
                        // that start includes favOrderSectionCount. Example: favourites start at
                        // 12 with 2 rows and orders at 14; after the removal, the order
                        // placeholder starts at 12.
                        myAccountsPageInterface.updateRecyclerView(new ArrayList<TypedItem>(),
                                getStartForSection(RV_FAV_ORDER_ITEM), favOrderSectionCount);
                        favOrderSectionCount = 0;
                        myAccountsPageInterface.updateRecyclerView(new ArrayList<TypedItem>(),
                                getStartForSection(RV_ORDER_ITEM), orderSectionCount);
                        orderSectionCount = 0;
                        break;

                    default:
                        break;

                }
            }
    });
    }


    private int getStartForSection(AccountConstants.RvSectionTag sectionTag) {
        // baseCount covers the rows at the top of the list that belong to no counted section: the
        // login footer when logged out and the order history footer in the default app.
        int baseCount = 0;
        if (!ZUtil.isUserLoggedIn()) {
            // section for login option
            baseCount += 1;
        }
        if (OrderSDK.getInstance().isDefaultApp()) {
            //footer for order history
            baseCount+=1;
        }
        // Sections run in this order: loyalty, notifications, payments, addresses, subscriptions,
        // favourites, orders, settings. A start is baseCount plus the counts of every section
        // above it. Example: logged in, default app, loyalty 1, notifications 4 and payments 4 put
        // addresses at 1+1+4+4 = 10.
        switch (sectionTag) {
            case RV_LOYALTY_ITEM: return baseCount;
            case RV_NOTIFICATION_ITEM: return baseCount + loyaltySectionCount;
            case RV_PAYMENT_ITEM: return baseCount + notificationSectionCount + loyaltySectionCount;
            case RV_ADDRESS_ITEM: return baseCount + notificationSectionCount + paymentSectionCount + loyaltySectionCount;
            case RV_SUBSCRIPTION_ITEM: return baseCount + notificationSectionCount + addressSectionCount + paymentSectionCount
                    + loyaltySectionCount;
            case RV_FAV_ORDER_ITEM: return baseCount + notificationSectionCount + addressSectionCount + treatsSectionCount
                    + loyaltySectionCount + paymentSectionCount;
            case RV_ORDER_ITEM: return baseCount + notificationSectionCount + addressSectionCount + treatsSectionCount
                    + loyaltySectionCount + paymentSectionCount + favOrderSectionCount;
            case RV_SETTINGS_ITEM: return baseCount + notificationSectionCount + addressSectionCount + treatsSectionCount
                    + loyaltySectionCount + paymentSectionCount + favOrderSectionCount + orderSectionCount;
            // Any tag not listed above gets -1.
            default: return -1;
        }
    }

    private void updateCuratedSettingsData() {
        // Saved before curating because curateSettingsData overwrites the count. The settings
        // start depends only on the sections above, so computing it afterwards is fine.
        int prevSectionCount = settingSectionCount;
        ArrayList<TypedItem> settingsRvData = curateSettingsData();
        myAccountsPageInterface.updateRecyclerView(settingsRvData, getStartForSection(RV_SETTINGS_ITEM),
                prevSectionCount);
    }

    //region initial data curating methods...

    ///////////////////////////////////////// initial RV curating methods and helpers...//////////////////////////
    private void curateInitialData() {
        // Settings rows are built first and the other sections are then inserted at index 0, so
        // settings end up last, as getStartForSection expects.
        ArrayList<TypedItem> curatedData = curateSettingsData();
        if (addressPaymentData != null) {
            ArrayList<TypedItem> data = new ArrayList<>();
            if (!ZUtil.isUserLoggedIn()) {
                // The login and order history footers belong to no section count;
                // getStartForSection adds them through baseCount.
                SectionFooterRvData loginFooter =
                        new SectionFooterRvData(ResourceUtils.getString(R.string.login), false,
                                true, FOOTER_SUB_TYPE.FOOTER_LOG_IN, 2, RV_SETTINGS_ITEM);
                loginFooter.setShowTopSeparator(false);
                data.add(loginFooter);
            }

            if (OrderSDK.getInstance().isDefaultApp()) {
                SectionFooterRvData ordersFooter =
                        new SectionFooterRvData(ResourceUtils.getString(R.string.order_view_order_history), false, true,
                                FOOTER_SUB_TYPE.FOOTER_VIEW_ALL_ORDERS, RV_FAV_ORDER_ITEM);
                ordersFooter.setShowTopSeparator(false);
                data.add(ordersFooter);
            }

            // These are reset because a logged-out user skips the loyalty, notification and
            // payment curation below, and leftover counts would shift later offsets.
            loyaltySectionCount = 0;
            notificationSectionCount = 0;
            paymentSectionCount = 0;
            if (ZUtil.isUserLoggedIn()) {
                // Loyalty is left out entirely when the response has none, which keeps
                // loyaltySectionCount at 0.
                if ( addressPaymentData.getLoyalty() != null) {
                    data.addAll(curateLoyaltyData());
                }
                data.addAll(curateNotificationData((ArrayList<Notification2.NotificationWrapper>)
                        addressPaymentData.getNotifications()));
            }

            ArrayList<UserAddress> addresses= (ArrayList<UserAddress>)
                    addressPaymentData.getAddresses();
            if (ZUtil.isUserLoggedIn()) {
                data.addAll(curatePaymentData((ArrayList<PaymentCategory>)
                        addressPaymentData.getPaymentMethods()));
            }
            data.addAll(curateUserAddressData(addresses));
            // Passing false builds subscriptions from the response rather than as a placeholder.
            data.addAll(curateSubscriptionData(false));

            if (OrderSDK.getInstance().isDefaultApp()) {

                // Before the order response, the favourite and order sections are header
                // placeholders that setInitialOrderData replaces. After it, real rows are built
                // from ordersData.
                if (!initialOrderDataLoaded) {
                    data.addAll(curateFavouriteOrderHeader());
                    data.addAll(curateOrderHeader());
                } else {
                    data.addAll(curateFavouriteOrderData());
                    data.addAll(curateOrderData());
                }

            }

            curatedData.addAll(0, data);
        }
        //footer spacing item
        curatedData.add(new TypedItem(4));
        // chatCount goes along so the view can set the tab icon from the count received so far.
        myAccountsPageInterface.initialDataLoaded(curatedData, chatCount);
    }

    //region notification data

    private ArrayList<TypedItem> curateNotificationHeader() {
        // Builds the notification placeholder, a header plus a spacing item with count 2. The
        // position map is cleared so reads during the reload do not find old entries.
        if (displayNotifications == null) {
            displayNotifications = new HashMap<>();
        } else {
            displayNotifications.clear();
        }

        ArrayList<TypedItem> resultData = new ArrayList<>();
        SectionHeaderRvData headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.me_notifications),
                RV_NOTIFICATION_ITEM);

        resultData.add(headerRvData);
        //spacing item
        resultData.add(new TypedItem(3));
        notificationSectionCount = resultData.size();
        return resultData;

    }

    private ArrayList<TypedItem> curateNotificationData(ArrayList<Notification2.NotificationWrapper> notificationList) {
        // The map is cleared even when the list is null, so positions only ever index the latest
        // response.
        if (displayNotifications == null) {
            displayNotifications = new HashMap<>();
        } else {
            displayNotifications.clear();
        }

        ArrayList<TypedItem> resultData = new ArrayList<>();
        boolean flag = false;
        if (notificationList != null) {
            int i = 0;
            for (Notification2.NotificationWrapper notification1 : notificationList) {
                Notification2 notification = notification1.getNotification();
                // Unread state is collected from every notification, including those past the
                // display limit.
                flag |= notification.isUnread();
                displayNotifications.put(i++, notification);
                NotificationRvData notificationRvData = new NotificationRvData(notification.getDisplayText(),
                   notification.getTime(), notification.isUnread(), notification.getGroupId(), notification.getTarget(),
                        true, false);

                // i has already been incremented, so it is the number of rows so far. The row at
                // the display limit, or the last row when there are fewer, is rebuilt with the
                // final flag set. Example: with 5 notifications rows 2 and 5 are flagged; after
                // the cut to 2 only row 2 is left.
                if (i == DISPLAY_LIMIT || i == notificationList.size()) {
                    notificationRvData = new NotificationRvData(notification.getDisplayText(),
                            notification.getTime(), notification.isUnread(), notification.getGroupId(),
                            notification.getTarget(), true, true);
                }

                resultData.add(notificationRvData);

            }
        }

        if (resultData.size() > DISPLAY_LIMIT) {
            ArrayList<TypedItem> displayData = new ArrayList<>();
            for (int i = 0; i < DISPLAY_LIMIT; i++) {
                displayData.add(resultData.get(i));
            }
            resultData = displayData;
        }

        if (flag) {
            //pass hasUnreadnotification flag to listener
            myAccountsPageInterface.onUnreadNotification();
        }

        SectionHeaderRvData headerRvData;
        // An empty list gets a header carrying the no-notifications text, with a separator.
        if (resultData.size() == 0) {
            headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.me_notifications),
                    ResourceUtils.getString(R.string.order_no_notifications_yet), RV_NOTIFICATION_ITEM);
            headerRvData.setShowSeparator(true);
        } else {
            headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.me_notifications), RV_NOTIFICATION_ITEM);
        }

        // The footer shows how many exist beyond those shown, using the total in
        // addressPaymentData rather than the list size. Example: a total of 7 with 2 shown gives
        // 5.
        if (addressPaymentData.getNotificationCount() > resultData.size()) {
            TypedItem footerItem = new SmallFooterData(addressPaymentData.getNotificationCount() -
                    resultData.size(), RV_NOTIFICATION_ITEM);
            resultData.add(footerItem);
        }
        // The header is inserted last, at index 0, so the count covers the header, the rows and
        // the optional footer.
        resultData.add(0, headerRvData);

        notificationSectionCount = resultData.size();
        return resultData;
    }

    private void updateCuratedNotificationData(Response<AddressPaymentResponse> response) {
        // Saved before curating because curateNotificationData overwrites the count; for a section
        // refresh this is 2, the placeholder size.
        int prevSectionCount = notificationSectionCount;
        ArrayList<TypedItem> notificationRvData =
                curateNotificationData((ArrayList<Notification2.NotificationWrapper>) response
                        .body().getResponse().getNotifications());
        myAccountsPageInterface.updateRecyclerView(notificationRvData, getStartForSection(RV_NOTIFICATION_ITEM),
                prevSectionCount);
    }
    //endregion

    //region User address data

    private ArrayList<TypedItem> curateAddressHeader() {
        // Address placeholder, a header and a spacing item with count 2. It also clears the lookup
        // map so old ids are not found during the reload.
        if (displayAddress == null) {
            displayAddress = new HashMap<>();
        } else {
            displayAddress.clear();
        }
        SectionHeaderRvData headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_addresses),
                RV_ADDRESS_ITEM);
        headerRvData.setType(0);

        ArrayList<TypedItem> rvData = new ArrayList<>();
        rvData.add(headerRvData);
        rvData.add(new TypedItem(3));
        addressSectionCount = rvData.size();
        return rvData;
    }

    private ArrayList<TypedItem> curateUserAddressData(ArrayList<UserAddress> addresses) {

        if (displayAddress == null) {
            displayAddress = new HashMap<>();
        } else {
            displayAddress.clear();
        }

        SectionHeaderRvData headerRvData;
        // With no addresses, the header carries the no-address text.
        if (addresses != null && addresses.size() > 0) {
            headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_addresses), RV_ADDRESS_ITEM);
        } else {
            headerRvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_addresses),
                    ResourceUtils.getString(R.string.ordersdk_no_address_added), RV_ADDRESS_ITEM);
        }
        headerRvData.setType(0);

        //curate address data
        ArrayList<TypedItem> addressTypedData = new ArrayList<>();
        if (addresses != null && addresses.size() > 0) {
            for (UserAddress address: addresses) {

                // Every address goes into the lookup map, including those cut from view.
                displayAddress.put(address.getId(), address);
                SectionItemRvData item =
                        new SectionItemRvData(address.getId(), address.getAlias(), address.getAddressText(),
                        SectionItemRvData.OPTION_TYPE.DOT, ITEM_SAVED_ADDRESS, RV_ADDRESS_ITEM);
                addressTypedData.add(item);

            }
        }

        //curated address data
        ArrayList<TypedItem> resultData = addressTypedData;

        // The same cut as DISPLAY_LIMIT: more than two rows are cut to the first two.
        if (addressTypedData.size() > 2) {
            resultData = new ArrayList<>();
            for (int i = 0; i < DISPLAY_LIMIT; i++) {
                resultData.add(addressTypedData.get(i));
            }
        }

        AccountPageRvData footerData;
        // Compared with the server total, not the list size. Example: a total of 5 with 2 shown
        // gives a small footer of 3 and a separator under the second row; a total of 2 with 2
        // shown gives the add-address footer.
        if (addressPaymentData.getAddressCount() > resultData.size()) {
            //more data exists. Hence small footer and no add address footer needed to be created
            if (resultData.size() > 0) {
                //only set if a saved address data exists
                SectionItemRvData item = (SectionItemRvData) resultData.get(resultData.size() - 1);
                item.setShowBottomSeparator(true);
                resultData.set(resultData.size() - 1, item);
            }

            footerData =
                    new SmallFooterData(addressPaymentData.getAddressCount() -
                            resultData.size(), RV_ADDRESS_ITEM);
        } else {
            SectionFooterRvData addAddressFooter = new SectionFooterRvData(ResourceUtils.getString(R.string.order_add_address_2), false, true,
                    FOOTER_ADD_ADDRESS, RV_ADDRESS_ITEM);
            footerData = addAddressFooter;
            addAddressFooter.setIconFontSource(ResourceUtils.getString(R.string.iconfont_plus));

        }

        ArrayList<TypedItem> curatedData = new ArrayList<>();

        curatedData.add(headerRvData);
        curatedData.addAll(resultData);
        curatedData.add(footerData);
        // Header, up to two rows and one footer, so the count is between 2 and 4.
        addressSectionCount = curatedData.size();
        return curatedData;
    }

    private void updateCuratedUserAddress(Response<AddressPaymentResponse> response) {
        // Saved first for the same reason as in the notification update: curation overwrites the
        // count.
        int prevSectionCount = addressSectionCount;
        ArrayList<TypedItem> addressRvData =
                curateUserAddressData((ArrayList<UserAddress>) response.body().getResponse().getAddresses());
        myAccountsPageInterface.updateRecyclerView(addressRvData, getStartForSection(RV_ADDRESS_ITEM),
                prevSectionCount);
    }
    //endregion

    //region treats subscription data

    private ArrayList<TypedItem> curateSubscriptionData(boolean isFromUpdateRv) {
        // Logged-out users get no subscription section, with count 0.
        if (ZUtil.isUserLoggedIn()) {
            SectionHeaderRvData treatHeaderRvData =
                    new SectionHeaderRvData(ResourceUtils.getString(R.string.order_subscriptions), "", "", RV_SUBSCRIPTION_ITEM);
            ArrayList<TypedItem> subscriptionRvData = new ArrayList<>();
            subscriptionRvData.add(treatHeaderRvData);
            SectionItemRvData item = null;
            // The placeholder path (true) adds a spacing item after the header and never reads
            // addressPaymentData.
            if (!isFromUpdateRv) {
                // When treats are not offered in the city, the section is removed without touching
                // the deep link or the subscribed flag.
                if (!addressPaymentData.getIsTreatInCity()) {
                    treatsSectionCount = 0;
                    return new ArrayList<>();
                }
                if (addressPaymentData.getTreats() == null) {
                    treatsSectionCount = 0;
                    treatsDeepLink = null;
                    isUserTreatsSubscribed = false;
                    return new ArrayList<>();
                }
                // Each treat adds a row, but the deep link and the subscribed flag are overwritten
                // on every pass, so the last treat sets them. An empty list leaves only the header
                // (count 1) and keeps the earlier deep link and flag.
                for (Treats treat : addressPaymentData.getTreats()) {
                    String subTitle = "";
                    if (addressPaymentData.getIsTreatUserSubscribed()) {
                        subTitle = ResourceUtils.getString(R.string.order_active_text);
                    }
                    treatsDeepLink = treat.getDeeplink();
                    isUserTreatsSubscribed = addressPaymentData.getIsTreatUserSubscribed();
                    item = new SectionItemRvData(-1, ResourceUtils.getString(R.string.zomato_treats), subTitle,
                            treat.getTreatIcon(), SectionItemRvData.OPTION_TYPE.ARROW, ITEM_TREATS, RV_SUBSCRIPTION_ITEM);
                    item.setSubscriptionId(treat.getSubscriptionId());
                    item.setDescriptionColor(ResourceUtils.getColor(R.color.z_color_green));
                    subscriptionRvData.add(item);
                }
                // Only the last treat row gets the bottom separator.
                if (item != null) {
                    item.setShowBottomSeparator(true);
                }
            } else {
                subscriptionRvData.add(new TypedItem(3));
            }
            treatsSectionCount = subscriptionRvData.size();
            return subscriptionRvData;
        } else {
            treatsSectionCount = 0;
            return new ArrayList<>();
        }

    }

    private ArrayList<TypedItem> curateLoyaltyData() {
        // Loyalty is a single row, so its count is 1 when shown and 0 otherwise.
        if (ZUtil.isUserLoggedIn() && addressPaymentData.getLoyalty() != null) {
            ArrayList<TypedItem> loyaltyRvData = new ArrayList<>();
            String description = addressPaymentData.getLoyalty().getSubtitle();
            loyaltyDeepLink = addressPaymentData.getLoyalty().getDeeplink();

            SectionItemRvData item = new SectionItemRvData(-1, addressPaymentData.getLoyalty().getTitle(),
                    description, addressPaymentData.getLoyalty().getImage(), SectionItemRvData.OPTION_TYPE.ARROW,
                    ITEM_LOYALTY, RV_LOYALTY_ITEM);
            item.setDescriptionColor(ResourceUtils.getColor(R.color.z_color_green));
            // The deep link is also stored on the row as its subscription id, so a tap can reach
            // it from the row itself.
            item.setSubscriptionId(loyaltyDeepLink);
            loyaltyRvData.add(item);
            item.setShowTopSeparator(false);
            if(item != null) {
                item.setShowBottomSeparator(true);
            }
            loyaltySectionCount = loyaltyRvData.size();
            return loyaltyRvData;
        } else {
            loyaltySectionCount = 0;
            return new ArrayList<>();
        }

    }

    private void updateCuratedSubscriptionData() {
        // Reads the addressPaymentData that loadInitialData stored just before.
        int previousSectionCount = treatsSectionCount;
        ArrayList<TypedItem> subscriptionRvData =
                curateSubscriptionData(false);
        myAccountsPageInterface.updateRecyclerView(subscriptionRvData,
                getStartForSection(RV_SUBSCRIPTION_ITEM), previousSectionCount);
    }
    //region payment data
    private ArrayList<TypedItem> curatePaymentHeader() {
        // Payment placeholder, a header and a spacing item with count 2. The lookup maps are not
        // cleared here, unlike in the address placeholder.
        SectionHeaderRvData headerRvData =
                new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_payment_methods), RV_PAYMENT_ITEM);
        headerRvData.setType(0);
        ArrayList<TypedItem> paymentRvData = new ArrayList<>();
        paymentRvData.add(headerRvData);
        paymentRvData.add(new TypedItem(3));
        paymentSectionCount = paymentRvData.size();
        return paymentRvData;
    }

    private ArrayList<TypedItem> curatePaymentData(ArrayList<PaymentCategory> paymentMethods) {
        // All four maps and the wallet flag are reset so they describe only this response.
        if (paymentTypeMap == null) {
            paymentTypeMap = new HashMap<>();
        } else {
            paymentTypeMap.clear();
        }

        if (displayBank == null) {
            displayBank = new HashMap<>();
        } else {
            displayBank.clear();
        }

        if (displayCard == null) {
            displayCard = new HashMap<>();
        } else {
            displayCard.clear();
        }

        if (displayWallet == null) {
            displayWallet = new HashMap<>();
        } else {
            displayWallet.clear();
        }
        shouldRefreshWallet = false;
        ArrayList<TypedItem> paymentData = new ArrayList<>();

        SectionItemRvData item;
        if (paymentMethods != null && paymentMethods.size() > 0) {
            for (PaymentCategory category: paymentMethods) {
                //bank cards data
                if (category.getUserUsedPayments() != null && category.getUserUsedPayments().size() > 0) {
                    // A used payment can carry a bank, a card or both; each one present adds its
                    // own row.
                    for (UserUsedPayment payments : category.getUserUsedPayments()) {
                         if (payments.getBank() != null) {
                             Bank bank = payments.getBank();
                             paymentTypeMap.put(bank.getBankId(), "bank");
                             displayBank.put(bank.getBankId(), bank);
                             item = new SectionItemRvData(bank.getBankId(), bank.getName(), "", bank.getImageUrl(),
                                     DOT, ITEM_PAYMENT_METHOD, RV_PAYMENT_ITEM);
                             item.setPaymentType("bank");
                             // isActiveInstrument decides whether the row is enabled, not whether
                             // it is listed.
                             item.setEnabled(PaymentUtils.isActiveInstrument(bank));
                             paymentData.add(item);
                         }

                        if (payments.getCard() != null) {
                            SavedCard card = payments.getCard();
                            paymentTypeMap.put(card.getCardId(), "card");
                            displayCard.put(card.getCardId(), card);
                            item = new SectionItemRvData(card.getCardId(), card.getCardName(),
                                    card.getSubtitle(), card.getImageUrl(), DOT, ITEM_PAYMENT_METHOD, RV_PAYMENT_ITEM);
                            item.setPaymentType("card");
                            item.setEnabled(PaymentUtils.isActiveInstrument(card));
                            paymentData.add(item);
                        }
                    }
                }

                if (category.getSubtypes() != null && category.getSubtypes().size() > 0) {
                    for (PaymentSubtype wallets : category.getSubtypes()) {
                        if (wallets.getLinkedWallet() != null) {
                            Wallet wallet = wallets.getLinkedWallet();
                            paymentTypeMap.put(wallet.getId(), "wallet");
                            displayWallet.put(wallet.getId(), wallet);
                            //check wallet type
                            if (category.getType().equals("zomato_credits")) {
                                item = new SectionItemRvData(wallet.getId(), wallet.getName(), wallet.getDescription(), wallets.getImageUrl(),
                                        ARROW, ITEM_PAYMENT_METHOD, RV_PAYMENT_ITEM);
                                item.setPaymentType("zomato_credit");
                            } else {
                                item = new SectionItemRvData(wallet.getId(), wallet.getName(), wallet.getDescription(),
                                        wallets.getImageUrl(), DOT, ITEM_PAYMENT_METHOD, RV_PAYMENT_ITEM);
                                item.setPaymentType("wallet");
                            }
                            item.setEnabled(PaymentUtils.isActiveInstrument(wallets));
                            paymentData.add(item);
                        }
                    }
                }
            }
        }

        // The total is taken before the cut so the footer can show how many were hidden.
        int totalDataSize = paymentData.size();

        if (paymentData.size() > DISPLAY_LIMIT) {
            ArrayList<TypedItem> curatedData = new ArrayList<>();
            for (int i = 0; i < DISPLAY_LIMIT; i++) {
                curatedData.add(paymentData.get(i));
                item = (SectionItemRvData) paymentData.get(i);
                // Only the two rows kept are checked, and only when a cut happened.
                if (item.getPaymentType().equals("wallet")) {
                    shouldRefreshWallet = true;
                }
            }
            paymentData = curatedData;
        }

        SectionHeaderRvData headerRvData;
        if (paymentData.size() > 0) {
            headerRvData =
                    new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_payment_methods), RV_PAYMENT_ITEM);
        } else {
            headerRvData =
                    new SectionHeaderRvData(ResourceUtils.getString(R.string.saved_payment_methods),
                            ResourceUtils.getString(R.string.order_no_saved_payment_methods), RV_PAYMENT_ITEM);
        }

        headerRvData.setType(0);
        AccountPageRvData footerRvData;
        // Example: 5 instruments give 2 rows and a small footer of 3; with 2 or fewer, the
        // add-payment footer appears instead.
        if (totalDataSize > paymentData.size()) {
            if (paymentData.size() > 0) {
                item = (SectionItemRvData) paymentData.get(paymentData.size() - 1);
                item.setShowBottomSeparator(true);
                paymentData.set(paymentData.size() - 1, item);
            }
            footerRvData =
                    new SmallFooterData(totalDataSize - paymentData.size(), RV_PAYMENT_ITEM);
        } else {
            SectionFooterRvData addPaymentFooter =
                    new SectionFooterRvData(ResourceUtils.getString(R.string.order_add_payment_method), false, true,
                            FOOTER_ADD_PAYMENT_METHOD, RV_PAYMENT_ITEM);
            footerRvData = addPaymentFooter;
            addPaymentFooter.setIconFontSource(ResourceUtils.getString(R.string.iconfont_plus));
        }


        ArrayList<TypedItem> curatedData = new ArrayList<>();
        curatedData.add(headerRvData);
        curatedData.addAll(paymentData);
        curatedData.add(footerRvData);

        paymentSectionCount = curatedData.size();
        return curatedData;
    }

    private void updateCuratedPaymentData(Response<AddressPaymentResponse> response) {
        int prevSectionSize = paymentSectionCount;
        ArrayList<TypedItem> paymentRv  = curatePaymentData((ArrayList<PaymentCategory>)
                response.body().getResponse().getPaymentMethods());
        myAccountsPageInterface.updateRecyclerView(paymentRv, getStartForSection(RV_PAYMENT_ITEM), prevSectionSize);
    }

    //endregion

    //region fav orders related data

    private ArrayList<TypedItem> curateFavouriteOrderHeader() {
        // Favourite orders placeholder, a header and a spacing item with count 2.
        SectionHeaderRvData favOrderHeader = new SectionHeaderRvData(ResourceUtils.getString(R.string.favorite_orders),
                RV_FAV_ORDER_ITEM);
        favOrderHeader.setType(0);

        ArrayList<TypedItem> souceDataHeader = new ArrayList<>();
        souceDataHeader.add(favOrderHeader);
        souceDataHeader.add(new TypedItem(3));
        favOrderSectionCount = souceDataHeader.size();
        return souceDataHeader;
    }

    private ArrayList<TypedItem> curateOrderHeader() {
        // Order history placeholder, also a header and a spacing item with count 2.
        SectionHeaderRvData rvData = new SectionHeaderRvData(ResourceUtils.getString(R.string.order_history),
                RV_ORDER_ITEM);
        rvData.setType(0);

        ArrayList<TypedItem> souceDataHeader = new ArrayList<>();
        souceDataHeader.add(rvData);
        souceDataHeader.add(new TypedItem(3));
        orderSectionCount = souceDataHeader.size();
        return souceDataHeader;
    }

    private void setInitialOrderData(AccountOrdersDetailResponse response) {
        // The flag and data are stored even when the list is not active, so a later
        // curateInitialData builds real order rows from them.
        initialOrderDataLoaded = true;
        ordersData = response;

        if (myAccountsPageInterface.isRvActive()) {
            // The favourite and order sections sit next to each other, so one update replaces
            // both, starting at the favourite start; the old count is their sum, 2 + 2 when both
            // are placeholders.
            int prevSectionCount = favOrderSectionCount + orderSectionCount;
            ArrayList<TypedItem> orders = curateFavouriteOrderData();
            orders.addAll(curateOrderData());

            myAccountsPageInterface.updateRecyclerView(orders, getStartForSection(RV_FAV_ORDER_ITEM),
                    prevSectionCount);
        }
    }

    private ArrayList<TypedItem> curateFavouriteOrderData() {
        // No order response yet means no section at all, not a placeholder.
        if (ordersData == null) {
            favOrderSectionCount = 0;
            return new ArrayList<>();
        }
        //get favourite order data
        ArrayList<TypedItem> favOrderTypeData = new ArrayList<>();

        ArrayList<ZTab> favOrders = (ArrayList<ZTab>) ordersData.getFavoriteOrders();
        SectionItemRvData item;
        if (favOrders != null) {

            for (ZTab orders : favOrders) {
                // Orders with no restaurant or an empty restaurant name are skipped; the footer
                // still uses the server's favourite order count.
                if (orders.getRestaurant() != null && !TextUtils.isEmpty(orders.getRestaurant().getName())) {
                    // The order id string must parse as an int; parseInt throws
                    // NumberFormatException otherwise.
                    item = new SectionItemRvData(Integer.parseInt(orders.getId()),
                            orders.getRestaurant().getName(), orders.getDishString(),
                            orders.getRestaurant().getThumbimage(), ARROW, ITEM_FAV_ORDER, RV_FAV_ORDER_ITEM);
                    favOrderTypeData.add(item);
                }
            }
        }

        ArrayList<TypedItem> displayData = favOrderTypeData;
        if (favOrderTypeData.size() > DISPLAY_LIMIT) {
            displayData = new ArrayList<>();
            for (int i =0; i < DISPLAY_LIMIT; i++) {
                displayData.add(favOrderTypeData.get(i));
            }
        }

        // An empty result removes the section completely: no header and count 0.
        if (displayData.size() > 0) {
            //display data exists. Hence create and return curated favourite order data
            SectionItemRvData lastItem = (SectionItemRvData) displayData.get(displayData.size() -1);
            lastItem.setShowBottomSeparator(true);
            displayData.set(displayData.size() -1, lastItem);
            SectionHeaderRvData favOrderHeader = new SectionHeaderRvData(
                    ResourceUtils.getString(R.string.favorite_orders), RV_FAV_ORDER_ITEM);
            favOrderHeader.setType(0);
            SmallFooterData footer = null;
            // Example: a server count of 6 with 2 shown gives a footer of 4; otherwise there is no
            // footer, so the section has 2 to 4 rows.
            if (ordersData.getFavouriteOrderCount() > displayData.size()) {
                footer = new SmallFooterData(
                        ordersData.getFavouriteOrderCount() - displayData.size(), RV_FAV_ORDER_ITEM);
            }

            ArrayList<TypedItem> curatedData = new ArrayList<>();
            curatedData.add(favOrderHeader);
            curatedData.addAll(displayData);
            if (footer != null) {
                curatedData.add(footer);
            }
            favOrderSectionCount = curatedData.size();
            return curatedData;
        } else {
            //no favourite orders to display
            favOrderSectionCount = 0;
            return new ArrayList<>();
        }
    }

    private ArrayList<TypedItem> curateOrderData() {
        // Same rules as curateFavouriteOrderData, applied to all orders and to getOrderCount.
        if (ordersData == null) {
            orderSectionCount = 0;
            return new ArrayList<>();
        }

        //get order data
        ArrayList<TypedItem> orderTypedData = new ArrayList<>();

        ArrayList<ZTab> orders = (ArrayList<ZTab>)ordersData.getAllOrders();

        SectionItemRvData item;
        if (orders != null) {
            for (ZTab order : orders) {
                if (order.getRestaurant() != null && !TextUtils.isEmpty(order.getRestaurant().getName())) {
                    item = new SectionItemRvData(Integer.parseInt(order.getId()),
                            order.getRestaurant().getName(), order.getDishString(),
                            order.getRestaurant().getThumbimage(), ARROW, ITEM_ORDER, RV_ORDER_ITEM);
                    orderTypedData.add(item);
                }
            }
        }

        ArrayList<TypedItem> displayData = orderTypedData;
        if (orderTypedData.size() > DISPLAY_LIMIT) {
            displayData = new ArrayList<>();
            for (int i =0; i < DISPLAY_LIMIT; i++) {
                displayData.add(orderTypedData.get(i));
            }
        }

        if (displayData.size() > 0) {
            SectionItemRvData lastItem = (SectionItemRvData) displayData.get(displayData.size() -1);
            lastItem.setShowBottomSeparator(true);
            displayData.set(displayData.size()-1, lastItem);
            //display data exists. Hence create and return curated order data
            SectionHeaderRvData orderHeader = new SectionHeaderRvData(
                    ResourceUtils.getString(R.string.order_history), RV_ORDER_ITEM);
            orderHeader.setType(0);
            SmallFooterData footer = null;
            if (ordersData.getOrderCount() > displayData.size()) {
                footer = new SmallFooterData(
                        ordersData.getOrderCount() - displayData.size(), RV_ORDER_ITEM);
            }

            ArrayList<TypedItem> curatedData = new ArrayList<>();
            curatedData.add(orderHeader);
            curatedData.addAll(displayData);
            if (footer != null) {
                curatedData.add(footer);
            }
            orderSectionCount = curatedData.size();
            return curatedData;
        } else {
            //no orders to display
            orderSectionCount = 0;
            return new ArrayList<>();
        }
    }

    private void updateCuratedFavOrderData(AccountOrdersDetailResponse response) {
        // The new response replaces ordersData, so order history rebuilt later reads it too.
        ordersData = response;
        int prevSecCount = favOrderSectionCount;
        ArrayList<TypedItem> favOrders = curateFavouriteOrderData();
        myAccountsPageInterface.updateRecyclerView(favOrders, getStartForSection(RV_FAV_ORDER_ITEM),
                prevSecCount);
    }

    private void updateCuratedOrderData(AccountOrdersDetailResponse response) {
        // Same as for favourites; prevSecCount is 2 after the placeholder that updateOrderSection
        // put up.
        ordersData = response;
        int prevSecCount = orderSectionCount;
        ArrayList<TypedItem> order = curateOrderData();
        myAccountsPageInterface.updateRecyclerView(order, getStartForSection(RV_ORDER_ITEM),
                prevSecCount);
    }
    //endregion

    //region All update data related methods
    ///////////////////////////////////////// update Section for RV respective to update type///////////
    // section update methods...

    private void updateAddressSection() {
        // This pattern is shared by every update section method: save the section's rows in
        // buffer, swap in a two-row placeholder, then request data. Success replaces the
        // placeholder; failure puts the saved rows back through preserveState. A null result
        // becomes an empty list, so restoring it just removes the placeholder.
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_ADDRESS_ITEM),
                addressSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        // Read before curateAddressHeader resets the count to 2.
        int prevSecCount = addressSectionCount;
        ArrayList<TypedItem> addressTypedData = curateAddressHeader();
        myAccountsPageInterface.updateRecyclerView(addressTypedData, getStartForSection(RV_ADDRESS_ITEM),
                prevSecCount);
        loadInitialData(1);
    }

    private void updateSubscriptionSection() {
        // The subscription placeholder comes from curateSubscriptionData(true); logged-out users
        // get an empty one with count 0.
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_SUBSCRIPTION_ITEM),
                treatsSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        int prevSecCount = treatsSectionCount;
        ArrayList<TypedItem> subscriptionTypedData = curateSubscriptionData(true);
        myAccountsPageInterface.updateRecyclerView(subscriptionTypedData, getStartForSection(RV_SUBSCRIPTION_ITEM),
                prevSecCount);
        loadInitialData(3);
    }

    private void updatePaymentSection() {
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_PAYMENT_ITEM),
                paymentSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        int prevSecCount = paymentSectionCount;
        ArrayList<TypedItem> paymentTypedData = curatePaymentHeader();
        myAccountsPageInterface.updateRecyclerView(paymentTypedData, getStartForSection(RV_PAYMENT_ITEM),
                prevSecCount);
        loadInitialData(2);
    }

    private void updateFavOrderSection() {
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_FAV_ORDER_ITEM),
                favOrderSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        int prevSecCount = favOrderSectionCount;
        ArrayList<TypedItem> favOrderData = curateFavouriteOrderHeader();
        myAccountsPageInterface.updateRecyclerView(favOrderData, getStartForSection(RV_FAV_ORDER_ITEM),
                prevSecCount);
        // Favourites reload through the order request with type 5.
        loadOrderData(5);
    }

    private void updateOrderSection() {
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_ORDER_ITEM),
                orderSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }
        orderBuffer = buffer;

        int prevSecCount = orderSectionCount;
        ArrayList<TypedItem> orderData = curateOrderHeader();
        myAccountsPageInterface.updateRecyclerView(orderData, getStartForSection(RV_ORDER_ITEM),
                prevSecCount);
        loadOrderData(6);
    }

    private void updateNotificationSection() {
        buffer = myAccountsPageInterface.getRvSectionItems(getStartForSection(RV_NOTIFICATION_ITEM),
                notificationSectionCount);
        if (buffer == null) {
            buffer = new ArrayList<>();
        }

        int prevSecCount = notificationSectionCount;
        // The notification placeholder also clears the position map that reads use.
        ArrayList<TypedItem> notificationData = curateNotificationHeader();
        myAccountsPageInterface.updateRecyclerView(notificationData, getStartForSection(RV_NOTIFICATION_ITEM),
                prevSecCount);
        loadInitialData(8);
    }
    //endregion

    //region settings data
    private ArrayList<TypedItem> curateSettingsData() {
        // The section has 5 to 7 rows: header, chat, feedback, an optional referral row, about,
        // rate, and an optional logout row. Example: a logged-in user with referral enabled gets
        // 7.
        ArrayList<TypedItem> settingsRvData = new ArrayList<>();

        //header
        SectionHeaderRvData headerRvData =
                new SectionHeaderRvData(ResourceUtils.getString(R.string.order_settings), RV_SETTINGS_ITEM);

        //footers
        SectionFooterRvData chatFooter =
                new SectionFooterRvData(ResourceUtils.getString(R.string.chat_with_Zomato), true, false, FOOTER_CHAT, 0, RV_SETTINGS_ITEM);
        SectionFooterRvData feedbackFooter =
                new SectionFooterRvData(ResourceUtils.getString(R.string.feedback), true, false, FOOTER_FEEDBACK, 0, RV_SETTINGS_ITEM);
        SectionFooterRvData referralFooter = null;
        // The referral row depends on the preference that saveO2AppConfig writes, which is why a
        // config response rebuilds this section.
        if (AppPreferences.getBoolean("referralEnabled", false)) {
             referralFooter =
                    new SectionFooterRvData(ResourceUtils.getString(R.string.get_free_meal), true, false, FOOTER_FREE_MEAL, 0, RV_SETTINGS_ITEM);
        }
        SectionFooterRvData aboutFooter =
                new SectionFooterRvData(ResourceUtils.getString(R.string.about_us), true, false, FOOTER_ABOUT, 0, RV_SETTINGS_ITEM);
        SectionFooterRvData rateFooter =
                new SectionFooterRvData(ResourceUtils.getString(R.string.rate_app), false, false, FOOTER_RATE_US, RV_SETTINGS_ITEM);
        SectionFooterRvData logoutFooter =
                new SectionFooterRvData(ResourceUtils.getString(R.string.logout), false, true, FOOTER_SIGN_OUT, 4, AccountConstants.RvSectionTag.RV_SETTINGS_ITEM);

        settingsRvData.add(headerRvData);
        settingsRvData.add(chatFooter);
        settingsRvData.add(feedbackFooter);
        if (referralFooter != null) {
            settingsRvData.add(referralFooter);
        }
        settingsRvData.add(aboutFooter);
        settingsRvData.add(rateFooter);
        if (ZUtil.isUserLoggedIn()) {
            settingsRvData.add(logoutFooter);
        }

        settingSectionCount = settingsRvData.size();
        return settingsRvData;
    }

    //endregion


    public void refreshAccountPage() {
        // Public full reload: shows the loader and rebuilds every section from a fresh response.
        loadInitialData(4);
    }

    private void updatePaymentAndSubscriptionSection() {
        // Type 9 rebuilds payments and subscriptions without a placeholder or saved rows.
        loadInitialData(9);
    }

    /**
     * Puts the rows snapshotted in buffer back in place of the placeholder section and resets that
     * section's count to the snapshot size. The replaced row count must be the placeholder's
     * count, which callers pass in. One snapshot is shared by all sections: it holds whichever
     * section was refreshed most recently. The order section also keeps its own copy.
     */
    private void preserveState(AccountConstants.RvSectionTag tag, int prevSecCount) {
        // The start comes only from the counts of earlier sections, so it is unaffected by the
        // count reset below. Example: restoring 4 saved rows over a 2-row address placeholder
        // leaves addressSectionCount at 4.
        myAccountsPageInterface.updateRecyclerView(buffer, getStartForSection(tag), prevSecCount);
        switch (tag) {
            case RV_ORDER_ITEM:
                orderSectionCount = buffer.size();
                break;

            case RV_FAV_ORDER_ITEM:
                favOrderSectionCount = buffer.size();
                break;

            case RV_ADDRESS_ITEM:
                addressSectionCount = buffer.size();
                break;

            case RV_NOTIFICATION_ITEM:
                notificationSectionCount = buffer.size();
                break;

            case RV_SUBSCRIPTION_ITEM:
                treatsSectionCount = buffer.size();
                break;

            case RV_SETTINGS_ITEM:
                settingSectionCount = buffer.size();
                break;

            case RV_PAYMENT_ITEM:
                paymentSectionCount = buffer.size();
                break;

            default:break;
        }
    }

    /**
     * Supplies the Context that registerReceivers and onDestroy pass to LocalBroadcastManager.
     */
    protected abstract Context getContext();

    /**
     * Observer notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object arg) {

    }

}
