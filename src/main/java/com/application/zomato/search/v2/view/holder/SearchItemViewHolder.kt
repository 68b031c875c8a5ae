/*
 * Builds the list row for one search restaurant result. create inflates the row layout and pairs
 * it with a new RestaurantSearchItemViewModel that holds the optional listener. The holder then
 * binds that view model to the layout so the base ItemViewHolder can feed it items.
 */
package com.application.zomato.search.v2.view.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.SearchMapRestaurantBinding
import com.application.zomato.search.v2.model.SearchRestaurant
import com.application.zomato.search.v2.view.map.RestaurantSearchItemViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class SearchItemViewHolder(binding: SearchMapRestaurantBinding, viewModel: RestaurantSearchItemViewModel) :
        ItemViewHolder<SearchRestaurant, RestaurantSearchItemViewModel>(binding, viewModel) {

    init {
        binding.setViewModel(viewModel)
    }

    companion object {

        fun create(parent: ViewGroup, listener: RestaurantSearchItemViewModel.SearchItemListener?): SearchItemViewHolder {
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding: SearchMapRestaurantBinding = SearchMapRestaurantBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            val viewModel = RestaurantSearchItemViewModel(listener)
            binding.setViewModel(viewModel)
            return SearchItemViewHolder(binding, viewModel)
        }

    }
}
