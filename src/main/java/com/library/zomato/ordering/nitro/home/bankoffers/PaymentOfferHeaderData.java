/*
 * Immutable row model for the top of the payment offer list: its three strings are fixed at
 * construction, and getType reports the row's kind.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.model.TypedItem;

/**
 * The head of the payment offer sheet: the offer's image, title and subtitle.
 */
public class PaymentOfferHeaderData extends TypedItem {
    private final String image;
    private final String title;
    private final String subtitle;

    public PaymentOfferHeaderData(String image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getType() {
        // The type comes from the adapter's header constant rather than from a field, so every
        // instance reports the same type.
        return PaymentOfferBottomSheetAdapter.PAYMENT_OFFER_HEADER;
    }
}
