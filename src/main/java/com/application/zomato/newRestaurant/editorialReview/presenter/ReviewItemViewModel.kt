/*
 * Binds an EditorialReviewItem to a header row: setItem casts and stores the item, notifyChange
 * refreshes every binding, and the getters read image, title, subtitle and colors from it.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.editorialReview.model.EditorialReviewItem
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class ReviewItemViewModel: BaseViewModel() {

    private var review: EditorialReviewItem? = null

    override fun setItem(item: Any?) {
        // Null is accepted, but an argument of another type throws ClassCastException.
        setReview(item as EditorialReviewItem?)
    }

    fun setReview(reviewItem: EditorialReviewItem?) {
        review = reviewItem
        notifyChange()
    }

    fun getImageUrl() = review?.getImage()

    fun getTitle() = review?.getTitleText()

    fun getSubtitle() = review?.getSubtitleText()

    /**
     * A missing color falls back to the black resource passed as the default.
     */
    fun getTitleTextColor() = AppUtils.parseColorOrDefault(review?.getTitleColor(), ResourceUtils.getColor(R.color.color_black))

    fun getSubtitleTextColor() = AppUtils.parseColorOrDefault(review?.getSubtitleColor(), ResourceUtils.getColor(R.color.color_black))

    /**
     * An empty or null subtitle, or image URL below, hides its view.
     */
    fun getSubtitleVisibility() = if (TextUtils.isEmpty(getSubtitle())) View.GONE else View.VISIBLE

    fun getImageVisibility() = if (TextUtils.isEmpty(getImageUrl())) View.GONE else View.VISIBLE
}
