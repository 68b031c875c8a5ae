/*
 * Creates holders for PhotoItem rows shown in layout_rounded_image. A RoundedImageViewModel is
 * built with the click listener and the binding itself, set on the binding, and then read back for
 * the holder.
 */
package com.application.zomato.newRestaurant.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.RoundedImageLayoutBinding
import com.application.zomato.newRestaurant.items.PhotoItem
import com.application.zomato.newRestaurant.viewmodel.RoundedImageViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class RoundedImageViewHolder(binding: RoundedImageLayoutBinding, viewModel:
    RoundedImageViewModel) : ItemViewHolder<PhotoItem, RoundedImageViewModel>(binding, viewModel) {
    companion object {
        fun create(parent: ViewGroup, baseInteraction: AdapterInteractionListener): RoundedImageViewHolder {
            val binding: RoundedImageLayoutBinding = RoundedImageLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_rounded_image, parent, false))
            // Null when the adapter listener does not implement ImageClickListener, in which case
            // the view model's onClick does nothing.
            val listener = (baseInteraction as? RoundedImageViewModel.ImageClickListener)
            // The view model also keeps a reference to the binding it is attached to.
            binding.viewModel = RoundedImageViewModel(listener, binding)
            // Reads back the instance that was just set, so the holder and the layout share one
            // view model.
            return RoundedImageViewHolder(binding, binding.viewModel as RoundedImageViewModel)
        }
    }
}
