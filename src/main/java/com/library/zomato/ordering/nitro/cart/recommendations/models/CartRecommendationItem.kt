/*
 * Describes one recommended menu item in the cart and logs an impression event for it. The menu
 * item and price are loaded through the parent menu item data. Every instance reports the
 * recommendation view type.
 */
package com.library.zomato.ordering.nitro.cart.recommendations.models

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.commons.logging.jumbo.JumboManager
import com.zomato.ui.android.mvvm.view.ImpressionTrackable
import com.zomato.ui.android.mvvm.view.ListItem

class CartRecommendationItem(val resId: Int, menuItem: ZMenuItem, price: Double, val maxLineText: String, val isPickup: Boolean) : MenuPageMenuItemRvData(), ListItem, ImpressionTrackable {

    /**
     * Rounding is turned off before the data is set.
     */
    init {
        showRoundedPrices = false
        setData(menuItem, price)
    }

    companion object {
        const val O2_IMPRESSION_TRACK = "O2CartRecommendationItemImpression"
        const val O2_CLICK_TRACK = "O2CartRecommendationItemClicked"
        const val PU_IMPRESSION_TRACK = "PUCartRecommendationItemImpression"
        const val PU_CLICK_TRACK = "PUCartRecommendationItemClicked"
    }

    var isTracked = false

    override fun getType(): Int {
        return CartHorizontalItemList.CART_RECOMMENDATION
    }

    /**
     * trackImpression sets isTracked to true, so this returns false after the first logged
     * impression.
     */
    override fun shouldTrack(): Boolean {
        return !isTracked
    }

    override fun trackImpression(pos: Int) {
        isTracked = true
        // Pickup items use the PU event name and all others the O2 one. The variables carry resId,
        // the menu item id (or an empty string when there is none) and the list position.
        JumboManager.trackJumboEvent(JumboEvent.builder()
                .setEventName(if(isPickup) PU_IMPRESSION_TRACK else O2_IMPRESSION_TRACK)
                .setVariable1(resId.toString())
                .setVariable2(data?.id?.toString() ?: "")
                .setVariable3(pos.toString())
                .build())
    }
}
