/*
 * Exposes one HyperPureData to a view as an image URL and text, each empty until data is bound.
 * bindHyperPure or setItem stores it and calls notifyChange to refresh bindings.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class HyperPureViewModel2(private val listener: RestaurantPageView?) : BaseViewModel() {

    private var hyperPure: HyperPureData? = null

    override fun setItem(data: Any?) {
        bindHyperPure(data as HyperPureData?)
    }

    fun bindHyperPure(hyperPure: HyperPureData?) {
        this.hyperPure = hyperPure
        notifyChange()
    }

    fun getImageUrl(): String {
        return hyperPure?.image ?: ""
    }

    fun getText(): String {
        return hyperPure?.text ?: ""
    }

    /**
     * The tracking event is sent only when data is bound, since it needs the restaurant id. The
     * HyperPure page opens in either case.
     */
    fun onHyperPureClick() {
        hyperPure?.let {
            RestaurantEvents.tracker.trackHyperpureKnowMore(it.resId)
        }
        listener?.openPage(ResourceUtils.getString(R.string.label_hyperpure), RestaurantSection.HYPERPURE)
    }
}
