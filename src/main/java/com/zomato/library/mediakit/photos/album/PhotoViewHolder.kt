/*
 * Inflates layout_photo_text_view against the given parent without attaching it, binds that view
 * to the album view model through PhotoTextViewBinding, and wraps the binding and the model in one
 * ItemViewHolder.
 */
package com.zomato.library.mediakit.photos.album

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.binding.PhotoTextViewBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Builds the album cell: the album's cover, name and photo count (layout_photo_text_view).
 */
object PhotoViewHolder {

    @JvmStatic
    fun get(parent: ViewGroup, viewModel: AlbumPhotoViewModel): ItemViewHolder<AlbumPhotoData, AlbumPhotoViewModel> {
        // Passing parent with attachToRoot false gives the view the parent's layout params without
        // adding it as a child.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_photo_text_view, parent, false)
        val binding = PhotoTextViewBinding.bind(view)
        binding.item = viewModel
        return ItemViewHolder(binding, viewModel)
    }
}
