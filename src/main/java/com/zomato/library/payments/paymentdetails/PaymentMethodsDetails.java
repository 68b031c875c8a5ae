package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.wallets.Wallet;

import java.io.Serializable;

/**
 * The payment part of a cart's reply (calculate cart, treats and tickets carts): the user's Zomato
 * credits wallet and the payment option the cart starts with. Either is null when its key is absent.
 */
public class PaymentMethodsDetails implements Serializable {

    @Expose
    @SerializedName("zomato_credits")
    private Wallet zomatoCredits;

    @Expose
    @SerializedName("selected_payment_option")
    private UserPaymentOption selectedPaymentOption;

    public Wallet getZomatoCredits() {
        return zomatoCredits;
    }

    public UserPaymentOption getSelectedPaymentOption() {
        return selectedPaymentOption;
    }
}
