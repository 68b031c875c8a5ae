package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One entry of the credits history. The date is a Unix time in seconds; status is the colour of
 * the amount.
 */
public class CreditTransaction implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("reference")
    private String reference;

    @Expose
    @SerializedName("status")
    private int status;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getReference() {
        return reference;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A transaction as the credits reply wraps it.
     */
    public static class Item implements Serializable {
        @Expose
        @SerializedName("credit_transaction")
        CreditTransaction transaction;

        public CreditTransaction toCreditTransaction() {
            return transaction;
        }
    }
}
