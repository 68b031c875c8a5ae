/*
 * Gson-mapped description of one offered method. The int flags from the reply become booleans by
 * comparison with 1, while status is returned as the raw int.
 */
package com.zomato.library.payments.paymentdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One way of paying offered on the payments page (cash, card, netbanking, a wallet), with
 * whether it is enabled (status 1), shown and rechargeable.
 */
public class PaymentMethod implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("display_text")
    private String displayText;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("disabled_message")
    private String disabledMessage;

    /**
     * visible, is_wallet and recharge_enabled are ints. An absent key leaves 0, so isVisible,
     * isWallet and isRechargeEnabled report false, and any value other than 1 also counts as
     * false.
     */
    @Expose
    @SerializedName("visible")
    private int visible;

    @Expose
    @SerializedName("is_wallet")
    private int wallet;

    @Expose
    @SerializedName("recharge_enabled")
    private int rechargeEnabled;

    public String getType() {
        return type;
    }

    public String getDisplayText() {
        return displayText;
    }

    public int getStatus() {
        return status;
    }

    public String getDisabledMessage() {
        return disabledMessage;
    }

    public boolean isVisible() {
        return visible == 1;
    }

    /**
     * populatePaymentMethodsCollection uses this flag to decide which methods are also copied into
     * walletPaymentMethods.
     */
    public boolean isWallet() {
        return wallet == 1;
    }

    public boolean isRechargeEnabled() {
        return rechargeEnabled == 1;
    }
}
