/*
 * Exposes one suggested restaurant as bindable values. setItem stores a RestaurantImpressionItem
 * and calls notifyChange, so the layout reads every getter again. The text getters fall back to an
 * empty string when the item or its restaurant is missing, and the rating is hidden when there is
 * no user rating. A click is acted on only when the adapter listener is a RestaurantPageView.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.view.View
import com.application.zomato.newRestaurant.items.RestaurantImpressionItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.application.zomato.newRestaurant.i.ShopfrontEvents
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurant.Rating

class RestaurantInfoViewModel constructor(private val baseInteraction: AdapterInteractionListener?) : BaseViewModel() {

    private var item: RestaurantImpressionItem? = null

    override fun setItem(item: Any?) {
        // Generic entry point from the adapter; null is accepted, but a value of any other type
        // throws ClassCastException.
        setItem(item as RestaurantImpressionItem?)
    }

    fun setItem(item: RestaurantImpressionItem?) {
        this@RestaurantInfoViewModel.item = item
        notifyChange()
    }

    fun getImageHeight(): Int {
        // A screen width of 1080 gives 1080 / 2.7 = 400.
        return (ViewUtils.getScreenWidth() / 2.7).toInt()
    }

    fun getImageWidth(): Int {
        // Integer division, so a width of 1080 gives 270.
        return ViewUtils.getScreenWidth() / 4
    }

    fun getName(): String {
        return item?.restaurant?.name ?: ""
    }

    fun getLocality(): String {
        return item?.restaurant?.localityVerbose ?: ""
    }

    fun getCuisines(): String {
        return item?.restaurant?.cuisines ?: ""
    }

    fun getThumbImage(): String {
        return item?.restaurant?.thumbimage ?: ""
    }

    fun getRatingVisibility(): Int {
        return if (userRating == null) View.GONE else View.VISIBLE
    }

    val userRating: Rating?
        get() = item?.restaurant?.userRating

    fun onClick() {
        if (baseInteraction is RestaurantPageView) {
            item?.let {
                // The position is reported plus one, so an item at position 0 is tracked as 1; the
                // URL opened is the item's label.
                ShopfrontEvents.tracker.trackSuggestedResClickFromConsumer(it.restaurant.id, it.position + 1)
                baseInteraction.openUrl(it.label)
            }
        }
    }

}
