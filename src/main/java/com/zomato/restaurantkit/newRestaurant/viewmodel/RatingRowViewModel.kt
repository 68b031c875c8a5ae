/*
 * Supplies one histogram row's label, count and subtitle, and builds a rounded progress drawable.
 * The drawable's progress layer is tinted by the row's rating.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel

class RatingRowViewModel(private val rating: Double, private val labelText: String?, private val countValue: Int, private val subtitleText: String?) : BaseViewModel() {

    private val colors = intArrayOf(R.color.z_color_rating_one, R.color.z_color_rating_two, R.color.z_color_rating_three, R.color.z_color_rating_four, R.color.z_color_rating_five)

    val label: String
        get() = labelText ?: ""

    val count: Int
        get() = countValue

    val subtitle: String
        get() = subtitleText ?: ""

    private fun getRatingColor(rating: Int): Int {
        // Ratings 1 to 5 pick colors[rating - 1]. Anything else, including 0, gets dark grey.
        return if (1 > rating || 5 < rating) R.color.color_darkest_grey else colors[rating - 1]

    }

    val progressDrawable: Drawable
        get() {
            // mutate keeps the color filter set below from changing other users of the same
            // drawable resource.
            val progressDrawable = ResourceUtils.getDrawable(R.drawable.bg_progress_bar_rounded).mutate()
            val layerDrawable = progressDrawable as? LayerDrawable
            var drawable: Drawable? = null
            if (layerDrawable != null) {
                drawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)
            }
            if (drawable != null) {
                // rating.toInt() truncates, so 3.7 uses the third color and 0.5 falls back to
                // grey.
                drawable.setColorFilter(ResourceUtils.getColor(getRatingColor(rating.toInt())), PorterDuff.Mode.SRC_IN)
            }

            // If the resource is not a LayerDrawable, a freshly loaded, untinted drawable is
            // returned instead.
            return layerDrawable ?: ResourceUtils.getDrawable(R.drawable.bg_progress_bar_rounded)
        }
}
