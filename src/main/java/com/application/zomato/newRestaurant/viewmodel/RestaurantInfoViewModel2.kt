/*
 * Presents a StatusCardItem as a restaurant info card with open status, time, distance, address,
 * message and label. The title and subtitle colors are parsed from the item's subtitle strings.
 * The getters read differently named item fields; for example, getTime reads the header and
 * getAddress reads the note. A tap goes through callHandler to an optional RestaurantPageView.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.items.StatusCardItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class RestaurantInfoViewModel2(private val handler: RestaurantPageView?) : BaseViewModel() {
    private var data: StatusCardItem? = null

    override fun setItem(item: Any?) {
        setData(item as StatusCardItem)
    }

    fun setData(item: StatusCardItem) {
        data = item
        notifyChange()
    }

    fun getTitle(): String? {
        return data?.getTitle()
    }

    fun getTitleColor(): Int? {
        return AppUtils.parseColor(data?.getSubtitle())
    }

    fun getSubtitle(): String? {
        return data?.getButtonTitle()
    }

    fun getSubtitleColor(): Int? {
        return AppUtils.parseColor(data?.getButtonSubtitle())
    }

    /**
     * With no item bound, the card counts as open.
     */
    fun isOpen(): Boolean {
        return data?.isEnabled() ?: true
    }

    fun getTime(): String? {
        return data?.getHeader()
    }

    fun getDistance(): String? {
        return data?.getFooter()
    }

    fun getAddress(): String? {
        return data?.getNote()
    }

    fun getStatusColor(): Int? {
        // Red while isOpen is true, grey otherwise.
        return ResourceUtils.getColor(if (isOpen()) R.color.z_red else R.color.z_color_grey)
    }

    fun getGreyColor(): Int? {
        return ResourceUtils.getColor(R.color.sushi_color_dark_grey)
    }

    fun getMessage(): String {
        return data?.getIcon().orEmpty()
    }

    fun getLabel(): String {
        return data?.getImageUrl().orEmpty()
    }

    fun callHandler() {
        // Nothing happens for a null or empty link. Otherwise the position defaults to 0 and the
        // highlighted flag to false when the item is unavailable.
        data?.getLink()?.takeIf { !it.isNullOrEmpty() }?.let {
            handler?.openTrackedLink(it, data?.position ?: 0, data?.isHighlighted() ?: false)
        }
    }
}
