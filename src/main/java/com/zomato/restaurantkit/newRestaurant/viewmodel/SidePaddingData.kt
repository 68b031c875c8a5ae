/*
 * Row data of view type 155 that flags whether a row gets padding on its left and on its right;
 * both default to off.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class SidePaddingData : NitroItem {
    var leftPadded: Boolean = false
    var isRightPadded: Boolean = false

    override fun getType(): Int = 155
}
