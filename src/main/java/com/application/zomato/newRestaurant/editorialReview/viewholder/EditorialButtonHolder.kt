/*
 * Builds the holder for accept/reject button rows. It inflates editorial_button into the parent
 * without attaching it, creates an EditorialButtonViewModel, sets it on the binding and returns
 * the holder wrapping both.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.EditorialButtonBinding
import com.application.zomato.newRestaurant.editorialReview.model.AcceptRejectItem
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialButtonViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class EditorialButtonHolder(binding: EditorialButtonBinding, viewModel: EditorialButtonViewModel): ItemViewHolder<AcceptRejectItem, EditorialButtonViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup, interaction: AdapterInteractionListener): EditorialButtonHolder {
            val binding = EditorialButtonBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.editorial_button, parent, false))
            val viewModel = EditorialButtonViewModel()
            // The adapter's listener is attached only when it also implements ClickListener;
            // otherwise notifyClick on this row finds no listener and taps have no effect.
            if (interaction is EditorialButtonViewModel.ClickListener) viewModel.setClickListener(interaction)
            binding.setViewModel(viewModel)
            return EditorialButtonHolder(binding, viewModel)
        }
    }
}
