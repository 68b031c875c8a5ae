package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.model.ChainText

/**
 * An outlet row of the details section (chain or group outlets): the restaurant id, the link text
 * with its deeplink, and whether the row is the group one.
 */
class ContactItemData(val errorCode: Int, val chainText: ChainText, val retryable: Boolean) : NitroItem {
    override fun getType(): Int = 163
}
