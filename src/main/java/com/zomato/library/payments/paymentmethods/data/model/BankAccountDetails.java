package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user's bank account for refunds, as the payment methods reply carries it.
 */
public class BankAccountDetails implements Serializable {

    @Expose
    @SerializedName("payment_item")
    private PaymentItem paymentItem;

    @Expose
    @SerializedName("footer_visible")
    private int footerVisible;

    public PaymentItem getPaymentItem() {
        return paymentItem;
    }

    public boolean isFooterVisible() {
        return footerVisible == 1;
    }
}
