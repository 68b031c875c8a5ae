package com.zomato.library.payments.banks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One bank the user can pay to by bank transfer.
 */
public class BankTransferOption implements Serializable {

    @Expose
    @SerializedName("bank")
    private Bank bank;

    public Bank getBank() {
        return bank;
    }
}
