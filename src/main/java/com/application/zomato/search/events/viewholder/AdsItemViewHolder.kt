/*
 * Builds a row holder for AdsItem. It inflates the event snippet layout, wraps the optional click
 * listener in a new view model, binds that model to the layout and then passes both to the holder.
 */
package com.application.zomato.search.events.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.EventSnippetBinding
import com.application.zomato.search.events.model.AdsItem
import com.application.zomato.search.events.presenter.EventItemViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class AdsItemViewHolder(
        binding: EventSnippetBinding,
        viewModel: EventItemViewModel
) : ItemViewHolder<AdsItem, EventItemViewModel>(binding, viewModel) {
    companion object {
        fun create(parent: ViewGroup, clickListener: EventItemViewModel.EventClickListener?): AdsItemViewHolder {
            // Passing false leaves attaching the view to the list; the parent only supplies layout
            // params here.
            val binding = EventSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = EventItemViewModel(clickListener)
            binding.setViewModel(viewModel)
            return AdsItemViewHolder(binding, viewModel)
        }
    }
}
