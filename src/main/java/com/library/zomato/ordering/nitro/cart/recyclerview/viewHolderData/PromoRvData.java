/*
 * Holds the state of the promo code entry row in the cart: the coupon returned for it, an error
 * message, the entered code and flags for hiding the field, showing a default message, keeping the
 * underline colour and whether the row comes from an order. Apart from the coupon-aware
 * showDefaultMessage check everything is plain get and set, and getType is fixed to ITEM_PROMO.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.ui.android.model.TypedItem;

public class PromoRvData extends TypedItem {
    /**
     * Package-private, so classes in this package can read or change these without the accessors.
     */
    boolean shouldHidePromoField;
    String promoCodeEntered;
    String errorMessage;
    PromoCoupon zVoucher;
    boolean showDefaultMessage;
    boolean dontChangeUnderLineColor;
    boolean fromOrder = false;

    /**
     * showDefaultMessage, dontChangeUnderLineColor and fromOrder all start false; set them
     * afterwards if needed.
     */
    public PromoRvData(PromoCoupon zVoucher, String errorMessage, boolean shouldHidePromoField, String promoCodeEntered) {
        this.zVoucher = zVoucher;
        this.errorMessage = errorMessage;
        this.shouldHidePromoField = shouldHidePromoField;
        this.promoCodeEntered = promoCodeEntered;
    }

    /**
     * True only when the flag is set and no promo-field disable setting exists: with no coupon, or
     * a coupon whose getDisablePromoField() is null, the flag decides; any non-null disable
     * setting gives false even when the flag is true.
     */
    public boolean showDefaultMessage() {
        return (zVoucher == null
                || zVoucher.getDisablePromoField() == null) && showDefaultMessage;
    }

    public void setShowDefaultMessage(boolean showDefaultMessage) {
        this.showDefaultMessage = showDefaultMessage;
    }

    public PromoCoupon getzVoucher() {
        return zVoucher;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setzVoucher(PromoCoupon zVoucher) {
        this.zVoucher = zVoucher;
    }

    public boolean isShouldHidePromoField() {
        return shouldHidePromoField;
    }

    public void setShouldHidePromoField(boolean shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    public String getPromoCodeEntered() {
        return promoCodeEntered;
    }

    public void setPromoCodeEntered(String promoCodeEntered) {
        this.promoCodeEntered = promoCodeEntered;
    }


    public boolean isDontChangeUnderLineColor() {
        return dontChangeUnderLineColor;
    }

    public void setDontChangeUnderLineColor(boolean dontChangeUnderLineColor) {
        this.dontChangeUnderLineColor = dontChangeUnderLineColor;
    }

    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_PROMO;
    }

    public boolean isFromOrder() {
        return fromOrder;
    }

    public void setFromOrder(boolean fromOrder) {
        this.fromOrder = fromOrder;
    }
}
