/*
 * Turns one HygieneRatingData2 into bindable values for a hygiene rating row: an image URL, a
 * styled rating line and a description, each empty when nothing is bound. bindHygieneRating or
 * setItem replaces the data and calls notifyChange so views re-read the getters. A tap records a
 * tracking event for the bound restaurant and asks the page view to open the hygiene rating
 * section.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.application.zomato.R
import com.application.zomato.newRestaurant.i.RestaurantEvents
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.RestaurantSection
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class HygieneRatingViewModel(private val listener: RestaurantPageView?) : BaseViewModel() {

    private var hygieneRating: HygieneRatingData2? = null

    /**
     * Throws ClassCastException for a non-null value of any other type.
     */
    override fun setItem(data: Any?) {
        bindHygieneRating(data as HygieneRatingData2?)
    }

    fun bindHygieneRating(hygieneRating: HygieneRatingData2?) {
        this.hygieneRating = hygieneRating
        notifyChange()
    }

    fun getImageUrl(): String {
        return hygieneRating?.image ?: ""
    }

    /**
     * Builds the line from two optional parts. For example, title "Very Good" and text "4" give
     * "Very Good - 4", with the title and separator in blue and the text in bold blue. A null or
     * empty title drops "Very Good - ". Both missing gives an empty builder.
     */
    fun getRatingSpan(): CharSequence {
        val span = SpannableStringBuilder()
        // takeIf filters out empty strings as well as nulls, so a blank title never leaves a
        // dangling " - ".
        hygieneRating?.ratingTitle?.takeIf { it.isNotEmpty() }?.let {
            val title = SpannableString(it + " - ")
            title.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.z_color_blue)),
                    0,
                    title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.append(title)
        }

        hygieneRating?.ratingText?.takeIf { it.isNotEmpty() }?.let {
            val ratingText = SpannableString(it)
            ratingText.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.z_color_blue)),
                    0,
                    ratingText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ratingText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    ratingText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            span.append(ratingText)
        }
        return span
    }

    fun getDescription(): String {
        return hygieneRating?.ratingDescription ?: ""
    }

    /**
     * The tracking call needs the restaurant id and runs only when data is bound. The page still
     * opens when nothing is bound.
     */
    fun onRatingClick() {
        hygieneRating?.let {
            RestaurantEvents.tracker.trackHygieneRatingsTapped(it.resId)
        }
        listener?.openPage(ResourceUtils.getString(R.string.label_hygiene_rating), RestaurantSection.HYGIENE_RATING)
    }
}
