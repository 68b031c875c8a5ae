/*
 * Declares callbacks for selecting, removing, adding and updating a SearchRestaurant.
 */
package com.application.zomato.listing.viewmodel

import com.application.zomato.search.v2.model.SearchRestaurant

interface ItemActionListener {
    fun onItemSelected(item: SearchRestaurant)

    fun onItemRemoved(item: SearchRestaurant)

    fun onItemAdded(item: SearchRestaurant)

    fun onItemUpdated(item: SearchRestaurant)
}
