/*
 * Builds button rows for a list and wires each one to its own ButtonViewModel. The Factory
 * inflates the layout binding, creates a view model with the given listener, and attaches it to
 * the binding before the holder exists, so layout expressions read from it. BaseItemViewHolder
 * then takes the binding, view model and container info.
 */
package com.zomato.ui.android.buttons.views

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.binding.ItemZukButtonBinding
import com.zomato.ui.android.buttons.items.ButtonItem
import com.zomato.ui.android.buttons.viewmodels.ButtonViewModel
import com.zomato.ui.android.mvvm.view.BaseItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ContainerInfoProvider

class ButtonViewHolder(
    bindings: ItemZukButtonBinding,
    viewModel: ButtonViewModel,
    containerInfoProvider: ContainerInfoProvider?
) :
    BaseItemViewHolder<ButtonItem, ButtonViewModel>(bindings, viewModel, containerInfoProvider) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            listener: ButtonViewModel.Listener?,
            containerInfoProvider: ContainerInfoProvider?
        ): ButtonViewHolder {
            // attachToRoot is false because the parent list attaches the row view itself.
            val binding = ItemZukButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val vm = ButtonViewModel(listener)
            binding.setViewModel(vm)
            return ButtonViewHolder(binding, vm, containerInfoProvider)
        }
    }
}
