/*
 * Declares three boolean state queries (enabled, expanded and empty) for implementers to answer.
 */
package com.zomato.restaurantkit.newRestaurant.sections

interface RestaurantStateFlags {
    fun  isEnabled():Boolean
    fun isExpanded(): Boolean
    public fun isEmpty(): Boolean
}
