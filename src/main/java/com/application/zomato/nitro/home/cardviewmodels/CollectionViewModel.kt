/*
 * Holds one TrackableItem wrapping a RestaurantCollection and exposes the text, padding and
 * identifiers a collection card binds to. setItem or setCollection swaps the item and calls
 * notifyChange so bound views read the getters again. A debounced click passes the collection to
 * clickListener when one is set and, either way, sends a tap event with the collection id and list
 * index.
 */
package com.application.zomato.nitro.home.cardviewmodels

import android.view.View
import com.application.zomato.R
import com.application.zomato.analytics.JumboEventTracker
import com.application.zomato.tracking.TrackableItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurantModals.RestaurantCollection

class CollectionViewModel : BaseViewModel() {
    private var clickListener: CollectionClickListener? = null
    private var item: TrackableItem? = null

    interface CollectionClickListener {
        fun onCollectionClicked(collection: RestaurantCollection?)
    }

    override fun setItem(item: Any?) {
        setCollection(item as TrackableItem?)
    }

    fun setCollection(item: TrackableItem?) {
        this.item = item
        notifyChange()
    }

    private fun onClicked() {
        if (clickListener != null) {
            clickListener!!.onCollectionClicked(item?.data)
        }
        // A missing item or collection falls back to id 0 and index -1, so the tap is still
        // tracked.
        val collectionId: Int = item?.data?.collectionId ?: 0
        JumboEventTracker.trackCollectionTap(collectionId, item?.index ?: -1)
    }

    val title: String
        get() = item?.data?.getLocalizedName(true) ?: ""

    val restaurantCountText: String
        get() {
            val count: Int? = item?.data?.numRestaurants
            // Only a count of exactly 1 picks the singular string; 0, larger counts and a missing
            // count all use the plural one, with null passed as its argument when the count is
            // absent.
            return if (count != null && count == 1) {
                ResourceUtils.getString(R.string.collection_one_restaurant, count)
            } else {
                ResourceUtils.getString(R.string.collection_many_restaurant, count)
            }
        }

    val subtitle: String
        get() = item?.data?.longTileUrl ?: ""

    val startPadding: Int
        get() = ResourceUtils.getDimensionOffset(if (item?.isLastItem() == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)

    val endPadding: Int
        get() = ResourceUtils.getDimensionOffset(if (item?.isFirstItem() == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)

    val rank: Int
        get() {
            return item?.getLayoutType() ?: 0
        }

    val collectionId: Int
        get() {
            return item?.data?.collectionId ?: 0
        }

    val onClickListener: View.OnClickListener
        get() = DebouncedClickListener { onClicked() }

}
