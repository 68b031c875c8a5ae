/*
 * Holds the parsed status and message of a bank-account call, wrapped by BankAccountResponse under
 * the "result" key. AddBankActivity calls getResult and then isSuccess on this class.
 */
package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Outcome of removing the user's bank account.
 */
public class BankAccountResult implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Matches "success" ignoring case, so "SUCCESS" also passes. Because the constant is the
     * receiver, a null status gives false rather than throwing.
     */
    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }

    /**
     * The reply, with its outcome under "result".
     */
    public static class BankAccountResponse implements Serializable {
        @Expose
        @SerializedName("result")
        BankAccountResult result;

        public BankAccountResult getResult() {
            return result;
        }
    }
}
