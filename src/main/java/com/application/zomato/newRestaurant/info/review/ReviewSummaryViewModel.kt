/*
 * Backs a review summary snippet with one restaurant info item, exposing its rating, review text
 * and friendly time, each falling back to 0 or an empty string when the item or its data is
 * missing. setItem or bindReview stores the item and calls notifyChange so the snippet re-reads
 * these getters. The summary passes a ReviewSummaryCallback built on the same page view, so
 * integer events from it reach the page as user actions.
 */
package com.application.zomato.newRestaurant.info.review

import com.application.zomato.newRestaurant.model.info.RestaurantInfoItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.nitro.snippets.ReviewSummarySnippet
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.interfaces.ValueListener

class ReviewSummaryViewModel(listener: RestaurantPageView?) : BaseViewModel(), ReviewSummarySnippet.ReviewSummaryViewModel {
    private var review: RestaurantInfoItem? = null
    private var listener: RestaurantPageView? = listener
    /**
     * Built once from the constructor listener, so it keeps pointing at that page view even if the
     * listener field is reassigned.
     */
    private var callback: ValueListener? = ReviewSummaryCallback(listener)

    override fun setItem(data: Any?) {
        // A non-null value that is not a RestaurantInfoItem makes this cast throw
        // ClassCastException.
        bindReview(data as RestaurantInfoItem?)
    }

    /**
     * Null at any step (no item, no restaurant data, no rating) gives 0f.
     */
    override val rating: Float
        get() = review?.getRestaurantData()?.rating?.toFloat() ?: 0f

    // Visibility: 0 (visible) when there is a rating, otherwise 8 (gone)
    override val reviewCount: Int
        get() = if (rating > 0) 0 else 8

    override val summary: CharSequence
        get() {
        val reviewText = review?.getRestaurantData()?.reviewText
        val tags = review?.getRestaurantData()?.tags
        return UiUtils.parseUserMentions(reviewText, tags, true, callback) ?: ""
    }

    override val description: CharSequence
        get() = review?.getRestaurantData()?.reviewTimeFriendly ?: ""

    fun bindReview(review: RestaurantInfoItem?) {
        this.review = review
        notifyChange()
    }

    fun onEditReviewClick() {
        listener?.showMessage("edit_review")
    }
}
