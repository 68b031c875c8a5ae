/*
 * Creates holders for RestaurantSnippetItem rows: it inflates nitro_restaurant_snippet, sets a new
 * RestaurantSnippetModel as the binding's restaurantModel, and returns the binding and model
 * together in an ItemViewHolder. The delegate number 2 equals RestaurantSnippetItem.getType().
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.NitroRestaurantSnippetBinding
import com.zomato.ui.android.l.item.RestaurantSnippetItem
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel

class RestaurantSnippetFactory : BindingAdapterDelegate<RestaurantSnippetItem, ItemViewHolder<RestaurantSnippetItem, RestaurantSnippetModel>>(2) {
    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<RestaurantSnippetItem, RestaurantSnippetModel> {
        val view = LayoutInflater.from(group?.context).inflate(R.layout.nitro_restaurant_snippet, group, false)
        // Each created holder gets its own model, and holders never share one.
        val model = RestaurantSnippetModel()
        val binding = NitroRestaurantSnippetBinding.bind(view)
        binding.restaurantModel = model
        return ItemViewHolder(binding, model)
    }
}
