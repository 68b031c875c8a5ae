/*
 * Lists the four suggestion kinds that RestaurantPageListener.onSectionAction receives.
 */
package com.zomato.restaurantkit.newRestaurant.items;

public enum SuggestionType {
    TYPE_WISHLIST,
    TYPE_SIMILAR,
    TYPE_RECENTLY_VIEWED,
    TYPE_STATUS_CARD_SUGGESTION,
}
