/*
 * Builds a list-card view model from a DeeplinkRestaurant, copying its display fields once at
 * construction.
 */
package com.application.zomato.red.gold

import com.application.zomato.analytics.JumboEventTracker
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.mvvm.item.TypedItem

class RestaurantCardViewModel(restaurant: DeeplinkRestaurant?) : BaseDataItemViewModel<DeeplinkRestaurant>(TypedItem.goldplanRes) {

    init {
        // A null restaurant still gives a card, with a null rating and empty strings.
        val res: DeeplinkRestaurant? = restaurant

        rating = res?.userRating
        innerData = res
        resName = res?.name ?: ""
        resImageURL = res?.thumbimage ?: ""
        resLocalityVerbose = res?.locality ?: ""
        highlightText = ""
        descriptionText = res?.cuisines ?: ""
        ratingColor = res?.ratingColor ?: ""
    }

    /**
     * Base impression tracking runs first, then the restaurant's adsMetaDeta is sent as an ad
     * impression; innerData is null for a null restaurant.
     */
    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        JumboEventTracker.trackJadImpression(innerData?.adsMetaDeta)
    }

}
