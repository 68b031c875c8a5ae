/*
 * Turns a rating-streak record into at most eight rating-bar models, plus a title and a one-time
 * tooltip. bind caches the entry count, capped at 8, and builds one RatingBarItemViewModel per
 * shown entry, each given its rating, that count and its index; it then refreshes all bindings.
 * The tooltip shows only for a full streak of eight, until dismissTip stores a preference flag
 * that hides it for good.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.support.v7.widget.AppCompatImageView
import android.view.View
import com.zomato.commons.resources.AppPreferences
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.BR
import com.zomato.restaurantkit.R
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.NitroTooltip

class RatingStreakViewModel : BaseViewModel() {
    private var item: ResRatingStreakData? = null

    var items: ArrayList<RatingBarItemViewModel>? = null
        private set
    private var itemCount: Int = 0

    // True when the streak fills all 8 slots.
    private val isCapped: Boolean
        get() = itemCount == 8

    override fun setItem(`object`: Any?) {
        bind(`object` as ResRatingStreakData?)
    }

    fun bind(item: ResRatingStreakData?) {
        this.item = item
        // An array of 10 entries gives 8, one of 3 gives 3, and a null record or a null array
        // gives 0.
        itemCount = Math.min(this.item?.ratingStreakArray?.size ?: 0, 8)

        // A null or empty streak leaves no items.
        val streaks = if (item?.ratingStreakArray?.isEmpty() == true) null else item?.ratingStreakArray
        this.items = null
        if (streaks != null) {
            this.items = ArrayList()
            var i = 0
            for (s in streaks) {
                // At most 8 streak items are shown.
                if (i < 8) {
                    this.items?.add(
                        RatingBarItemViewModel(
                            s.rating,
                            itemCount, i
                        )
                    )
                }
                i++
            }
        }
        notifyChange()
    }

    fun getTitle(): String {
        return item?.ratingStreakTitle ?: ""
    }

    fun getTooltipVisibility(): Int {
        // Visible only when the streak fills all eight slots and the stored dismissal flag is
        // unset.
        return if (AppPreferences.getBoolean("rating_streak_tip_disabled", false) || !isCapped) View.GONE else View.VISIBLE
    }

    fun dismissTip() {
        AppPreferences.putBoolean("rating_streak_tip_disabled", true)
        notifyPropertyChanged(BR.mostRecentLayoutVisibility)
    }

    fun showTooltip(view: View) {
        if (view is AppCompatImageView) {
            val d = NitroTooltip.TooltipDrawable(
                ResourceUtils.getColor(R.color.color_black),
                3
            )
            view.setImageDrawable(d)
        }
    }

    companion object
}
