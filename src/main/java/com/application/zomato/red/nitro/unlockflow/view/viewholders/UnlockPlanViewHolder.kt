/*
 * Holds the image card of the unlock flow, bound to an UnlockImageViewModel. The Factory inflates
 * GoldImageBinding, creates a new view model and sets it as the binding's model, with no listener
 * and no attach handling.
 */
package com.application.zomato.red.nitro.unlockflow.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GoldImageBinding
import com.application.zomato.red.nitro.unlockflow.items.UnlockImageItem
import com.application.zomato.red.nitro.unlockflow.list.UnlockImageViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Image card view holder for the unlock flow.
 */
class UnlockPlanViewHolder(binding: GoldImageBinding, viewModel: UnlockImageViewModel) : ItemViewHolder<UnlockImageItem, UnlockImageViewModel>(binding, viewModel) {

    companion object Factory {
        fun create(parent: ViewGroup) : UnlockPlanViewHolder {
            val binding = GoldImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = UnlockImageViewModel()
            // The model is set before the holder is built, so the binding already points at this
            // view model.
            binding.setModel(viewModel)
            return UnlockPlanViewHolder(binding, viewModel)
        }
    }
}
