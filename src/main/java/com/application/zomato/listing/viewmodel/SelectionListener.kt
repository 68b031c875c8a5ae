/*
 * Declares callbacks for a chosen SearchRestaurant, with or without its index.
 */
package com.application.zomato.listing.viewmodel

import com.application.zomato.search.v2.model.SearchRestaurant

interface SelectionListener {
    fun onSelected(item: SearchRestaurant)

    fun onSelectedAt(item: SearchRestaurant, index: Int)
}
