/*
 * Drives the ordering account page: a presenter built in onCreate loads the page sections and
 * reports back through MyAccountsPageInterface, and the fragment turns those callbacks into a
 * recycler list, a loader or no-content overlay, toasts and screen launches. Taps on list items
 * arrive through the listener from getRvListener, which either hands the action to the presenter
 * (delete address, card, bank or wallet; mark a notification read) or opens another screen.
 * Results from the add-payment, card-verification and address screens return through
 * onActivityResult, matched by the request codes used to start them. The shared flag isRvActive
 * gates every section update and read, and context, activity and progressDialog exist only after
 * onActivityCreated.
 */
package com.library.zomato.ordering.order.accounts.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.treatsflow.TreatsActivity;
import com.library.zomato.ordering.order.ZFragmentContainerActivity;
import com.library.zomato.ordering.order.accounts.recyclerview.AccountPageRvAdapter;
import com.library.zomato.ordering.order.address.AddUserAddressActivity;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.utils.HomeRefreshLiveData;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.utils.ZUtil;
import com.library.zomato.zcardkit.CardFlowManager;
import com.library.zomato.zcardkit.model.CardEditModel;
import com.library.zomato.zcardkit.view.CardCallbacks;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.common.PaymentUtils;
import com.zomato.library.payments.common.PaymentsFragmentContainerActivity;
import com.zomato.library.payments.common.PaymentsSession;
import com.library.zomato.zcardkit.model.CardError;
import com.zomato.library.payments.paymentmethods.view.SelectAllPaymentActivity;
import com.zomato.library.payments.paymentmethods.view.SelectSavedPaymentMethodsActivity;
import com.zomato.library.payments.wallets.activity.WalletActivity;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.webview.PaymentWebviewActivity;
import com.zomato.ui.android.Helpers.LinearLayoutManager;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.viewmodel.fragment.BaseViewStubFragment;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;

/**
 * View side of the account page contract; it holds no page data of its own beyond the adapter, and
 * asks the presenter for cards, wallets, addresses and bundles by id.
 */
public class NewMyAccountPageFragment extends BaseViewStubFragment implements MyAccountsPageInterface {

    /**
     * Extra value for the ACTION key, sent when onActivityResult finds a saved card in the
     * returned extras.
     */
    private static final String ADDED = "ADDED";
    private static final String METHOD_TYPE = "METHOD_TYPE";
    private static final String ACTION = "ACTION";
    /**
     * Local broadcast action shared by sendPaymentBroadcast and the card rename callback, so
     * listeners for payment method changes get both.
     */
    private static final String PAYMENT_METHOD_CHANGED_BROADCAST = "PAYMENT_METHOD_CHANGED_BROADCAST";
    private static final String CARD = "CARD";

    /**
     * Created in onViewInflated; every view callback below reads it, so none may run before the
     * layout is inflated.
     */
    MyAccountPageViewHolder myAccountPageViewHolder;
    MyAccountPagePresenter myAccountPagePresenter;
    private ProgressDialog progressDialog;
    private AccountPageRvAdapter rvAdapter;
    private View rootView;
    /**
     * True only while the list is on screen; showFullLoader and showNoContentView set it to the
     * opposite of their argument, and onDestroy clears it so late presenter callbacks skip the
     * adapter.
     */
    private boolean isRvActive;

    /**
     * Both fields hold getActivity() and are set in onActivityCreated; toasts, popups and intents
     * built from them need that step to have run.
     */
    private Context context;
    private Activity activity;
    /**
     * Receives the order count for the bottom tab; onDestroy drops it so no call reaches a host
     * after the fragment is gone.
     */
    private AccountPageFragmentListener listener;
    /**
     * Fetched again on each rename for the current payments session id rather than kept from an
     * earlier session.
     */
    private CardFlowManager mCardKit;

    public void setListener(AccountPageFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is an anonymous subclass whose context is whatever activity hosts the
        // fragment at call time, so it follows attach and detach instead of holding a fixed
        // reference.
        myAccountPagePresenter = new MyAccountPagePresenter(NewMyAccountPageFragment.this) {
            @Override
            protected Context getContext() {
                return NewMyAccountPageFragment.this.getActivity();
            }
        };
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.new_my_account_page;
    }

    @Override
    public void onViewInflated(final View rootView, final Bundle savedInstanceState) {
        this.rootView = rootView;
        myAccountPageViewHolder = new MyAccountPageViewHolder(this.rootView);
        // The retry control on the overlay hides the no-content view and starts the presenter
        // again with the same fragment arguments, repeating the first load.
        myAccountPageViewHolder.overlayViewHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                showNoContentView(false);
                myAccountPagePresenter.start(getArguments());
            }
        });
        myAccountPagePresenter.start(getArguments());
        // Observation is bound to the fragment's lifecycle, and every emitted value, whatever the
        // string, triggers a full page refresh.
        HomeRefreshLiveData
                .get().observe(this, new Observer<String>() {
                    @Override public void onChanged(@Nullable final String s) {
                        myAccountPagePresenter.refreshAccountPage();
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        // The dialog cannot be cancelled by the user; it is only dismissed through
        // hideProgressDialog, which onDestroy calls.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(getString(R.string.ordersdk_loading));
        progressDialog.setCancelable(false);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request 900 comes from openSelectAllPaymentActivity; on success a card in the result
        // sends a CARD/ADDED broadcast, and the bank, which may be absent, goes to the presenter
        // either way.
        if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Bundle bundle = data.getExtras();
                Bank bank = (Bank) bundle.getSerializable("saved_bank");
                SavedCard card = (SavedCard) bundle.getSerializable("saved_card");
                if (null != card) {
                    sendPaymentBroadcast(CARD, ADDED);
                }
                myAccountPagePresenter.onNewBankAdded(bank);
            }
        } else if (requestCode == 910) {
            //from verification
            Bundle bundle = null;
            if (data != null) {
                bundle = data.getExtras();
            }
            // Result 998 shows the cancelled-transaction toast, 997 shows the message returned in
            // the extras if it is non-empty, and any other result code shows nothing.
            if (resultCode == 998) {
                showToastMsgShort(ResourceUtils.getString(R.string.payment_transaction_cancelled));
            } else if (resultCode == 997) {
                if (bundle != null && bundle.containsKey("message")) {
                    String msg = bundle.getString("message");
                    if(!TextUtils.isEmpty(msg))
                        showToastMsgShort(msg);
                }
            }
        } else if ((requestCode == 113 || requestCode == 112) && resultCode == Activity.RESULT_OK) {
            // an address added or edited: the page shows it on return
            myAccountPagePresenter.refreshAccountPage();
        }

    }

    @Override
    public void setUserDetails(final String userName, final String userImageUrl) {
        myAccountPageViewHolder.userName.setText(userName);
        // The name and avatar come from the presenter; the image is loaded straight into the
        // header view with no placeholder passed.
        ImageLoader.load(myAccountPageViewHolder.userImage,
                null, userImageUrl,
                2);
    }

    @Override
    public void initialDataLoaded(final ArrayList<TypedItem> items, int orderCount) {
        isRvActive = true;
        showFullLoader(false);
        myAccountPageViewHolder.recyclerView.setVisibility(View.VISIBLE);
        rvAdapter = new AccountPageRvAdapter(items);
        rvAdapter.setListener(getRvListener());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        myAccountPageViewHolder.recyclerView.setLayoutManager(layoutManager);
        myAccountPageViewHolder.recyclerView.setAdapter(rvAdapter);
        if (listener != null && isAdded()) {
            listener.updateBottomTabIcon(orderCount);
        }
    }

    @Override
    public void addressDeleteFailed() {
        showErrorStateToast();
    }

    @Override
    public void refreshPaymentsFailed() {
        showErrorStateToast();
    }

    @Override
    public void initialDataLoadFailed() {
        showNoContentView(true);
    }

    @Override
    public void refreshAddressesFailed() {
        showErrorStateToast();
    }

    @Override
    public void onRefreshFavOrderFailed() {
        showErrorStateToast();
    }

    @Override
    public void onRefreshOrderFailed() {
        showErrorStateToast();
    }

    @Override
    public void onRefreshSubscriptionsFailed() {
        showErrorStateToast();
    }

    @Override
    public void onSectionRefreshFailed() {
        showErrorStateToast();
    }

    @Override
    public void onNewBankAddSuccess(String msg) {
        showToastMsgShort(msg);
    }

    @Override
    public void onNewBankAddFailure() {
        showErrorStateToast();
    }

    @Override
    public void onAddCardVerificationRequired(
            CardError cardVerificationData) {
        openCardVerificationWebView(cardVerificationData);
    }

    @Override
    public void onNewCardAddFailure(String msg) {
        showToastMsgShort(msg);
    }

    /**
     * With show true the list is hidden, the overlay shows progress and the no-content view is
     * hidden; with show false the overlay and progress are hidden but the no-content flag is left
     * as it was.
     */
    @Override
    public void showFullLoader(final boolean show) {
        myAccountPageViewHolder.recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        myAccountPageViewHolder.overlayViewHolder.setVisible(show);
        myAccountPageViewHolder.overlayViewHolder.setProgressVisible(show);
        if (show) {
            myAccountPageViewHolder.overlayViewHolder.setNoContentVisible(!show);
        }
        isRvActive = !show;
    }

    /**
     * Mirror of showFullLoader: show true hides the list and progress and shows the empty state;
     * show false leaves the progress flag untouched.
     */
    @Override
    public void showNoContentView(final boolean show) {
        myAccountPageViewHolder.recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
        myAccountPageViewHolder.overlayViewHolder.setVisible(show);
        myAccountPageViewHolder.overlayViewHolder.setNoContentVisible(show);
        if (show) {
            myAccountPageViewHolder.overlayViewHolder.setProgressVisible(!show);
        }
        isRvActive = !show;
    }

    @Override
    public boolean isRvActive() {
        return isRvActive;
    }

    /**
     * Section refreshes are dropped while the loader or empty state is up, because the adapter may
     * not exist yet and the list is hidden.
     */
    @Override
    public void updateRecyclerView(final ArrayList<TypedItem> items,
                                   final int startIndex,
                                   final int itemCount) {
        // For example, a refresh of startIndex 4 and itemCount 2 is passed to the adapter only
        // after initialDataLoaded has set isRvActive true.
        if (isRvActive) {
            rvAdapter.updateDataInRange(items, startIndex, itemCount);
        }
    }

    @Override
    public void showToastMsgShort(final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResfreshNotificationsFailed() {
        showErrorStateToast();
    }

    /**
     * Returns null whenever the list is inactive, so the presenter must handle a missing section
     * while the loader or empty view is shown.
     */
    @Nullable
    @Override
    public ArrayList<TypedItem> getRvSectionItems(final int startIndex, final int itemCount) {
        return isRvActive ?
                rvAdapter.getDataInRange(startIndex, itemCount) : null;
    }

    @Override
    public void updateBottomTabIcon(int ordersSize) {
        if (listener != null && isAdded()) {
            listener.updateBottomTabIcon(ordersSize);
        }
    }

    /**
     * The blocker screen slides up from the bottom while the current screen stays in place, and
     * any extras in the bundle are copied onto the intent.
     */
    @Override
    public void openBlockerScreen(final Bundle bundle) {
        Intent intent = new Intent(activity, ZFragmentContainerActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim);
    }

    /**
     * Logout needs a live activity, so an invalid-token report after detach is ignored.
     */
    @Override
    public void onInvalidAccessToken() {
        if (getActivity() != null) {
            OrderSDK.getInstance().logout(getActivity());
        }
    }

    @Override
    public void onResume() {
        // The presenter is told of the resume before the framework's own onResume runs.
        myAccountPagePresenter.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Teardown order matters: list updates are disabled and the listener dropped first, so
        // presenter callbacks arriving while it shuts down touch neither the adapter nor the host.
        isRvActive = false;
        listener = null;
        hideProgressDialog();
        myAccountPagePresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * Looks up the saved card by id through the presenter and opens the card kit's edit flow for
     * it; if no card matches, or the fragment is detached, nothing happens.
     */
    private void openRenameCardView(final int id) {
        mCardKit = CardFlowManager.Companion.getInstance(PaymentsSession.getInstance().getSessionId());
        if (getActivity() != null) {
            SavedCard card = myAccountPagePresenter.getCardById(id);
            if (card != null) {
                CardEditModel model = PaymentUtils.toZCardModel(card);
                mCardKit.startEditCard(getActivity(), model, new CardCallbacks.CardEditCallback() {
                    @Override
                    public void onCardEdited(String cardId) {
                        // A successful rename sends the payment-changed broadcast with no extras,
                        // and only while the fragment is still attached; failures are silently
                        // ignored.
                        if (getActivity() != null && isAdded()) {
                            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(new Intent(PAYMENT_METHOD_CHANGED_BROADCAST));
                        }
                    }

                    @Override
                    public void onCardEditFailed(String cardId) { }
                });
            }
        }
    }

    /**
     * Maps each list tap either to a presenter action or to a screen launch; every popup handler
     * below returns false after acting.
     */
    private AccountPageRvAdapter.AccountPageRvItemClickListener getRvListener() {
        return new AccountPageRvAdapter.AccountPageRvItemClickListener() {

            @Override
            public void onNotificationItemClicked(final String notificationId, final String notificationLink) {
                // Marking as read and opening the link are independent: an item with an id but a
                // blank link is marked read and nothing opens, and a link is trimmed before it is
                // used as a deeplink.
                if(notificationId != null) {
                    myAccountPagePresenter.markNotificationAsRead(notificationId);
                }
                if(notificationLink != null && notificationLink.trim().length() > 0) {
                    String link = notificationLink.trim();
                    OrderSDK.getInstance().triggerDeeplink(activity, link);
                }
            }

            @Override
            public void onViewAllNotificationClick() {
                openNotificationActivity();
            }

            @Override
            public void onSavedAddressClick(final int id, final int position, final View v) {
                // Address rows open a popup anchored to the tapped view; edit reopens the address
                // form with request 112 and the presenter's copy of that address, and delete is
                // left to the presenter.
                PopupMenu popupMenu = new PopupMenu(context, v, Gravity.END);
                popupMenu.inflate(R.menu.account_page_address_options);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int itemId = item.getItemId();
                        if (itemId == R.id.action_edit) {
                            openAddAddressActivity(id, position);

                        } else if (itemId == R.id.action_delete) {
                            myAccountPagePresenter.deleteAddress(id);

                        }
                        return false;
                    }
                });
                popupMenu.show();
            }

            @Override
            public void onViewAllAddressClick() {
                openUserAddressActivity();
            }

            @Override
            public void onAddAddressClick() {
                openAddAddressActivity();
            }

            @Override
            public void onSavedPaymentClick(final int id, final int position, final View v) {
                // The row type comes from the adapter by position; a "zomato_credit" row opens the
                // wallet screen directly with the presenter's credit bundle, and every other type
                // gets a popup chosen by the switch below.
                String type = rvAdapter.getPaymentMethodType(position);
                if(type.equals("zomato_credit")) {
                    Intent intent = new Intent(getActivity(), WalletActivity.class);
                    intent.putExtras(myAccountPagePresenter.getZomatoCreditBundle());
                    startActivity(intent);
                } else {
                    PopupMenu popupMenu = new PopupMenu(context, v, Gravity.END);
                    switch (type) {
                        case "card":
                            popupMenu.inflate(R.menu.account_page_card_option);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.action_rename_card) {
                                        openRenameCardView(id);

                                    } else if (itemId == R.id.action_delete_card) {
                                        myAccountPagePresenter.deleteCard(id);

                                    }
                                    return false;
                                }
                            });
                            break;
                        // Bank rows offer only removal, which the presenter performs by id.
                        case "bank":
                            popupMenu.inflate(R.menu.account_page_bank_options);
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.action_remove_bank) {
                                        myAccountPagePresenter.deleteBank(id);

                                    }
                                    return false;
                                }
                            });
                            break;
                        case "wallet": {
                            popupMenu.inflate(R.menu.account_page_wallet_options);
                            // The wallet menu is tailored before it is shown: for a
                            // "postpaid_wallet" the recharge entry is hidden and the remove entry
                            // is retitled, provided both items exist in the inflated menu.
                            Wallet wallet = myAccountPagePresenter.getWalletById(id);
                            Menu mainMenu = popupMenu.getMenu();
                            MenuItem rechargeItem = mainMenu.findItem(R.id.action_recharge_wallet);
                            MenuItem removeItem = mainMenu.findItem(R.id.action_remove_wallet);
                            if ("postpaid_wallet".equals(wallet.getWalletType()) && rechargeItem != null) {
                                rechargeItem.setVisible(false);
                                if (removeItem != null) {
                                    removeItem.setTitle(ResourceUtils.getString(R.string.order_remove_account));
                                }
                            }
                            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    int itemId = item.getItemId();
                                    if (itemId == R.id.action_recharge_wallet) {
                                        // Recharge opens the payments container with a bundle the
                                        // presenter builds for this wallet id; this screen is not
                                        // started for a result.
                                        Intent intent = new Intent(getActivity(), PaymentsFragmentContainerActivity.class);
                                        intent.putExtras(myAccountPagePresenter.getWalletRechargeBundle(id));
                                        startActivity(intent);

                                    } else if (itemId == R.id.action_remove_wallet) {
                                        myAccountPagePresenter.deleteWallet(id);

                                    }
                                    return false;
                                }
                            });
                            break;
                        }
                    }
                    popupMenu.show();
                }
            }

            @Override
            public void onViewAllSavedPaymentClick() {
                openSelectSavedPaymentActivity();
            }

            @Override
            public void onAddPaymentClick() {
                openSelectAllPaymentActivity();
            }

            @Override
            public void onFavOrderClick(final int orderId, final int position) {
                CrystalInitHelper.fireCrystalInitHelper(activity, orderId);
            }

            @Override
            public void onViewAllFavOrders() {
                openUserFavouriteOrdersActivity();
            }

            @Override
            public void onOrderClick(final int orderId, final int position) {
                CrystalInitHelper.fireCrystalInitHelper(activity, orderId);
            }

            @Override
            public void onViewAllOrders() {
                openUserOrdersActivity();
                // Besides opening the full order history, a CleverTap event is pushed with default
                // properties and an empty Page_Source value.
                CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties("Your_Orders_Card_Tapped")
                        .addParam("Page_Source", ""));

            }

            @Override
            public void onFeedbackClick() {
                OrderSDK.getInstance().feedback(activity);
            }

            @Override
            public void onFreeMealClick() {
                OrderSDK.getInstance().referral(context);
            }

            @Override
            public void onAboutClick() {
                OrderSDK.getInstance().aboutUs(activity);
            }

            @Override
            public void onRateUsClick() {
                OrderSDK.getInstance().rateUs(activity);
            }

            @Override
            public void onChatClicked() {
                startChat();
            }

            @Override
            public void onSignOutClick() {
                signOutUser();
            }

            @Override
            public void onTreatsClick(final String subscriptionId) {
                openBuyTreatsActivity(subscriptionId);
            }

            @Override
            public void onLoyaltyClick(final String infoLink) {
                AppUtils.openUrl(getActivity(), infoLink);
                // Opens the loyalty info link, then records the tap together with the name of the
                // current place from LocationKit.
                ZTracker.trackLoyaltyAccountTapped(LocationKit.Companion.getPlace().getPlaceName());
            }


            @Override public void onLoginClicked() {
                // Login is opened with the REFRESH action, so the page is expected to reload once
                // the user signs in.
                ZUtil.openLogin(getActivity(), UserLoggedInAction.REFRESH);
            }
        };
    }

    private void startChat() {
        // Chat opens with a fixed configuration key.
        ZUtil.navigateToChat(getActivity(), "o2_config");
    }

    @Override
    public void onUnreadNotification() {

    }

    @Override
    public void updateChatCount(final int count) {

    }

    private void openNotificationActivity() {
        OrderSDK.getInstance().showNotifications(activity);
    }

    private void openUserAddressActivity() {
        startActivity(new Intent(context, UserAddressesActivity.class));
    }

    /**
     * Adding a new address uses request 113 and editing uses 112; onActivityResult refreshes the
     * page for either code when the result is RESULT_OK.
     */
    private void openAddAddressActivity() {
        Intent addressIntent = new Intent(context, AddUserAddressActivity.class);
        addressIntent.putExtra("address_source", "Account");
        startActivityForResult(addressIntent, 113);

    }

    private void openAddAddressActivity(final int id, final int position) {
        Intent addressIntent = new Intent(context, AddUserAddressActivity.class);
        addressIntent.putExtra("address_source", "Account");
        addressIntent.putExtra("userAddress", myAccountPagePresenter.getUserAddressById(id));
        startActivityForResult(addressIntent, 112);
    }

    /**
     * Opened without a result, so returning from this screen does not trigger a refresh through
     * onActivityResult.
     */
    private void openSelectSavedPaymentActivity() {
        Intent intent = new Intent(context, SelectSavedPaymentMethodsActivity.class);
        intent.putExtra("source", "accounts_page");
        startActivity(intent);
    }

    /**
     * Started for result 900, which onActivityResult handles by reading back the saved card or
     * bank.
     */
    private void openSelectAllPaymentActivity() {
        Intent intent = new Intent(context, SelectAllPaymentActivity.class);
        intent.putExtra("source", "accounts_page");
        startActivityForResult(intent, 900);
    }

    /**
     * Builds the verification page from the card error's track id, checkout URL and response URL,
     * and starts it from the host activity with request 910.
     */
    private void openCardVerificationWebView(CardError cardVerificationData) {
        Bundle extras = new Bundle();
        extras.putString("track_id", cardVerificationData.getTrackId());
        extras.putString("checkout_url", cardVerificationData.getCheckoutUrl());
        extras.putString("response_url", cardVerificationData.getResponseUrl());
        extras.putString("title",
                ResourceUtils.getString(R.string.payment_card_verification));
        Intent intent = new Intent(activity, PaymentWebviewActivity.class);
        intent.putExtras(extras);
        activity.startActivityForResult(intent, 910);
    }

    /**
     * The full history and the favourites view share one activity and differ only in the history
     * type passed.
     */
    private void openUserOrdersActivity() {
        OrderHistoryActivity.start(getActivity(), OrderHistoryType.ALL);
    }

    private void openUserFavouriteOrdersActivity() {
        OrderHistoryActivity.start(getActivity(), OrderHistoryType.FAVORITES);
    }

    private void openBuyTreatsActivity(final String subscriptionId) {
        Intent treatsActivityIntent = new Intent(getActivity(), TreatsActivity.class);
        // The subscription id is attached only when non-empty; otherwise the treats screen opens
        // without extras.
        if (!TextUtils.isEmpty(subscriptionId)) {
            Bundle bundle = new Bundle();
            bundle.putString("subscriptionid", subscriptionId);
            treatsActivityIntent.putExtras(bundle);
        }
        startActivity(treatsActivityIntent);
    }

    private void signOutUser() {
        // Sign-out needs confirmation: the positive button dismisses the dialog and then logs out
        // through the SDK, and the negative button only dismisses it.
        new CustomDialog.Builder(activity)
                .setTitle(ResourceUtils.getString(R.string.logout))
                .setMessage(ResourceUtils.getString(R.string.logout_confirm))
                .setPositiveButtonText(ResourceUtils.getString(R.string.logout_caps))
                .setNegativeButtonText(ResourceUtils.getString(R.string.cancel_caps))
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(final CustomDialog dialog) {
                        dialog.dismiss();
                        OrderSDK.getInstance().logout(activity);
                    }

                    @Override
                    public void onNegativeButtonClicked(final CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * A single failure toast for every refresh and delete callback; the message depends on
     * connectivity at the moment of failure, not on the cause of the error.
     */
    private void showErrorStateToast() {
        if (!NetworkUtils.isNetworkConnected(context)) {
            showToastMsgShort(ResourceUtils.getString(R.string.emptycases_no_internet));
        } else {
            showToastMsgShort(ResourceUtils.getString(R.string.error_try_again));
        }
    }

    /**
     * Guards against showing twice or before onActivityCreated has built the dialog.
     */
    private void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Safe to call from onDestroy even if the dialog was never created or never shown.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The broadcast goes through the payments session's context rather than this fragment's,
     * carrying the method type and action extras; onActivityResult sends CARD with ADDED.
     */
    private void sendPaymentBroadcast(final String paymentType, final String status) {
        Intent intent = new Intent(PAYMENT_METHOD_CHANGED_BROADCAST);
        intent.putExtra(METHOD_TYPE, paymentType);
        intent.putExtra(ACTION, status);
        LocalBroadcastManager.getInstance(PaymentsSession.getInstance().getContext()).sendBroadcast(intent);
    }

}
