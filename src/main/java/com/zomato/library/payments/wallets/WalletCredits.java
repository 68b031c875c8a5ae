/*
 * Reads the credits reply shaped {"response": {"credits": n}}. Gson fills Response, and
 * getWalletCredits returns the inner object, or null when "response" is missing.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user's credits balance.
 */
public class WalletCredits implements Serializable {

    /**
     * Stays 0.0 when the key is absent.
     */
    @Expose
    @SerializedName("credits")
    private double credits;

    public double getCredits() {
        return credits;
    }

    /**
     * The credits reply.
     */
    public static class Response implements Serializable {
        @Expose
        @SerializedName("response")
        WalletCredits value;

        public WalletCredits getWalletCredits() {
            return value;
        }
    }
}
