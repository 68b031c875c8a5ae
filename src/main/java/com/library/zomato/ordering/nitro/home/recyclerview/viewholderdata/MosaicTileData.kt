/*
 * One mosaic tile's display and tracking data, with mutable flags for ad, general and search
 * tracking. It reaches a list adapter as a content item whose id is uniqueID as text and whose
 * content is the image URL or an empty string.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingData
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.zdatakit.restaurantModals.KeyValue

/**
 * As built by MosaicRecyclerViewData, trackingSpan holds the tile's position within its group and
 * index its position across all groups.
 */
class MosaicTileData(
    val imageUrl: String?,
    val deeplink: String,
    val span: Int,
    val uniqueID: Int,
    val index: Int,
    val adsMetaData: List<KeyValue?>?,
    val title: String?,
    val trackingSpan: Int,
    val searchTrackingData: SearchTrackingData?
) : BaseItemAdapter.ContentItem {

    /**
     * All three flags start true, and nothing here clears them.
     */
    var shouldTrackAd: Boolean = true
    var shouldTrack: Boolean = true
    var shouldTrackSearch: Boolean = true

    override val id: String
        get() = uniqueID.toString() + ""

    override val content: String
        get() = imageUrl ?: ""

    override fun getType(): Int {
        return TYPE_MOSAIC_TILE
    }

    companion object {
        val TYPE_MOSAIC_TILE = 1
    }

}
