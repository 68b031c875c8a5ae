/*
 * Adapts a StatusCard into a list row of view type 142. Each getter turns a nullable card field
 * into a non-null string, falling back to an empty string.
 */
package com.application.zomato.newRestaurant.items

import com.application.zomato.model.StatusCard
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class ExpandableStatusCardItem(private val statusCard: StatusCard, private val position: Int) : ValueItem(), NitroItem {

    override fun getType() = 142

    private var expanded = false

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Each getter reads one level into the card. A missing part and a missing field inside it both
     * yield an empty string, so views never receive null.
     */
    fun getTitle(): String{
        return statusCard.title?.text?:""
    }

    /**
     * Reads the title's color field, not a subtitle. getButtonTitle and getButtonSubtitle likewise
     * read the card's subtitle text and color.
     */
    fun getSubtitle(): String{
        return statusCard.title?.color?:""
    }

    fun getButtonTitle(): String{
        return statusCard.subtitle?.text?:""
    }

    fun getButtonSubtitle(): String{
        return statusCard.subtitle?.color?:""
    }

    fun getHeader(): String{
        return statusCard.image?:""
    }

    fun getExtraTitle(): String{
        return statusCard.description?.text?:""
    }

    fun getExtraSubtitle(): String{
        return statusCard.description?.color?:""
    }

}
