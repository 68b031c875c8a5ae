/*
 * Single-method callback that delivers updated PaymentDetails when payment methods change.
 */
package com.library.zomato.ordering.listeners;

import com.zomato.library.payments.paymentdetails.PaymentDetails;

public interface PaymentMethodsChangedCallback {
    void paymentMethodsChanged(PaymentDetails paymentDetails);
}
