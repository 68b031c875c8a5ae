package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.model.TypedItem;

/**
 * The footer that offers to call the restaurant: the text shown and the numbers to dial (":" separated).
 */
public class OrderSummaryCallData extends TypedItem {

    private final String text;
    private final String phoneNumbers;

    public OrderSummaryCallData(String text, String phoneNumbers) {
        this.text = text;
        this.phoneNumbers = phoneNumbers;
    }

    public String getText() {
        return text;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }
}
