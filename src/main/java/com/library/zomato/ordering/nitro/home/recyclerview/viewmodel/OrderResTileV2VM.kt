/*
 * View model for one restaurant tile in a home list, turning a RestaurantHomeVHData into flat
 * fields that views bind to. setItem passes the item to setData, which fills every field from the
 * item and then calls notifyChange so bound views refresh in one pass. Pickup items use the
 * locality, takeaway time and takeaway distance, while delivery items use ddtObject and
 * runnerObject. Two SingleLiveEvents carry one-shot signals: backgroundLD receives the promo's
 * bottom-left background colour or null, and clickLD receives the stored item when onItemClicked
 * runs.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.text.TextUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.resources.ResourceUtils
import com.zomato.commons.resources.TextFormatter
import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.ViewUtils
import com.zomato.zdatakit.restaurant.Rating

class OrderResTileV2VM : BaseViewModel<RestaurantHomeVHData>() {
    private val defaultColor = ResourceUtils.getColor(R.color.z_text_color)
    private val emptyStringArray = arrayOf<String>()
    /**
     * Kept so onItemClicked can emit the same item later; stays null until setItem gets a non-null
     * item.
     */
    private var data: RestaurantHomeVHData? = null

    /**
     * Applied to the rating text background and rating colour when the restaurant is not
     * delivering.
     */
    private val disabledRatingColor = "#525252"

    var isAd = false

    var piggyBankImageHeight = 0

    var piggyBankImageWidth = 0

    var promoBgColor: Int = 0

    var promoTextColor: Int = 0
    var promoDescriptionColor: Int = 0

    var promoVisibility = false

    var rating: Rating? = null

    var showShimmer = false

    var name: String? = ""
    var address: String? = ""

    var cuisine: String? = ""

    var cost: String? = ""
    var costColor = defaultColor

    var description: String? = ""
    var descriptionColor = defaultColor
    var nameSpan: String? = ""

    var exclusivity: String? = ""

    var piggyBankImageUrl: String? = ""

    var restaurantImageUrl: String? = ""

    var discountTag: String? = ""
    var discountTagVisibility = false

    /**
     * These defaults remain until the first non-null setItem; the colour arrays always hold one
     * element.
     */
    var etaText: CharSequence? = ""
    var etaIcon = emptyStringArray
    var etaIconColor = intArrayOf(defaultColor)

    var trackingText: CharSequence? = ""
    var trackingIcon = emptyStringArray
    var trackingIconColor = intArrayOf(defaultColor)

    var promoText: String? = ""
    var promoDescription: String? = ""

    /**
     * Prefers the title's short text, then its full text, and puts the chosen one into the
     * iconfont_placeholder_text_left format; returns an empty string when the object, its title or
     * both texts are missing or empty.
     */
    private fun getIconString(textViewObject: TextViewObject?): String {
        val shortText = textViewObject?.title?.getShortText()
        return if (!TextUtils.isEmpty(shortText)) {
            // Getting the icon string and returning it
            ResourceUtils.getFormattedString(R.string.iconfont_placeholder_text_left, shortText)
        } else {
            val text = textViewObject?.title?.getText()
            if (!TextUtils.isEmpty(text)) {
                ResourceUtils.getFormattedString(R.string.iconfont_placeholder_text_left, text)
            } else {
                ""
            }
        }
    }

    /**
     * Turns the icon's hex text into a one-element array via ViewUtils.hexToChar; with no icon
     * text it returns the shared empty array.
     */
    private fun getIcon(textViewObject: TextViewObject?): Array<String> {
        val text = textViewObject?.icon?.getText()
        return if (!TextUtils.isEmpty(text)) {
            arrayOf(ViewUtils.hexToChar(text))
        } else {
            emptyStringArray
        }
    }

    /**
     * Always yields exactly one colour, with defaultColor as the fallback handed to
     * parseColorSafe.
     */
    private fun getIconColor(textViewObject: TextViewObject?): IntArray {
        val colorObj = textViewObject?.icon?.getColor()
        return intArrayOf(UiUtils.parseColorSafe(colorObj, defaultColor))
    }

    val imageParams: String = PreferencesManager.getDynamicImageParams()
    /**
     * The divisor is a Float, so this is floating division: 16 / 9f is about 1.78, not the integer
     * result 1.
     */
    val aspectRatio = 16/9f

    val clickLD = SingleLiveEvent<RestaurantHomeVHData?>()
    val backgroundLD = SingleLiveEvent<Int?>()

    /**
     * A null argument stores null but skips the whole let block, so earlier field values stay and
     * notifyChange is not called.
     */
    private fun setData(rhvd: RestaurantHomeVHData?) {
        data = rhvd
        data?.let { data ->
            name = data.title
            // Address is shown only for pickup; delivery tiles get an empty string.
            address = if (data.isPickUp) data.locality else ""

            cuisine = data.cuisines

            cost = data.cftObject?.title?.getText()
            costColor = UiUtils.parseColorSafe(data.cftObject?.title?.getColor(), defaultColor)
            description = data.o2InfoString?.getText()
            descriptionColor =
                UiUtils.parseColorSafe(data.o2InfoString?.getColor(), defaultColor)

            isAd = data.isBoostedAd
            exclusivity = if (data.isZomatoExclusive) data.zomatoExclusiveText else ""

            rating = data.rating

            // This changes the Rating object the item itself holds, not a copy, because rating is
            // the same reference as data.rating.
            if (!data.isRestaurantDelivering) {
                rating?.setCustomRatingTextBackground(disabledRatingColor)
                rating?.ratingColor = disabledRatingColor
            }

            piggyBankImageUrl = data.loyaltyObj?.imageObject?.url ?: ""
            // A height given in the loyalty image is treated as dp and converted to pixels; with
            // no height the max-height dimension is used instead.
            piggyBankImageHeight = data.loyaltyObj?.imageObject?.height?.let {
                ZUtil.dipToPixels(data.loyaltyObj?.imageObject?.height?.toFloat() ?: 0f)
            } ?: ResourceUtils.getDimensionSize(R.dimen.home_piggy_image_max_height)
            piggyBankImageWidth = data.loyaltyObj?.imageObject?.width?.let {
                ZUtil.dipToPixels(data.loyaltyObj?.imageObject?.width?.toFloat() ?: 0f)
            } ?: ResourceUtils.getDimensionSize(R.dimen.home_piggy_image_max_width)

            restaurantImageUrl = data.imageUrl

            discountTag = data.discount
            discountTagVisibility = !TextUtils.isEmpty(data.discount)
            // Shimmer needs both a non-empty discount and a delivering restaurant.
            showShimmer = discountTagVisibility && data.isRestaurantDelivering

            // For example, an item with isPickUp true takes its ETA from takeawayPickupTime and
            // its tracking line from takeawayDistance.
            val dtObject = if (data.isPickUp) data.takeawayPickupTime else data.ddtObject
            etaText = getIconString(dtObject)
            etaIcon = getIcon(dtObject)
            etaIconColor = getIconColor(dtObject)

            val trObject = if (data.isPickUp) data.takeawayDistance else data.runnerObject
            trackingText = getIconString(trObject)
            trackingIcon = getIcon(trObject)
            trackingIconColor = getIconColor(trObject)

            val resPromoObject: HomePromo? = data.resPromoObject
            promoText = TextFormatter.format(resPromoObject?.bottomLeft?.largeText)
            promoDescription = TextFormatter.format(resPromoObject?.bottomRight?.text)
            // Visibility depends only on the promo object existing, so the promo text may still be
            // empty.
            promoVisibility = resPromoObject != null


            promoBgColor = UiUtils.parseColorSafe(
                resPromoObject?.bottomRight?.backgroundColor,
                ResourceUtils.getColor(R.color.payment_background)
            )
            // Null signals no promo; otherwise payment_background is the fallback colour.
            backgroundLD.value = if (promoVisibility) {
                UiUtils.parseColorSafe(
                    resPromoObject?.bottomLeft?.backgroundColor,
                    ResourceUtils.getColor(R.color.payment_background)
                )
            } else {
                null
            }
            promoTextColor =
                UiUtils.parseColorSafe(resPromoObject?.bottomLeft?.textColor, defaultColor)
            promoDescriptionColor =
                UiUtils.parseColorSafe(
                    resPromoObject?.bottomRight?.textColor,
                    defaultColor
                )

            // Cleared on every bind, before any click on the new item.
            clickLD.value = null

            // Called once, after all fields are set.
            notifyChange()
        }
    }

    override fun setItem(data: RestaurantHomeVHData?) {
        setData(data)
    }

    /**
     * Does nothing until setItem has stored a non-null item.
     */
    fun onItemClicked() {
        data?.let { clickLD.value = it }
    }

}
