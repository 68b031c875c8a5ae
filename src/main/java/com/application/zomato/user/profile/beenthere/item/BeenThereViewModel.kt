/*
 * Turns a BeenThereItem into restaurant snippet data for its row and forwards row clicks to the
 * listener, passing either that snippet data or the stored restaurant id.
 */
package com.application.zomato.user.profile.beenthere.item

import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData

class BeenThereViewModel(private val interaction: InteractionListener) : BaseViewModel() {
    var restaurantData: RestaurantSnippetData? = null
        private set
    private var resId: Int = 0

    interface InteractionListener {
        fun onRestaurantClicked(snippetData: RestaurantSnippetData?)
        fun onResIdClicked(resId: Int)
    }

    /**
     * A non-null item of any other type throws ClassCastException here, and null is ignored by
     * bind.
     */
    override fun setItem(item: Any?) {
        bind(item as BeenThereItem?)
    }

    /**
     * restaurantData is still null if no non-null item has been bound.
     */
    fun onItemClicked() {
        interaction.onRestaurantClicked(restaurantData)

    }

    fun onResIdClicked() {
        interaction.onResIdClicked(resId)
    }

    fun bind(item: BeenThereItem?) {
        if (item != null) {
            resId = item.resId
            populate(item)
            // notify the bound views of the new snippet data
            notifyPropertyChanged(545)
        }
    }

    private fun populate(item: BeenThereItem) {
        val snippetData = RestaurantSnippetData()
        // The restaurant id is also stored as the snippet type.
        snippetData.snippetType = item.resId
        snippetData.restaurantName = item.resName
        snippetData.restaurantAddress = item.resLocation
        snippetData.thumbImage = item.detail
        snippetData.maxItems = 4
        restaurantData = snippetData
    }
}
