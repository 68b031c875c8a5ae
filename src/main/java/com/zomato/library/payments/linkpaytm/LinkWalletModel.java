/*
 * Holds the values sent or received when a wallet is linked, each mapped by Gson to the snake_case
 * key in its @SerializedName. The class only stores values and checks nothing, so any String field
 * may be null when its key is missing. Implementing Serializable lets a whole instance travel in
 * an Intent or Bundle.
 */
package com.zomato.library.payments.linkpaytm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * What linking a wallet needs: the wallet's payment method type, category and name, and the
 * user's phone (with its country) and email.
 */
public class LinkWalletModel implements Serializable {

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("payment_category")
    private String paymentCategory;

    @Expose
    @SerializedName("display_text")
    private String displayText;

    /**
     * phone is stored apart from countryCode; nothing in this class joins them into one number.
     */
    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * countryId is a primitive int, so an absent "country_id" key leaves it at 0 rather than null,
     * and a reader cannot tell "not sent" from 0.
     */
    @Expose
    @SerializedName("country_id")
    private int countryId;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("email")
    private String email;

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    public String getPaymentCategory() {
        return paymentCategory;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
