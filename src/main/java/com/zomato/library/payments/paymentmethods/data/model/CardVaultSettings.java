package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Where new cards are kept: the vault the card kit saves them in.
 */
public class CardVaultSettings implements Serializable {

    @Expose
    @SerializedName("vault")
    private String upiId;

    public String getUpiId() {
        return upiId;
    }
}
