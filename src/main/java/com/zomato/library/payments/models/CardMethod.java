/*
 * Holds the status and message strings of a saved-method change. A caller parses the outer
 * CardResponse, whose "result" key holds a CardMethod. There is no success helper here, unlike
 * BankAccountResult, so the status string is read raw. getResult is null when "result" is absent.
 */
package com.zomato.library.payments.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Outcome of changing a saved payment method.
 */
public class CardMethod implements Serializable {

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
     * The reply, with its outcome under "result".
     */
    public static class CardResponse implements Serializable {
        @Expose
        @SerializedName("result")
        CardMethod result;

        public CardMethod getResult() {
            return result;
        }
    }
}
