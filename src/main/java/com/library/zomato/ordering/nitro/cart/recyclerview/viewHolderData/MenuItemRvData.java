/*
 * Adapts an OrderItem into display strings for one menu item row in the cart or order summary.
 * setDataAndAttributes is the main entry: it copies quantity, title, description, tag image and
 * bottom text, picks a title colour, resolves the currency, and formats unit price, discounted
 * price, line total and a saving string through ZUtil.getPriceString. Two discounts exist: a
 * cart-wide fraction from setDiscount, which affects prices only if set before
 * setDataAndAttributes, and a per-dish discount read from the item that, when its type is
 * recognised, replaces the cart-wide one for the discounted and total prices.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuItemDataInterface;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

public class MenuItemRvData extends TypedItem implements MenuItemDataInterface {
    private String itemTitle;
    private String itemSubtitle;
    private String itemCost;
    /**
     * Formatted undiscounted unit price, exposed as getUnitPrice; itemCost holds the discounted
     * unit price exposed as getDiscountPrice.
     */
    private String itemCostWithoutDiscount;
    private String itemTypeImageUrl;
    /**
     * Exposed through get/setItemBottomText and filled from the item's added bottom text.
     */
    private String itemDiscountLabel;
    private String currency;
    private boolean isCurrencySuffix;
    private boolean hideSeparator;
    private int titleColor;
    private OrderItem data;
    private int quantity;
    /**
     * When true, setDataAndAttributes keeps the currency and suffix flag already set instead of
     * taking the menu currency, so set it first.
     */
    private boolean isOrderSummaryItem = false;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    /**
     * Cart-wide discount as a fraction of price, e.g. 0.2 leaves 80%; zero or less means no
     * discount.
     */
    private double discount;
    private String itemDiscountValue;
    private String itemTotalCost;
    private String bottomTextColor;
    /**
     * Set by setDataAndAttributes when the item carries a recognised discount type; read by
     * isDiscountApplied.
     */
    boolean dishDiscount = false;

    @Override
    public String getTitle() {
        return itemTitle;
    }

    @Override
    public void setTitle(String title) {
        itemTitle = title;
    }

    @Override
    public void setUnitPrice(String unitPrice) {
        itemCostWithoutDiscount = unitPrice;
    }

    @Override
    public String getUnitPrice() {
        return itemCostWithoutDiscount;
    }

    @Override
    public String getDescription() {
        return itemSubtitle;
    }
    public String getItemTotalCost() {
        return itemTotalCost;
    }

    public void setItemTotalCost(String itemTotalCost) {
        this.itemTotalCost = itemTotalCost;
    }

    @Override
    public int getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public void setTagImageUrl(String imageUrl) {
        itemTypeImageUrl = imageUrl;
    }

    @Override
    public String getTagImageUrl() {
        return itemTypeImageUrl;
    }

    @Override
    public void setItemBottomText(String addedBottomText) {
        itemDiscountLabel = addedBottomText;
    }

    @Override
    public String getItemBottomText() {
        return itemDiscountLabel;
    }

    public OrderItem getOrderItem() {
        return data;
    }

    /**
     * Reads the discount, order-summary flag, currency and suffix flag, so setDiscount,
     * setOrderSummaryItem, setCurrency and setCurrencySuffix must be called before this.
     */
    public void setDataAndAttributes(OrderItem data) {

        this.data = data;
        // A null item clears the stored item but leaves every other field as it was.
        if (data == null)
            return;

        // Plan items get the treats colour and a hidden separator; other items get the normal text
        // colour and hideSeparator is left unchanged.
        if (data.isPlanItem()) {
            setTitleColor(ResourceUtils.getColor(R.color.treats_text));
            setHideSeparator(true);
        } else
            setTitleColor(ResourceUtils.getColor(R.color.z_text_color));

        setQuantity(data.getQuantity());

        // Outside order summaries the currency comes from the menu MenuSingleton currently holds,
        // which must already be loaded, and is shown as a prefix.
        if (!isOrderSummaryItem()) {
            setCurrency(MenuSingleton.getInstance().getMenuInfo().getCurrency());
            setCurrencySuffix(false);
        }

        // Defaults apply only the cart-wide discount: unit cost 100, total 300 and discount 0.2
        // give a unit price of 100, a discounted price of 80 and a line total of 240.
        setUnitPrice(ZUtil.getPriceString(currency, data.getUnit_cost(), isCurrencySuffix));
        setItemTotalCost(ZUtil.getPriceString(currency, getDiscountedPrice(data.getTotal_cost()), isCurrencySuffix));
        setDiscountPrice(ZUtil.getPriceString(currency, getDiscountedPrice(data.getUnit_cost()), isCurrencySuffix));

        // Reset on every call so a reused row does not keep a dish discount from an earlier item.
        dishDiscount = false;
        if (!TextUtils.isEmpty(data.getDiscountType())) {
            // A percentage value is used as a fraction and replaces the cart-wide discount: unit
            // 100, total 300 and value 0.25 give 75 and 225.
            if (data.getDiscountType().equalsIgnoreCase("percentage")) {
                setDiscountPrice(ZUtil.getPriceString(currency, (data.getUnit_cost() * (1.0 - data.getDiscountValue())), isCurrencySuffix));
                setItemTotalCost(ZUtil.getPriceString(currency, (data.getTotal_cost() * (1.0 - data.getDiscountValue())), isCurrencySuffix));
                dishDiscount = true;
            } else if (data.getDiscountType().equalsIgnoreCase("amount")) {
                // An amount is taken off each unit: unit 100, quantity 3, total 300 and value 10
                // give 90 and 270. Any other discount type keeps the defaults computed above.
                setDiscountPrice(ZUtil.getPriceString(currency, (data.getUnit_cost() - data.getDiscountValue()), isCurrencySuffix));
                setItemTotalCost(ZUtil.getPriceString(currency, (data.getTotal_cost() - (data.getQuantity() * data.getDiscountValue())), isCurrencySuffix));
                dishDiscount = true;
            }
        }

        setTitle(data.getItem_name());
        setTreatsFreeDish(data.isTreatsFreeDish());
        setPlan(data.isPlanItem());
        setDescription(data.getChoice_text());
        setTagImageUrl(data.getItemTagImageUrl());
        setItemBottomText(data.getAddedBottomTextText());
        setBottomTextColor(data.getBottomTextColor());

        // Checked in order, so a treats free dish wins over BOGO: treats saves its discounted unit
        // price, BOGO saves total minus the reduced cost, a free_dish type saves that difference
        // after the cart-wide discount, and anything else gets an empty string rather than null.
        if (data.isTreatsFreeDish()) {
            setItemDiscountValue("-" + ZUtil.getPriceString(currency, getDiscountedPrice(data.getUnit_cost()), isCurrencySuffix));
        } else if (data.isBogoDish()) {
            setItemDiscountValue("-" + ZUtil.getPriceString(currency, data.getTotal_cost() - data.getReducedCostAfterBogo(), isCurrencySuffix));
        }
        else if("free_dish".equals(data.getType())){
            setItemDiscountValue("-"+ZUtil.getPriceString(currency,getDiscountedPrice( data.getTotal_cost() - data.getReducedCostAfterBogo()) ,isCurrencySuffix));
        }
        else {
            setItemDiscountValue("");
        }
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public boolean isHideSeparator() {
        return hideSeparator;
    }

    public void setHideSeparator(boolean hideSeparator) {
        this.hideSeparator = hideSeparator;
    }

    public boolean isOrderSummaryItem() {
        return isOrderSummaryItem;
    }

    public void setOrderSummaryItem(boolean orderSummaryItem) {
        isOrderSummaryItem = orderSummaryItem;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public boolean isCurrencySuffix() {
        return isCurrencySuffix;
    }

    @Override
    public void setCurrencySuffix(boolean currencySuffix) {
        isCurrencySuffix = currencySuffix;
    }

    @Override
    public void setDescription(String description) {
        itemSubtitle = description;
    }

    @Override
    public boolean isPlan() {
        return isPlan;
    }

    @Override
    public void setPlan(boolean plan) {
        this.isPlan = plan;
    }

    @Override
    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    @Override
    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    @Override
    public void setDiscountPrice(String discountPrice) {
        itemCost = discountPrice;
    }

    @Override
    public String getDiscountPrice() {
        return itemCost;
    }

    private double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isDiscountApplied() {
        // The cart-wide discount is tested live; the dish discount reflects the last
        // setDataAndAttributes call.
        return getDiscount() > 0 || dishDiscount;
    }

    /**
     * Only a positive discount changes the cost; e.g. cost 50 with discount 0.1 gives 45, while
     * zero returns 50.
     */
    private double getDiscountedPrice(double cost) {
        return getDiscount() > 0 ? cost * (1 - getDiscount()) : cost;
    }

    public String getItemDiscountValue() {
        return itemDiscountValue;
    }

    public void setItemDiscountValue(String itemDiscountValue) {
        this.itemDiscountValue = itemDiscountValue;
    }

    public String getBottomTextColor() {
        return bottomTextColor;
    }

    public void setBottomTextColor(String bottomTextColor) {
        this.bottomTextColor = bottomTextColor;
    }

    /**
     * BOGO state is not held here: the getter returns false and the setter ignores its argument.
     */
    @Override
    public boolean getIsBogoActive() {
        return false;
    }

    @Override
    public void setIsBogoActive(boolean isBogoActive) {

    }

    /**
     * Returns null and the setter below stores nothing, so no special saving string is ever kept.
     */
    @Override
    public String getSpecialItemSavingPriceString() {
        return null;
    }

    @Override
    public void setSpecialItemSavingPriceString(String specialItemSavingPriceString) {

    }
}
