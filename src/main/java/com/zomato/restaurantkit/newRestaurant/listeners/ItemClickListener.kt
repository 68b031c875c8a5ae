/*
 * Callback for a click on an item, receiving a possibly null SnippetCard.
 */
package com.zomato.restaurantkit.newRestaurant.listeners

import com.zomato.restaurantkit.newRestaurant.items.SnippetCard

interface ItemClickListener {
    fun onItemClick(rData: SnippetCard?): Unit
}
