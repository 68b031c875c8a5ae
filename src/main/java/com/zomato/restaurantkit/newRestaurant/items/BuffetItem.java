package com.zomato.restaurantkit.newRestaurant.items;

/**
 * One priced offer of a buffet or brunch: its price, whether taxes come on top, and what it
 * includes. PriceInfo (buffets) and PriceDetail (brunches) are both one.
 */
public interface BuffetItem {

    String getPrice();

    boolean isTaxesExtra();

    String getDetails();
}
