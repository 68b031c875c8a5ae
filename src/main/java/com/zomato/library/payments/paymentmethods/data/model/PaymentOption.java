package com.zomato.library.payments.paymentmethods.data.model;

/**
 * A payment instrument the user can pay with: a saved card, bank, wallet, UPI option or other
 * method.
 */
public interface PaymentOption {

    /**
     * Instruments that carry no selection state report false.
     */
    default boolean isSelected() {
        return false;
    }
}
