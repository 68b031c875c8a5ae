/*
 * Constants shared by the account page: tags for list sections, integer codes that name which part
 * to update, request and result codes, payment method strings, response strings and IDs for
 * setting rows.
 */
package com.library.zomato.ordering.order.accounts;

public class AccountConstants {

    /**
     * There is one tag for each kind of list section, and each tag's ordinal follows its place in
     * this declaration.
     */
    public enum RvSectionTag {
        RV_NOTIFICATION_ITEM, RV_ADDRESS_ITEM, RV_PAYMENT_ITEM, RV_SUBSCRIPTION_ITEM,
        RV_LOYALTY_ITEM, RV_FAV_ORDER_ITEM, RV_ORDER_ITEM, RV_SETTINGS_ITEM
    }

    /**
     * Update codes run from 1 to 9 with no gaps and are plain values, not bit flags; for example,
     * 2 | 3 gives 3, which is UPDATE_SUBSCRIPTION, so code 9 is its own value for payments and
     * subscriptions together.
     */
    public static final int UPDATE_ADDRESS = 1;
    public static final int UPDATE_PAYMENT = 2;
    public static final int UPDATE_SUBSCRIPTION = 3;
    public static final int UPDATE_INITIAL = 4;
    public static final int UPDATE_FAV_ORDER = 5;
    public static final int UPDATE_ORDER = 6;
    public static final int UPDATE_ALL_ORDER = 7;
    public static final int UPDATE_NOTIFICATION = 8;
    public static final int UPDATE_PAYMENT_AND_SUBSCRIPTION = 9;

    public static final String ONLINE_ORDER = "ONLINE_ORDER";

    public static final int ORDER_LIMIT = 10;
    /**
     * Result and request codes use the 111 to 115 block, which keeps them apart from the update
     * codes and the setting IDs.
     */
    public static final int RESULT_CODE_OK = 111;
    public static final int REQUEST_CODE_EDIT_ADDRESS = 112;
    public static final int REQUEST_CODE_ADD_ADDRESS = 113;
    public static final int REQUEST_CODE_EDIT_PAYMENT = 114;
    public static final int REQUEST_CODE_ADD_PAYMENT = 115;
    public static final String PAYMENT_METHOD_CARD = "card";
    public static final String PAYMENT_METHOD_WALLET = "wallet";
    public static final String PAYMENT_METHOD_ZOMATO_CREDIT = "zomato_credit";
    public static final String PAYMENTS_METHOD_BANK = "bank";
    public static final String INVALID_RESPONSE = "Invalid response";
    public static final String RESPONSE_FAILED = "failed";
    /**
     * This value ends in an s, unlike PAYMENT_METHOD_ZOMATO_CREDIT, so the two strings never
     * compare equal.
     */
    public static final String RESPONSE_WALLET_ZOMATO_CREDIT = "zomato_credits";

    /**
     * Setting IDs are consecutive from 900 to 904, above every other integer constant in this
     * class.
     */
    public static final int SETTING_FEEDBACK_ID = 900;
    public static final int SETTING_FREE_MEAL_ID = 901;
    public static final int SETTING_ABOUT_ID = 902;
    public static final int SETTING_CHAT_ID = 903;
    public static final int SETTING_DEBUG_SETTINGS_ID = 904;
}
