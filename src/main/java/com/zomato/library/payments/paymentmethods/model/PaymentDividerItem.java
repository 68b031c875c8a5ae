/*
 * Marks a divider row in the payment list. It carries type 5 and no data.
 */
package com.zomato.library.payments.paymentmethods.model;

import com.zomato.ui.android.model.TypedItem;

public class PaymentDividerItem extends TypedItem {
    public PaymentDividerItem() {
        type = 5;
    }
}
