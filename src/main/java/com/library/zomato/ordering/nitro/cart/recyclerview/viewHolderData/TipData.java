/*
 * Holds the state of a cart tip row: a title, a subtitle, images, a list of selectable TipAmount
 * options, a running total and whether reset is allowed. getType returns BaseCartAdapter.ITEM_TIP,
 * which is how the adapter chooses the tip view for this item. TipAmount pairs a whole-number
 * amount with a currency string and a flag for whether the currency goes after the number.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public class TipData extends TypedItem {
    private String title;
    private String subtitle;
    private ArrayList<TipAmount> tipAmounts;
    private TipAmount total;
    private String image;
    private boolean resetAllowed;
    private String backgroundImage;

    /**
     * backgroundImage is not taken here; it stays null until setBackgroundImage is called.
     */
    public TipData(String title, String subtitle, ArrayList<TipAmount> tipAmounts, TipAmount total, String image, boolean resetAllowed) {
        this.title = title;
        this.subtitle = subtitle;
        this.tipAmounts = tipAmounts;
        this.total = total;
        this.image = image;
        this.resetAllowed = resetAllowed;
    }

    /**
     * The no-argument constructor leaves total null, so setTotalAmount throws a
     * NullPointerException until setTotal has been called.
     */
    public TipData() {}

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ArrayList<TipAmount> getTipAmounts() {
        return tipAmounts;
    }

    public TipAmount getTotal() {
        return total;
    }

    public void setTotal(TipAmount total) {
        this.total = total;
    }

    /**
     * Changes the amount on the existing total object instead of replacing it, so every other
     * reference to that same TipAmount sees the new amount as well.
     */
    public void setTotalAmount(int totalAmount) {
        this.total.setAmount(totalAmount);
    }

    public String getImage() {
        return image;
    }

    public boolean isResetAllowed() {
        return resetAllowed;
    }

    public void setResetAllowed(boolean resetAllowed) {
        this.resetAllowed = resetAllowed;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_TIP;
    }

    public static class TipAmount {
        private int amount;
        /**
         * Currency and placement are fixed at construction; only the amount can change afterwards.
         */
        private final boolean isCurrencySuffix;
        private final String currency;

        public TipAmount(int amount, String currency, boolean isCurrencySuffix) {
            this.amount = amount;
            this.currency = currency;
            this.isCurrencySuffix = isCurrencySuffix;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getCurrency() {
            return currency;
        }

        public boolean isCurrencySuffix() {
            return isCurrencySuffix;
        }
    }
}
