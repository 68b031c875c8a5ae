/*
 * Flattens mosaic filter groups into one list of tiles with item type 11. Each tile records its
 * running index across all groups, its position within its own group, and a span set by its
 * group's size.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.data.MosaicFilter
import com.zomato.ui.android.model.TypedItem

class MosaicRecyclerViewData : TypedItem {
    var mosaicItems: ArrayList<MosaicTileData> = ArrayList(1)

    constructor() {}
    constructor(mosaicFilters: List<MosaicFilter>) {
        // count keeps running across groups while i restarts per group. For example, groups of 2
        // and 3 give indices 0 to 4 and positions 0–1 and 0–2.
        var count = 0
        for (mosaicFilter in mosaicFilters) {
            var i = 0
            // Groups of 1, 2 or 3 filters give spans of 6, 3 or 2, so each full row totals 6. Any
            // other size gives span 0.
            val span = getSpan(mosaicFilter.filterSet.size)
            var data: MosaicTileData
            for (filter in mosaicFilter.filterSet) {
                data = MosaicTileData(filter.imgUrl, filter.deepLink, span, filter.filterId.toInt(), count, filter.adsMetaData, filter.name, i, filter.searchTrackingData)
                mosaicItems.add(data)
                ++i
                ++count
            }
        }
    }

    // Span of each tile in a row holding the given number of tiles
    private fun getSpan(size: Int): Int {
        var value = 0
        value = when (size) {
            1 -> 6
            2 -> 3
            3 -> 2
            else -> 0
        }
        return value
    }

    override fun getType(): Int {
        return 11
    }

    companion object {
        private const val FULL_SIZE = 1
        private const val HALF_SIZE = 2
        private const val ONE_THIRD_SIZE = 3
    }
}
