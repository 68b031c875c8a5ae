/*
 * RailNewData turns a Rail, or a Restaurant converted into one, into a list item view model for
 * home and search lists. The init block copies the rail's fields into the base class's display
 * fields. It also builds the left footer from runnerObject and the right footer from ddtObject,
 * each as text, a one-entry icon array and colours. The secondary constructors run that init first
 * and then set the search and pickup flags. trackImpression reads those flags to choose between
 * search-suggestion and previous-order tile tracking, and adds ad tracking when ad metadata is
 * present.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.resources.ChatSdkCallback
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.ViewUtils

class RailNewData(rail: Rail?, var position: Int) : BaseDataItemViewModel<Rail>(2), HomeCardRecyclerViewData {

    /**
     * Only the five-argument constructor sets this to true, and trackImpression uses it to pick
     * its tracking branch.
     */
    var isFromSearch: Boolean = false
    var isPickup: Boolean = false

    var leftFooterText: String? = null
    var leftFooterIconValues: Array<String?>? = null
    var leftFooterIconColors: IntArray? = null
    var leftFooterIconSizes: FloatArray? = null
    var leftFooterTextColor: Int? = null

    var rightFooterText: String? = null
    var rightFooterIconValues: Array<String?>? = null
    var rightFooterIconColors: IntArray? = null
    var rightFooterIconSizes: FloatArray? = null
    var rightFooterTextColor: Int? = null

    var exclusiveText: String? = null
    var resPromo: HomePromo? = null

    /**
     * String concatenation turns a null entityId into the text "null" instead of throwing.
     */
    override val id: String
        get() = "" + innerData?.entityId

    override val content: String
        get() = innerData!!.headingText

    init {
        innerData = rail
        rating = rail?.rating
        resName = rail?.headingText ?: ""
        resImageURL = rail?.imagePath ?: ""
        secondaryDescriptionTextBuilder = getDeliveryTimeWithIcon(rail)
        descriptionText = rail?.descriptionText ?: ""
        ratingColor = rail?.rating?.ratingColor ?: ""
        discount = rail?.saltPromoText ?: ""
        highlightText = rail?.highlightText ?: ""

        // The short title wins over the full title, and an empty or null value for both gives "".
        // For example, an empty short text and a text of "20" give "$ " plus the formatAmount
        // result for "20".
        leftFooterText = if (!TextUtils.isEmpty(rail?.runnerObject?.title?.getShortText()))
            "$ " + rail?.runnerObject?.title?.getShortText()?.let { ChatSdkCallback.formatAmount(it) }
        else if (!TextUtils.isEmpty(rail?.runnerObject?.title?.getText()))
            "$ " + rail?.runnerObject?.title?.getText()?.let { ChatSdkCallback.formatAmount(it) }
        else
            ""
        // Each icon array holds exactly one entry, built from the runner icon's text and colour.
        leftFooterIconValues = arrayOf(ViewUtils.hexToChar(rail?.runnerObject?.icon?.getText()))
        leftFooterIconColors = intArrayOf(UiUtils.parseColorSafe(rail?.runnerObject?.icon?.getColor()))
        // z_text_color is the fallback colour handed to parseColorSafe.
        leftFooterTextColor = UiUtils.parseColorSafe(rail?.runnerObject?.title?.getColor(),
                ResourceUtils.getColor(R.color.z_text_color))

        // This follows the same short-then-full rule as the left footer, but reads ddtObject.
        rightFooterText = if (!TextUtils.isEmpty(rail?.ddtObject?.title?.getShortText()))
            "$ " + rail?.ddtObject?.title?.getShortText()?.let { ChatSdkCallback.formatAmount(it) }
        else if (!TextUtils.isEmpty(rail?.ddtObject?.title?.getText()))
            "$ " + rail?.ddtObject?.title?.getText()?.let { ChatSdkCallback.formatAmount(it) }
        else
            ""
        rightFooterIconValues = arrayOf(ViewUtils.hexToChar(rail?.ddtObject?.icon?.getText()))
        rightFooterIconColors = intArrayOf(UiUtils.parseColorSafe(rail?.ddtObject?.icon?.getColor()))
        rightFooterTextColor = UiUtils.parseColorSafe(rail?.ddtObject?.title?.getColor(),
                ResourceUtils.getColor(R.color.z_text_color))

        exclusiveText = rail?.exclusiveText
        resPromo = rail?.resPromo
    }

    /**
     * Returns null when there is no delivery time text, so no clock-icon spannable is built.
     */
    private fun getDeliveryTimeWithIcon(selectedRes: Rail?): SpannableStringBuilder? {
        return if (TextUtils.isEmpty(getStringWithPlaceHolder(selectedRes))) {
            null
        } else ZUtil.getSpannableStringBuilder(
                R.string.iconfont_time_clock,
                R.color.z_color_grey,
                R.dimen.iconfont_size_regular,
                getStringWithPlaceHolder(selectedRes))
    }

    /**
     * Prefixes the delivery time with "$ ", and returns null when deliveryTimeText is null or
     * empty.
     */
    private fun getStringWithPlaceHolder(selectedRes: Rail?): String? {
        return if (!TextUtils.isEmpty(selectedRes?.deliveryTimeText)) {
            "$ " + selectedRes?.deliveryTimeText
        } else {
            null
        }
    }

    /**
     * Delegates to the primary constructor, so init has already run before isFromSearch and
     * isPickup are assigned.
     */
    constructor(restaurant: Restaurant, position: Int, deeplink: String, entityType: String, isPickup: Boolean) : this(Rail(restaurant, deeplink, entityType), position) {
        isFromSearch = true
        this.isPickup = isPickup
    }

    constructor(restaurant: Restaurant, position: Int) : this(Rail(restaurant), position)

    override fun trackImpression(impressionRank: Int) {
        super.trackImpression(impressionRank)
        SearchTrackingHelper.trackImpression(innerData?.searchTrackingData)
        if (isFromSearch) {
            // entityType is passed both as the type and the last type argument, and the !!
            // operators throw if innerData or its entityType is null.
            TrackerHelper.trackDefaultSuggestionImpression(id, innerData?.entityType!!, resName, "" + impressionRank, innerData?.entityType!!, isPickup)
        } else {
            // This branch requires LocationKit.place to be non-null and innerData to be a Rail.
            ZTracker.trackPreviousOrderTileImpression("" + (innerData as Rail).entityId, (innerData as Rail).deeplink, LocationKit.place!!.placeId, "" + impressionRank)
        }
        // Ad impressions are sent in both branches, but only when adsMetaData is non-null.
        innerData?.adsMetaData?.let {
            ZTracker.impressionAdTracking(ZUtil.getMap(it))
        }
    }
}
