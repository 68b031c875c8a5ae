/*
 * Carries the body of the payment-methods response: the user's email, phone number, country ISD
 * code and country id, the payment categories with their subtypes, and the UPI options, banks,
 * bank transfer options, bank account details and card vault settings. Gson fills each field from
 * the key in its @SerializedName. An absent key leaves an object field null and leaves countryId
 * at 0.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.banks.BankTransferOption;

import java.util.List;

public class PaymentMethodsInfo {
    @Expose
    @SerializedName("upi_options")
    private List<UpiOptionWrapper> upiOptions;
    @Expose
    @SerializedName("banks")
    private List<Bank> banks;
    @Expose
    @SerializedName("card_vault_settings")
    private CardVaultSettings cardVaultSettings;
    @Expose
    @SerializedName("country_id")
    private int countryId;
    @Expose
    @SerializedName("country_isd_code")
    private String countryIsdCode;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("payment_categories")
    private List<PaymentCategory> paymentCategories;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("bank_account_details")
    private BankAccountDetails bankAccountDetails;
    @Expose
    @SerializedName("bank_transfer_options")
    private List<BankTransferOption> bankTransferOptions;

    public List<UpiOptionWrapper> getUpiOptions() {
        return upiOptions;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public CardVaultSettings getCardVaultSettings() {
        return cardVaultSettings;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getCountryIsdCode() {
        return countryIsdCode;
    }

    public String getEmail() {
        return email;
    }

    public List<PaymentCategory> getPaymentCategories() {
        return paymentCategories;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * May return null, for example when the response has no "bank_account_details" key, so check
     * it before use.
     */
    @Nullable
    public BankAccountDetails getBankAccountDetails() {
        return bankAccountDetails;
    }

    /**
     * Null when "bank_transfer_options" is absent, while an empty JSON array gives an empty list
     * instead.
     */
    @Nullable
    public List<BankTransferOption> getBankTransferOptions() {
        return bankTransferOptions;
    }
}
