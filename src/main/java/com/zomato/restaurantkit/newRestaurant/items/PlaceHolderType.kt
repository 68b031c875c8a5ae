/*
 * Two kinds of placeholder that a RestaurantListPlaceHolderData can stand for.
 */
package com.zomato.restaurantkit.newRestaurant.items

enum class PlaceHolderType {
    MOBILE_ADS,
    RECENTLY_VIEWED_RESTAURANTS,
}
