package com.library.zomato.ordering.newpromos;

import com.zomato.ui.android.model.TypedItem;

/**
 * A promo row: the voucher, whether it applies, and the restaurant, payment method and mode its
 * impressions and clicks are tracked with. The tracked flag keeps one impression per row.
 */
public class PromoVHData extends TypedItem {
    private final Voucher voucher;
    private final boolean valid;
    private final int resID;
    private final String paymentMethodType;
    private final String mode;
    private boolean tracked;

    public PromoVHData(Voucher voucher, boolean valid, int resID, String paymentMethodType, String mode) {
        this.voucher = voucher;
        this.valid = valid;
        this.resID = resID;
        this.paymentMethodType = paymentMethodType;
        this.mode = mode;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    public boolean isValid() {
        return valid;
    }

    public int getResID() {
        return resID;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getMode() {
        return mode;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }
}
