/*
 * Computes layout values for one bar in a row of rating bars from its index, the bar count and the
 * screen width.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.R
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class RatingBarItemViewModel(private val rating: Double, private val count: Int, private val index: Int) : BaseViewModel() {

    private val padding: Int = ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding) * 2

    /**
     * Only the last bar (index == count - 1) gets a zero bottom margin.
     */
    val bottomMargin: Int
        get() = if (index == count - 1) 0 else ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2)

    val ratingValue: Float
        get() = rating.toFloat()

    val itemWidth: Int
        get() {
            val difference = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_4)
            // Splits the screen width, minus the doubled side padding and eight gaps, into eight
            // parts. With width 1080, padding 32 and gap 4: (1080 - 32 - 32) / 8 = 127 after
            // integer division.
            return (ViewUtils.getScreenWidth() - padding - difference * 8) / 8
        }

    val spacing: Int
        get() = ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_24)
}
