/*
 * Builds the row for one visited restaurant: create inflates the item layout without attaching it
 * to parent, sets a fresh BeenThereViewModel wired to the listener on the binding, and wraps both
 * in a holder. Each row therefore owns its own view model, which ItemViewHolder receives alongside
 * the binding.
 */
package com.application.zomato.user.profile.beenthere.item

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.BeenHereItemBinding
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * recycler view item holder for been_there
 */

class BeenThereViewHolder(binding: ViewDataBinding,
        viewModel: BeenThereViewModel)
    : ItemViewHolder<BeenThereItem, BeenThereViewModel>(binding, viewModel) {
    companion object {
        fun create(parent: ViewGroup, interactionListener: BeenThereViewModel.InteractionListener): BeenThereViewHolder {
            val binding = BeenHereItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = BeenThereViewModel(interactionListener)
            binding.setViewModel(viewModel)
            return BeenThereViewHolder(binding, viewModel)
        }
    }
}
