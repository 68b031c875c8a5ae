/*
 * Holds a promo code row whose colors are already resolved color ints, unlike the color strings in
 * PaymentOfferPromoData. The view holder passes them straight to the button and reports the title
 * as the code on tap.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.model.TypedItem;

public class PromoOfferData extends TypedItem {
    private String title;
    private String subtitle;
    private int buttonColor;
    private int dashColor;

    public PromoOfferData(String title, String subtitle, int buttonColor, int dashColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonColor = buttonColor;
        this.dashColor = dashColor;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getDashColor() {
        return dashColor;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getType() {
        return PaymentOfferBottomSheetAdapter.PROMO_OFFER_CODE;
    }
}
