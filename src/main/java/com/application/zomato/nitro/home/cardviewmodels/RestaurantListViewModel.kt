/*
 * Backs a restaurant-style card for a CollectionItem: a click forwards the item to
 * RestaurantListClickListener when the adapter listener implements it, and trackClick always logs
 * the item's ad metadata before any item-specific tracking.
 */
package com.application.zomato.nitro.home.cardviewmodels

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.model.CollectionItem
import com.application.zomato.nitro.home.element.impl.HomeClickTrackerItem
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel

class RestaurantListViewModel(clickListener: AdapterInteractionListener?) : RestaurantViewModel<CollectionItem>() {
    private var listener: RestaurantListClickListener? = null

    interface RestaurantListClickListener {
        fun onRestaurantListClicked(collectionItem: CollectionItem?)
    }

    init {
        this.listener = (clickListener as? RestaurantListClickListener)
    }

    override fun trackClick() {
        val collectionItem: CollectionItem? = data?.innerData
        val adsMetaData = collectionItem?.getAdsMetaData()
        // Called even when the item or its ad metadata is null.
        JumboEventTracker.trackJadClick(adsMetaData)
        // Only HomeClickTrackerItem rows add their own tracking on top.
        if (data is HomeClickTrackerItem) {
            (data as HomeClickTrackerItem).trackClick()
        }
    }

    override fun onClicked() {
        // The callback may receive null when no data is bound.
        if (listener != null) {
            listener!!.onRestaurantListClicked(data?.innerData)
        }
    }
}
