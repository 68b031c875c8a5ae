/*
 * Holds the row view-type codes and the subtype enums that the account page list rows share; each
 * row class implements it to reach them.
 */
package com.library.zomato.ordering.order.accounts.recyclerview.viewmodels;

public interface AccountPageRvAdapterDataType {

    int TYPE_SMALL_FOOTER = 11;
    int TYPE_COUNT_ITEM = 12;

    enum FOOTER_SUB_TYPE {FOOTER_NOTIFICATION, FOOTER_VIEW_ALL_ADDRESS, FOOTER_ADD_ADDRESS, FOOTER_VIEW_ALL_PAYMENT_METHOD,
        FOOTER_ADD_PAYMENT_METHOD, FOOTER_VIEW_ALL_FAV_ORDERS, FOOTER_VIEW_ALL_ORDERS, FOOTER_RATE_US, FOOTER_SIGN_OUT, FOOTER_CHAT, FOOTER_LOG_IN, FOOTER_FEEDBACK, FOOTER_FREE_MEAL,FOOTER_ABOUT};

    enum ITEM_SUB_TYPE {ITEM_SAVED_ADDRESS, ITEM_PAYMENT_METHOD, ITEM_TREATS, ITEM_LOYALTY, ITEM_FAV_ORDER, ITEM_ORDER}
}
