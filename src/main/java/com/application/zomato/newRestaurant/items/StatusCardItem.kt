/*
 * Adapts a StatusCard into a list row of view type 141. Text getters fall back to an empty string,
 * while link and promo getters may return null.
 */
package com.application.zomato.newRestaurant.items

import com.application.zomato.model.StatusCard
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.restaurantkit.newRestaurant.items.ValueItem

class StatusCardItem(private val statusCard: StatusCard, val position: Int) : ValueItem(), NitroItem {

    override fun getType() = 141

    fun getTitle(): String{
        return statusCard.title?.text?:""
    }

    fun getSubtitle(): String{
        return statusCard.title?.color?:""
    }

    fun getButtonTitle(): String{
        return statusCard.subtitle?.text?:""
    }

    fun getButtonSubtitle(): String{
        return statusCard.subtitle?.color?:""
    }

    /**
     * Only the exact value 1 means enabled; any other isRunnr value gives false.
     */
    fun isEnabled(): Boolean {
        return statusCard.isRunnr == 1
    }

    fun getHeader(): String{
        return statusCard.image?:""
    }


    fun getFooter(): String{
        return statusCard.deliveryTimeText?:""
    }


    fun getNote(): String{
        return statusCard.trackingText?:""
    }

    /**
     * These three getters pass null through, so callers must handle missing fields.
     */
    fun getLink(): String?{
        return statusCard.deeplink
    }

    fun getImageUrl(): String?{
        return statusCard.promo_image
    }

    fun getIcon(): String?{
        return statusCard.promo_offer
    }

    /**
     * buttonState follows the same rule: only 1 counts as highlighted.
     */
    fun isHighlighted(): Boolean {
        return statusCard.buttonState == 1
    }

}
