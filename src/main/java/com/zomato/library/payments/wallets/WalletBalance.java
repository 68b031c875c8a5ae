/*
 * Reads the balance reply shaped {"response": {"balance": n}}. Gson fills Response, and
 * getWalletBalance returns the inner object, or null when "response" is missing.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A wallet's balance.
 */
public class WalletBalance implements Serializable {

    /**
     * Stays 0.0 when the key is absent.
     */
    @Expose
    @SerializedName("balance")
    private double balance;

    public double getBalance() {
        return balance;
    }

    /**
     * The balance reply.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        WalletBalance value;

        public WalletBalance getWalletBalance() {
            return value;
        }
    }
}
