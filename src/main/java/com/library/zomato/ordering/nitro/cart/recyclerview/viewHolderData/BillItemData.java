/*
 * Carries one line of a bill breakdown for the cart list: a name, a display amount, a type string
 * and colours copied from a BillInfo, plus an optional discount value. The constructor fills these
 * and sets the view type to BaseCartAdapter.ITEM_BILL_ITEM. The position, separator, loading, cart
 * and impression flags all start false and are changed afterwards by callers through the setters.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.model.TypedItem;

public class BillItemData extends TypedItem {
    /**
     * Public, so it can be written directly as well as through setItemNameColor; both paths change
     * the same field.
     */
    public String itemNameColor;
    /**
     * Package-private, so classes in this package can read or change these flags directly as well
     * as through isLoading, isCart and isImpressionTracked.
     */
    boolean loading;
    boolean cart;
    /**
     * Stays false until setImpressionTracked is called; nothing in this class resets it.
     */
    boolean impressionTracked;
    private String billItemName;
    private String billItemValue;
    private String billItemType;
    private String displayCostColor;
    private String billDiscountItemValue;
    private boolean isSeparatorShown;
    /**
     * Both start false and are set by whoever builds the list.
     */
    private boolean last;
    private boolean first;

    public String getBillItemName() {
        return billItemName;
    }

    public void setBillItemName(String billItemName) {
        this.billItemName = billItemName;
    }

    public String getBillItemValue() {
        return billItemValue;
    }

    public void setBillItemValue(String billItemValue) {
        this.billItemValue = billItemValue;
    }

    public boolean isSeparatorShown() {
        return isSeparatorShown;
    }

    public void setSeparatorShown(boolean separatorShown) {
        isSeparatorShown = separatorShown;
    }

    public String getBillItemType() {
        return billItemType;
    }

    public void setBillItemType(String billItemType) {
        this.billItemType = billItemType;
    }

    public String getBillDiscountItemValue() {
        return billDiscountItemValue;
    }

    public void setBillDiscountItemValue(String billDiscountItemValue) {
        this.billDiscountItemValue = billDiscountItemValue;
    }

    /**
     * billInfo must be non-null because every field but the discount is read from it;
     * billDiscountItemValue is stored as given and may be null.
     */
    public BillItemData(BillInfo billInfo, String billDiscountItemValue) {

        this.billItemName = billInfo.getTitle();
        this.billItemValue = billInfo.getDisplayAmount();
        this.billItemType = billInfo.getType();
        this.billDiscountItemValue = billDiscountItemValue;
        this.isSeparatorShown = false;
        setDisplayCostColor(billInfo.getDisplayCostColor());
        setItemNameColor(billInfo.getTitleColor());
        setType(BaseCartAdapter.ITEM_BILL_ITEM);

    }

    public String getDisplayCostColor() {
        return displayCostColor;
    }

    public void setDisplayCostColor(String displayCostColor) {
        this.displayCostColor = displayCostColor;
    }

    public String getItemNameColor() {
        return itemNameColor;
    }

    public void setItemNameColor(String itemNameColor) {
        this.itemNameColor = itemNameColor;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCart(boolean cart) {
        this.cart = cart;
    }

    public boolean isCart() {
        return cart;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }
}
