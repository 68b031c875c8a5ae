/*
 * Models one bank as Gson reads it from a payment reply and as it travels between screens as a
 * Serializable extra. Besides the served fields it holds a selection flag and, for banks made with
 * a payment category, that category. The popup getters turn the optional popup data into ready
 * dialog texts. They fall back to empty strings for the title and message and to the app's OK and
 * Cancel strings for the buttons.
 */
package com.zomato.library.payments.banks;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.data.model.CardPopupData;
import com.zomato.library.payments.method.PaymentCategory;
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption;
import java.io.Serializable;

/**
 * A bank for net banking or bank transfer. A bank may stand under a parent bank, whose
 * "popular" flag then places it in the bank picker.
 */
public class Bank implements PaymentOption, Serializable {

    @Expose
    @SerializedName("bank_id")
    private int bankId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("subtitle_color")
    private String subtitleColor;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("description_color")
    private String descriptionColor;

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Kept as the served int and has no getter, so it is read directly as a field.
     */
    @Expose
    @SerializedName("popular")
    public int popular;

    /**
     * A bank of the same type, read from the nested object; null when the reply has none.
     */
    @Expose
    @SerializedName("parent_bank")
    private Bank parentBank;

    @Expose
    @SerializedName("popup_data")
    private CardPopupData popupData;

    /**
     * Written and read under _isSelected, so a selection made with setSelected survives a Gson
     * round trip.
     */
    @Expose
    @SerializedName("_isSelected")
    private boolean selected;

    public int getBankId() {
        return bankId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public int getStatus() {
        return status;
    }

    public Bank getParentBank() {
        return parentBank;
    }

    public CardPopupData getPopupData() {
        return popupData;
    }

    /**
     * Set only for a bank made as an empty holder of one kind (net banking or bank transfer); null
     * for a bank read from a reply.
     */
    private transient PaymentCategory paymentMethodType;

    /**
     * Used by Gson and for an empty bank; every field starts null, zero or false.
     */
    public Bank() {
    }

    /**
     * Makes a bank that carries only a category; all served fields stay empty.
     */
    public Bank(PaymentCategory paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }

    /**
     * Null for a bank built by Gson or the no-argument constructor, and after serialization,
     * because the field is transient and both Gson and Java serialization skip it.
     */
    public PaymentCategory getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setPopupData(CardPopupData popupData) {
        this.popupData = popupData;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The popup's message, or "" when there is none.
     */
    public String getPopupBody() {
        // Worked: popup data whose message is "" gives "", the same as having no popup data at
        // all.
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() : "";
    }

    public String getPopupTitle() {
        // Uses the same rule as the body: the served title, or "" when it is missing or empty.
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() : "";
    }

    public String getPopupPositiveLabel() {
        // Falls back to the OK string when there is no popup data or its positive text is empty.
        return popupData == null || TextUtils.isEmpty(popupData.getPositiveButtonText()) ? ResourceUtils.getString(R.string.ok) : popupData.getPositiveButtonText();
    }

    public String getPopupNegativeLabel() {
        // Falls back to the cancel string in the same cases.
        return popupData == null || TextUtils.isEmpty(popupData.getNegativeButtonText()) ? ResourceUtils.getString(R.string.dialog_cancel) : popupData.getNegativeButtonText();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * A bank as the bank list reply wraps it.
     */
    public static class Item implements Serializable {
        @Expose
        @SerializedName("bank")
        Bank bank;

        /**
         * Returns the wrapped bank, which is null when the reply's item has no bank object.
         */
        public Bank toBank() {
            return bank;
        }
    }
}
