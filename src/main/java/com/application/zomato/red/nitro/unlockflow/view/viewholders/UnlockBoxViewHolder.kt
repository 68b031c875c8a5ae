/*
 * Holds the disclaimer card of the unlock flow, bound to an UnlockCardViewModel, with no
 * window-attach handling and no listener. The Factory inflates GoldDisclaimerBinding and sets a
 * new view model on it as its model.
 */
package com.application.zomato.red.nitro.unlockflow.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GoldDisclaimerBinding
import com.application.zomato.red.nitro.unlockflow.items.UnlockColoredItem
import com.application.zomato.red.nitro.unlockflow.list.UnlockCardViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Card view holder for the unlock flow.
 */
class UnlockBoxViewHolder(binding: GoldDisclaimerBinding, viewModel: UnlockCardViewModel) : ItemViewHolder<UnlockColoredItem, UnlockCardViewModel>(binding, viewModel) {

    companion object Factory {

        fun create(parent: ViewGroup) : UnlockBoxViewHolder {
            // Passing false for attachToRoot lets the layout take the parent's layout params
            // without adding the view to the parent itself.
            val binding = GoldDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = UnlockCardViewModel()
            binding.setModel(viewModel)
            return UnlockBoxViewHolder(binding, viewModel)
        }
    }
}
