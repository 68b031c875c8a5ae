/*
 * Accessor contract for a menu or cart item row: title, prices, quantity, currency formatting, tag
 * image, caption, plan and treats flags, and BOGO state. In the implementation shown, the price
 * values are strings already formatted with the currency.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel;

public interface MenuItemDataInterface {

    String getTitle();

    void setTitle(String title);

    String getUnitPrice();

    void setUnitPrice(String unitPrice);

    String getDescription();

    void setDescription(String description);

    int getQuantity();

    void setQuantity(int quantity);

    String getCurrency();

    void setCurrency(String currency);

    boolean isCurrencySuffix();

    void setCurrencySuffix(boolean currencySuffix);

    String getTagImageUrl();

    void setTagImageUrl(String tagImageUrl);

    String getItemBottomText();

    void setItemBottomText(String itemBottomText);

    boolean isPlan();

    void setPlan(boolean plan);

    boolean isTreatsFreeDish();

    void setTreatsFreeDish(boolean treatsFreeDish);

    String getDiscountPrice();

    void setDiscountPrice(String discountPrice);

    /**
     * The implementation shown stores either a minus-prefixed formatted saving or an empty string
     * here.
     */
    String getSpecialItemSavingPriceString();

    void setSpecialItemSavingPriceString(String specialItemSavingPriceString);

    void setIsBogoActive(boolean isBogoActive);

    boolean getIsBogoActive();
}
