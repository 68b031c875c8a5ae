/*
 * Holds one wallet as Gson reads it from a server reply. Most fields have only getters. A few
 * display fields (image, subtitle, description, their colours, popup, recharge availability,
 * selection) also have setters, so other code can change what the wallet shows. currencySuffix
 * becomes a boolean here, while canRecharge, rechargeAvailable and status stay raw ints. The popup
 * getters fall back when popupData or its text is missing: title and body become "", and the
 * button labels become the ok and cancel strings. Item unwraps the {"wallet": ...} shape that list
 * replies use.
 */
package com.zomato.library.payments.wallets;

import android.text.TextUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.paymentmethods.data.model.CardPopupData;
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption;
import java.io.Serializable;

/**
 * A wallet the user pays from: Zomato credits, a linked third-party wallet or a postpaid account.
 */
public class Wallet implements PaymentOption, Serializable {

    /**
     * Gson leaves primitives at their field defaults when a key is absent, so a reply without
     * "wallet_id" gives 0.
     */
    @Expose
    @SerializedName("wallet_id")
    private int id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("wallet_type")
    private String walletType;

    @Expose
    @SerializedName("provider_id")
    private String providerId;

    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("display_label")
    private String displayLabel;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * balance is the number. balanceText is the server's display string, which
     * WalletSelectionFragment shows instead of formatting balance itself.
     */
    @Expose
    @SerializedName("balance")
    private double balance;

    @Expose
    @SerializedName("balance_text")
    private String balanceText;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("currency")
    private String currency;

    /**
     * Raw int read through getCurrencySuffix. Only 1 means true, so 0, a missing key or any other
     * number reads as false.
     */
    @Expose
    @SerializedName("currency_suffix")
    private int currencySuffix;

    @Expose
    @SerializedName("max_recharge_amount")
    private double maxRechargeAmount;

    @Expose
    @SerializedName("can_recharge")
    private int canRecharge;

    @Expose
    @SerializedName("recharge_available")
    private int rechargeAvailable;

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

    @Expose
    @SerializedName("popup_data")
    private CardPopupData popupData;

    /**
     * Selection state, changed by setSelected and read through isSelected, which PaymentOption
     * requires.
     */
    @Expose
    @SerializedName("_isSelected")
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getWalletType() {
        return walletType;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getBalance() {
        return balance;
    }

    public String getBalanceText() {
        return balanceText;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getMaxRechargeAmount() {
        return maxRechargeAmount;
    }

    public int getCanRecharge() {
        return canRecharge;
    }

    public int getRechargeAvailable() {
        return rechargeAvailable;
    }

    public void setRechargeAvailable(int rechargeAvailable) {
        this.rechargeAvailable = rechargeAvailable;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public int getStatus() {
        return status;
    }

    public CardPopupData getPopupData() {
        return popupData;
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
        // TextUtils.isEmpty treats null and "" alike, so a null popupData, a null message and an
        // empty message all give "".
        return popupData != null && !TextUtils.isEmpty(popupData.getMessage()) ? popupData.getMessage() : "";
    }

    public String getPopupTitle() {
        return popupData != null && !TextUtils.isEmpty(popupData.getTitle()) ? popupData.getTitle() : "";
    }

    public String getPopupPositiveLabel() {
        // The fallback label is resolved through ResourceUtils on each call. It is used when
        // popupData is null or its positive text is empty.
        return popupData == null || TextUtils.isEmpty(popupData.getPositiveButtonText()) ? ResourceUtils.getString(R.string.ok) : popupData.getPositiveButtonText();
    }

    public String getPopupNegativeLabel() {
        return popupData == null || TextUtils.isEmpty(popupData.getNegativeButtonText()) ? ResourceUtils.getString(R.string.dialog_cancel) : popupData.getNegativeButtonText();
    }

    /**
     * True when the currency symbol follows the amount.
     */
    public boolean getCurrencySuffix() {
        // For example, currencySuffix 1 gives true and 2 gives false.
        return currencySuffix == 1;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * A wallet as the wallets reply wraps it.
     */
    public static class Item implements Serializable {
        /**
         * Matches the nested list shape only. toWallet returns null when an entry lacks the
         * "wallet" key.
         */
        @Expose
        @SerializedName("wallet")
        Wallet wallet;

        public Wallet toWallet() {
            return wallet;
        }
    }
}
