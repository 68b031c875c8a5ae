/*
 * Holds the renewal action card of the unlock flow, bound to an UnlockActionViewModel. The Factory
 * inflates GoldRenewalBinding, creates a new view model, and connects the adapter's listener only
 * when it implements UnlockActionListener.
 */
package com.application.zomato.red.nitro.unlockflow.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GoldRenewalBinding
import com.application.zomato.red.nitro.unlockflow.items.UnlockActionItem
import com.application.zomato.red.nitro.unlockflow.list.UnlockActionViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * Action card view holder for the unlock flow.
 */
class UnlockGoldViewHolder(binding: GoldRenewalBinding, viewModel: UnlockActionViewModel) : ItemViewHolder<UnlockActionItem, UnlockActionViewModel>(binding, viewModel) {

    companion object Factory {
        fun create(parent: ViewGroup, interaction: AdapterInteractionListener) : UnlockGoldViewHolder {
            val binding = GoldRenewalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = UnlockActionViewModel()
            // For any other listener type, this step assigns no listener.
            if (interaction is UnlockActionViewModel.UnlockActionListener) {
                viewModel.listener = interaction
            }
            // This layout's binding variable is set through setViewModel, not the setModel used by
            // the other holders here.
            binding.setViewModel(viewModel)
            return UnlockGoldViewHolder(binding, viewModel)
        }
    }
}
