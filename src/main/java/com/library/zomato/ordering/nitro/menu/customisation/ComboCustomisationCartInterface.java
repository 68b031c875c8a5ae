/*
 * Contract that feeds the combo cart screen its parent item, cart items, discount fraction, plain
 * and discounted cart prices, tax text and currency format, and receives the item the user
 * removed.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import com.library.zomato.ordering.data.ZMenuItem;

public interface ComboCustomisationCartInterface {

    ZMenuItem getParentItem();
    ZMenuItem[] getCart();
    double getPercentageDiscount();
    double getDiscountedCartPrice();
    String getTaxString();
    double getCartPrice();
    String getCurrency();
    boolean isCurrencySuffix();

    void itemRemoved(ZMenuItem menuItem);
}
