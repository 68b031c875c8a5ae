/*
 * Describes one promo voucher as parsed from JSON: its id, code, texts, validity flag, discount,
 * expiry fields and an optional PromoAlert under disable_promo_field. Only getters are declared,
 * so the values come from Gson or from code in the same package.
 */
package com.zomato.library.payments.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoCoupon implements Serializable {
    @Expose
    @SerializedName("id")
    int voucherId;

    /**
     * Gson builds this class through its implicit no-argument constructor, so these empty-string
     * defaults remain when the key is absent from the JSON. Fields without an initializer stay
     * null or zero.
     */
    @Expose
    @SerializedName("description")
    String description = "";

    @Expose
    @SerializedName("code")
    String code = "";

    /**
     * Raw integer flag. isValid treats only 1 as valid, so 0, 2 or a missing key (which leaves 0)
     * all read as invalid.
     */
    @Expose
    @SerializedName("valid")
    int validFlag;

    @Expose
    @SerializedName("discount_amount")
    double discountAmount;

    @Expose
    @SerializedName("voucher_display_text")
    String voucherDisplayText;

    @Expose
    @SerializedName("bottom_text")
    String bottomText;

    @Expose
    @SerializedName("bottom_text_color")
    String bottomTextColor;

    @Expose
    @SerializedName("hint")
    String hint;

    @Expose
    @SerializedName("expiry_type")
    String expiryType = "";

    @Expose
    @SerializedName("expiry_date")
    String expiryDate = "";

    @Expose
    @SerializedName("expiry_count")
    String expiryCount = "";

    @Expose
    @SerializedName("discount_type")
    String discountType = "";

    @Expose
    @SerializedName("name")
    String name = "";

    /**
     * Nested dialog object, left null when the key is missing.
     */
    @Expose
    @SerializedName("disable_promo_field")
    PromoAlert disablePromoField;

    public int getVoucherId() {
        return voucherId;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public boolean isValid() {
        return validFlag == 1;
    }


    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getVoucherDisplayText() {
        return voucherDisplayText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public String getHint() {
        return hint;
    }

    public PromoAlert getDisablePromoField() {
        return disablePromoField;
    }
}
