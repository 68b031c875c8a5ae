/*
 * Holds the display-ready state for one cart line: formatted prices and discounts, the bottom
 * caption text and its colour, and flags for plan, free dish and BOGO items. Callers first set
 * currency, the currency-suffix flag and the two treats flags through their setters, then call
 * setOrderData. setOrderData reads those values while it turns an OrderItem into strings through
 * ZUtil.getPriceString. The view layer then reads the results through plain getters, most of which
 * come from MenuItemDataInterface. Discounts are kept off for plan items, and both discount-flag
 * methods read the stored OrderItem, so neither may run before setOrderData.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.Locale;

public class CartPageOrderItemData extends TypedItem implements MenuItemDataInterface {

    private String itemBottomText;
    /**
     * Backs getSpecialItemSavingPriceString and its setter; setOrderData fills it with a minus
     * sign followed by a formatted saving, or with an empty string.
     */
    private String specialItemDiscountPrice;
    private String totalItemCost;
    private String title;
    private String currency;
    private String unitPrice;
    private String discountPrice;
    private String itemBottomTextColor;
    private String description;
    private String serves;
    private int quantity;
    private boolean currencySuffix;
    private OrderItem orderData;
    private String itemCustomizations;
    private boolean isPlan;
    private boolean isTreatsFreeDish;
    private boolean isTreatsApplicable;
    private boolean isTreatsSubscriptionAddedToCart;
    private String tagImageUrl;
    private boolean isBogoActive;
    /**
     * Read only through isDiscountApplicable, which checks the plan flag again on each read.
     */
    private boolean discountApplicable;
    private String priceDisplayText;
    /**
     * The formatted line total before any discount; totalItemCost holds the discounted one.
     */
    private String totalWithoutDiscount;
    private String cartSubText;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getUnitPrice() {
        return unitPrice;
    }

    @Override
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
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
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public boolean isCurrencySuffix() {
        return currencySuffix;
    }

    @Override
    public void setCurrencySuffix(boolean currencySuffix) {
        this.currencySuffix = currencySuffix;
    }

    @Override
    public String getTagImageUrl() {
        return tagImageUrl;
    }

    @Override
    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    @Override
    public String getItemBottomText() {
        return itemBottomText;
    }

    @Override
    public void setItemBottomText(String itemBottomText) {
        this.itemBottomText = itemBottomText;
    }

    @Override
    public boolean isPlan() {
        return isPlan;
    }

    @Override
    public void setPlan(boolean plan) {
        isPlan = plan;
    }

    @Override
    public boolean isTreatsFreeDish() {
        return isTreatsFreeDish;
    }

    @Override
    public void setTreatsFreeDish(boolean treatsFreeDish) {
        isTreatsFreeDish = treatsFreeDish;
    }

    public String getTotalItemCost() {
        return totalItemCost;
    }

    public void setTotalItemCost(String totalItemCost) {
        this.totalItemCost = totalItemCost;
    }

    public String getItemCustomizations() {
        return itemCustomizations;
    }

    public void setItemCustomizations(String itemCustomizations) {
        this.itemCustomizations = itemCustomizations;
    }

    public OrderItem getOrderData() {
        return orderData;
    }

    /**
     * Fills the derived fields from orderItem. treatsDisountFraction is the share taken off, since
     * prices are multiplied by (1 - fraction): 0.25 means 75% is paid. It is used only when the
     * item has no discount type of its own and a discount applies.
     */
    public void setOrderData(OrderItem orderItem, double treatsDisountFraction, boolean isDiscountApplicable) {
        // Must be assigned before setDiscountApplicable, which reads orderData.is_plan.
        this.orderData = orderItem;
        setDiscountApplicable(isDiscountApplicable);

        setTitle(orderItem.getItem_name());
        // Formatted with the currency and suffix flag already stored on this object, so those
        // setters must run before this method.
        setUnitPrice(ZUtil.getPriceString(currency, orderItem.getUnit_cost(), currencySuffix));
        setTotalWithoutDiscount(ZUtil.getPriceString(currency, orderItem.getTotal_cost(), currencySuffix));

        // With no discount type, the treats fraction decides the total: total 400, fraction 0.25
        // and discount applicable gives 300; otherwise the full 400.
        if (TextUtils.isEmpty(orderItem.getDiscountType())) {
            if (isDiscountApplicable()) {
                setTotalItemCost(ZUtil.getPriceString(currency, orderItem.getTotal_cost() * (1 - treatsDisountFraction), currencySuffix));
            } else {
                setTotalItemCost(ZUtil.getPriceString(currency, orderItem.getTotal_cost(), currencySuffix));
            }
        } else if (orderItem.getDiscountType().equalsIgnoreCase("percentage")) {
            // A percentage discount value is applied as a fraction of the whole total: total 500
            // with value 0.2 gives 400.
            setTotalItemCost(ZUtil.getPriceString(currency, orderItem.getTotal_cost() * (1 - orderItem.getDiscountValue()), currencySuffix));
        } else if (orderItem.getDiscountType().equalsIgnoreCase("amount")) {
            // An amount discount is taken once per unit: total 300, quantity 3, value 20 gives
            // 240. Any other discount type leaves totalItemCost as it was.
            setTotalItemCost(ZUtil.getPriceString(getCurrency(), (orderItem.getTotal_cost() - (orderItem.getQuantity() * orderItem.getDiscountValue())), currencySuffix));
        }

        // Is a plan or not
        setPlan(orderItem.isPlanItem());

        // Is a Treats free dish or not
        setTreatsFreeDish(orderItem.isTreatsFreeDish());

        setQuantity(orderItem.getQuantity());
        // The per-unit discounted price follows the same three branches. With no discount type it
        // is set only when a positive treats fraction applies; otherwise discountPrice keeps its
        // earlier value.
        if (TextUtils.isEmpty(orderItem.getDiscountType())) {
            if (isDiscountApplicable() && treatsDisountFraction > 0) {
                // Uses the private overload, which reads the unit cost from orderData, already
                // assigned above.
                setDiscountPrice(getDiscountPrice(treatsDisountFraction));
            }
        } else if (orderItem.getDiscountType().equalsIgnoreCase("percentage")) {
            setDiscountPrice(getDiscountPrice(orderItem.getDiscountValue()));
        } else if (orderItem.getDiscountType().equalsIgnoreCase("amount")) {
            // An amount discount on one unit: unit cost 100 with value 20 gives 80.
            setDiscountPrice(ZUtil.getPriceString(getCurrency(),
                    (orderItem.getUnit_cost() - (orderItem.getDiscountValue())), currencySuffix));
        }

        //Tag image of the item
        if (orderItem.getItemTagImageUrl() != null && !orderItem.getItemTagImageUrl().isEmpty()) {
            // The tag URL is overwritten only when the new one is non-empty, so a URL set earlier
            // survives an item without one.
            setTagImageUrl(orderItem.getItemTagImageUrl());
        }

        //has BOGO applied or not
        setIsBogoActive(orderItem.isBogoActive());

        //Configure the bottom text and its color according to the item type
        if (orderItem.isBogoActive() && orderItem.getCostAfterApplyingBogo() < orderItem.getTotal_cost()) {
            // Taken only when BOGO is active and actually lowers the cost. The saving is a minus
            // sign plus the difference: total 400 and BOGO cost 200 show as minus 200, formatted.
            setItemBottomText(ResourceUtils.getString(R.string.bogo_offer_applied_text));
            setSpecialItemSavingPriceString(String.format("%s%s", "-",
                    ZUtil.getPriceString(currency, (orderItem.getTotal_cost() - orderItem.getCostAfterApplyingBogo()), currencySuffix)));
        } else if ("free_dish".equals(orderItem.getItemType()) && orderItem.getQuantityCalculatedFree() > 0) {

            // For a free dish with some free units, the added text and colour are used once
            // quantity reaches the free count; otherwise the not-added pair is used.
            if (orderItem.getQuantity() >= orderItem.getQuantityCalculatedFree()) {
                setItemBottomText(orderItem.getAddedBottomTextText());
                setItemBottomTextColor(orderItem.getBottomTextColor());
            } else {
                setItemBottomText(orderItem.getNotAddedBottomTextText());
                setItemBottomTextColor(orderItem.getNotAddedBottomTextColor());
            }
            // The saving covers all free units: 2 free at unit cost 150 is minus 300, or minus 225
            // with a treats fraction of 0.25.
            if (isDiscountApplicable() && treatsDisountFraction > 0) {
                setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                        ZUtil.getPriceString(getCurrency(),
                                ((orderItem.getQuantityCalculatedFree() * orderItem.getUnit_cost()) * (1 - treatsDisountFraction)),
                                isCurrencySuffix())));
            } else {
                setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                        ZUtil.getPriceString(getCurrency(),
                                (orderItem.getQuantityCalculatedFree() * orderItem.getUnit_cost()),
                                isCurrencySuffix())));
            }
        } else if (orderItem.getQuantity() > 0) {

            // A free dish with no free units gets an empty caption and saving, and its caption
            // colour is left as it was.
            if ("free_dish".equals(orderItem.getItemType()) && orderItem.getQuantityCalculatedFree() == 0) {
                setItemBottomText("");
                setSpecialItemSavingPriceString("");
            } else {
                setItemBottomText(orderItem.getAddedBottomTextText());
                setItemBottomTextColor(orderItem.getBottomTextColor());
            }

            // For a treats free dish where treats neither apply nor are in the cart, the
            // plan-not-added text replaces the caption and the saving is blanked. Otherwise the
            // saving is one unit cost, reduced by the treats fraction when a discount applies.
            if (orderItem.isTreatsFreeDish()) {
                if (!isTreatsApplicable() && !isTreatsSubscriptionAddedToCart()) {
                    setItemBottomText(orderItem.getPlan_not_added_cart_bottom_text());
                    setSpecialItemSavingPriceString("");
                } else if (isDiscountApplicable() && treatsDisountFraction > 0) {
                    setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                            ZUtil.getPriceString(getCurrency(),
                                    (orderItem.getUnit_cost() * (1 - treatsDisountFraction)),
                                    isCurrencySuffix())));
                } else {
                    setSpecialItemSavingPriceString(String.format(Locale.getDefault(), "%s%s", "-",
                            ZUtil.getPriceString(getCurrency(), (orderItem.getUnit_cost()), isCurrencySuffix())));

                }
            }
        } else {
            // Quantity of zero or less: the not-added caption with the normal colour and a blank
            // saving.
            setItemBottomText(orderItem.getNotAddedBottomTextText());
            setItemBottomTextColor(orderItem.getBottomTextColor());
            setSpecialItemSavingPriceString("");

            // For plan items while treats neither apply nor are in the cart, a non-empty not-added
            // colour replaces the normal one.
            if (!isTreatsApplicable() && !(isTreatsSubscriptionAddedToCart()) && orderItem.isPlanItem()) {
                if (!TextUtils.isEmpty(orderItem.getNotAddedBottomTextColor())) {
                    setItemBottomTextColor(orderItem.getNotAddedBottomTextColor());
                }
            }
        }


        // Adding plan items customization
        if (orderItem.isPlanItem()) {
            // Plan items show their description as the customisation line; other items show their
            // choice text.
            setItemCustomizations(orderItem.getDesc());
        } else {
            setItemCustomizations(orderItem.getChoice_text());
        }
    }

    public String getServes() {
        return serves;
    }

    public void setServes(String serves) {
        this.serves = serves;
    }

    public boolean isTreatsApplicable() {
        return isTreatsApplicable;
    }

    public void setTreatsApplicable(boolean treatsApplicable) {
        isTreatsApplicable = treatsApplicable;
    }

    public boolean isTreatsSubscriptionAddedToCart() {
        return isTreatsSubscriptionAddedToCart;
    }

    public void setTreatsSubscriptionAddedToCart(boolean treatsSubscriptionAddedToCart) {
        isTreatsSubscriptionAddedToCart = treatsSubscriptionAddedToCart;
    }

    @Override
    public String getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    @Override
    public String getSpecialItemSavingPriceString() {
        return specialItemDiscountPrice;
    }

    @Override
    public void setSpecialItemSavingPriceString(String specialItemDiscountPrice) {
        this.specialItemDiscountPrice = specialItemDiscountPrice;
    }

    @Override
    public boolean getIsBogoActive() {
        return isBogoActive;
    }

    @Override
    public void setIsBogoActive(boolean isBogoActive) {
        this.isBogoActive = isBogoActive;
    }

    /**
     * Reduces the unit cost by a fraction: unit cost 200 with 0.1 gives 180, formatted. It needs
     * orderData to be set, and it serves both the treats fraction and percentage discount values.
     */
    private String getDiscountPrice(double treatsDisountFraction) {
        return ZUtil.getPriceString(getCurrency(),
                (orderData.getUnit_cost() * (1 - treatsDisountFraction)),
                isCurrencySuffix());
    }

    /**
     * Checks the plan flag again on each read, so a plan item reports false whatever was stored;
     * this throws if orderData is still null.
     */
    public boolean isDiscountApplicable() {
        if (orderData.is_plan) {
            return false;
        }
        return discountApplicable;
    }

    /**
     * Stores false for plan items, whatever value is passed.
     */
    public void setDiscountApplicable(boolean discountApplicable) {
        if (orderData.is_plan) {
            this.discountApplicable = false;
        } else {
            this.discountApplicable = discountApplicable;
        }
    }

    public void setPriceDisplayText(String priceDisplayText) {
        this.priceDisplayText = priceDisplayText;
    }

    public String getPriceDisplayText() {
        return priceDisplayText;
    }

    public String getItemBottomTextColor() {
        return itemBottomTextColor;
    }

    public void setItemBottomTextColor(String itemBottomTextColor) {
        this.itemBottomTextColor = itemBottomTextColor;
    }

    public String getTotalWithoutDiscount() {
        return totalWithoutDiscount;
    }

    public void setTotalWithoutDiscount(String totalWithoutDiscount) {
        this.totalWithoutDiscount = totalWithoutDiscount;
    }

    public String getCartSubText() {
        return cartSubText;
    }

    public void setCartSubText(String cartSubText) {
        this.cartSubText = cartSubText;
    }
}
