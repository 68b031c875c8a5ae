/*
 * Exposes one OtherFoodZoneItem to a bound ticket row and forwards its click to an
 * ItemInteractionListener. setItem or setDetails stores the item and calls notifyChange, and every
 * getter then reads the stored item. Text getters return null until an item is set. The colour,
 * arrow and padding getters do not depend on the item.
 */
package com.application.zomato.zomaland.viewmodel

import android.view.View
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.items.OtherFoodZoneItem
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ScreenSizes

class TicketItemVM(private val resourceManager: ResourceProvider, private val interaction: ItemInteractionListener) : BaseViewModel() {
    private var details: OtherFoodZoneItem? = null

    /**
     * The cast accepts null but throws on any other type.
     */
    override fun setItem(item: Any?) {
        setDetails(item as OtherFoodZoneItem?)
    }

    fun setDetails(details: OtherFoodZoneItem?) {
        this.details = details
        notifyChange()
    }

    fun getHorizontalPadding() : Int {
        return ScreenSizes.getMediumImageSize()
    }

    fun getVerticalPadding() : Int {
        return ScreenSizes.getThumbnailSize()
    }

    fun getTitle(): String? {
        return details?.title
    }

    fun getSubtitle(): String? {
        return details?.subtitle
    }

    /**
     * Returns the same buttonTitle field that getPriceText formats.
     */
    fun getDescription(): String? {
        return details?.buttonTitle
    }

    fun getIcon(): String? {
        return details?.imgUrl
    }

    fun getAccentColor(): Int? {
        return resourceManager.getColor(ZomalandResources.ColorIds.sushi_color_blue)
    }

    fun getAccentColors(): IntArray? {
        // Holds one entry with the same colour that getAccentColor returns.
        return intArrayOf(resourceManager.getColor(ZomalandResources.ColorIds.sushi_color_blue))
    }

    fun getCornerRadii(): FloatArray? {
        return null
    }

    fun getArrowIcons(): Array<String>? {
        return arrayOf(resourceManager.getString(ZomalandResources.StringIds.iconfont_forward_arrow_round))
    }

    /**
     * For example, a buttonTitle of "250" gives "250 $".
     */
    fun getPriceText(): String {
        // When details or its button title is null, the text is empty.
        return details?.buttonTitle?.let { it + " $" } ?: ""
    }

    /**
     * Each call creates a new listener. The deeplink is read when the click happens, so a later
     * setDetails changes where the click goes. A missing deeplink is sent as an empty string.
     */
    fun getClickListener(): View.OnClickListener {
        return DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(v: View?) {
                interaction.onLinkClick(StringUtils.nullToEmpty(details?.deeplink))
            }
        })
    }

    interface ItemInteractionListener {
        fun onLinkClick(link: String)
    }
}
