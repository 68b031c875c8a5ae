/*
 * Backs the editorial review header. Its getters read title, subtitle, tag, image URLs and colours
 * from the bound EditorialReviewHeader, with fallbacks when it is null. setHeader stores the
 * header, derives hasImage from whether productImageUrl is non-empty, and refreshes every binding.
 * The listener from getImageListener clears hasImage when the product image fails to load, so the
 * placeholder and product-image visibilities swap after binding. Taps on the header go to the
 * interactor's onRetry.
 */
package com.application.zomato.newRestaurant.editorialReview.presenter

import android.graphics.Bitmap
import android.support.annotation.ColorInt
import android.text.TextUtils
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewHeader
import com.zomato.commons.image.ImageLoader
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class EditorialHeaderViewModel(private val interactor: Interactor): BaseViewModel() {

    private var header: EditorialReviewHeader? = null
    /**
     * True only while a product image URL is present and its load has not failed. It drives the
     * placeholder and product-image visibilities, which are always opposite.
     */
    private var hasImage = false

    override fun setItem(o: Any?) {
        setHeader(o as EditorialReviewHeader?)
    }

    fun setHeader(header: EditorialReviewHeader?) {
        this.header = header
        hasImage = !TextUtils.isEmpty(this.header?.productImageUrl)
        notifyChange()
    }

    fun getTitle(): String? {
        return header?.title
    }

    fun getSubtitle(): String? {
        return header?.subtitle
    }

    @ColorInt
    fun getTagTextColor(): Int {
        // Each colour getter passes the header's colour string, null when no header is bound, and
        // a resource colour as the fallback to AppUtils.parseColorOrDefault.
        return AppUtils.parseColorOrDefault(header?.tagTextColor, ResourceUtils.getColor(R.color.color_white))
    }

    @ColorInt
    fun getTitleColor(): Int {
        return AppUtils.parseColorOrDefault(header?.titleColor, ResourceUtils.getColor(R.color.color_white))
    }

    @ColorInt
    fun getSubtitleColor(): Int {
        return AppUtils.parseColorOrDefault(header?.subtitleColor, ResourceUtils.getColor(R.color.z_grey_light_color))
    }

    fun getScreenWidth(): Int {
        return ViewUtils.getScreenWidth()
    }

    fun getTagText(): String? {
        return header?.tagText
    }

    fun getImageUrl(): String? {
        return header?.imageUrl
    }

    fun onHeaderTapped() {
        interactor.onRetry()
    }

    fun getProductImageUrl(): String? {
        return header?.productImageUrl
    }

    fun getSpanCount(): Int {
        return 5
    }

    fun getImageListener(): ImageLoader.ImageLoadingListener {
        return object: ImageLoader.ImageLoadingListener {
            override fun onLoadingStarted(view: View?) {}

            override fun onLoadingFailed(view: View?) {
                // Only failure changes state; start and completion leave hasImage as setHeader set
                // it.
                hasImage = false
                // refresh the bound image visibility properties
                notifyPropertyChanged(777)
                notifyPropertyChanged(771)
            }

            override fun onLoadingComplete(view: View?, bitmap: Bitmap) {}
        }
    }

    fun getPlaceholderVisibility(): Int {
        return if (hasImage) View.GONE else View.VISIBLE
    }

    fun getSubtitleVisibility(): Int {
        // A null header or an empty subtitle hides the subtitle.
        return if (TextUtils.isEmpty(header?.subtitle)) View.GONE else View.VISIBLE
    }

    fun getProductImageVisibility(): Int {
        return if (hasImage) View.VISIBLE else View.GONE
    }

    fun getRestaurantPageVisibility(): Int {
        // Hidden only when isFromRestaurantPage is true; a null header or any other flag value
        // keeps it visible.
        return if (header?.isFromRestaurantPage == true) View.GONE else View.VISIBLE
    }

    fun getHorizontalPadding(): Int {
        // The same flag picks the side padding when true and the between padding otherwise,
        // including when no header is bound.
        return if (header?.isFromRestaurantPage == true) {
            ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding)
        } else {
            ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding)
        }
    }

    interface Interactor {
        fun onRetry()
    }
}
