/*
 * Builds view holders for the horizontal list of cart recommendations. Only the recommendation
 * view type is handled. Its binding is inflated, given a fresh view model and paired with it in an
 * ItemViewHolder.
 */
package com.library.zomato.ordering.nitro.cart.recommendations

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import com.library.zomato.ordering.databinding.ItemCartRecommendationBinding
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList
import com.library.zomato.ordering.nitro.cart.recommendations.viewmodels.CartRecommendationViewModel
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener as ItemInteractionListener
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

class CartHorizontalAdapter(val listener: ItemInteractionListener?) : ItemAdapter<ListItem>() {

    /**
     * Extending the view model's listener lets one object serve both the adapter and each
     * recommendation's view model.
     */
    public interface AdapterInteractionListener : CartRecommendationViewModel.InteractionListener

    override fun getViewHolderByType(parent: ViewGroup, viewType: Int): ItemViewHolder<out ViewDataBinding, out ItemBindable<*>>? {
        var viewHolder: ItemViewHolder<out ViewDataBinding, out ItemBindable<*>>? = null
        when (viewType) {
            CartHorizontalItemList.CART_RECOMMENDATION -> {
                val binding = ItemCartRecommendationBinding.inflate(LayoutInflater.from(parent.getContext()))
                // The listener is passed on only if it also implements the view model's
                // interaction listener. Otherwise the view model gets null.
                val cartRecommendationViewModel = CartRecommendationViewModel(listener as? CartRecommendationViewModel.InteractionListener)
                binding.data = cartRecommendationViewModel
                viewHolder = ItemViewHolder(binding, cartRecommendationViewModel)
            }
        }
        // Any other view type yields null.
        return viewHolder
    }

}
