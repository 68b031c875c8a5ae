/*
 * Title, count and subtitle text that a header row reads from an item.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public interface HeaderData2 {
    String getHeaderTitle();

    int getHeaderCount();

    String getHeaderSubtitle();
}
