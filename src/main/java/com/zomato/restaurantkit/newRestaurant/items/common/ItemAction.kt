/*
 * Empty class with no members; RestaurantListItemData uses it as its action type.
 */
package com.zomato.restaurantkit.newRestaurant.items.common

class ItemAction
