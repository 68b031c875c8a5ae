/*
 * Backs one brand tile in a home list. `setItem` stores the tile data and notifies bindings, and
 * the bound getters derive colour, texts, image URL, margins and sizes from it. A tap passes
 * through a debounced listener into `onClicked`, which records tracking events and then hands the
 * brand on by one of three routes. The constructor used decides which route exists: the first
 * keeps an adapter listener, and the second keeps the bottom-sheet and deeplink lambdas.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.api.data.Brand
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.ui.android.util.ScreenSizes
import com.zomato.ui.android.util.UiUtils

class BrandItemVM : BaseViewModel<HomeBrandData?> {
    // Falls back to white when the brand colour can't be parsed
    val background: Int
        get() {
            // A colour whose int value is 0 is treated the same as a colour that failed to parse.
            val color = UiUtils.parseColorSafe(data?.data?.brandColor)
            return if (color == 0) ResourceUtils.getColor(R.color.color_white) else color
        }

    var data: HomeBrandData? = null

    var listener: BrandInteraction? = null

    var position: Int = 0

    var sectionTitle = ""

    /**
     * Only the second constructor sets these lambdas, so `onClicked` checks `isInitialized` before
     * calling them.
     */
    private lateinit var triggerBrandsBottomSheet: (resIds: String, chainId: Int) -> Boolean

    lateinit var triggerDeeplink: (deeplink: String) -> Boolean

    constructor(listener: AdapterInteractionListener?) {
        // If the adapter listener doesn't implement `BrandInteraction`, this stays null, and a tap
        // falls through to the lambdas.
        this.listener = listener as? BrandInteraction
    }

    constructor(
        triggerBrandsBottomSheet: (resIds: String, chainId: Int) -> Boolean,
        triggerDeeplink: (deeplink: String) -> Boolean
    ) : super() {
        this.triggerBrandsBottomSheet = triggerBrandsBottomSheet
        this.triggerDeeplink = triggerDeeplink
    }

    override fun setItem(item: HomeBrandData?) {
        data = item
        // Bindings re-read every getter below after this call, so the data must be set first.
        notifyChange()
    }

    private fun trackClick() {
        // The ad click is sent only when ad metadata exists, but the tile-click and generic-tap
        // events below are still sent when `data` is null.
        data?.data?.let {
            val adsMetaDeta = it.adsMetaDeta
            if (adsMetaDeta != null) {
                ZTracker.clickAdTracking(UiUtils.toParamMap(adsMetaDeta))
            }
        }
        TrackerHelper.trackBrandTileClicked(data?.data, position)
        SearchTrackingHelper.trackGenericTap(data?.searchTrackingData)
    }

    private fun onClicked() {
        trackClick()
        // Dispatch order is listener first, then the bottom sheet when the deeplink is null or
        // empty, otherwise the deeplink. The lambdas' Boolean results are ignored.
        if (listener != null) {
            listener?.onBrandClicked(data?.data)
        } else if (TextUtils.isEmpty(data?.data?.deeplink)) {
            // Missing `resIds` and `chainId` are passed as "" and 0.
            if (::triggerBrandsBottomSheet.isInitialized) triggerBrandsBottomSheet.invoke(
                data?.data?.resIds ?: "",
                data?.data?.chainId ?: 0
            );
        } else {
            if (::triggerDeeplink.isInitialized) triggerDeeplink.invoke(data?.data?.deeplink ?: "")
        }
    }

    val textType: Int
        get() = 17

    val isTextAllCaps: Boolean
        get() = false

    val textColor: Int
        get() = 0

    val displayImageOptions: Int
        get() = 5

    val imageUrl: String
        get() = data?.data?.imageUrl ?: ""

    val subTextColor: Int
        get() = 12

    val subTextType: Int
        get() = 21

    val displayText: String
        get() = data?.data?.outletText ?: ""

    val subText: String
        get() = data?.data?.subText ?: ""

    /**
     * Tiles at either end of the list get the wider side padding, and inner tiles get the smaller
     * gap.
     */
    val lastItemMargin: Int
        get() = ResourceUtils.getDimensionOffset(
            if (data?.isLastDataItem() == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6
        )

    val firstItemMargin: Int
        get() = ResourceUtils.getDimensionOffset(
            if (data?.isFirstDataItem() == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6
        )

    val cardWidth: Int
        get() {
            val screenWidth = ScreenSizes.getAvatarSize()
            // The card is 90% of the avatar size, truncated. For example, 200 gives 200 - 20 =
            // 180.
            return screenWidth - (screenWidth * 0.1).toInt()
        }

    val imageWidth: Int
        get() = cardWidth.times(3) / 5

    val imageHeight: Int
        get() = ScreenSizes.getIconSize()

    val bottomMargin: Float
        get() = ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_6)

    val cardHeight: Int
        get() {
            val screenWidth = ScreenSizes.getAvatarSize()
            // The card is 80% of the avatar size, so 200 gives 160.
            return screenWidth - (screenWidth * 0.2).toInt()
        }

    val clickListener: View.OnClickListener
        get() = DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(v: View?) {
                onClicked()
            }
        })

    interface BrandInteraction {
        fun onBrandClicked(brand: Brand?)
    }
}
