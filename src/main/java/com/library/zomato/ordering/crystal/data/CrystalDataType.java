/*
 * Integer view-type codes for the order-tracking list items. Each item stores or returns one of
 * these, so a list can pick the matching view holder. The values must stay distinct, and no
 * constant here uses 8 or 18.
 */
package com.library.zomato.ordering.crystal.data;

public interface CrystalDataType {
    int PAGE_HEADER = 0;
    int TIMER = 1;
    int TIMELINE_ITEM = 2;
    int STATE_HAVE_RECVD_ITEM = 3;
    int STATE_WAS_ON_TIME_ITEM = 4;
    int STATE_WE_CALLING_RESTAURANT = 5;
    int SUGGESTED_RESTAURANTS = 6;
    int REFUND = 7;

    int VIEW_ALL_RESTAURANTS = 9;
    int RATING_STATUS_TEXT = 10;

    int CARD_OFFER_HEADER = 11;
    int CARD_OFFER = 12;
    int CRYSTAL_IMAGE = 13;

    int RESTAURANT_CALL_ITEM = 14;
    int ORDER_STATUS_ITEM = 15;
    int LOYALTY_ITEM = 16;
    int RIDER_RATING = 17;
    int TIP_PAID_ITEM = 19;
    int SEPARATOR = 20;

    int FOOD_RATING = 21;
    int RIDER_ITEM = 22;
    int SEPARATOR_HALF = 23;
    int TIP_ITEM = 24;
    int CHAT = 25;
    int SEPARATOR_NO_PADDING = 26;
    int SEPARATOR_TOP_PADDING = 27;
    int TOP_PADDING = 28;


}
