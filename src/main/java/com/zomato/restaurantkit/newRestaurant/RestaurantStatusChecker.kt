/*
 * Decides from a restaurant's status id and flags whether it is permanently closed, and whether a
 * given code counts as restricted for that restaurant.
 */
package com.zomato.restaurantkit.newRestaurant

import com.zomato.restaurantkit.newRestaurant.model.RestaurantDetails

object RestaurantStatusChecker {

    /**
     * Returns true when statusId is 4 or the isPermanentlyClosed flag is set.
     */
    fun isPermanentlyClosed(restaurant: RestaurantDetails?): Boolean {
        if (restaurant?.statusId == 4 || restaurant!!.isPermanentlyClosed) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isRestrictedStatus(i: Int, restaurant: RestaurantDetails?): Boolean {
        // For a null restaurant the result is false, whatever the code.
        if (restaurant == null) {
            return false
        } else if (isPermanentlyClosed(restaurant) || restaurant.isOpeningSoon) {
            when (i) {
                // For a closed or opening-soon restaurant, only these five codes are not
                // restricted. For example, code 33 gives false and code 35 gives true.
                32, 33, 34, 36, 41 -> return false
            }
            return true
        }
        return true
    }
}
