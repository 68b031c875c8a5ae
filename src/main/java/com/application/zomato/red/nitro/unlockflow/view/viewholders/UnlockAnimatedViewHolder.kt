/*
 * Shows the gold-activated layout and starts or stops its animation as the view is attached or
 * detached. Attaching sets the view model's current animation to its expand animation, and
 * detaching sets it to null. The Factory inflates GoldActivatedBinding, creates a new
 * UnlockAnimationViewModel and sets it on the binding before it builds the holder.
 */
package com.application.zomato.red.nitro.unlockflow.view.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GoldActivatedBinding
import com.application.zomato.red.nitro.unlockflow.items.UnlockInfoItem
import com.application.zomato.red.nitro.unlockflow.list.UnlockAnimationViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.WindowAttachListener

/**
 * View holder that plays an animation while it is attached to the window.
 */
class UnlockAnimatedViewHolder(binding: GoldActivatedBinding, viewModel: UnlockAnimationViewModel) : ItemViewHolder<UnlockInfoItem, UnlockAnimationViewModel>(binding, viewModel), WindowAttachListener {

    override fun onDetachFromWindow() {
        // Stop animation when not visible
        viewModel.currentAnimation = null
    }

    /**
     * This runs on every attach, not only the first. So when a recycled holder or a scrolled-back
     * item is attached, its animation is set again.
     */
    override fun onAttachToWindow() {
        // View has been attached to the list
        viewModel.currentAnimation = viewModel.expandAnimation
    }

    companion object Factory {
        fun create(parent: ViewGroup) : UnlockAnimatedViewHolder {
            val binding = GoldActivatedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = UnlockAnimationViewModel()
            binding.setModel(viewModel)
            return UnlockAnimatedViewHolder(binding, viewModel)
        }
    }
}
