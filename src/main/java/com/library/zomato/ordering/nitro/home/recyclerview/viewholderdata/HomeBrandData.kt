/*
 * Brand list item for the home feed, built from a Brand or by converting a TrendingBrandData,
 * always with the brand item type. It records whether it sits first or last in its list.
 * Impressions are reported once, since shouldTrack stays true only until trackImpression sets
 * isTracked.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.library.zomato.ordering.nitro.home.searchV2.db.TrendingBrandData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.listener.ItemBoundaryListener
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.util.UiUtils

class HomeBrandData : TypedItem, ItemBoundaryListener, ImpressionTrackable {
    var searchTrackingData: SearchTrackingData? = null
    var data: Brand?
    var firstDataItem = false
    var lastDataItem = false
    var isTracked = false

    fun isLastDataItem(): Boolean {
        return lastDataItem
    }

    override fun setLastItemData(lastDataItem: Boolean) {
        this.lastDataItem = lastDataItem
    }

    fun isFirstDataItem(): Boolean {
        return firstDataItem
    }

    override fun setFirstItemData(firstDataItem: Boolean) {
        this.firstDataItem = firstDataItem
    }

    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(bucket: Int) {
        SearchTrackingHelper.trackImpression(searchTrackingData)
        // The ad impression is sent only when the brand carries ad metadata, which is converted to
        // a parameter map.
        if(data?.adsMetaDeta != null) {
            ZTracker.impressionAdTracking(UiUtils.toParamMap(data?.adsMetaDeta))
        }
        // Chain id and bucket become text by string concatenation, so a null brand sends the text
        // "null" as the chain id.
        ZTracker.trackBrandImpression("" + data?.chainId, data?.brandName, data?.deeplinkUrl, LocationKit.place?.placeId, "" + bucket)
        // Set last, so the tracking calls above have run before shouldTrack turns false; nothing
        // here resets it.
        isTracked = true
    }

    constructor(data: Brand?) : super(TypedItem.brand) {
        this.data = data
    }

    constructor(data: TrendingBrandData?) : super(TypedItem.brand) {
        this.data = Brand(data)
    }
}
