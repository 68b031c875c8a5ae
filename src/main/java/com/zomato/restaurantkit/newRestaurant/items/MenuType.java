/*
 * The two menu kinds a MenuItem2 is created with and reports back.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public enum MenuType {TYPE_SPECIAL, TYPE_REVIEW}
