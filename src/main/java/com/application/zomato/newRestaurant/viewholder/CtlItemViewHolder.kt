/*
 * Builds list rows that show a LabelledItem through a ButtonViewModel. create inflates the
 * RoundedImageBinding2 layout without attaching it to the parent, binds a new view model that
 * wraps the optional selection listener, and passes both to ItemViewHolder.
 */
package com.application.zomato.newRestaurant.viewholder

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.RoundedImageBinding2
import com.application.zomato.newRestaurant.items.LabelledItem
import com.application.zomato.newRestaurant.viewmodel.ButtonViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.util.ViewUtils

class CtlItemViewHolder(binding: ViewDataBinding, viewModel: ButtonViewModel) :
    ItemViewHolder<LabelledItem, ButtonViewModel>(binding, viewModel) {

    companion object {

        /**
         * Computed on first read from the ViewUtils screen width and then kept, so a width of 1080
         * gives 399.6.
         */
        val ctlItemWidth: Double by lazy { ViewUtils.getScreenWidth() * 0.37 }

        /**
         * The factory method for this viewholder
         */
        fun create(parent: ViewGroup, listener: ButtonViewModel.SelectionListener?): CtlItemViewHolder {
            val binding = RoundedImageBinding2.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            val viewModel = ButtonViewModel(listener)
            binding.setViewModel(viewModel)
            return CtlItemViewHolder(binding, viewModel)
        }
    }

}
