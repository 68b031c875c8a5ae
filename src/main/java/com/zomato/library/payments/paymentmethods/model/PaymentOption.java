/*
 * Holds the values for one payment choice: its texts, its colours, the bank, card, wallet or UPI
 * action it stands for, and its display flags. It is made through PaymentOptionBuilder, which
 * passes every field to the long constructor. The row class PaymentItem then reads it and copies
 * it. Only the subtitle, the wallet and the selected flag can change after construction.
 */
package com.zomato.library.payments.paymentmethods.model;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentItem;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.model.TypedItem;

/**
 * Payment Option model class
 */
public class PaymentOption extends TypedItem {


    /**
     * Fields without a modifier can be read or written directly by any class in this package,
     * which bypasses getters such as getColor and its fallback.
     */
    boolean isDefault;
    int color;
    int sortOrder;
    String iconUrl;
    String label;
    String hint;
    String subtitle;
    String title;

    String extraInfo;
    SavedCard card;
    Bank bank;
    Wallet wallet;
    private UpiOption action;
    private PaymentItem details;
    PaymentSubtype method;

    int priority;
    int maxLength;

    boolean selected;
    boolean enabled;
    boolean visible;
    private final String footer;
    String description;
    int subtitleColor;
    int descriptionColor;
    boolean firstInSection;
    boolean loading;
    String rightIcon;
    int highlightColor;
    String tagText;
    boolean prepaidWallet;

    /**
     * Arguments are positional and many neighbours share a type, such as title, subtitle and
     * label, or color and sortOrder, so a swapped argument still compiles.
     * PaymentOptionBuilder.build passes them in exactly this order.
     */
    public PaymentOption(String title, String subtitle, String label, int color, String iconUrl, String hint, int sortOrder, boolean isDefault, String extraInfo, Bank bank, SavedCard card, Wallet wallet, PaymentSubtype method, int priority, boolean selected, boolean enabled, boolean visible, int maxLength, String footer, UpiOption action, PaymentItem details, String description, int subtitleColor, int descriptionColor, boolean firstInSection, boolean loading, String rightIcon, int highlightColor, String tagText, boolean prepaidWallet) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.color = color;
        this.iconUrl = iconUrl;
        this.hint = hint;
        this.sortOrder = sortOrder;
        this.isDefault = isDefault;
        this.extraInfo = extraInfo;
        this.bank = bank;
        this.card = card;
        this.wallet = wallet;
        this.method = method;
        this.priority = priority;
        // Type 3 sets options apart from PaymentDividerItem (5) and PaymentTextItem (7).
        type = 3;
        this.selected = selected;
        this.enabled = enabled;
        this.visible = visible;
        this.maxLength = maxLength;
        this.footer = footer;
        this.action = action;
        this.details = details;
        this.description = description;
        this.subtitleColor = subtitleColor;
        this.descriptionColor = descriptionColor;
        this.firstInSection = firstInSection;
        this.loading = loading;
        this.rightIcon = rightIcon;
        this.highlightColor = highlightColor;
        this.tagText = tagText;
        this.prepaidWallet = prepaidWallet;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Changes only this option. A PaymentItem already built from it keeps the old subtitle.
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getColor() {
        // A stored 0 means no colour was given, so the blue resource colour is used. For example,
        // a builder that never calls setColor yields 0, and this returns z_color_blue. As a
        // result, a fully transparent 0 cannot be requested.
        return color != 0 ? color : ResourceUtils.getColor(R.color.z_color_blue);
    }

    public String getHint() {
        return hint;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public Bank getBank() {
        return bank;
    }

    public SavedCard getCard() {
        return card;
    }


    public Wallet getWallet() {
        return wallet;
    }

    /**
     * Replaces only the reference held here. PaymentItem copies keep the previous wallet.
     */
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }


    public PaymentSubtype getMethod() {
        return method;
    }

    public int getPriority() {
        return priority;
    }

    public UpiOption getAction() {
        return action;
    }

    public PaymentItem getDetails() {
        return details;
    }

    /**
     * A PaymentItem sees this selection only if it is built after the call.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getMaxLength() {
        return maxLength;
    }


    public String getDescription() {
        return description;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public boolean isFirstInSection() {
        return firstInSection;
    }

    public boolean isLoading() {
        return loading;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    /**
     * Kept on the option only. PaymentItem does not copy it, so a row bound to PaymentItem cannot
     * read it.
     */
    public int getHighlightColor() {
        return highlightColor;
    }

    public String getTagText() {
        return tagText;
    }

    public boolean isPrepaidWallet() {
        return prepaidWallet;
    }

}
