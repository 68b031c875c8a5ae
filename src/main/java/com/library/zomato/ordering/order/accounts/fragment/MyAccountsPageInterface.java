/*
 * Declares what the account page view offers to the code that loads its data. This covers
 * supplying and redrawing list items, reporting the outcome of the first load, and one failure
 * callback for each refreshed section. It also covers updates to the user details, the full
 * loader, toasts, card and bank adding, the blocker screen and the badges.
 */
package com.library.zomato.ordering.order.accounts.fragment;

import android.os.Bundle;

import com.library.zomato.zcardkit.model.CardError;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public interface MyAccountsPageInterface {

    ArrayList<TypedItem> getRvSectionItems(int index, int limit);

    boolean isRvActive();

    /**
     * Takes the full item list together with a start index and a count, which mark out a range
     * within that list.
     */
    void updateRecyclerView(ArrayList<TypedItem> rvItems, int refreshItemsStart, int itemsCount);

    /**
     * Takes the loaded sections along with successCount, the count of successful loads.
     */
    void initialDataLoaded(ArrayList<TypedItem> sections, int successCount);

    void initialDataLoadFailed();

    void addressDeleteFailed();

    void onSectionRefreshFailed();

    void onRefreshSubscriptionsFailed();

    void onRefreshFavOrderFailed();

    void onInvalidAccessToken();

    void onResfreshNotificationsFailed();

    void onRefreshOrderFailed();

    void refreshPaymentsFailed();

    void refreshAddressesFailed();

    void setUserDetails(String name, String imageUrl);

    void showFullLoader(boolean show);

    void onUnreadNotification();

    void onNewCardAddFailure(String msg);

    void onNewBankAddSuccess(String msg);

    void onNewBankAddFailure();

    void showToastMsgShort(String msg);

    void onAddCardVerificationRequired(CardError paymentsVerificationData);

    void showNoContentView(boolean toShow);

    void openBlockerScreen(Bundle blockerScreenBundle);

    void updateChatCount(int unreadCount);

    void updateBottomTabIcon(int tabId);
}
