/*
 * Collects PaymentOption values through chained setters and turns them into an option with build.
 * Unset fields keep the Java defaults of null, 0 or false, except visible, which starts true. The
 * builder keeps its values after build and can be reused. Each build call makes a new
 * PaymentOption from whatever has been set so far, including values left over from earlier
 * options.
 */
package com.zomato.library.payments.paymentmethods.model;

import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.Wallet;

/**
 * Builder class for {@link PaymentOption}
 */
public class PaymentOptionBuilder {

    private String title;
    private String subtitle;
    private String label;
    /**
     * PaymentOption.getColor reads 0 as "no colour" and swaps in the blue resource colour.
     */
    private int color;
    private int maxLength;
    private String iconUrl;
    private String hint;
    private int sortOrder;
    private boolean isDefault;
    private String extraInfo;
    private Bank bank;
    private SavedCard card;
    private Wallet wallet;
    private PaymentSubtype method;
    private int priority;
    private boolean selected;
    /**
     * Starts false, so an option is disabled unless setEnabled(true) is called.
     */
    private boolean enabled;
    private boolean visible = true;     // defaults to visible
    private String footer;
    private UpiOption action;
    /**
     * This is the data-model PaymentItem, not the row class of the same simple name in the item
     * package.
     */
    private PaymentItem details;
    private String description;
    /**
     * Unlike color, the subtitle and description colours have no fallback, and 0 is passed to the
     * row as it is.
     */
    private int subtitleColor;
    private int descriptionColor;
    private boolean firstInSection;
    private boolean loading;
    private String rightIcon;
    private int highlightColor;
    private String tagText;
    private boolean prepaidWallet;

    public PaymentOptionBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PaymentOptionBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public PaymentOptionBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * Passing 0 gives the same result as never calling this method.
     */
    public PaymentOptionBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public PaymentOptionBuilder setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public PaymentOptionBuilder setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public PaymentOptionBuilder setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PaymentOptionBuilder setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public PaymentOptionBuilder setDefault(boolean isDefault) {
        this.isDefault = isDefault;
        return this;
    }

    /**
     * Sets only the starting state. After build, selection changes through
     * PaymentOption.setSelected.
     */
    public PaymentOptionBuilder setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public PaymentOptionBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Pass false to hide an option. Without this call the option is visible.
     */
    public PaymentOptionBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PaymentOptionBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public PaymentOptionBuilder setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public PaymentOptionBuilder setBank(Bank bank) {
        this.bank = bank;
        return this;
    }

    public PaymentOptionBuilder setCard(SavedCard card) {
        this.card = card;
        return this;
    }

    public PaymentOptionBuilder setWallet(Wallet wallet) {
        this.wallet = wallet;
        return this;
    }

    public PaymentOptionBuilder setMethod(PaymentSubtype method) {
        this.method = method;
        return this;
    }

    public PaymentOptionBuilder setAction(UpiOption action) {
        this.action = action;
        return this;
    }

    public PaymentOptionBuilder setDetails(PaymentItem details) {
        this.details = details;
        return this;
    }

    public PaymentOptionBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public PaymentOptionBuilder setSubtitleColor(int subtitleColor) {
        this.subtitleColor = subtitleColor;
        return this;
    }

    public PaymentOptionBuilder setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
        return this;
    }

    /**
     * Set this on the first option of each group so that its row shows a top separator.
     */
    public PaymentOptionBuilder setFirstInSection(boolean firstInSection) {
        this.firstInSection = firstInSection;
        return this;
    }

    /**
     * Loading, highlight colour and the prepaid-wallet flag reach PaymentOption but are not copied
     * into the row PaymentItem.
     */
    public PaymentOptionBuilder setLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    public PaymentOptionBuilder setRightIcon(String rightIcon) {
        this.rightIcon = rightIcon;
        return this;
    }

    public PaymentOptionBuilder setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
        return this;
    }

    public PaymentOptionBuilder setTagText(String tagText) {
        this.tagText = tagText;
        return this;
    }

    public PaymentOptionBuilder setPrepaidWallet(boolean prepaidWallet) {
        this.prepaidWallet = prepaidWallet;
        return this;
    }

    public PaymentOption build() {
        // Argument order must match the PaymentOption constructor exactly. Neighbouring parameters
        // of the same type, such as title, subtitle and label, would still compile if swapped and
        // would silently show texts in the wrong places.
        return new PaymentOption(title, subtitle, label, color, iconUrl, hint, sortOrder, isDefault, extraInfo, bank, card, wallet, method, priority, selected, enabled, visible, maxLength, footer, action, details, description, subtitleColor, descriptionColor, firstInSection, loading, rightIcon, highlightColor, tagText, prepaidWallet);
    }

}
