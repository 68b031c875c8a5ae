/*
 * Fetches the user's payment methods from the payments service and turns the stored response into
 * typed rows for two list screens: a full catalogue and a saved-methods list. The static create
 * call builds the shared instance, and getInstance returns it afterwards. provideData calls
 * fetchFromNetwork, which reads request values from the bundle, keeps the response in
 * paymentMethodsResponse, notifies the listener and starts a wallet refresh. The list builders and
 * lookups read that stored response, so they rely on a successful fetch first, and they share the
 * pendingHeader flag that marks the first row under each section header. The add and remove
 * methods call the service or the card repository; on success they send a local broadcast, report
 * to the ResultCallback and call provideData to reload.
 */
package com.zomato.library.payments.paymentmethods.repository;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.library.zomato.zcardkit.CardRepository;
import com.library.zomato.zcardkit.view.CardCallbacks.CardDeleteCallback;
import com.library.zomato.zcardkit.network.request.CardDeleteRequest;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.BankTransferOption;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.linkpaytm.LinkWalletModel;
import com.zomato.library.payments.models.BankAccountResult.BankAccountResponse;
import com.zomato.library.payments.models.CardMethod;
import com.zomato.library.payments.models.CardMethod.CardResponse;
import com.zomato.library.payments.models.WalletMethod;
import com.zomato.library.payments.models.WalletMethod.WalletResponse;
import com.zomato.library.payments.paymentmethods.bank.data.BankDetails;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.PaymentResponse;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.data.model.UpiOptionWrapper;
import com.zomato.library.payments.paymentmethods.data.model.UserUsedPayment;
import com.zomato.library.payments.paymentmethods.model.PaymentDividerItem;
import com.zomato.library.payments.paymentmethods.model.PaymentOption;
import com.zomato.library.payments.paymentmethods.model.PaymentOptionBuilder;
import com.zomato.library.payments.paymentmethods.ui.model.PaymentSpacerItem;
import com.zomato.library.payments.paymentmethods.model.PaymentTextItem;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.payments.tasks.WalletTask;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.FormBody;

/**
 * Keeps the last fetched response and wallet list between calls. The public builders and lookups
 * dereference paymentMethodsResponse directly, so calling them before a successful fetch throws a
 * NullPointerException.
 */
public class PaymentMethodsDataProvider extends BaseListViewModel<BaseListViewModel.ListListener> {
    /**
     * Final, and refilled in place by refreshWallets, so a list obtained from getWallets sees
     * later refreshes.
     */
    private final List<Wallet> wallets = new ArrayList<>();
    private PaymentsService paymentsService;
    private PaymentResponse paymentMethodsResponse;
    /**
     * Replaced on every create call; getInstance returns whichever instance was created last.
     */
    private static PaymentMethodsDataProvider instance;
    /**
     * Held so the next refreshWallets call can cancel a task that is still running.
     */
    private WalletTask walletTask;
    /**
     * Set by addSectionHeader and cleared by consumeHeaderFlag; it stays on the instance across
     * builder calls until some row consumes it.
     */
    private boolean pendingHeader = false;
    /**
     * Remains 0.0 unless the bundle carries sub_total_amount. It is sent to the service and passed
     * to tracking through String.valueOf, for example "0.0".
     */
    double subTotalAmount = 0.0;
    private CardRepository cardManager;
    private String source;
    private String voucherCode;
    private String sourceKey;
    private int cityId;
    private String paymentInfoData;
    boolean isDelivery = true;
    /**
     * Chooses only which tracking event fires after a fetch; the row icons depend on source
     * through isNotAccountsPage instead.
     */
    boolean accountsPage;

    /**
     * Listener that is also told when the wallet list has been refreshed.
     */
    public interface PaymentMethodsListener extends ListListener {
        /**
         * Called after a wallet refresh, whether it succeeded or failed.
         */
        void onWalletUpdated();
    }

    /**
     * Private, so instances come only from create; the service proxy is built once per instance.
     */
    private PaymentMethodsDataProvider(String url, PaymentMethodsListener listener, Bundle bundle) {
        super(url, listener, bundle);
        paymentsService = RetrofitProvider.createService(PaymentsService.class);
    }

    /**
     * Each call overwrites the static instance, so a holder of an earlier instance no longer
     * shares state with what getInstance returns.
     */
    public static PaymentMethodsDataProvider create(String url, @NonNull PaymentMethodsListener listener, Bundle bundle, boolean isAccountsPage) {
        instance = new PaymentMethodsDataProvider(url, listener, bundle);
        instance.setAccountsPage(isAccountsPage);
        return instance;
    }

    /**
     * Throws RepositoryNotInitializedException until create has run at least once.
     */
    public static PaymentMethodsDataProvider getInstance() throws RepositoryNotInitializedException {
        if (instance == null) {
            throw new RepositoryNotInitializedException();
        }
        return instance;
    }

    @Override
    public void provideData() {
        // The listener hears about the start before either fetch runs. The cache step does
        // nothing, so the network call alone produces data.
        listener.onDataFetchStarted();
        Map<String, String> plainParams = new HashMap<>(1);
        fetchFromCache(url, plainParams);

        plainParams = new HashMap<>(1);
        // A fresh map is used for the network call, so nothing the cache step might add to its map
        // reaches it.
        fetchFromNetwork(url, plainParams);
    }

    /**
     * Empty, so provideData never supplies cached rows.
     */
    @Override
    public void fetchFromCache(String url, Map<String,String> params) {

    }

    @Override
    public void fetchFromNetwork(String url, Map<String,String> params) {
        // The bundle is read again on every fetch. A zero or empty default is turned into null
        // when the request is built below.
        int resId = bundle.getInt("res_id", 0);
        source = bundle.getString("source", "");
        voucherCode = bundle.getString("voucher_code", "");
        sourceKey = bundle.getString(SelectSavedPaymentMethodsActivity.tipAmountKey, "");
        cityId = bundle.getInt("city_id", 0);
        paymentInfoData = bundle.getString("payment_info_data", "");
        // Bundle.getBoolean without a default returns false for a missing key, so a bundle without
        // is_delivery sends "takeaway".
        isDelivery = bundle.getBoolean("is_delivery");
        // Written only when the key is present; otherwise the value from an earlier fetch, or 0.0,
        // is sent.
        if (bundle.containsKey("sub_total_amount")) {
            subTotalAmount = bundle.getDouble("sub_total_amount");
        }

        String payment_category;
        // Maps the screen source to the category argument, for example "buy_tips_page" gives
        // "ZTIP". Any unmapped source, including "accounts_page" and "", falls through to the
        // session id, or to null when that id is empty.
        if (source.equals("buy_gold_page")) {
            payment_category = "RED";
        } else if (source.equals("buy_tips_page")) {
            payment_category = "ZTIP";
        } else if (source.equals("buy_events_page")) {
            payment_category = "ZEVENTS";
        } else if(source.equals("zomaland_cart")) {
            payment_category = "ZOMALAND";
        } else if(source.equals("order_cart_page")) {
            payment_category = "DELIVERY";
        } else if(source.equals("buy_treats_page")) {
            payment_category = "ZA_SUBSCRIPTION";
        } else {
            payment_category = TextUtils.isEmpty(PaymentsSession.getInstance().getSessionId()) ? null : PaymentsSession.getInstance().getSessionId();
        }
        // Only the isDelivery flag decides the mode string sent with the request.
        String deliveryMode = isDelivery ? "delivery" : "takeaway";

        // The arguments in order are: restaurant id, or null for 0; the value 1 only when source
        // is "accounts_page"; the category; the voucher, or null when empty; the raw subtotal; the
        // tip key, or null when empty; the city, or null for 0; the payment info, or null when
        // empty; the client id; and the mode.
        paymentsService.getPaymentMethods((resId == 0) ? null : resId,
                Objects.equals(source, "accounts_page") ?
                        Integer.valueOf(1) : null,
                payment_category,
                TextUtils.isEmpty(voucherCode) ? null : voucherCode,
                subTotalAmount,
                TextUtils.isEmpty(sourceKey) ? null : sourceKey,
                (cityId == 0) ? null : cityId,
                !TextUtils.isEmpty(paymentInfoData) ? paymentInfoData : null,
                ApiHttpClient.getClientId(), deliveryMode)
                .enqueue(new LoggingCallback<PaymentResponse>() {
                    @Override
                    public void onResponseImpl(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        // A result needs both a 2xx status and a body. The response is stored
                        // before the listener is told, so the listener can build rows straight
                        // away.
                        if (response.isSuccessful() && response.body() != null) {
                            paymentMethodsResponse = response.body();
                            listener.onDataFetchedFromNetwork();
                            // Each successful fetch, including reloads after an add or remove,
                            // also starts a wallet refresh.
                            refreshWallets();
                            if (accountsPage) {
                                PaymentEventTracker.trackAddPaymentMethodsLoaded(String.valueOf(subTotalAmount), source);
                            } else {
                                PaymentEventTracker.trackSavedPaymentMethodsLoaded(String.valueOf(subTotalAmount), source);
                            }
                        } else {
                            // A non-2xx status or an empty body is reported the same way as a
                            // transport failure.
                            listener.onDataFetchFailed();
                        }
                    }

                    @Override
                    public void onFailureImpl(Call<PaymentResponse> call, Throwable t) {
                        listener.onDataFetchFailed();
                    }
                });
    }

    /**
     * Cancels any task still held before starting a new one, so at most one refresh is tracked at
     * a time.
     */
    void refreshWallets() {
        if(walletTask != null) {
            walletTask.cancel(true);
        }
        walletTask = new WalletTask() {
            @Override
            protected void onSuccess(ArrayList<Wallet> result) {
                // A null result leaves the wallets as they were and sends no onWalletUpdated.
                // Otherwise the list is cleared and refilled with the new result.
                if(result != null && wallets != null) {
                    wallets.clear();
                    wallets.addAll(result);
                    if(listener != null && listener instanceof PaymentMethodsListener) {
                        ((PaymentMethodsListener) listener).onWalletUpdated();
                    }
                }
            }

            @Override
            protected void onError() {
                // Errors also end in onWalletUpdated, so the listener hears from every outcome
                // except a null success result.
                if(listener != null && listener instanceof PaymentMethodsListener) {
                    ((PaymentMethodsListener) listener).onWalletUpdated();
                }
            }

            @Override
            protected void onEnd() {

            }

            @Override
            protected void onStart() {

            }
        };
        // Uses the session's current mode with an empty second argument.
        walletTask.refreshWalletAsync(PaymentsSession.getInstance().getMode(), "");
    }

    /**
     * Sends an in-process LocalBroadcastManager intent carrying the method kind ("UPI", "BANK",
     * "WALLET" or "CARD") and the action ("ADDED" or "REMOVED"). The session context has to be set
     * up for this to work.
     */
    private void broadcastPaymentMethodChanged(String method, String action) {
        Intent intent = new Intent("PAYMENT_METHOD_CHANGED_BROADCAST");
        intent.putExtra("METHOD_TYPE", method);
        intent.putExtra("ACTION", action);
        LocalBroadcastManager.getInstance(PaymentsSession.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * Reads the UPI id from the card vault settings of the stored response. A null anywhere along
     * the chain is caught and logged, and "" is returned. "" is also returned when nothing has
     * been fetched.
     */
    public String getCurrentUpiId(){
        if(paymentMethodsResponse != null ) {
            try {
                return paymentMethodsResponse.getResponse().getPaymentMethods().getCardVaultSettings().getUpiId();
            } catch (NullPointerException exception) {
                CrashlyticsLogger.logException(exception);
                return "";
            }
        }
        return "";
    }

    /**
     * A null option fails at once with a null message and makes no network call.
     */
    public void addUpi(@Nullable UpiOption data, ResultCallback callback) {
        if (data == null) {
            callback.onFailure(null);
            return;
        }
        updatePaymentStatus(Long.valueOf(data.getPaymentMethodId()), data.getPaymentMethodType(), "add", "UPI", "ADDED", callback);
    }

    /**
     * Mirrors addUpi with the "remove" status and the "REMOVED" broadcast action.
     */
    public void removeUpi(UpiOption upiOption, ResultCallback callback) {
        if (upiOption == null) {
            callback.onFailure(null);
            return;
        }
        updatePaymentStatus(Long.valueOf(upiOption.getPaymentMethodId()), upiOption.getPaymentMethodType(), "remove", "UPI", "REMOVED", callback);
    }

    /**
     * Success requires a body whose result reports isSuccess. On success the order is: callback
     * with the server message, then the broadcast, then a reload.
     */
    public void removeBankAccount(@NonNull PaymentItem paymentItem, @NonNull ResultCallback callback) {
        paymentsService.removeUserBankAccountDetails(paymentItem.getId()).enqueue(new LoggingCallback<BankAccountResponse>() {
            @Override
            public void onResponseImpl(Call<BankAccountResponse> call, Response<BankAccountResponse> response) {
                if (response!=null && response.isSuccessful() && response.body() != null
                        && response.body().getResult() != null && Objects.requireNonNull(response.body().getResult()).isSuccess()) {
                    callback.onSuccess(Objects.requireNonNull(response.body().getResult()).getMessage());
                    broadcastPaymentMethodChanged("BANK", "REMOVED");
                    provideData();
                } else {
                    // Invalid or unsuccessful responses are sent through onFailureImpl, so the
                    // caller gets a null message here too, not any server text.
                    onFailureImpl(call, new Throwable("Invalid API response"));
                }
            }

            @Override
            public void onFailureImpl(Call<BankAccountResponse> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }

    /**
     * Shared by the UPI, bank transfer and netbanking calls. Only methodId, methodType and status
     * go into the form; type and action are used only for the broadcast after a "success" status.
     */
    private void updatePaymentStatus(@NonNull Long methodId, @NonNull String methodType, @NonNull String status, @NonNull String type, @NonNull String action, ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("payment_method_id", String.valueOf(methodId));
        builder.add("payment_method_type", methodType);
        builder.add("pref_status", status);
        paymentsService.updateBankStatus(builder.build()).enqueue(new LoggingCallback<CardResponse>() {
            @Override
            public void onResponseImpl(Call<CardResponse> call, Response<CardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    CardMethod result = response.body().getResult();
                    if (result == null) {
                        callback.onFailure(null);
                        return;
                    }
                    // The constant is compared first, so a null status counts as failure and the
                    // server message is passed to onFailure.
                    if ("success".equals(result.getStatus())) {
                        callback.onSuccess(result.getMessage());
                        broadcastPaymentMethodChanged(type, action);
                        provideData();
                    } else {
                        callback.onFailure(result.getMessage());
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailureImpl(Call<CardResponse> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }

    /**
     * data must be non-null; there is no guard like the one in addUpi. The type string
     * "bank_transfer" tells this request apart from the netbanking one.
     */
    public void addBankTransfer(Bank data, ResultCallback callback) {
        updatePaymentStatus(Long.valueOf(data.getBankId()), "bank_transfer", "add", "BANK", "ADDED", callback);
    }

    public void addNetBanking(Bank data, ResultCallback callback) {
        updatePaymentStatus(Long.valueOf(data.getBankId()), "netbanking", "add", "BANK", "ADDED", callback);
    }

    /**
     * Takes a plain id because removal does not need the Bank object; the id is widened to Long
     * for the form.
     */
    public void removeNetBanking(int bankId, ResultCallback callback) {
        updatePaymentStatus(Long.valueOf(bankId), "netbanking", "remove", "BANK", "REMOVED", callback);
    }

    public void removeBankTransfer(int bankId, ResultCallback callback) {
        updatePaymentStatus(Long.valueOf(bankId), "bank_transfer", "remove", "BANK", "REMOVED", callback);
    }

    /**
     * Posts wallet_id with the current session id. In this method the broadcast is sent before the
     * callback, unlike updatePaymentStatus.
     */
    public void removeWallet(int walletId, ResultCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("wallet_id", String.valueOf(walletId));
        paymentsService.removeWallet(PaymentsSession.getInstance().getSessionId(),
                builder.build()).enqueue(new LoggingCallback<WalletResponse>() {
            @Override
            public void onResponseImpl(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    WalletMethod result = response.body().getResult();
                    if (result == null) {
                        callback.onFailure(null);
                        return;
                    }
                    if ("success".equals(result.getStatus())) {
                        broadcastPaymentMethodChanged("WALLET", "REMOVED");
                        callback.onSuccess(result.getMessage());
                        provideData();
                    } else {
                        callback.onFailure(result.getMessage());
                    }
                } else {
                    callback.onFailure(null);
                }
            }

            @Override
            public void onFailureImpl(Call<WalletResponse> call, Throwable t) {
                callback.onFailure(null);
            }
        });
    }

    /**
     * The repository is created on the first delete with the session id at that moment, and later
     * deletes reuse it.
     */
    public void deleteCard(int cardId, ResultCallback callback) {
        CardDeleteRequest cardRequest = new CardDeleteRequest(cardId);
        if (cardManager == null) {
            cardManager = new CardRepository(PaymentsSession.getInstance().getSessionId());
        }
        cardManager.deleteCard(cardRequest, new CardDeleteCallback() {
            @Override
            public void onCardDeleted(String success) {
                notifyCardRemoved(callback, success);
            }

            @Override
            public void onCardDeleteFailed(String error) {
                callback.onFailure(error);
            }
        });
    }

    /**
     * Success order for cards: broadcast, then callback with the repository's message, then a
     * reload.
     */
    private void notifyCardRemoved(ResultCallback callback, String success) {
        broadcastPaymentMethodChanged("CARD", "REMOVED");
        callback.onSuccess(success);
        provideData();
    }

    /**
     * Country code, country id, phone and email come from the stored response, and the label, type
     * and category come from the tapped subtype. A response must already be loaded.
     */
    public LinkWalletModel toPaytmLinkData(PaymentSubtype data) {
        LinkWalletModel resultData = new LinkWalletModel();
        resultData.setCountryCode(paymentMethodsResponse.getResponse().getPaymentMethods().getCountryIsdCode());
        resultData.setCountryId(paymentMethodsResponse.getResponse().getPaymentMethods().getCountryId());
        resultData.setPhone(paymentMethodsResponse.getResponse().getPaymentMethods().getPhoneNumber());
        resultData.setEmail(paymentMethodsResponse.getResponse().getPaymentMethods().getEmail());
        resultData.setDisplayText(data.getDisplayText());
        resultData.setPaymentMethodType(data.getType());
        resultData.setPaymentCategory(data.getPaymentCategory());
        return resultData;
    }

    /**
     * Returns the response's own list, not a copy, so changes by the caller affect the stored
     * response.
     */
    public List<Bank> getSavedBanks() {
        return paymentMethodsResponse.getResponse().getPaymentMethods().getBanks();
    }

    /**
     * Returns null when the response has no transfer options at all, and an empty list when
     * options exist but none carries a bank. Wrappers without a bank are skipped.
     */
    @Nullable
    public List<Bank> getAvailableBanks() {
        List<Bank> banks = new ArrayList<>();
        List<BankTransferOption> bankTransferOptions = paymentMethodsResponse.getResponse().getPaymentMethods().getBankTransferOptions();
        if (bankTransferOptions == null) {
            return null;
        }
        for (BankTransferOption wrapper : bankTransferOptions) {
            if (wrapper.getBank() != null) {
                banks.add(wrapper.getBank());
            }
        }
        return banks;
    }

    /**
     * Builds the catalogue: an optional amount header at index 0, then each category's header and
     * rows. The initial capacity of 5 is only a sizing hint.
     */
    public List<TypedItem> getPaymentItems() {
        ArrayList<TypedItem> items = new ArrayList<>(5);

        String subTotalText = getSubTotalText();
        if (!TextUtils.isEmpty(subTotalText)) {
            addHeader(items, subTotalText);
        }

        addCategories(items, paymentMethodsResponse.getResponse().getPaymentMethods().getPaymentCategories());
        return items;
    }

    /**
     * Returns null when sub_total is missing or empty; callers test the result with
     * TextUtils.isEmpty. For a sub_total of "250" the header reads "Pay 250".
     */
    @NonNull
    public String getSubTotalText() {
        if (!bundle.containsKey("sub_total") ||
                TextUtils.isEmpty(bundle.getString("sub_total"))) {
            return null;
        }
        return "Pay " + bundle.getString("sub_total");
    }

    /**
     * Every category gets its own section header, so its first row is flagged as first in section.
     */
    private void addCategories(ArrayList<TypedItem> items, List<PaymentCategory> categories) {
        if (categories == null) {
            return;
        }
        for (PaymentCategory category : categories) {
            addSectionHeader(items, category.getTitle(), category.getSubtitle());
            // Popup data is linked before any row is built, so the rows below carry the copied
            // popups.
            linkUsedPayments(category.getSubtypes(), category.getUserUsedPayments());

            // UPI categories list the response-wide upiOptions instead of their own subtypes, and
            // skip the generic subtype rows.
            if (category.getPaymentTypeEnum() == com.zomato.library.payments.method.PaymentCategory.UPI) {
                addUpiOptions(items, category.getSubtypes(), paymentMethodsResponse.getResponse().getPaymentMethods().getUpiOptions());
                continue;
            }

            addCategoryOptions(items, category, false);
        }
    }

    // Gives used banks, cards and UPI options the popup data of the matching subtype when they have none.
    private void linkUsedPayments(List<PaymentSubtype> paymentSubTypes, List<UserUsedPayment> userUsedPayments) {
        // Compares every subtype with every used payment. A popup is filled only when it is null,
        // so server-sent popups are kept. Once a subtype of the right type has set a non-null
        // popup, later subtypes leave it alone.
        if (paymentSubTypes == null || userUsedPayments == null) {
            return;
        }
        for (PaymentSubtype subtype : paymentSubTypes) {
            for (UserUsedPayment payment : userUsedPayments) {
                if (payment.getBank() != null) {
                    Bank bank = payment.getBank();
                    if (bank.getPopupData() == null && "bank".equals(subtype.getType())) {
                        bank.setPopupData(subtype.getPopupData());
                    }
                }
                if (payment.getCard() != null) {
                    SavedCard card = payment.getCard();
                    if (card.getPopupData() == null && "card".equals(subtype.getType())) {
                        card.setPopupData(subtype.getPopupData());
                    }
                }
                if (payment.getUpiOption() != null) {
                    UpiOption upiOption = payment.getUpiOption();
                    if (upiOption.getPopupData() == null && "upi".equals(subtype.getType())) {
                        upiOption.setPopupData(subtype.getPopupData());
                    }
                }
            }
        }
    }

    /**
     * The type and payment category come only from the first subtype. With no usable subtype the
     * type stays "" and paymentType stays null. That is harmless here because addHeader is false,
     * so getPaymentIcon never reads paymentType.
     */
    private void addUpiOptions(@NonNull ArrayList<TypedItem> items, List<PaymentSubtype> subtypes, @Nullable List<UpiOptionWrapper> upiOptionList) {
        if (ListUtils.isNullOrEmpty(upiOptionList)) {
            return;
        }
        String type = "";
        com.zomato.library.payments.method.PaymentCategory paymentType = null;
        if (!ListUtils.isNullOrEmpty(subtypes) && subtypes.get(0) != null && subtypes.get(0).getType() != null) {
            type = subtypes.get(0).getType();
            paymentType = subtypes.get(0).getPaymentType();
        }
        for (UpiOptionWrapper upiOptionWrapper : upiOptionList) {
            if (upiOptionWrapper.getUpiOption() != null) {
                UpiOption upiOption = upiOptionWrapper.getUpiOption();
                // Changes the option objects held in the response, so the type persists on them
                // after this call.
                upiOption.setType(type);
                addUpiItem(items, upiOption, paymentType, false);
            }
        }
    }

    /**
     * With addHeader false (catalogue) every subtype becomes a row. With addHeader true (saved
     * list) only linked wallets and offline methods do. Linked wallets are added in both modes.
     */
    private void addCategoryOptions(ArrayList<TypedItem> items, PaymentCategory category, boolean addHeader) {
        if(category.getSubtypes() == null) {
            return;
        }

        for (PaymentSubtype data : category.getSubtypes()) {
            if (data.getLinkedWallet() != null) {
                addWalletItem(items, data, addHeader);
            } else {
                if (!addHeader) {
                    addSubtypeItem(items, data);
                }
                if (addHeader && PaymentUtils.isOfflineMethod(data.getType())) {
                    addSubtypeItem(items, data);
                }
            }
        }
    }

    /**
     * Priority 999 places these generic rows apart from the saved-instrument priorities 1 to 6. A
     * missing colour falls back to z_text_color.
     */
    private void addSubtypeItem(ArrayList<TypedItem> items, PaymentSubtype data) {
        items.add(new PaymentOptionBuilder()
                .setIconUrl(data.getImageUrl())
                .setTitle(data.getDisplayText())
                .setSubtitle(data.getSubtitle())
                .setDescription(data.getDescription())
                .setFirstInSection(consumeHeaderFlag())
                .setSubtitleColor(TextUtils.isEmpty(data.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(data.getSubtitleColor()))
                .setDescriptionColor(TextUtils.isEmpty(data.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(data.getDescriptionColor()))
                .setLoading(true)
                .setMethod(data)
                .setEnabled(PaymentUtils.isActiveInstrument(data))
                .setPriority(999)
                .build());
    }

    /**
     * Copies the subtype's display fields onto the wallet itself, so updateWalletBalances can
     * later carry them over to the refreshed wallet. paymentCategory must be non-null because
     * equals is called on it.
     */
    private void addWalletItem(ArrayList<TypedItem> items, PaymentSubtype data, boolean addHeader) {
        Wallet wallet = data.getLinkedWallet();
        String paymentCategory = data.getPaymentCategory();
        wallet.setRechargeAvailable(data.getRechargeAvailable());
        wallet.setDescription(data.getDescription());
        wallet.setDescriptionColor(data.getDescriptionColor());
        wallet.setSubtitle(data.getSubtitle());
        wallet.setSubtitleColor(data.getSubtitleColor());
        if(wallet.getPopupData() == null) {
            wallet.setPopupData(data.getPopupData());
        }
        // Prepaid wallets show a title like "Wallet (120)" for display text "Wallet" and label
        // "120"; postpaid_wallet shows only the display text.
        items.add(new PaymentOptionBuilder()
                .setIconUrl(data.getImageUrl())
                .setTitle(wallet.getType().equals("postpaid_wallet") ? data.getDisplayText() : String.format("%s (%s)", data.getDisplayText(), wallet.getDisplayLabel()))
                .setSubtitle(data.getSubtitle())
                .setDescription(data.getDescription())
                .setFirstInSection(consumeHeaderFlag())
                .setSubtitleColor(TextUtils.isEmpty(data.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(data.getSubtitleColor()))
                .setDescriptionColor(TextUtils.isEmpty(data.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(data.getDescriptionColor()))
                .setLoading(true)
                .setRightIcon(getWalletIcon(addHeader, paymentCategory))
                .setTagText((addHeader || paymentCategory.equals("zomato_credits")) ? null : ResourceUtils.getString(R.string.payment_saved))
                .setWallet(wallet)
                .setPriority(paymentCategory.equals("zomato_credits") ? 4 : 3)
                .setPrepaidWallet(!wallet.getType().equals("postpaid_wallet"))
                .setEnabled(PaymentUtils.isActiveInstrument(data))
                .setHighlightColor(ResourceUtils.getColor(R.color.color_red))
                .build());
    }

    /**
     * Outside the accounts page this always returns the proceed icon. On the accounts page,
     * saved-list rows (addHeader true) get three dots unless the category is zomato_credits, and
     * catalogue rows get proceed.
     */
    @NonNull
    private String getWalletIcon(boolean addHeader, String paymentCategory) {
        return isNotAccountsPage() ? ResourceUtils.getString(R.string.iconfont_proceed) :
                addHeader ? ResourceUtils.getString(paymentCategory.equals("zomato_credits") ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) :
                        ResourceUtils.getString(R.string.iconfont_proceed);
    }

    /**
     * Same choice as getWalletIcon, keyed on the ZOMATO_WALLET category. paymentType is
     * dereferenced only on the accounts page when addHeader is true.
     */
    @NonNull
    private String getPaymentIcon(boolean addHeader, com.zomato.library.payments.method.PaymentCategory paymentType) {
        return isNotAccountsPage() ? ResourceUtils.getString(R.string.iconfont_proceed) :
                addHeader ? ResourceUtils.getString(paymentType.getKey().equals(com.zomato.library.payments.method.PaymentCategory.ZOMATO_WALLET.getKey()) ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical) :
                        ResourceUtils.getString(R.string.iconfont_proceed);
    }

    // True only for the first item added after a section header.
    private boolean consumeHeaderFlag() {
        if (pendingHeader) {
            // Clearing the flag keeps later rows in the same section from being marked first as
            // well.
            pendingHeader = false;
            return true;
        }

        return false;
    }

    /**
     * The header is given type 2, and the flag makes the next row added by any builder the first
     * in its section.
     */
    private void addSectionHeader(ArrayList<TypedItem> items, String title, String subtitle) {
        SectionHeaderData data = new SectionHeaderData(title, subtitle);
        data.setType(2);
        items.add(data);
        pendingHeader = true;
    }

    /**
     * Always inserted at index 0, so the amount header leads the list wherever it is added.
     */
    private void addHeader(ArrayList<TypedItem> items, String title) {
        items.add(0, new PaymentMethodItem(title, null));
    }

    /**
     * Builds the saved-methods list: an optional amount header, one "saved payment methods"
     * section, each category's used instruments with its wallets and offline methods, the bank
     * account row, then a divider or a single-method note, and a spacer when the credits footer is
     * visible.
     */
    @NonNull
    public List<TypedItem> getPaymentMethodsList() {
        ArrayList<TypedItem> items = new ArrayList<>(5);

        String subTotalText = getSubTotalText();
        if (!TextUtils.isEmpty(subTotalText)) {
            addHeader(items, subTotalText);
        }

        addSectionHeader(items, ResourceUtils.getString(R.string.payments_saved_payment_methods), "");
        addUsedPayments(items, paymentMethodsResponse.getResponse().getPaymentMethods().getPaymentCategories());
        addBankAccountItem(items);
        List<PaymentCategory> paymentCategories = paymentMethodsResponse.getResponse().getPaymentMethods().getPaymentCategories();
        // With categories [CASH] there is no divider, and the text row names that category's
        // title. Any other non-empty list gets a divider. A null or empty list gets neither.
        if (needsDivider(paymentCategories)) {
            addDivider(items);
        } else if(!ListUtils.isNullOrEmpty(paymentCategories)) {
            addText(items, ResourceUtils.getFormattedString(R.string.only_payment_message, paymentCategories.get(0).getTitle()));
        }

        if (hasCreditsFooter()) {
            addSpacer(items);
        }

        return items;

    }

    /**
     * Skipped unless the response has bank account details with a payment item; the requireNonNull
     * calls only restate that check.
     */
    private void addBankAccountItem(ArrayList<TypedItem> items) {
        if (!hasCreditsData()) {
            return;
        }
        PaymentItem paymentItem = Objects.requireNonNull(paymentMethodsResponse.getResponse().getPaymentMethods().getBankAccountDetails()).getPaymentItem();
        Objects.requireNonNull(paymentItem);
        // Enabled only when visibility is exactly 1. Sources "", "buy_treats_page" and
        // "buy_gold_page" show the proceed icon, and every other source shows three dots. Priority
        // 6 is the highest fixed priority among saved rows.
        items.add(new PaymentOptionBuilder()
                .setTitle(paymentItem.getTitle())
                .setDescription(paymentItem.getSubtitle())
                .setIconUrl(paymentItem.getImageUrl())
                .setEnabled(paymentItem.getVisibility() == 1)
                .setFirstInSection(consumeHeaderFlag())
                .setLoading(true)
                .setRightIcon(ResourceUtils.getString((source.equals("") ||
                        source.equals("buy_treats_page") ||
                        source.equals("buy_gold_page")) ?
                        R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical))
                .setDetails(paymentItem)
                .setPriority(6)
                .build());
    }

    private void addSpacer(@NonNull ArrayList<TypedItem> items) {
        items.add(new PaymentSpacerItem());
    }

    /**
     * True only when bank account details exist and report a visible footer.
     */
    private boolean hasCreditsFooter() {
        return paymentMethodsResponse.getResponse().getPaymentMethods().getBankAccountDetails() != null &&
                paymentMethodsResponse.getResponse().getPaymentMethods().getBankAccountDetails().isFooterVisible();
    }

    private boolean hasCreditsData() {
        return paymentMethodsResponse.getResponse().getPaymentMethods().getBankAccountDetails() != null &&
                paymentMethodsResponse.getResponse().getPaymentMethods().getBankAccountDetails().getPaymentItem() != null;
    }

    /**
     * Returns false for a null or empty list or a lone CASH category; any other list reaches the
     * last line with size of at least 1, which gives true.
     */
    private boolean needsDivider(@Nullable List<PaymentCategory> paymentCategories) {
        boolean isEmpty = ListUtils.isNullOrEmpty(paymentCategories);
        if (isEmpty) {
            return false;
        }

        if (paymentCategories.size() == 1 && paymentCategories.get(0).getPaymentTypeEnum() == com.zomato.library.payments.method.PaymentCategory.CASH) {
            return false;
        }
        return isEmpty || paymentCategories.size() >= 1;
    }

    private void addDivider(ArrayList<TypedItem> items) {
        items.add(new PaymentDividerItem());
    }

    private void addText(ArrayList<TypedItem> items, String title) {
        items.add(new PaymentTextItem(title));
    }

    /**
     * For each category, used instruments are added first, then that category's wallets and
     * offline methods.
     */
    private void addUsedPayments(ArrayList<TypedItem> items, List<PaymentCategory> paymentCategories) {
        if (paymentCategories == null) return;
        for (PaymentCategory data : paymentCategories) {
            linkUsedPayments(data.getSubtypes(), data.getUserUsedPayments());
            addUsedPaymentItems(items, data);
            addCategoryOptions(items, data, true);
        }
    }

    /**
     * One used payment can add up to three rows, in the order bank, card, then UPI. A UPI row also
     * needs at least one subtype, from which it takes its type and payment category.
     */
    private void addUsedPaymentItems(ArrayList<TypedItem> items, PaymentCategory data) {
        if (!ListUtils.isNullOrEmpty(data.getUserUsedPayments())) {
            for (UserUsedPayment payment : data.getUserUsedPayments()) {
                Bank bank = payment.getBank();
                if (bank != null) {
                    addBankItem(items, bank);
                }
                SavedCard card = payment.getCard();
                if (card != null) {
                    addCardItem(items, card);
                }

                UpiOption upiOption = payment.getUpiOption();
                if (upiOption != null && !ListUtils.isNullOrEmpty(data.getSubtypes())) {
                    PaymentSubtype subTypeData = data.getSubtypes().get(0);
                    if (subTypeData != null) {
                        upiOption.setType(subTypeData.getType());
                        // addHeader true means that on the accounts page getPaymentIcon reads the
                        // subtype's payment category, so that category must be non-null there.
                        addUpiItem(items, upiOption, subTypeData.getPaymentType(), true);
                    }
                }
            }
        }
    }

    /**
     * UPI rows always get priority 5 and take their enabled state from the option itself.
     */
    private void addUpiItem(ArrayList<TypedItem> items, UpiOption upiOption, com.zomato.library.payments.method.PaymentCategory paymentType, boolean addHeader) {
        items.add(new PaymentOptionBuilder()
                .setIconUrl(upiOption.getImageUrl())
                .setTitle(upiOption.getName())
                .setSubtitle(upiOption.getSubtitle())
                .setDescription(upiOption.getDescription())
                .setSubtitleColor(TextUtils.isEmpty(upiOption.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(upiOption.getSubtitleColor()))
                .setDescriptionColor(TextUtils.isEmpty(upiOption.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(upiOption.getDescriptionColor()))
                .setFirstInSection(consumeHeaderFlag())
                .setAction(upiOption)
                .setEnabled(PaymentUtils.isActiveInstrument(upiOption))
                .setPriority(5)
                .setRightIcon(getPaymentIcon(addHeader, paymentType))
                .setLoading(true)
                .build());
    }

    /**
     * Card rows get priority 2, with three dots only when source is "accounts_page".
     */
    private void addCardItem(ArrayList<TypedItem> items, SavedCard card) {
        items.add(new PaymentOptionBuilder()
                .setIconUrl(card.getImageUrl())
                .setTitle(card.getCardName())
                .setSubtitle(card.getSubtitle())
                .setDescription(card.getDescription())
                .setSubtitleColor(TextUtils.isEmpty(card.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(card.getSubtitleColor()))
                .setDescriptionColor(TextUtils.isEmpty(card.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(card.getDescriptionColor()))
                .setFirstInSection(consumeHeaderFlag())
                .setLoading(true)
                .setRightIcon(ResourceUtils.getString(isNotAccountsPage() ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical))
                .setCard(card)
                .setPriority(2)
                .setEnabled(PaymentUtils.isActiveInstrument(card))
                .setHighlightColor(ResourceUtils.getColor(R.color.color_red))
                .build());
    }

    private void addBankItem(ArrayList<TypedItem> items, Bank bank) {
        items.add(new PaymentOptionBuilder()
                .setIconUrl(TextUtils.isEmpty(bank.getImageUrl()) ? "drawable://" + R.drawable.netbanking : bank.getImageUrl())
                .setTitle(bank.getName())
                .setSubtitle(bank.getSubtitle())
                .setDescription(bank.getDescription())
                .setSubtitleColor(TextUtils.isEmpty(bank.getSubtitleColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(bank.getSubtitleColor()))
                .setDescriptionColor(TextUtils.isEmpty(bank.getDescriptionColor()) ? ResourceUtils.getColor(R.color.z_text_color) : UiUtils.parseColorSafe(bank.getDescriptionColor()))
                .setLoading(true)
                .setFirstInSection(consumeHeaderFlag())
                .setRightIcon(ResourceUtils.getString(isNotAccountsPage() ? R.string.iconfont_proceed : R.string.iconfont_three_dots_vertical))
                .setBank(bank)
                .setEnabled(PaymentUtils.isActiveInstrument(bank))
                .setPriority(1)
                .setHighlightColor(ResourceUtils.getColor(R.color.color_red))
                .build());
    }

    /**
     * Decided by the bundle's source string, not by the accountsPage flag.
     */
    private boolean isNotAccountsPage() {
        return !Objects.equals(source, "accounts_page");
    }

    /**
     * Both methods receive server text when there is any; many failure paths pass null, so
     * onFailure must accept a null message.
     */
    public interface ResultCallback {
        void onSuccess(String success);

        void onFailure(String error);
    }

    // Swaps wallet options over to the refreshed wallets, carrying over their display data.
    public List<TypedItem> updateWalletBalances(List<TypedItem> rawData) {
        // Changes the given list in place and returns it. Only rows with priority 3 or 4 that
        // carry a wallet are matched by id against the refreshed wallets.
        for (TypedItem item : rawData) {
            if (item instanceof PaymentOption) {
                PaymentOption option = (PaymentOption) item;
                if (option != null) {
                    Wallet wallet = option.getWallet();
                    if (wallet != null && (option.getPriority() == 3 || option.getPriority() == 4)) {
                        for (Wallet w : getWallets()) {
                            if (w.getId() == wallet.getId()) {
                                // The refreshed wallet replaces the old one in the row, and the
                                // old wallet's recharge flag, description, subtitle, their colours
                                // and popup are copied onto it, because the refresh result lacks
                                // the subtype-supplied fields that addWalletItem set.
                                option.setWallet(w);
                                w.setRechargeAvailable(wallet.getRechargeAvailable());
                                // The row subtitle is rebuilt from the refreshed title and label,
                                // for example "Wallet (80)", or just the title for
                                // postpaid_wallet.
                                option.setSubtitle(w.getType().equals("postpaid_wallet") ? w.getTitle() : String.format("%s (%s)", w.getTitle(), w.getDisplayLabel()));
                                w.setDescription(wallet.getDescription());
                                w.setDescriptionColor(wallet.getDescriptionColor());
                                w.setSubtitle(wallet.getSubtitle());
                                w.setSubtitleColor(wallet.getSubtitleColor());
                                w.setPopupData(wallet.getPopupData());
                                break;
                            }
                        }
                    }
                }
                // Every PaymentOption is deselected, wallet or not, matched or not.
                option.setSelected(false);
            }
        }

        return rawData;
    }

    /**
     * Returns the live list that refreshWallets clears and refills.
     */
    public List<Wallet> getWallets() {
        return wallets;
    }

    @NonNull
    public BankDetails getAddBankRequest() {
        // Uses the city id from the last fetch, which is 0 if the bundle had none.
        return new BankDetails(cityId);
    }

    /**
     * Called by create before the instance is returned, so the flag is set before any fetch can
     * finish.
     */
    public void setAccountsPage(boolean accountsPage) {
        this.accountsPage = accountsPage;
    }
}
