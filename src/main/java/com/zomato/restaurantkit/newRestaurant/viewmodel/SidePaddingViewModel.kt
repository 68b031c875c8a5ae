/*
 * Turns the two flags of a SidePaddingData into pixel paddings for the bound layout; bind stores
 * the data and refreshes every binding so both paddings are read again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

/**
 * ViewModel to support adding side padding to an existing layout.
 */
class SidePaddingViewModel : BaseViewModel() {
    private var data: SidePaddingData? = null

    override fun setItem(`object`: Any?) {
        bind(`object` as SidePaddingData?)
    }

    fun bind(data: SidePaddingData?) {
        this.data = data
        notifyChange()
    }

    /**
     * Each side gets the nitro_side_padding dimension when its flag is true, and 0 when the flag
     * is false or nothing is bound.
     */
    val leftPadding: Int
        get() = if (data?.leftPadded == true) {
            ResourceUtils
                .getDimensionSize(R.dimen.nitro_side_padding)
        } else 0

    val rightPadding: Int
        get() = if (data?.isRightPadded == true) {
            ResourceUtils
                .getDimensionSize(R.dimen.nitro_side_padding)
        } else 0
}
