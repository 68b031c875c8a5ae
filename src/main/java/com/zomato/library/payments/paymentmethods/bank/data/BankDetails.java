package com.zomato.library.payments.paymentmethods.bank.data;

import java.io.Serializable;

/**
 * What adding the user's bank account needs to know up front: the city the payment methods were
 * loaded for.
 */
public class BankDetails implements Serializable {

    private final int cityId;

    public BankDetails(int cityId) {
        this.cityId = cityId;
    }

    public int getCityId() {
        return cityId;
    }
}
