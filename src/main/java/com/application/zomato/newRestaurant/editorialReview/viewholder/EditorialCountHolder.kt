/*
 * Builds the holder for SpacerItem rows. It inflates DummyBinding against the parent without
 * attaching it and sets a fresh EditorialCountViewModel on it, which then exposes the spacer's
 * height as its count to the layout.
 */
package com.application.zomato.newRestaurant.editorialReview.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.DummyBinding
import com.application.zomato.newRestaurant.editorialReview.model.SpacerItem
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialCountViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class EditorialCountHolder(binding: DummyBinding, viewModel: EditorialCountViewModel): ItemViewHolder<SpacerItem, EditorialCountViewModel>(binding, viewModel) {

    companion object {
        fun create(parent: ViewGroup): EditorialCountHolder {
            val binding = DummyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = EditorialCountViewModel()
            binding.setViewModel(viewModel)
            return EditorialCountHolder(binding, viewModel)
        }
    }
}
