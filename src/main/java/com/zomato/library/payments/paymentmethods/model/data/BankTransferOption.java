/*
 * Gson model of a bank transfer payment: the account to pay into sits in the nested
 * AccountDetails, and the other fields are the texts and link shown with it. No field has a
 * setter, and any key the reply lacks leaves its field null.
 */
package com.zomato.library.payments.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A bank transfer to make for a payment: the account to pay into, the amount (as text and in
 * whole units), and the instructions.
 */
public class BankTransferOption implements Serializable {

    @Expose
    @SerializedName("account_details")
    private AccountDetails accountDetails;

    @Expose
    @SerializedName("transfer_amount_text")
    private String transferAmountText;

    /**
     * A boxed Integer, so a reply without "amount" gives null rather than 0; unboxing getAmount()
     * into an int then throws a NullPointerException.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;

    @Expose
    @SerializedName("transfer_instruction_url")
    private String transferInstructionUrl;

    @Expose
    @SerializedName("transfer_instruction_text")
    private String transferInstructionText;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public String getTransferAmountText() {
        return transferAmountText;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getTransferInstructionUrl() {
        return transferInstructionUrl;
    }

    public String getTransferInstructionText() {
        return transferInstructionText;
    }

    /**
     * The account to pay into, with the labels to show beside it and how long it stays valid.
     */
    public static class AccountDetails implements Serializable {
        /**
         * Each value has a matching title field holding the label shown beside it, such as
         * accountNameTitle for accountName; being a static nested class, it needs no enclosing
         * BankTransferOption instance to be created.
         */
        @Expose
        @SerializedName("account_name")
        private String accountName;

        @Expose
        @SerializedName("account_number")
        private String accountNumber;

        @Expose
        @SerializedName("account_name_title")
        private String accountNameTitle;

        @Expose
        @SerializedName("account_number_title")
        private String accountNumberTitle;

        @Expose
        @SerializedName("account_expiry_text")
        private String accountExpiryText;

        public String getAccountName() {
            return accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAccountNameTitle() {
            return accountNameTitle;
        }

        public String getAccountNumberTitle() {
            return accountNumberTitle;
        }

        public String getAccountExpiryText() {
            return accountExpiryText;
        }
    }
}
