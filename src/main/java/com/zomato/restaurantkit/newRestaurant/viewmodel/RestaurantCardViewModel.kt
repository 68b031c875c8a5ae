/*
 * Exposes one SnippetCard's fields as display strings, sizes and paddings for a card row. The card
 * arrives through setItem, and notifyChange refreshes bound views. With no card, most getters fall
 * back to empty text, 0, or the non-TALL values.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.restaurantkit.newRestaurant.listeners.ItemClickListener
import com.zomato.restaurantkit.newRestaurant.items.SnippetCard
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class RestaurantCardViewModel(private val actionHost: AdapterInteractionListener?) : BaseViewModel() {
    private var item: SnippetCard? = null

    override fun setItem(item: Any?) {
        // The cast is non-null, so a null or non-SnippetCard item throws here instead of clearing
        // the card.
        setRestaurantItem(item as SnippetCard)
    }

    fun setRestaurantItem(item: SnippetCard) {
        this.item = item
        notifyChange()
    }

    fun onSelected() {
        (actionHost as? ItemClickListener)?.onItemClick(item)
    }

    fun getName(): String {
        return item?.title ?: ""
    }

    fun getAddress(): String {
        return item?.subtitle ?: ""
    }

    fun getSubtitle(): String {
        return item?.caption ?: ""
    }

    fun getPlaceCountText(): String? {
        // A non-empty link wins. Otherwise a count of 1 gives one_place, and any other count,
        // including 0 or a missing one, goes into the many_place format; for example, count 3
        // gives many_place formatted with 3.
        return item?.link?.takeIf { it.isNotEmpty() } ?: if (item?.count == 1) {
            ResourceUtils.getString(R.string.one_place)
        } else {
            ResourceUtils.getFormattedString(R.string.many_place, item?.count)
        }
    }

    fun getSecondCount(): Int {
        return item?.height ?: 0
    }

    fun getCount(): Int {
        return item?.width ?: 0
    }

    fun getCellHeight(): Int {
        return if (item?.size == SnippetCard.CardSize.TALL) 5 else 41
    }

    fun getIconSize(): Int {
        return if (item?.size == SnippetCard.CardSize.TALL) 22 else 13
    }

    fun getPaddingStart(): Int {
        // Start padding uses side padding only on the last item, and end padding uses it only on
        // the first. All other cases use nitro_vertical_padding_6.
        return ResourceUtils.getDimensionOffset(if (item?.isLastItem == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)
    }

    fun getPaddingEnd(): Int {
        return ResourceUtils.getDimensionOffset(if (item?.isFirstItem == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)
    }
}
