package com.zomato.library.payments.paymentmethods.ui.model;

import com.zomato.ui.android.model.TypedItem;

/**
 * The row closing the saved methods list when the user's bank account footer is shown: type 6,
 * which PaymentMethodsAdapter draws as the add-bank row.
 */
public class PaymentSpacerItem extends TypedItem {
    public PaymentSpacerItem() {
        super(6);
    }
}
