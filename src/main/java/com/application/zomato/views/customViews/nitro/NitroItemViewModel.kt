/*
 * Exposes a MagicCellItem's banner fields to a bound layout as visibilities, colors, texts and
 * sizes, and passes clicks on to an optional ClickListener. setItem or setMagicCell stores the
 * item and calls notifyChange, so the bindings read every getter again. Every getter accepts a
 * missing item. With no item the container is GONE, texts are null or empty, and colors are
 * whatever parseColor returns for null.
 */
package com.application.zomato.views.customViews.nitro

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.model.BannerData
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel
import com.zomato.ui.android.util.ViewUtils

class NitroItemViewModel(private val listener: ClickListener?) : BaseViewModel() {
    private var magicCell: MagicCellItem? = null

    override fun setItem(item: Any?) {
        // The cast accepts null, but any item that is not a MagicCellItem throws
        // ClassCastException.
        setMagicCell(item as MagicCellItem?)
    }

    val containerVisibility: Int
        get() = if (magicCell == null) View.GONE else View.VISIBLE

    fun setMagicCell(magicCell: MagicCellItem?) {
        this.magicCell = magicCell
        notifyChange()
    }

    fun getImageVisibility(): Int {
        // Image creatives hide this view. Any other creative type, or no item at all, shows it.
        return if (magicCell?.bannerData?.creativeType == "image") View.GONE else View.VISIBLE
    }

    fun getCaption(): String? {
        return magicCell?.bannerData?.bgImage
    }

    val subtitleVisibility: Int
        get() = if (TextUtils.isEmpty(magicCell?.bannerData?.bgImage) && TextUtils.isEmpty(magicCell?.bannerData?.bgColor)) View.GONE else View.VISIBLE

    /**
     * When a background image is present the color is 0; only without one is bgColor parsed.
     */
    val subtitleColor: Int
        get() = if (TextUtils.isEmpty(magicCell?.bannerData?.bgImage)) AppUtils.parseColor(magicCell?.bannerData?.bgColor) else 0

    val titleColor: Int
        get() = AppUtils.parseColor(magicCell?.bannerData?.tagBgColor)

    val secondaryColor: Int
        get() = AppUtils.parseColor(magicCell?.bannerData?.tagTextColor)

    val title: String?
        get() = magicCell?.bannerData?.tagTitle

    val actionUrl: String?
        get() = magicCell?.bannerData?.subtitle

    val actionColor: Int
        get() = AppUtils.parseColor(magicCell?.bannerData?.subtitleColor)

    /**
     * Follows actionUrl, which is read from the banner's subtitle.
     */
    val actionVisibility: Int
        get() = if (TextUtils.isEmpty(actionUrl)) View.GONE else View.VISIBLE

    fun getImageHeight(): Int {
        // For image creatives the height equals computeImageWidth, so the image is as tall as one
        // third of the padded width.
        return if (magicCell?.bannerData?.creativeType == "image") computeImageWidth() else ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun getFixedHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun computeImageWidth(): Int {
        // Padding is applied on both sides. For example, a 1080 px screen with 24 px padding gives
        // (1080 - 48) / 3 = 344.
        val padding: Int = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding) * 2
        return (ViewUtils.getScreenWidth() - padding) / 3
    }

    fun onItemClicked() {
        listener?.onMagicCellClicked(magicCell?.bannerData)
    }

    fun getBorderColor(): Int {
        return AppUtils.parseColor(magicCell?.bannerData?.actionTextColor)
    }

    fun getImageUrl(): String {
        // Returns an empty string instead of null when there is no item or no actionText.
        return magicCell?.bannerData?.actionText ?: ""
    }

    interface ClickListener {
        fun onMagicCellClicked(magicCell: BannerData?)
    }

}
