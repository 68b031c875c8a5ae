/*
 * Binds a ResRatingHistogramData and exposes the user's rating, a reviews text with its
 * visibility, and one RatingRowViewModel per histogram entry. Rows are rebuilt on every setData
 * call, which then notifies observers.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import android.text.TextUtils
import android.view.View
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.zdatakit.restaurant.Rating

class RatingHistogramViewModel : BaseViewModel() {
    private var data: ResRatingHistogramData? = null
    private var rowList: ArrayList<RatingRowViewModel>? = null

    override fun setItem(obj: Any?) {
        setData(obj as ResRatingHistogramData?)
    }

    fun setData(data: ResRatingHistogramData?) {
        this.data = data
        // rowList is rebuilt only for a non-empty histogram; otherwise it is null.
        rowList = null
        data?.histogramArray?.takeIf { it.isNotEmpty() }?.apply {
            rowList = ArrayList<RatingRowViewModel>()
            forEach {
                // Each Histogram's rating, ratingText, value and valueText become the row's
                // rating, label, count and subtitle, in that order.
                rowList?.add(RatingRowViewModel(it.rating, it.ratingText, it.value, it.valueText))
            }
        }

        notifyChange()
    }

    fun getUserRating(): Rating? {
        return data?.userRating
    }

    fun getReviewsText(): String {
        return data?.reviewsCount ?: ""
    }

    /**
     * GONE when reviewsCount is null or empty, since getReviewsText turns null into an empty
     * string.
     */
    val reviewsVisibility: Int
        get() = if (TextUtils.isEmpty(getReviewsText())) View.GONE else View.VISIBLE

    /**
     * Null unless the last bound data had a non-empty histogram.
     */
    fun getRows(): ArrayList<RatingRowViewModel>? {
        return rowList
    }
}
