package com.application.zomato.newRestaurant.items

import com.application.zomato.model.AdTile
import com.application.zomato.analytics.JumboEventTracker
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.mvvm.item.TypedItem

/**
 * A sponsored restaurant tile (an ad's AdTile) of For You's rails: the rails' adapter (NewRestaurantAdapter) shows the
 * sponsored-restaurant type with RestaurantClickViewModel, which reads these fields and tracks the ad's clicks.
 */
class RestaurantCardItem(adTile: AdTile?) : BaseDataItemViewModel<AdTile>(TypedItem.sponsoredRes) {

    /**
     * Copies display fields from the tile. Missing text fields become empty strings, so even a
     * null adTile gives a usable item.
     */
    init {
        rating = adTile?.rating
        innerData = adTile
        resName = adTile?.headingText ?: ""
        resImageURL = adTile?.imagePath ?: ""
        resLocalityVerbose = adTile?.locationText ?: ""
        highlightText = adTile?.highlightText ?: ""
        descriptionText = adTile?.descriptionText ?: ""
        ratingColor = adTile?.rating?.ratingColor ?: ""
        discount = adTile?.saltPromoText ?: ""
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        // innerData is the adTile set in init, so its own tracking data is logged after the base
        // impression.
        JumboEventTracker.trackJadImpression(innerData?.trackingData)
    }


}
