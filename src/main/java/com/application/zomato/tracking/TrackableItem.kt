/*
 * Abstract base for list items that track impressions. It stores first and last flags received
 * through ItemBoundaryListener and returns them through open getters, while subclasses supply the
 * span count and layout type.
 */
package com.application.zomato.tracking

import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.zdatakit.restaurantModals.RestaurantCollection

abstract class TrackableItem protected constructor(): TypedItem(0), ItemBoundaryListener, ImpressionTrackable {

    val data: RestaurantCollection? = null
    val index: Int = 0
    private var lastItem: Boolean = false

    private var firstItem: Boolean = false

    private var trackingDisabled = false

    open fun isLastItem(): Boolean {
        return lastItem
    }

    override fun setLastItemData(last: Boolean) {
        lastItem = last
    }

    open fun isFirstItem(): Boolean {
        return firstItem
    }

    override fun setFirstItemData(first: Boolean) {
        firstItem = first
    }

    /**
     * Returns the inverse of trackingDisabled.
     */
    override fun shouldTrack(): Boolean {
        return !trackingDisabled
    }

    /**
     * Does nothing here; as an override it stays open, so subclasses can add impression tracking.
     */
    override fun trackImpression(position: Int) {

    }

    abstract fun getSpanCount(): Int
    abstract fun getLayoutType(): Int
}
