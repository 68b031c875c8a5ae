/*
 * Binds a RestaurantTitleHeaderData record to a been-here row. The list calls setItem, and each
 * setData calls notifyChange so the bound getters read the record again. Taps go to an optional
 * StringCallback. While no record is set, the getters fall back to an empty name, grey color or
 * null rating.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurant.Rating

class BeenHereViewModel : BaseViewModel() {

    private var data: RestaurantTitleHeaderData? = null
    private var handler: StringCallback? = null

    /**
     * Needs a non-null RestaurantTitleHeaderData; any other value makes the cast throw.
     */
    override fun setItem(raw: Any?) {
        setData(raw as RestaurantTitleHeaderData)
    }

    fun setData(data: RestaurantTitleHeaderData?) {
        this.data = data
        notifyChange()
    }

    fun getName(): String {
        return data?.restaurantName.orEmpty()
    }

    fun getBeenHereText(): String {
        // The count is read but the text shown is always the same
        data?.beenHereCount
        return ResourceUtils.getString(R.string.be_first_one_been_here)
    }

    fun getColor(): Int {
        // Green only when isBeenHereMarked is true; false or no record gives dusty grey.
        return ResourceUtils.getColor(
                if (data?.isBeenHereMarked ?: false)
                    R.color.sushi_color_green
                else
                    R.color.sushi_color_dusty_grey
        )
    }

    fun getDetail(): Rating? {
        return data?.userRating
    }

    fun setHandler(handler: StringCallback?) {
        this.handler = handler
    }

    fun onClick() {
        handler?.accept(null)
    }
}
