/*
 * Wraps one PaymentOption as a row model for PaymentMethodItemBinding. The constructor copies the
 * option's values once, the getters feed the row layout, and clicks and selection go back through
 * an ItemCallback. Because every value is copied, later calls to PaymentOption.setSubtitle,
 * setWallet or setSelected do not reach an item that already exists, so a fresh PaymentItem is
 * needed to show them. The option's loading, highlight colour, prepaid-wallet flag and footer are
 * not carried over.
 */
package com.zomato.library.payments.paymentmethods.item;

import android.view.View;

import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.paymentmethods.model.PaymentOption;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class PaymentItem {

    /**
     * Both methods receive the item that was touched, and notifyClicked and notifySelected return
     * their boolean results unchanged.
     */
    public interface ItemCallback {
        /**
         * Called when item view is clicked
         */
        boolean onItemViewClick(View view, PaymentItem paymentItem);

        /**
         * Called when item is selected
         */
        boolean onItemSelected(PaymentItem paymentItem);
    }

    /**
     * Set once in the constructor and never null-checked, so a null callback makes notifySelected
     * and notifyClicked throw NullPointerException.
     */
    private ItemCallback callback;

    private boolean isDefault;
    private int color;
    private int sortOrder;
    private String iconUrl;
    private String label;
    private String hint;
    private String subtitle;
    private String title;
    private String extraInfo;
    private SavedCard card;
    private Bank bank;
    private Wallet wallet;
    private UpiOption action;
    /**
     * Fully qualified because its simple name clashes with this class: this is the data-model
     * PaymentItem, not a row item.
     */
    private com.zomato.library.payments.paymentmethods.data.model.PaymentItem details;
    private PaymentSubtype method;

    private int priority;

    private boolean isSelected;
    /**
     * isActive is set to true for every item, while isEnabled comes from the option.
     */
    private boolean isEnabled, isActive;
    private boolean isVisible;
    private int maxLength;
    private String description;
    private int subtitleColor;
    private int descriptionColor;
    private boolean firstInSection;
    private String rightIcon;
    private String tagText;

    /**
     * option must be non-null. Colour is read through PaymentOption.getColor, so an option built
     * with color 0 arrives here already replaced by the blue resource colour.
     */
    public PaymentItem(ItemCallback callback, PaymentOption option) {
        this.subtitle = option.getSubtitle();
        this.label = option.getLabel();
        this.iconUrl = option.getIconUrl();
        this.title = option.getTitle();
        this.isActive = true;
        this.isEnabled = option.isEnabled();
        this.extraInfo = option.getExtraInfo();
        this.isDefault = option.isDefault();
        this.color = option.getColor();
        this.hint = option.getHint();
        this.sortOrder = option.getSortOrder();
        this.bank = option.getBank();
        this.card = option.getCard();
        this.wallet = option.getWallet();
        this.action = option.getAction();
        this.details = option.getDetails();
        this.method = option.getMethod();
        this.priority = option.getPriority();
        this.callback = callback;
        this.isSelected = option.isSelected();
        this.isVisible = option.isVisible();
        this.maxLength = option.getMaxLength();
        this.description = option.getDescription();
        this.subtitleColor = option.getSubtitleColor();
        this.descriptionColor = option.getDescriptionColor();
        this.firstInSection = option.isFirstInSection();
        this.rightIcon = option.getRightIcon();
        this.tagText = option.getTagText();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getColor() {
        return color;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getHint() {
        return hint;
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

    public PaymentSubtype getMethod() {
        return method;
    }

    public int getPriority() {
        return priority;
    }

    public UpiOption getAction() {
        return action;
    }

    public com.zomato.library.payments.paymentmethods.data.model.PaymentItem getDetails() {
        return details;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Every payment row uses the PAYMENT size, whatever the option.
     */
    public ZListItem.ListItemSize getListItemSize() {
        return ZListItem.ListItemSize.PAYMENT;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * The item is passed in rather than taken from this object, so a caller can report a different
     * item through this item's callback.
     */
    public boolean notifySelected(PaymentItem paymentItem) {
        return callback.onItemSelected(paymentItem);
    }

    public boolean notifyClicked(View view, PaymentItem paymentItem) {
        return callback.onItemViewClick(view, paymentItem);
    }

    // What PaymentMethodItemBinding shows on the row: the title, the subtitle and description
    // under it in their colours, the image, the right icon and the tag.

    public String getTitleText() {
        return title;
    }

    /**
     * The row's description line shows the option's subtitle, and the secondary line below it
     * shows the option's description, so the names shift by one level between option and row.
     */
    public String getDescriptionText() {
        return subtitle;
    }

    /**
     * Returns subtitleColor to match getDescriptionText. A 0 here is passed on as it is, without
     * the fallback that PaymentOption.getColor applies.
     */
    public int getDescriptionColor() {
        return subtitleColor;
    }

    public String getSecondaryDescriptionText() {
        return description;
    }

    public int getSecondaryDescriptionColor() {
        return descriptionColor;
    }

    /**
     * The row image comes from the option's icon URL.
     */
    public String getImageUrl() {
        return iconUrl;
    }

    public String getRightIconFontSource() {
        return rightIcon;
    }

    public String getTagText() {
        return tagText;
    }

    /**
     * The first row of a section opens it with a separator. ZListItem takes the divider flag as
     * whether the row takes touches, which every payment row does.
     */
    public boolean isShowTopSeparator() {
        // Example: for options A, B and C where only A was built with setFirstInSection(true),
        // only A's row draws a top separator.
        return firstInSection;
    }

    public boolean isDividerVisible() {
        return true;
    }

    public boolean isShowBottomSeparator() {
        return false;
    }

    public boolean isShowRightArrow() {
        return false;
    }

    /**
     * Always 0, and the bottom separator and right arrow are always off, so no option can change
     * these parts of the row.
     */
    public int getIconSize() {
        return 0;
    }
}
