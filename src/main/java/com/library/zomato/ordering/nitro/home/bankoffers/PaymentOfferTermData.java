/*
 * Carries the text of one terms line in the payment offer sheet and marks it as a
 * PAYMENT_OFFER_TERMS row.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.model.TypedItem;

public class PaymentOfferTermData extends TypedItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public PaymentOfferTermData(String title) {
        this.title = title;
    }

    @Override
    public int getType() {
        return PaymentOfferBottomSheetAdapter.PAYMENT_OFFER_TERMS;
    }
}
