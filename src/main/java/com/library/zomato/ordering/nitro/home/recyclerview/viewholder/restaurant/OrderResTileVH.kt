/*
 * Renders one restaurant tile in the ordering home list and, for the discount tag, runs a looping
 * shimmer animation. The static get factory inflates the tile layout, and bind copies a
 * RestaurantHomeVHData into the cached child views: image, tags, title, cuisines, cost, loyalty,
 * promo strip, footer texts and the greyed-out state. Private helpers build styled spans for the
 * promo voucher and apply icon-font text, and protected helpers let subclasses reuse the footer
 * and address setup. startAnimation and stopAnimation come from VHAnimationInterface and must be
 * paired, because the shimmer restarts itself until stopAnimation removes its listener.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.TextViewObject
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.CustomViews.ZRatingView
import com.zomato.ui.android.Helpers.DebouncedClickListener
import com.zomato.ui.android.SeparatorNew.NitroZSeparator
import com.zomato.ui.android.Tags.RestaurantTag
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView
import com.zomato.ui.android.util.UiUtils
import com.zomato.ui.android.util.FontSpan
import com.zomato.ui.android.util.ViewUtils
import com.zomato.ui.android.util.font.FontLoader

/**
 * Holds every child view that a tile needs, looked up once, so that rebinding a recycled holder
 * only updates properties. Each bind must set visibility and text for every optional part, because
 * a recycled holder keeps whatever the previous item left.
 */
open class OrderResTileVH(
    protected val rootView: View,
    private val interactionListener: OrderHomeRestaurantInteractionListener) :
    RecyclerView.ViewHolder(rootView),
    VHAnimationInterface {

    private val topSeparator = rootView.findViewById<NitroZSeparator>(R.id.item_order_top_separator)
    private val imageContainer = rootView.findViewById<FrameLayout>(R.id.item_order_image_container)
    /**
     * The image views and promo layout are protected, so subclasses can resize or restyle them
     * alongside bind.
     */
    protected val resImgView = rootView.findViewById<ImageView>(R.id.item_order_res_image)
    protected val resImgViewLayout = rootView.findViewById<RelativeLayout>(R.id.item_order_res_image_layout)
    protected val surfacePromoLayout = rootView.findViewById<LinearLayout>(R.id.bottom_promo_layout)
    private val exclusiveTag = rootView.findViewById<RestaurantTag>(R.id.item_order_tag_zomato_exclusive)
    private val discountTag = rootView.findViewById<RestaurantTag>(R.id.item_order_tag_discount)
    private val adTV = rootView.findViewById<NitroTextView>(R.id.item_order_ad)
    private val shimmerView = rootView.findViewById<ImageView>(R.id.item_order_discount_tag_shimmer)
    private val ratingView = rootView.findViewById<ZRatingView>(R.id.item_order_res_rating)
    private val titleTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_title)
    private val subtitleTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_subtitle)
    private val descTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_description)
    private val priceTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_price_text)
    private val cftSeparator = rootView.findViewById<NitroZSeparator>(R.id.cft_separator)
    private val piggybankTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_piggybank_text)
    private val trackTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_track)
    private val etaTV = rootView.findViewById<NitroIconFontTextView>(R.id.item_order_eta)
    private val bottomLeftText = rootView.findViewById<NitroTextView>(R.id.bottom_left_text)
    private val bottomLeftTextTop = rootView.findViewById<NitroTextView>(R.id.bottom_left_top_text)
    private val bottomLeftTextLayout = rootView.findViewById<View>(R.id.bottom_left_text_layout)
    private val bottomRightText = rootView.findViewById<NitroTextView>(R.id.bottom_right_text)
    /**
     * Filled only through setAddressText, which hides the view when the address is null or empty.
     */
    protected val addressTV = rootView.findViewById<NitroTextView>(R.id.item_order_address)

    /**
     * Private and never reassigned in this class, so the shimmer is gated only by the discount
     * tag's visibility.
     */
    private var showShimmer: Boolean = true

    init {
        // Sizes the shimmer strip from the nitro_vertical_padding_4 dimension before any bind
        // runs.
        ViewBindingAdapters.bindViewSize(shimmerView, ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_4).toInt())
        // Clips the image to its outline, so its drawable follows the shape of the view's
        // background.
        resImgView!!.clipToOutline = true
    }

    /**
     * A saturation of 0 turns colours into greyscale; it is applied to the image of restaurants
     * that are not delivering.
     */
    val matrix = ColorMatrix().apply {
        setSaturation(0.toFloat())
    }

    /**
     * Built once per holder and reused on every bind, instead of allocating a filter each time.
     */
    private val filter = ColorMatrixColorFilter(matrix)

    companion object {
        @JvmStatic
        fun get(parent: ViewGroup, interactionListener: OrderHomeRestaurantInteractionListener): OrderResTileVH {
            // Inflates with attachToRoot false, because RecyclerView attaches the holder's view
            // itself.
            val rootView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_order_res_tile_home, parent, false)
            return OrderResTileVH(rootView, interactionListener)
        }
    }

    open fun bind(data: Suggestions) {
        // Items that are not restaurant data return early and leave the previous content on
        // screen.
        if (data.item !is RestaurantHomeVHData) return
        bind(data.item as RestaurantHomeVHData)
    }

    open fun bind(data: RestaurantHomeVHData) {
        val restaurantSearch = data

        // Vertical padding comes from the data, so the list can space tiles unevenly; horizontal
        // padding is forced to 0.
        rootView.findViewById<LinearLayout>(R.id.item_order_res_horizontal_container)!!.setPadding(0,
            data.topPadding, 0,
            data.bottomPadding)

        // Hidden only for the first tile, so no line appears above the top of the list.
        topSeparator!!.setVisibility(if (data.isFirst.not()) View.VISIBLE else View.GONE)

        ratingView!!.setRating(restaurantSearch.rating)
        // The promo layout, image wrapper and image all get the same width: 40% of the screen
        // minus the side padding on both sides. For example, a 1080 px screen with 16 px side
        // padding gives 432 − 32 = 400 px.
        surfacePromoLayout!!.layoutParams.width =
            (ViewUtils.getScreenWidth() * 0.4).toInt() - (ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2)
        resImgViewLayout!!.layoutParams.width =
            (ViewUtils.getScreenWidth() * 0.4).toInt() - (ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2)
        resImgView!!.layoutParams.width =
            (ViewUtils.getScreenWidth() * 0.4).toInt() - (ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2)
        // Width was changed on the layout params in place, so a new layout pass is requested for
        // it to take effect.
        resImgView!!.requestLayout()
        // The same placeholder drawable is passed for both drawable arguments.
        ImageLoader.load(resImgView, null, restaurantSearch.imageUrl, R.drawable.icon_ads_place_holder,
            R.drawable.icon_ads_place_holder)

        // The transition name is the restaurant title, the same view is handed to the click
        // listener inside ImageProperties.
        ViewCompat.setTransitionName(resImgView, restaurantSearch.title)

        // The ad label is shown only for boosted ads.
        adTV!!.visibility = if (restaurantSearch.isBoostedAd) View.VISIBLE else View.GONE

        // Restaurant Exclusivity
        setRestaurantExclusivity(restaurantSearch)

        // Restaurant Discount
        setRestaurantDiscount(restaurantSearch)

        // Title
        titleTV!!.setTextColor(ResourceUtils.getColor(R.color.z_text_color))
        // A SPANNABLE buffer keeps the title editable as spans, so the next call can mark the
        // searched part.
        titleTV!!.setFormattedText(restaurantSearch.title, TextView.BufferType.SPANNABLE)
        titleTV!!.setSpan(restaurantSearch.searchTitle)
        // Sub title
        subtitleTV!!.setFormattedText(restaurantSearch.cuisines, null)

        // Description
        descTV!!.setTextColor(
            UiUtils.parseColorSafe(restaurantSearch.o2InfoString?.getColor(), ResourceUtils.getColor(R.color.z_text_color)))
        // Color and text both fall back when o2InfoString is null: the color falls back to the
        // default text color and the text is null.
        descTV!!.setFormattedText(restaurantSearch.o2InfoString?.getText(), null)

        val cftText = restaurantSearch.cftObject?.title
        priceTV!!.setTextColor(UiUtils.parseColorSafe(cftText?.getColor(), ResourceUtils.getColor(R.color.z_text_color)))
        // The cost text gets a "$ " prefix from getIconFontPlaceholderText and exactly one icon
        // character with one color alongside it.
        priceTV!!.setTextWithIcons(getIconFontPlaceholderText(cftText?.getText()),
            arrayOf(ViewUtils.hexToChar(restaurantSearch.cftObject?.icon?.getText())),
            intArrayOf(UiUtils.parseColorSafe(restaurantSearch.cftObject?.icon?.getColor())),
            null)

        val piggyBankText = restaurantSearch.loyaltyObj?.title
        piggybankTV!!.setTextColor(UiUtils.parseColorSafe(piggyBankText?.getColor(), ResourceUtils.getColor(R.color.z_text_color)))
        piggybankTV!!.setTextWithIcons(getIconFontPlaceholderText(piggyBankText?.getText()),
            arrayOf(ViewUtils.hexToChar(restaurantSearch.loyaltyObj?.icon?.getText())),
            intArrayOf(UiUtils.parseColorSafe(restaurantSearch.loyaltyObj?.icon?.getColor() ?: "#000000")),
            null)

        // The separator shows when any one of cost, loyalty or promo data exists, and hides only
        // when all three are null.
        cftSeparator!!.setVisibility(if (restaurantSearch.cftObject != null || restaurantSearch.loyaltyObj != null
            || restaurantSearch.resPromoObject != null) View.VISIBLE else View.GONE)

        // Bottom promo
        if (restaurantSearch.resPromoObject != null) {
            surfacePromoLayout!!.visibility = View.VISIBLE
            bottomLeftTextTop!!.text = restaurantSearch.resPromoObject?.bottomLeft?.smallText
            bottomLeftText!!.text = restaurantSearch.resPromoObject?.bottomLeft?.largeText
            if (!TextUtils.isEmpty(restaurantSearch.resPromoObject?.bottomLeft?.smallText)) {
                bottomLeftTextTop!!.text = restaurantSearch.resPromoObject?.bottomLeft?.smallText
                bottomLeftTextTop!!.visibility = View.VISIBLE

            } else {
                bottomLeftTextTop!!.visibility = View.GONE
            }
            // The right promo text is first shown with plain text at half opacity.
            bottomRightText!!.alpha = .5f
            bottomRightText!!.text = restaurantSearch.resPromoObject?.bottomRight?.text
            // The posted block runs after the current bind finishes and swaps in the bold-voucher
            // version, measured from the view's text size at that time.
            bottomRightText!!.post {
                bottomRightText!!.text = getBoldVoucher(restaurantSearch)
            }
            // Only the two radius entries at indexes 4 and 5 are non-zero, so a single corner of
            // the voucher box is rounded.
            ViewUtils.setRoundedBackground(bottomRightText,
                UiUtils.parseColorSafe(restaurantSearch.resPromoObject?.bottomRight?.backgroundColor),
                *floatArrayOf(0f, 0f, 0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                    ResourceUtils.getDimension(R.dimen.nitro_between_padding), 0f, 0f))
            ViewUtils.setStrokedRoundedBackground(bottomLeftTextLayout,
                UiUtils.parseColorSafe(restaurantSearch.resPromoObject?.bottomLeft?.backgroundColor),
                floatArrayOf(0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                    ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                    0f, 0f, ResourceUtils.getDimension(R.dimen.nitro_between_padding),
                    ResourceUtils.getDimension(R.dimen.nitro_between_padding)),
                Color.WHITE,
                ResourceUtils.getColor(R.color.green_highlighter_feedback))
        } else {
            // INVISIBLE rather than GONE keeps the promo area's space, so tiles with and without a
            // promo keep the same layout.
            surfacePromoLayout!!.visibility = View.INVISIBLE
        }

        // Footnote
        if (restaurantSearch.runnerObject != null) {
            // With a runner, the track text takes weight 2 and the ETA aligns to the end; without
            // one, the track text is cleared and collapses to weight 0.
            val runnerObject = restaurantSearch.runnerObject
            setLeftFooterText(runnerObject!!)
            (trackTV!!.layoutParams as LinearLayout.LayoutParams).weight = 2f
            etaTV!!.gravity = Gravity.END
        } else {
            trackTV!!.text = ""
            (trackTV!!.layoutParams as LinearLayout.LayoutParams).weight = 0f
            etaTV!!.gravity = Gravity.START
        }

        // Runs after the runner branch on purpose: setRightFooterText checks whether trackTV is
        // empty, which reflects this bind only because trackTV was already set or cleared above.
        if (restaurantSearch.ddtObject != null) {
            val ddtObject = restaurantSearch.ddtObject
            setRightFooterText(ddtObject!!)
        } else {
            etaTV!!.text = ""
        }

        // adapterPosition is read at click time, not bind time, so the reported position follows
        // later list moves. The debounced listener ignores rapid repeat taps.
        rootView.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                interactionListener.onItemClicked(restaurantSearch,
                    adapterPosition,
                    ImageProperties(restaurantSearch.imageUrl, resImgView))
            }
        })

        // Greying Out Closed Restaurants
        if (restaurantSearch.isRestaurantDelivering) {
            // Restores full opacity and removes the grey filter, undoing any earlier dimmed bind
            // on this recycled holder.
            ViewUtils.setChildrenAlphaExcluding(rootView as ViewGroup, 1.0f, null, null)
            resImgView!!.colorFilter = null
            imageContainer!!.alpha = 1.0f
        } else {
            // Dims every child except the image container and descTV, so the description stays
            // fully opaque. The container is then dimmed on its own and its image greyed through
            // the saturation filter.
            ViewUtils.setChildrenAlphaExcluding(
                rootView as ViewGroup,
                0.5f, imageContainer, descTV)
            imageContainer!!.alpha = 0.5f
            resImgView!!.colorFilter = filter
        }
    }

    private fun getLeftText(restaurantSearch: RestaurantHomeVHData): SpannableStringBuilder {
        val sb = StringBuilder().append("$\n").append(
            restaurantSearch.resPromoObject?.bottomLeft?.largeText)
        if (TextUtils.isEmpty(restaurantSearch.resPromoObject?.bottomLeft?.smallText)) {
            return getLargeText(restaurantSearch.resPromoObject!!.bottomLeft.largeText)
        }

        // Small text in a thin white font
        val spannableText =
            SpannableString(restaurantSearch.resPromoObject?.bottomLeft?.smallText)
        spannableText.setSpan(
            FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Thin), ResourceUtils.getColor(R.color.color_white),ResourceUtils.getDimension(R.dimen.textview_tag_baby)), 0,
            spannableText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        /**
         * Handles the spacing of the large text depending on whether there is a small text
         */
        val smallTextToSet: CharSequence = spannableText
        if (TextUtils.isEmpty(smallTextToSet)) {
            bottomLeftText!!.setPadding(0,
                ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2), 0,
                ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2))
            (bottomLeftText!!.layoutParams as LinearLayout.LayoutParams).topMargin = 0
        } else {
            bottomLeftText!!.setPadding(0, 0, 0, ResourceUtils.getDimensionSize(R.dimen.nitro_padding_1))
            (bottomLeftText!!.layoutParams as LinearLayout.LayoutParams).topMargin =
                ResourceUtils.getDimensionSize(R.dimen.nitro_vertical_padding_2) * -1
        }
        val builder = getLargeText(sb.toString())
        val startIndex = sb.toString().indexOf("$\n")
        builder.replace(startIndex, startIndex + 1, smallTextToSet)
        return builder
    }

    /**
     * Styles the whole string in the bold asset font, white, at the textview_smallactionbarbutton
     * size.
     */
    private fun getLargeText(spannableText: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(spannableText)
        builder.setSpan(
            FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold), ResourceUtils.getColor(R.color.color_white),ResourceUtils.getDimension(R.dimen.textview_smallactionbarbutton)), 0, builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }

    /**
     * Builds the right promo text in regular white type at the view's text size minus
     * nitro_padding_1, then overlays the voucher code in bold at full size. For example, the text
     * "Use SAVE50 today" with code "SAVE50" finds index 4 and replaces characters 4 to 10 with the
     * bold copy.
     */
    private fun getBoldVoucher(data: RestaurantHomeVHData): SpannableStringBuilder {
        val stringToSetInPromo = data.resPromoObject?.bottomRight?.text
        val promoCode = data.resPromoObject?.bottomRight?.voucherCode
        val spannableCode = SpannableString(promoCode ?: "")
        spannableCode.setSpan(FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Bold),
            ResourceUtils.getColor(R.color.color_white),bottomRightText!!.getTextSize()), 0, spannableCode.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val builder = SpannableStringBuilder(stringToSetInPromo)

        builder.setSpan(
            FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Regular), ResourceUtils.getColor(R.color.color_white),bottomRightText!!.getTextSize()-ResourceUtils.getDimensionSize(R.dimen.nitro_padding_1)), 0, builder.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The voucher code is styled in place only when it is present and appears inside the
        // promo text. Otherwise the promo text is returned without the bold code.
        val startIndex = if (promoCode == null) -1 else stringToSetInPromo!!.indexOf(promoCode)
        if (startIndex >= 0) {
            builder.replace(startIndex, startIndex + promoCode!!.length, spannableCode)
        }

        return builder
    }

    /**
     * Collapses the track column when trackTV holds no text, so the ETA alone aligns to the start.
     * It then applies the title color, with the default text color as fallback, and one icon.
     */
    protected fun setRightFooterText(textViewObject: TextViewObject) {

        if (trackTV!!.text.isEmpty()) {
            (trackTV!!.layoutParams as LinearLayout.LayoutParams).weight = 0f
            etaTV!!.gravity = Gravity.START
        }
        val iconTitle = textViewObject.title

        etaTV!!.setTextColor(UiUtils.parseColorSafe(iconTitle?.getColor(), ResourceUtils.getColor(R.color.z_text_color)))
        etaTV!!.setTextWithIcons(getIconFontPlaceholderText(iconTitle?.getText()),
            arrayOf(ViewUtils.hexToChar(textViewObject.icon?.getText())),
            intArrayOf(UiUtils.parseColorSafe(textViewObject.icon?.getColor())),
            null)
    }

    /**
     * Gives the track column weight 2 and aligns the ETA to the end, so the two footer texts sit
     * on opposite sides.
     */
    protected fun setLeftFooterText(textViewObject: TextViewObject) {
        (trackTV!!.layoutParams as LinearLayout.LayoutParams).weight = 2f
        etaTV!!.gravity = Gravity.END
        val iconTitle = textViewObject.title

        trackTV.setTextColor(UiUtils.parseColorSafe(iconTitle?.getColor(), ResourceUtils.getColor(R.color.z_text_color)))
        // Prefers the short text and falls back to the full text when the short one is null or
        // empty.
        val iconText = if (TextUtils.isEmpty(iconTitle?.getShortText())) iconTitle?.getText() else iconTitle?.getShortText()
        trackTV!!.setTextWithIcons(getIconFontPlaceholderText(iconText),
            arrayOf(ViewUtils.hexToChar(textViewObject.icon?.getText())),
            intArrayOf(UiUtils.parseColorSafe(textViewObject.icon?.getColor())),
            null)
    }

    /**
     * An empty or null discount hides the tag. startAnimation then skips the shimmer, because it
     * runs only while the tag is not GONE.
     */
    private fun setRestaurantDiscount(restaurantSearch: RestaurantHomeVHData) {
        if (!TextUtils.isEmpty(restaurantSearch.discount)) {
            discountTag!!.visibility = View.VISIBLE
            discountTag!!.setText(restaurantSearch.discount)
        } else {
            discountTag!!.visibility = View.GONE
        }
    }

    /**
     * The tag text comes from zomatoExclusiveText and is set only when the exclusive flag is true;
     * otherwise the tag is hidden.
     */
    private fun setRestaurantExclusivity(restaurantSearch: RestaurantHomeVHData) {
        if (restaurantSearch.isZomatoExclusive) {
            exclusiveTag!!.visibility = View.VISIBLE
            exclusiveTag!!.setText(restaurantSearch.zomatoExclusiveText)
        } else {
            exclusiveTag!!.visibility = View.GONE
        }
    }

    /**
     * Protected and not called in this class, so subclasses decide when an address line appears.
     */
    protected fun setAddressText(address: String?) {
        if (TextUtils.isEmpty(address)) {
            addressTV!!.visibility = View.GONE
        } else {
            addressTV!!.text = address
            addressTV!!.visibility = View.VISIBLE
        }
    }

    /**
     * Prefixes "$ " to a non-empty title, so "30 min" becomes "$ 30 min". Null or empty gives "",
     * which leaves no stray prefix.
     */
    private fun getIconFontPlaceholderText(title: String?): String {
        return if (TextUtils.isEmpty(title)) "" else "$ $title"
    }

    /**
     * Moves the shimmer across the discount tag's width, plus its own width and
     * nitro_vertical_padding_4, over 2000 ms. The widths are read when this runs, so calling it
     * before layout gives a travel of only the padding.
     */
    override fun startAnimation() {
        if (showShimmer && discountTag!!.visibility != View.GONE) {
            val translateAnimation = TranslateAnimation(
                0f,
                discountTag!!.width + shimmerView!!.width + ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_4), 0f,
                0f
            )
            translateAnimation.duration = 2000
            // fillAfter is false, so the strip snaps back to its start before the listener
            // restarts it.
            translateAnimation.fillAfter = false
            translateAnimation.interpolator = AccelerateDecelerateInterpolator()
            // Restarts the shimmer each time it finishes
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    // Restarting the same Animation object from its end callback loops the shimmer
                    // indefinitely, until stopAnimation detaches this listener.
                    shimmerView!!.startAnimation(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            shimmerView!!.startAnimation(translateAnimation)
        }
    }

    override fun stopAnimation() {
        // Clearing fires onAnimationEnd, so the restarting listener is removed first.
        shimmerView!!.animation?.setAnimationListener(null)
        // Once the listener is removed, clearing ends the shimmer for good; a later startAnimation
        // builds a new one.
        shimmerView!!.clearAnimation()
    }
}
