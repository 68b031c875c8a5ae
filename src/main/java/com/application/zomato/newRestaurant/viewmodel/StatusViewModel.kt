/*
 * Binds a BeenHereItem to a status row whose title, subtitle and green-or-disabled color come from
 * the item's been-here fields. Each setData replaces the stored PressAnimator with a new one and
 * calls notifyChange. Taps go to the optional RestaurantPageView.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.animation.PressAnimator
import com.application.zomato.newRestaurant.items.BeenHereItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import android.view.View

class StatusViewModel(private val actionHandler: RestaurantPageView?) : BaseViewModel() {

    private var data: BeenHereItem? = null
    private var tracker: PressAnimator? = null

    override fun setItem(raw: Any?) {
        setData(raw as BeenHereItem)
    }

    fun setData(data: BeenHereItem?) {
        this.data = data
        tracker = PressAnimator(null)
        notifyChange()
    }

    fun getTitle(): String {
        return data?.beenHereText.orEmpty()
    }

    fun getSubtitle(): String {
        return data?.beenHereCountMessage.orEmpty()
    }

    /**
     * False when no item is set, which also makes getColor return the disabled color.
     */
    val isActive: Boolean
        get() = data?.youHaveBeenHere ?: false

    fun getColor(): Int {
        return ResourceUtils.getColor(if (isActive) R.color.sushi_color_green else R.color.sushi_color_disabled)
    }

    /**
     * Calls the handler's onPhoneCalled whatever the bound item is; nothing happens when no
     * handler was given.
     */
    fun onClick(view: View) {
        // The view and the bound data are not used; the handler toggles the user's been-there (skipped when none is set).
        actionHandler?.onPhoneCalled("")
    }
}
