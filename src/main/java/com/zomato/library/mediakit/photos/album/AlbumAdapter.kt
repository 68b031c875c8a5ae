/*
 * Builds the view holders for the album list from the view type it is asked for. Header holders
 * come from a shared factory, and the count row is a text view inflated here. Album photo holders
 * each get a view model wired to the interaction the adapter was built with, so photo taps reach
 * the adapter's owner; unknown types get no holder.
 */
package com.zomato.library.mediakit.photos.album

import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.library.mediakit.MediaKitR
import com.zomato.ui.android.binding.NitroTextBinding
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable
import com.zomato.ui.android.nitro.pageheader.viewholder.PageHeaderHolder2
import com.zomato.ui.android.nitro.text.NitroTextViewModel

class AlbumAdapter(private val interaction: AlbumAdapter.AlbumInteraction) : ItemAdapter<ListItem>() {

    interface AlbumInteraction : AlbumPhotoViewModel.PhotoClickListener, AdapterInteractionListener {
    }

    // View types: 1 = page header, 2 = album count text, 3 = album photo
    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<*, out ItemBindable<*>>? {
        return when (viewType) {
            1 -> PageHeaderHolder2.create(parent)
            2 -> createTextViewHolder(parent)
            3 -> createPhotoViewHolder(parent)
            else -> {
                null
            }
        }
    }

    private fun createTextViewHolder(group: ViewGroup): ItemViewHolder<*, *>? {
        val itemViewModel = NitroTextViewModel()
        val binding = DataBindingUtil.inflate<NitroTextBinding>(LayoutInflater.from(group.context), MediaKitR.LayoutResources.item_nitrotextview, group, false)
        binding.getRoot().setPadding(0, 0, 0, 0)
        binding.setViewModel(itemViewModel)
        // Each text row gets its own view model, which the holder keeps alongside the binding that
        // displays it.
        return ItemViewHolder<Any, NitroTextViewModel>(binding.getRoot(), binding, itemViewModel)
    }

    private fun createPhotoViewHolder(group: ViewGroup): ItemViewHolder<*, *>? {
        // A new photo view model is made for each holder, and all of them report taps to the same
        // interaction.
        return PhotoViewHolder.get(group, AlbumPhotoViewModel(interaction))
    }
}
