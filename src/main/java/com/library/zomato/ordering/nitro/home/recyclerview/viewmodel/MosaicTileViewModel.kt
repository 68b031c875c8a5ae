/*
 * Backs one mosaic tile. The deeplink handler comes in through the constructor, and `setItem` must
 * supply data before the getters or the tap handler run. Tile size comes from the screen width,
 * and the image URL asks for that same size. A tap records tracking events and then hands the
 * deeplink and title to the handler.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.text.TextUtils
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.MosaicTileData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class MosaicTileViewModel(val triggerDeeplink: (deeplink: String, title: String) -> Boolean) :
    BaseViewModel<MosaicTileData>() {

    internal lateinit var data: MosaicTileData

    val imageUrl: String
        get() {
            // Passes height before width. A null result becomes an empty string.
            val mosaicImage =
                ZUtil.getImageSizeAppendedURL(data.imageUrl, itemHeight, itemWidth)

            return mosaicImage ?: ""
        }

    /**
     * Deeplink of the tile
     */
    private val deepLink: String
        get() = data.deeplink

    override fun setItem(item: MosaicTileData?) {
        data = item!!
        notifyChange()
    }

    val itemWidth: Int
        get() {
            val screenWidth: Int = ViewUtils.getScreenWidth()
            // 37% of the screen width, truncated. For example, 1080 gives 399.
            return (screenWidth * 0.37).toInt()
        }

    val itemHeight: Int
        get() = (itemWidth * 1.145).toInt()

    /**
     * Callback method for tile tapped event
     */
    fun onMosaicTileTapped(): Boolean {

        SearchTrackingHelper.trackGenericTap(data.searchTrackingData)
        TrackerHelper.trackMosaicClick(data)

        // The selection event is sent only for a non-empty title.
        if (!TextUtils.isEmpty(data.title)) {
            TrackerHelper.trackMosaicSelected(data.title, data.deeplink, data.trackingSpan)
        }

        // Ad tracking runs only when the ad metadata is present and not empty.
        if (data.adsMetaData?.isEmpty() == false) {
            ZTracker.clickAdTracking(ZUtil.getMap(data.adsMetaData))
        }
        // Returns the handler's result, and a null title is passed as "".
        return triggerDeeplink.invoke(deepLink, data.title ?: "")
    }
}
