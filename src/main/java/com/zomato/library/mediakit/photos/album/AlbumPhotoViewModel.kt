/*
 * View model for one album tile. It reads the title, caption and image URL from the bound item,
 * using empty strings for missing display text, and passes taps to the click listener along with
 * the bound data.
 */
package com.zomato.library.mediakit.photos.album

import com.zomato.commons.resources.ResourceUtils
import com.zomato.library.mediakit.MediaKitR
import com.zomato.ui.android.mvvm.viewmodel.list.SingleItemViewModel
import com.zomato.ui.android.nitro.TextViewNew.TextViewNewModel
import com.zomato.ui.android.util.ViewUtils

class AlbumPhotoViewModel(private val listener: AlbumPhotoViewModel.PhotoClickListener?) : SingleItemViewModel<AlbumPhotoData>(),
        TextViewNewModel<AlbumPhotoData> {

    interface PhotoClickListener {
        fun onPhotoClicked(data: AlbumPhotoData)
    }

    // Placeholder height plus the width of one of two grid columns
    fun getHeight(): Int {
        // With a 100 px placeholder, a 1080 px screen and 16 px side padding this gives 100 +
        // (1080 - 48) / 2 = 616 px; the three paddings frame the two columns.
        return ResourceUtils.getDimensionSize(MediaKitR.MediaKitDimens.photo_album_top_placeholder_image_height_large) +
                (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionSize(MediaKitR.MediaKitDimens.nitro_side_padding) * 3) / 2

    }

    override val title: String
        get() = getItem()?.title ?: ""

    override val subtitle: String
        get() = getCaption() ?: ""

    fun getImageUrl(): String? = getItem()?.imageUrl

    fun getCaption(): String? {
        return getItem()?.caption
    }

    fun notifyClick() {
        // Taps before an item is bound, or with no listener, do nothing.
        val data = getItem() ?: return
        listener?.onPhotoClicked(data)
    }
}
