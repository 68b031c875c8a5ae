/*
 * Holds one promo code row with its title and subtitle as TitleText and its button and dash colors
 * as strings, which the view holder parses at bind time. getType routes the row to
 * PAYMENT_OFFER_CODE.
 */
package com.library.zomato.ordering.nitro.home.bankoffers;

import com.zomato.ui.android.model.TypedItem;
import com.zomato.zdatakit.restaurantModals.TitleText;

public class PaymentOfferPromoData extends TypedItem {
    private TitleText title;
    private TitleText subtitle;
    private String buttonColor;
    private String dashColor;

    public PaymentOfferPromoData(TitleText title, TitleText subtitle, String buttonColor, String dashColor) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonColor = buttonColor;
        this.dashColor = dashColor;
    }

    public TitleText getTitle() {
        return title;
    }

    public TitleText getSubtitle() {
        return subtitle;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getDashColor() {
        return dashColor;
    }

    @Override
    public int getType() {
        return PaymentOfferBottomSheetAdapter.PAYMENT_OFFER_CODE;
    }
}
