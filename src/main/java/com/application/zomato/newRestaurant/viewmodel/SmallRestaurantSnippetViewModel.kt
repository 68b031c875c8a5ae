/*
 * Supplies a small restaurant snippet to its layout. setItem replaces the RestaurantSnippetItem
 * and notifies the binding. snippetData turns the item's restaurant into RestaurantSnippetData
 * with the rating hidden, and onClick reports the click to the listener.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.items.RestaurantSnippetItem
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData
import com.zomato.zdatakit.restaurantModals.Restaurant2

class SmallRestaurantSnippetViewModel constructor(private val listener: SnippetClickListener?) : BaseViewModel() {
    /**
     * Starts with an empty Restaurant2 at position 0, so snippetData has a restaurant to read
     * before the first setItem.
     */
    private var item: RestaurantSnippetItem? = RestaurantSnippetItem(Restaurant2(), 0)

    override fun setItem(item: Any?) {
        setItem(item as RestaurantSnippetItem?)
    }

    fun setItem(item: RestaurantSnippetItem?) {
        this.item = item
        notifyChange()
    }

    /**
     * A click event on the snippet layout
     *
     */
    fun onClick() {
        // The listener is not told which snippet was clicked.
        listener?.onSnippetClick()
    }

    /**
     * Getter for snippet data object
     */
    val snippetData: RestaurantSnippetData
        get() {
            // Built again on every read, so the hidden-rating flag is applied each time.
            val snippetData = RestaurantSnippetData.fromRestaurant(item?.res)
            snippetData.setShowRating(false)
            return snippetData
        }

    /**
     * The Click listener for the snippet.
     *
     */
    interface SnippetClickListener {
        fun onSnippetClick()
    }
}
