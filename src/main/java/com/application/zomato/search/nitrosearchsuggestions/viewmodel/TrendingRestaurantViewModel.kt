package com.application.zomato.search.nitrosearchsuggestions.viewmodel

import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.search.trending.model.data.BoostedRestaurantPayload
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.zdatakit.restaurant.Rating

/**
 * One boosted restaurant of the trending page: its picture, name, place, cuisines and rating, a
 * "Sponsored" tag when it is an ad, and a link to all its outlets when it has several. A tap opens
 * the restaurant, the link the outlets.
 */
class TrendingRestaurantViewModel(private val listener: TrendingRestaurantListener?) : BaseViewModel() {

    interface TrendingRestaurantListener : AdapterInteractionListener {
        fun onSingleResultClicked(data: BoostedRestaurantPayload)
        fun onSingleResultSeeAllClicked(data: BoostedRestaurantPayload)
    }

    private var item: BoostedRestaurantPayload? = null

    override fun setItem(item: Any?) {
        this.item = item as BoostedRestaurantPayload?
        notifyChange()
    }

    private val restaurant get() = item?.restaurant

    fun getName(): String = restaurant?.name.orEmpty()

    fun getThumbImage(): String = restaurant?.thumbimage.orEmpty()

    fun getLocality(): String = restaurant?.localityVerbose.orEmpty()

    fun getCuisines(): String = restaurant?.cuisines.orEmpty()

    fun getCuisinesVisibility() = visibleIf(!TextUtils.isEmpty(getCuisines()))

    fun getUserRating(): Rating? = restaurant?.userRating

    fun getUserRatingVisibility() = visibleIf(getUserRating() != null)

    /** The rating's own words ("Very good"), in its colour. */
    fun getRatingText(): String = getUserRating()?.customRatingText.orEmpty()

    fun getRatingColor(): Int {
        val color = getUserRating()?.ratingColor
        return if (TextUtils.isEmpty(color)) ResourceUtils.getColor(R.color.color_text_grey) else UiUtils.parseColorSafe(color)
    }

    fun getRatingVisibility() = visibleIf(!TextUtils.isEmpty(getRatingText()))

    /** The link to all outlets shows when the restaurant has a page of its outlets. */
    fun getBadgeVisibility() = visibleIf(!TextUtils.isEmpty(restaurant?.fallbackDeeplink))

    fun getViewAllOutletsText(): String = ResourceUtils.getString(R.string.view_all_outlets)

    fun getArrowIcons() = arrayOf(ResourceUtils.getString(R.string.iconfont_forward_arrow_round))

    fun getOrangeColor() = ResourceUtils.getColor(R.color.runnr_orange)

    fun getGoldColor() = ResourceUtils.getColor(R.color.color_text_grey)

    private fun isAd() = !restaurant?.adsMetaDeta.isNullOrEmpty()

    fun getFirstTagText(): String = if (isAd()) ResourceUtils.getString(R.string.sponsored) else ""

    fun getFirstTagVisibility(): Int? = visibleIf(isAd())

    fun onItemClickedAction() {
        item?.let { listener?.onSingleResultClicked(it) }
    }

    fun onOutletsClickedAction() {
        item?.let { listener?.onSingleResultSeeAllClicked(it) }
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
