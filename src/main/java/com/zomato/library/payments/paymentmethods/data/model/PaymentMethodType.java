package com.zomato.library.payments.paymentmethods.data.model;

/**
 * The kind of a bank the cart holds: a net-banking bank or a bank-transfer bank. The key is the
 * payment method type the server uses for it.
 */
public enum PaymentMethodType {
    BANK("netbanking"),
    BANK_TRANSFER("bank_transfer");

    private final String key;

    PaymentMethodType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
