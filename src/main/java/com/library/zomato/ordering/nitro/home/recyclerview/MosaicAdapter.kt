/*
 * Adapter for mosaic tiles with a single view type, whose view models receive the deeplink trigger
 * passed to the constructor. On each bind it can also send up to three impressions for the item:
 * search, mosaic and ad. Each is guarded by a flag on the data object that is cleared once sent,
 * so scrolling the same item back into view does not send it again.
 */
package com.library.zomato.ordering.nitro.home.recyclerview

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.MosaicTileBinding
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.MosaicTileData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.MosaicTileViewModel
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.BaseItemAdapter
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

class MosaicAdapter(
    val triggerDeeplink: (deeplink: String, via: String) -> Boolean
) : BaseItemAdapter<MosaicTileData>() {

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<MosaicTileData, out BaseViewModel<MosaicTileData>> {
        return when (viewType) {
            MosaicTileData.TYPE_MOSAIC_TILE -> getMosaicTileViewHolder(parent)
            else -> throw Exception("Illegal view type")
        }
    }

    private fun getMosaicTileViewHolder(group: ViewGroup): MosaicItemViewHolder {
        val inflater = LayoutInflater.from(group.context)
        val view = inflater.inflate(R.layout.mosaic_tile, group, false)

        val viewModel = MosaicTileViewModel(triggerDeeplink)

        val binding = MosaicTileBinding.bind(view)
        binding.viewmodel = viewModel

        return MosaicItemViewHolder(view, binding, viewModel)
    }

    /**
     * Returns the span stored on the item at this position.
     */
    fun getSpanSize(position: Int): Int {
        return getItem(position).span
    }

    override fun onBindViewHolder(holder: ItemViewHolder<*, *>, position: Int) {
        // Runs first, so the view model is bound to the item before any tracking happens.
        super.onBindViewHolder(holder, position)

        val item = getItem(position)

        if (item != null) {

            // Search tracking impression
            if (item.shouldTrackSearch) {
                SearchTrackingHelper.trackImpression(item.searchTrackingData)
                // The flag lives on the data object, so a fresh item list with the flag set is
                // tracked again.
                item.shouldTrackSearch = false
            }

            // If title or deeplink is null, the flag stays set, and the impression is sent on a
            // later bind once both are present.
            if (item.title != null && item.shouldTrack && item.deeplink != null) {
                // track impression
                item.shouldTrack = false
                TrackerHelper.trackMosaicImpression(
                    item.title!!,
                    item.deeplink!!,
                    item.trackingSpan
                )
            }

            // Ad impressions need adsMetaData, which ZUtil.getMap turns into a map before sending.
            item.adsMetaData?.let { adsMetaData ->
                if (item.shouldTrackAd) {
                    item.shouldTrackAd = false
                    ZTracker.impressionAdTracking(ZUtil.getMap(adsMetaData))
                }
            }
        } else {
            // A null item throws only after the superclass has already bound the holder.
            throw NullPointerException()
        }
    }

    inner class MosaicItemViewHolder(
        itemView: View,
        binding: ViewDataBinding,
        viewModel: MosaicTileViewModel
    ) : ItemViewHolder<MosaicTileData, MosaicTileViewModel>(itemView, binding, viewModel)
}
