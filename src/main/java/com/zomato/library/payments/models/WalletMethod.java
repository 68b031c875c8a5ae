package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Outcome of removing or linking a wallet; a linked wallet comes with it.
 */
public class WalletMethod implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("wallet")
    private com.zomato.library.payments.wallets.Wallet wallet;

    public com.zomato.library.payments.wallets.Wallet getWallet() {
        return wallet;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The reply, with its outcome under "result".
     */
    public static class WalletResponse implements Serializable {
        @Expose
        @SerializedName("result")
        WalletMethod result;

        public WalletMethod getResult() {
            return result;
        }
    }
}
