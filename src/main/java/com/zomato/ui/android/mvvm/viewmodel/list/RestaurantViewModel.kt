/*
 * Turns a BaseDataItemViewModel into display values for a restaurant card: texts, image sizing,
 * margins and a View visibility for each field. setItem stores the data and calls notifyChange,
 * and every getter reads that data afresh on each access. A field is GONE when its value is empty
 * or null. minLineCount, bottomMargin and highlightVisibility depend on each other, so changing
 * one visibility or max-lines value shifts the card's padding. Subclasses supply click handling
 * and may override sizes and margins.
 */
package com.zomato.ui.android.mvvm.viewmodel.list

import com.zomato.ui.android.mvvm.viewmodel.item.BaseViewModel

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.internal.debounce.DebouncedClickListener
import com.zomato.ui.android.mvvm.item.BaseDataItemViewModel
import com.zomato.ui.android.util.ScreenSizes
import com.zomato.zdatakit.restaurant.Rating

abstract class RestaurantViewModel<T : Any> : BaseViewModel<BaseDataItemViewModel<T>>() {
    var data: BaseDataItemViewModel<T>? = null

    override fun setItem(item: BaseDataItemViewModel<T>?) {
        // The item is stored before notifyChange, so observers that read the getters see the new
        // data.
        data = item
        notifyChange()
    }

    val resImageURL: String?
        get() = data?.resImageURL

    val resName: String?
        get() = data?.resName

    val resLocality: String?
        get() = data?.resLocalityVerbose

    val rating: Rating?
        get() = data?.rating

    val description: String?
        get() = data?.descriptionText

    val secondaryDescription: SpannableStringBuilder?
        get() = data?.secondaryDescriptionTextBuilder

    val highlightText: String?
        get() = data?.highlightText

    /**
     * Side padding when this is the last data item; the smaller vertical padding otherwise,
     * including when data is null.
     */
    open val lastItemMargin: Int
        get() = ResourceUtils.getDimensionOffset(
                if (data?.lastDataItem == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)

    open val firstItemMargin: Int
        get() = ResourceUtils.getDimensionOffset(
                if (data?.firstDataItem == true) R.dimen.nitro_side_padding else R.dimen.nitro_vertical_padding_6)

    // Hidden locality and description still reserve their lines.
    val minLineCount: Int
        get() {
            // Example: a lineCount of 2, with locality and description both empty and the default
            // max lines of 1, gives 4.
            var lineCount = data?.lineCount ?: 0
            if (localityVisibility == View.GONE) {
                lineCount += locationMaxLines
            }
            return if (descriptionVisibility == View.GONE) lineCount + descriptionMaxLines else lineCount
        }

    open fun getCardWidth(): Int = ScreenSizes.getSmallImageSize()

    open fun getImageContainerHeight(): Int = ScreenSizes.getImageContainerHeight()

    open val imageScaleType: ImageView.ScaleType
        get() = ImageView.ScaleType.CENTER_CROP

    open fun getImageTopRadius(): Int = ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small)

    /**
     * The radius fills the first four entries and the last four stay zero.
     */
    open val cornerRadii: FloatArray
        get() = ResourceUtils.getDimension(R.dimen.corner_radius_small).let { radius ->
            floatArrayOf(radius,radius,radius,radius,0f,0f,0f,0f)
        }

    // Pads the card for the lines missing against the minimum line count.
    open val bottomMargin: Int
        get() {
            // Example: lineCount 2 and minLineCount 4 give a delta of 2, raised to 3, so three
            // small paddings. With lineCount 0 and minLineCount 2 the delta stays 2. A delta of 0
            // gives no margin.
            val lineCount = data?.lineCount ?: 0
            var delta = minLineCount - lineCount
            if (delta != 0 && lineCount > 0) {
                delta++
            }
            return if (delta > 0)
                ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding_small) * delta
            else
                0
        }

    open val highlightVisibility: Int
        get() = when(TextUtils.isEmpty(data?.highlightText) && minLineCount == 0) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val descriptionVisibility: Int
        get() = when(TextUtils.isEmpty(description)) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val secondaryDescriptionVisibility: Int
        get() = when(secondaryDescription == null) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val localityVisibility: Int
        get() = when(TextUtils.isEmpty(resLocality)) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val ratingVisibility: Int
        get() = when(rating == null) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val promoVisibility: Int
        get() = when(TextUtils.isEmpty(promo)) {
            true -> View.GONE
            false -> View.VISIBLE
        }

    val promo: String?
        get() = data?.discount

    val clickListener: View.OnClickListener
        get() = DebouncedClickListener(object : DebouncedClickListener.Listener {
            override fun onClick(view: View?) {
                trackClick()
                onClicked()
            }
        })

    open val descriptionMaxLines: Int
        get() = 1

    open val imageContainerBackground: Int
        get() = 0

    open val imageHeight: Int
        get() = -1

    open val imageWidth: Int
        get() = -1

    open val locationMaxLines: Int
        get() = 1

    abstract fun onClicked()

    abstract fun trackClick()
}
