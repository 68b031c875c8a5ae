/*
 * Binds a SearchBannerItem and exposes submit, which sends the item's subtitle and tracking data
 * to SubmitListener. setItemData ignores null and otherwise stores the item and calls
 * notifyChange. Getters read fields under other names: title returns image and description returns
 * title.
 */
package com.application.zomato.red.screens.search.viewmodel

import com.application.zomato.red.screens.search.contract.SearchBannerItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class SearchSuggestionViewModel(private val mListener: SubmitListener?) : BaseViewModel() {

    private var mItem = SearchBannerItem("", "", "", "", "", "")

    override fun setItem(item: Any?) {
        setItemData(item as SearchBannerItem?)
    }

    fun setItemData(item: SearchBannerItem?) {
        if (item == null) return

        mItem = item
        notifyChange()
    }

    val title: String
        get() = mItem.image

    val description: CharSequence
        get() = mItem.title

    val formattedCost: String
        get() = RestaurantUtils.parseIconCode(mItem.ctaIcon)

    /**
     * Does nothing when subtitle is null or empty, or when no listener was given.
     */
    fun submit() {
        val subtitle = mItem.subtitle?.takeIf { it.isNotEmpty() } ?: return
        mListener?.onSubmit(subtitle, mItem.trackingData)
    }

    /**
     * startColor resolves ctaTitle as a colour name, and endColor below resolves deeplink the same
     * way.
     */
    val startColor: Int
        get() = ResourceUtils.getColorByName(mItem.ctaTitle)

    val endColor: Int
        get() = ResourceUtils.getColorByName(mItem.deeplink)

    interface SubmitListener {
        fun onSubmit(subtitle: String, trackingData: String?)
    }
}
