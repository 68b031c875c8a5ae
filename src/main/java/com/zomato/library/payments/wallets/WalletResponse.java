/*
 * Gson fills this from the recharge reply, which is nested under "response" and unwrapped by
 * Envelope. WalletRechargeTask hands this object to its caller, or null when the call throws or
 * the body is missing. The object itself decides nothing from status.
 */
package com.zomato.library.payments.wallets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The reply to a wallet recharge: either a failure with its message, or the payment page to
 * complete the recharge on.
 */
public class WalletResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("checkout_url")
    private String checkoutUrl;

    @Expose
    @SerializedName("response_url")
    private String responseUrl;

    /**
     * Only 1 makes shouldShowMessage true. A missing key (0) or any other number means false.
     */
    @Expose
    @SerializedName("show_message")
    private int showMessage;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }

    public boolean shouldShowMessage() {
        return showMessage == 1;
    }

    /**
     * The recharge reply.
     */
    public static class Envelope implements Serializable {
        @Expose
        @SerializedName("response")
        WalletResponse value;

        public WalletResponse getWalletResponse() {
            return value;
        }
    }
}
