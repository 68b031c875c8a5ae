/*
 * Builds list rows for generic post items. create inflates the binding, makes a
 * RestaurantItemViewModel wired to the adapter's interaction listener, and binds it, and the base
 * ItemViewHolder keeps both the binding and the view model.
 */
package com.application.zomato.user.profile.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.GenericEventBinding
import com.application.zomato.user.profile.viewModel.RestaurantItemViewModel
import com.zomato.restaurantkit.newRestaurant.items.GenericPostItem
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class GenericPostViewHolder(
    binding: GenericEventBinding,
    genericPostViewModel: RestaurantItemViewModel
) : ItemViewHolder<GenericPostItem, RestaurantItemViewModel>(binding, genericPostViewModel) {

    companion object {

        fun create(
            parent: ViewGroup,
            interaction: AdapterInteractionListener
        ): GenericPostViewHolder {
            val binding = GenericEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The safe cast gives the view model a null listener when the interaction does not
            // implement ItemListener, so item actions then reach no one.
            val viewModel = RestaurantItemViewModel(interaction as? RestaurantItemViewModel.ItemListener)
            // The view model is set on the binding before the holder exists, so layout expressions
            // already see it when the row is first bound.
            binding.setViewModel(viewModel)
            return GenericPostViewHolder(
                binding,
                viewModel
            )
        }
    }
}
