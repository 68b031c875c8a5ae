/*
 * Models a plain text row in the payment list: type 7 plus the message that PaymentTextViewHolder
 * shows.
 */
package com.zomato.library.payments.paymentmethods.model;

import com.zomato.ui.android.model.TypedItem;

public class PaymentTextItem extends TypedItem {
    String text;

    public PaymentTextItem(String text) {
        super(7);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
