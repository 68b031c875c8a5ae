/*
 * RailsCardVM turns a rail restaurant card's bound data into values a layout can read: an
 * exclusive tag, left and right footer texts and icon arrays, and a promo strip with its own
 * texts, colors, padding and corner radii. Most getters read `data` with a safe cast to
 * RailNewData, so they return null, an empty text or a default when the data is of another type or
 * a field is missing. Promo texts are rebuilt as styled spans on every read: the right text is
 * regular with its voucher code in bold, and the left large text is bold throughout. A tap runs
 * tracking and the listener in a fixed order inside onClicked.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewmodel

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.homepromo.HomePromo
import com.library.zomato.ordering.data.rail.Rail
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.RailNewData
import com.library.zomato.ordering.nitro.home.searchV2.tracking.SearchTrackingHelper
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel
import com.zomato.ui.android.util.font.FontLoader
import com.zomato.ui.android.util.FontSpan
import com.zomato.ui.android.util.ScreenSizes
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.ViewUtils

/**
 * The listener is nullable. Without it, a tap is still tracked but no click is passed on.
 */
class RailsCardVM(var listener: RestaurantInteraction?) : RestaurantViewModel<Rail>() {
    override fun onClicked() {
        // Unlike the getters, this uses a hard cast, so a tap requires `data` to be a RailNewData
        // or it throws ClassCastException.
        val railNewData = data as RailNewData
        val searchTrackingData = railNewData.innerData?.searchTrackingData
        // The order is generic tap tracking, then the listener, then ad click tracking. The ad
        // step runs only when adsMetaData is present.
        SearchTrackingHelper.trackGenericTap(searchTrackingData)
        listener?.onRestaurantClicked(railNewData, railNewData.position)
        railNewData.innerData?.adsMetaData?.let { adsMetaData ->
            ZTracker.clickAdTracking(ZUtil.getMap(adsMetaData))
        }
    }

    /**
     * Null and "" both hide the highlight, because TextUtils.isEmpty treats them alike.
     */
    override val highlightVisibility: Int
        get() = if (TextUtils.isEmpty(data?.highlightText)) View.GONE else View.VISIBLE

    /**
     * The first and last cards in the rail get no extra edge margin.
     */
    override val firstItemMargin: Int get() = 0
    override val lastItemMargin: Int get() = 0

    /**
     * Card width and image height come from shared ScreenSizes values, not from the data.
     */
    override fun getCardWidth(): Int {
        return ScreenSizes.getMediumImageSize()
    }

    override val imageHeight: Int
        get() = ScreenSizes.getThumbnailSize()

    /**
     * Deliberately empty, because click tracking is already done in onClicked.
     */
    override fun trackClick() {}

    interface RestaurantInteraction {
        fun onRestaurantClicked(data: RailNewData, position: Int)
    }

    // exclusive view starts

    val exclusiveText: String?
        get() = (data as? RailNewData)?.exclusiveText

    val exclusiveTextVisibility: Int
        get() = ViewUtils.getEmptyViewVisibility((data as? RailNewData)?.exclusiveText)

    // exclusive view ends

    //footer starts
    val leftFooterTextColor: Int?
        get() = (data as? RailNewData)?.leftFooterTextColor

    /**
     * Each footer getter passes the RailNewData field through unchanged and returns null when
     * `data` is not a RailNewData.
     */
    val leftFooterIconColors: IntArray?
        get() = (data as? RailNewData)?.leftFooterIconColors

    val leftFooterIconSizes: FloatArray?
        get() = (data as? RailNewData)?.leftFooterIconSizes

    val leftFooterIconValues: Array<String?>?
        get() = (data as? RailNewData)?.leftFooterIconValues

    val leftFooterText: String?
        get() = (data as? RailNewData)?.leftFooterText

    val rightFooterTextColor: Int?
        get() = (data as? RailNewData)?.rightFooterTextColor

    val rightFooterIconColors: IntArray?
        get() = (data as? RailNewData)?.rightFooterIconColors

    val rightFooterIconSizes: FloatArray?
        get() = (data as? RailNewData)?.rightFooterIconSizes

    val rightFooterIconValues: Array<String?>?
        get() = (data as? RailNewData)?.rightFooterIconValues

    val rightFooterText: String?
        get() = (data as? RailNewData)?.rightFooterText

    // footer ends


    //res promo starts

    val resPromoVisibility: Int?
        get() = if ((data as? RailNewData)?.resPromo == null) View.INVISIBLE else View.VISIBLE

    /**
     * A new builder is made on every read, so repeated reads of this value never share span state.
     */
    val bottomRightText: SpannableStringBuilder
        get() {
            return getBoldVoucher((data as? RailNewData)?.resPromo)
        }

    val bottomLeftText: SpannableStringBuilder
        get() {
            return getLeftText((data as? RailNewData)?.resPromo)
        }


    /**
     * With a promo whose bottomLeft smallText is null or empty, the large text gets
     * nitro_between_padding on top. Otherwise, and with no promo, the padding is 0.
     */
    val bottomLeftTextTopPadding: Int
        get() {
            val resPromo = (data as? RailNewData)?.resPromo ?: return 0
            return if (TextUtils.isEmpty(resPromo.bottomLeft?.smallText)) ResourceUtils.getDimensionSize(
                    R.dimen.nitro_between_padding) else 0
        }

    /**
     * Black is the result when there is no promo and is also the fallback passed to parseColorSafe
     * for a missing bottomRight color.
     */
    val bottomRightTextBackground: Int
        get() {
            val resPromo = (data as? RailNewData)?.resPromo ?: return Color.BLACK
            return UiUtils.parseColorSafe(resPromo.bottomRight?.backgroundColor, Color.BLACK)
        }

    val bottomLeftTextBackground: Int
        get() {
            val resPromo = (data as? RailNewData)?.resPromo ?: return Color.BLACK
            return UiUtils.parseColorSafe(resPromo.bottomLeft?.backgroundColor, Color.BLACK)
        }

    /**
     * These are eight values, one x/y pair per corner. Only the second pair (indices 2 and 3) is
     * nonzero, so only one corner is rounded.
     */
    val bottomLeftTextRadii: FloatArray
        get() = floatArrayOf(
                0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                0f, 0f, 0f, 0f
        )

    /**
     * This is a fixed resource color and does not depend on the promo.
     */
    val bottomLeftTextFeedback: Int
        get() = ResourceUtils.getColor(R.color.green_highlighter_feedback)


    /**
     * For example, text "Use SAVE20 now" with voucherCode "SAVE20" gives indexOf 4, so characters
     * 4–10 become the bold, larger voucher span and the rest stays regular.
     */
    private fun getBoldVoucher(resPromo: HomePromo?): SpannableStringBuilder {
        if (resPromo == null) return SpannableStringBuilder("")

        val text = resPromo.bottomRight?.text ?: return SpannableStringBuilder("")
        val voucherCode = resPromo.bottomRight?.voucherCode
        val boldText = SpannableStringBuilder(text)
        // A null voucherCode gives an empty spannable, so the span set below covers 0..0.
        val boldVoucher = SpannableString(voucherCode ?: "")


        boldVoucher.setSpan(
                FontSpan(
                        FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold),
                        ResourceUtils.getColor(R.color.color_white),
                        ResourceUtils.getDimension(R.dimen.textview_tag_big)
                ),
                0,
                boldVoucher.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The regular span is applied to the whole text before the voucher replacement, so only
        // the replaced range ends up styled differently.
        boldText.setSpan(
                FontSpan(
                        FontLoader.getTypefaceFromAssets(FontLoader.FontType.Regular),
                        ResourceUtils.getColor(R.color.color_white),
                        ResourceUtils.getDimension(R.dimen.textview_tag)
                ),
                0,
                boldText.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        // When the voucherCode is missing or does not appear in the text, the text stays regular.
        // Only its first occurrence is bolded.
        val placeBold = if (voucherCode == null) -1 else text.indexOf(voucherCode)
        if (placeBold < 0 || voucherCode == null) return boldText

        // The replacement keeps the span carried by boldVoucher, which overrides the regular style
        // for that range.
        boldText.replace(placeBold, placeBold + voucherCode.length, boldVoucher)
        return boldText
    }

    /**
     * The call passes "" and null, so the replacement branch in getLargeText is skipped and only
     * the bold style is applied.
     */
    private fun getLeftText(resPromo: HomePromo?): SpannableStringBuilder {
        if (resPromo == null) return SpannableStringBuilder("")

        // Without bottomLeft or its largeText, the text is empty.
        val boldText = resPromo.bottomLeft?.largeText ?: return SpannableStringBuilder("")

        return getLargeText(boldText, "", null)
    }

    /**
     * The whole text gets the bold style. When boldTextExtracted is non-empty, the single
     * character at the first match of boldString is swapped for it.
     */
    private fun getLargeText(boldText: String, boldString: String, boldTextExtracted: SpannableString?): SpannableStringBuilder {
        val boldVoucher = SpannableStringBuilder(boldText)
        boldVoucher.setSpan(
                FontSpan(
                        FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold),
                        ResourceUtils.getColor(R.color.color_white),
                        ResourceUtils.getDimension(R.dimen.textview_smallactionbarbutton)
                ),
                0,
                boldVoucher.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        if (boldTextExtracted != null && !TextUtils.isEmpty(boldTextExtracted)) {
            val startIndex = boldText.indexOf(boldString)
            // endIndex is start + 1, so exactly one character is replaced, whatever the length of
            // boldString.
            val endIndex = startIndex + 1
            boldVoucher.replace(startIndex, endIndex, boldTextExtracted)
        }
        return boldVoucher
    }

    /**
     * This is fixed white and independent of the promo data.
     */
    val bottomLeftTextDashColor: Int
        get() = Color.WHITE

}
//res promo ends
