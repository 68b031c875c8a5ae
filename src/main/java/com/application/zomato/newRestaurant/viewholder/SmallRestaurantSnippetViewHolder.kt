/*
 * Builds list rows for RestaurantSnippetItem from layout_small_restaurant_snippet. The
 * SmallRestaurantSnippetViewModel is created first with the adapter listener and then bound to the
 * inflated layout. Both go into a generic ItemViewHolder, which is the type the factory returns.
 */
package com.application.zomato.newRestaurant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.databinding.SmallRestaurantSnippetBinding
import com.application.zomato.newRestaurant.items.RestaurantSnippetItem
import com.application.zomato.newRestaurant.viewmodel.SmallRestaurantSnippetViewModel
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SmallRestaurantSnippetViewHolder protected constructor() :
    ItemViewHolder<RestaurantSnippetItem, SmallRestaurantSnippetViewModel>(null as View?, null) {
    companion object {
        /**
         * The factory method for this class
         */
        fun create(
            parent: ViewGroup,
            baseInteraction: AdapterInteractionListener
        ): ItemViewHolder<RestaurantSnippetItem, SmallRestaurantSnippetViewModel> {
            // The adapter listener is kept only if it implements SnippetClickListener; otherwise a
            // click on the snippet triggers nothing.
            val viewModel = SmallRestaurantSnippetViewModel((baseInteraction as? SmallRestaurantSnippetViewModel.SnippetClickListener))
            val binding: SmallRestaurantSnippetBinding = SmallRestaurantSnippetBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_small_restaurant_snippet, parent, false)
            )
            // The snippet binding takes the view model through its own setter,
            // setSnippetViewModel.
            binding.setSnippetViewModel(viewModel)
            return ItemViewHolder(binding, viewModel)
        }
    }
}
