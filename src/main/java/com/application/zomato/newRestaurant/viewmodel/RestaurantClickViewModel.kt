/*
 * Handles clicks on restaurant entries that carry an AdTile. A click is forwarded with the tile to
 * the adapter listener when that listener implements ClickListener, and trackClick separately
 * reports the tile's tracking data to JumboEventTracker.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.model.AdTile
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel

class RestaurantClickViewModel constructor(baseInteraction: AdapterInteractionListener?):
        RestaurantViewModel<AdTile>() {

    /**
     * The Click listener for the snippet.
     *
     */
    interface ClickListener {
        fun onClick(tile: AdTile?)
    }

    /**
     * The listener for the view to implement.
     *
     *
     */
    private var listener: ClickListener? = if (baseInteraction is ClickListener) baseInteraction else null

    override fun onClicked() {
        listener?.let {
            // Passes the inner AdTile, or null when data or its inner data is absent; nothing is
            // done when there is no listener.
            it.onClick(data?.innerData)
            return
        }
    }



    override fun trackClick() {
        // Sends null tracking data when there is no inner tile, instead of dereferencing it.
        JumboEventTracker.trackJadClick(if (data?.innerData != null) data!!.innerData!!.trackingData else null)
    }

}
