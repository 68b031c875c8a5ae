package com.application.zomato.newRestaurant.items

import com.application.zomato.model.AdTile
import com.application.zomato.analytics.JumboEventTracker
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.mvvm.item.TypedItem

class RestaurantCardItem(adTile: AdTile?) : BaseDataItemViewModel<AdTile>(TypedItem.restaurantCardType()) {

    /**
     * Copies display fields from the tile. Missing text fields become empty strings, so even a
     * null adTile gives a usable item.
     */
    init {
        setRating(adTile?.rating)
        setInnerData(adTile)
        setResName(adTile?.headingText ?: "")
        setResImageURL(adTile?.imagePath ?: "")
        setResLocalityVerbose(adTile?.locationText ?: "")
        setHighlightText(adTile?.highlightText ?: "")
        descriptionText = adTile?.descriptionText ?: ""
        ratingColor = adTile?.rating?.ratingColor ?: ""
        discount = adTile?.saltPromoText ?: ""
    }

    override fun trackImpression(position: Int) {
        super.trackImpression(position)
        // innerData is the adTile set in init, so its own tracking data is logged after the base
        // impression.
        JumboEventTracker.logAppEvent(innerData?.trackingData)
    }


}
