/*
 * Backs a restaurant-style card for a gold plan entry: a click forwards the wrapped
 * DeeplinkRestaurant to GoldPlanClickListener, and trackClick sends a restaurant_page_visited
 * event tagged with the item's id. The listener comes from a safe cast of the adapter listener, so
 * it stays null when the host does not implement the interface.
 */
package com.application.zomato.nitro.home.cardviewmodels

import android.text.TextUtils
import com.application.zomato.red.gold.DeeplinkRestaurant
import com.zomato.commons.logging.jumbo.JumboEvent
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel

class GoldPlanViewModel(clickListener: AdapterInteractionListener?) : RestaurantViewModel<DeeplinkRestaurant>() {
    private var listener: GoldPlanClickListener? = null

    interface GoldPlanClickListener {
        fun onGoldPlanClicked(data: DeeplinkRestaurant)
    }

    init {
        this.listener = (clickListener as? GoldPlanClickListener)
    }

    override fun onClicked() {
        val data = data
        val item: DeeplinkRestaurant? = data?.innerData
        // Nothing is dispatched without both a listener and an item, since the callback takes a
        // non-null item.
        if (listener == null || item == null) {
            return
        }
        listener!!.onGoldPlanClicked(item)
    }

    override val imageHeight: Int
        get() = (getCardWidth() * 0.6).toInt()

    override fun trackClick() {
        val item: DeeplinkRestaurant? = data?.innerData
        JumboEvent.builder().setEventName("restaurant_page_visited").setVariable1("gold_plan_page")
            .setVariable2("button_tap").setVariable3(item?.getId()?.toString() ?: "").send()
    }

    fun hasDescription(): Boolean {
        val item: DeeplinkRestaurant? = data?.innerData
        return !TextUtils.isEmpty(item?.deeplink)
    }
}
