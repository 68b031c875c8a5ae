/*
 * Holds one earlier payment of the user as read from JSON, in the form of a bank, a saved card or
 * a UPI option, with each field null when its key is absent. Java serialization of a
 * PaymentCategory also writes these objects, which requires this class to be Serializable.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;

import java.io.Serializable;

public class UserUsedPayment implements Serializable {
    @Expose
    @SerializedName("bank")
    private Bank bank;
    @Expose
    @SerializedName("card")
    private SavedCard card;
    @Expose
    @SerializedName("upi_option")
    private UpiOption upiOption;

    public Bank getBank() {
        return bank;
    }

    public SavedCard getCard() {
        return card;
    }

    public UpiOption getUpiOption() {
        return upiOption;
    }
}
