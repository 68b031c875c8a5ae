package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.Wallet;

import java.io.Serializable;

/**
 * The saved instrument behind a payment option: one of a card, a netbanking bank, a wallet, a UPI
 * option or a bank-transfer bank; the others are null.
 */
public class PaymentInstrument implements Serializable {

    @Expose
    @SerializedName("card")
    private SavedCard card;

    @Expose
    @SerializedName("bank")
    private Bank bank;

    @Expose
    @SerializedName("wallet")
    private Wallet wallet;

    @Expose
    @SerializedName("upi_option")
    private UpiOption upiOption;

    @Expose
    @SerializedName("bank_transfer")
    private Bank bankTransferOption;

    public SavedCard getCard() {
        return card;
    }

    /**
     * The same card as getCard.
     */
    public SavedCard getSavedCard() {
        return card;
    }

    public Bank getBank() {
        return bank;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public UpiOption getUpiOption() {
        return upiOption;
    }

    public Bank getBankTransferOption() {
        return bankTransferOption;
    }
}
