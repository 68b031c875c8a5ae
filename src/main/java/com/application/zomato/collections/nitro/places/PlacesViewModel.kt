/*
 * Turns PlacesData into the row label. When the count is exactly 1 it uses the singular string,
 * and any other count, 0 included, uses the plural string; the count is formatted into whichever
 * is chosen. A null item is ignored and keeps the previous count and flag.
 */
package com.application.zomato.collections.nitro.places

import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class PlacesViewModel : BaseViewModel() {

    private var count: Int = 0
    private var hasMore: Boolean = false
    private var text: String = ""

    fun getLabel(): String {
        // With count 3 this formats many_place with 3; with count 1 it formats one_place with 1.
        return ResourceUtils.getString(if (count == 1) R.string.one_place else R.string.many_place, count)
    }

    fun isHasMore(): Boolean {
        return hasMore
    }

    override fun setItem(item: Any?) {
        setData(item as PlacesData?)
    }

    fun setData(placesData: PlacesData?) {
        placesData?.let {
            count = placesData.count
            hasMore = placesData.isHasMore
            notifyChange()
        }
    }

}
