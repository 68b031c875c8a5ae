/*
 * View model for an editorial video card in a horizontal row. It sizes the card and its start and
 * end padding from the screen width and the card's first or last position. bindItem stores the
 * item and notifies bindings before passing it to VideoVM, which holds the interaction given at
 * construction.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.newRestaurant.items.EditorialVideoItem
import com.library.zomato.ordering.video.VideoDataInterface
import com.library.zomato.ordering.video.VideoVM
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.util.ViewUtils

class RestaurantVideoVM(
    interaction: VideoInteraction
) : VideoVM<EditorialVideoItem, RestaurantVideoVM.VideoInteraction>(interaction) {

    private var item: EditorialVideoItem? = null

    /**
     * Throws if the value is null.
     */
    override fun setItem(item: EditorialVideoItem?) {
        bindItem(item!!)
    }

    fun bindItem(item: EditorialVideoItem) {
        this.item = item
        notifyChange()
        super.setItem(item)
    }

    fun getItemWidth(): Int {
        // A card that is both first and last is the only card, so it spans the screen minus side
        // padding on both edges. For example, with a 1080 screen and 16 padding it is 1048 wide.
        // Otherwise it gets (1080 × 0.8 − 16), which truncates to 848.
        return if (item?.isLastItem() == true && item?.isFirstItem() == true)
            ViewUtils.getScreenWidth() - ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 2
        else
            (ViewUtils.getScreenWidth() * 0.8f - ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding)).toInt()
    }

    /**
     * Uses side padding when the item reports it is last, and the smaller spacing otherwise.
     */
    fun getStartPadding(): Int =
        ResourceUtils.getDimensionOffset(
            if (item?.isLastItem() == true)
                R.dimen.nitro_side_padding
            else
                R.dimen.nitro_vertical_padding_6
        )

    fun getEndPadding(): Int =
        ResourceUtils.getDimensionOffset(
            if (item?.isFirstItem() == true)
                R.dimen.nitro_side_padding
            else
                R.dimen.nitro_vertical_padding_6
        )

    interface VideoInteraction : VideoVM.Interaction<EditorialVideoItem>
}
