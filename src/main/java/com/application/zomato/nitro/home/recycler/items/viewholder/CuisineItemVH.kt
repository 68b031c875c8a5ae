/*
 * Creates the holder for one cuisine tile. It inflates the layout through data binding without
 * attaching it to the parent, then wraps the binding and the given view model in one
 * ItemViewHolder.
 */
package com.application.zomato.nitro.home.recycler.items.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.databinding.DataBindingUtil
import com.application.zomato.R
import com.application.zomato.databinding.ItemHomeCuisineItemBinding
import com.application.zomato.nitro.home.recycler.items.viewmodel.CuisineItemVM
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * The holder of a cuisine tile (item_home_cuisine_item bound to a [CuisineItemVM]).
 */
object CuisineItemVH {

    @JvmStatic
    fun get(parent: ViewGroup, viewModel: CuisineItemVM): ItemViewHolder<Any, CuisineItemVM> {
        val binding: ItemHomeCuisineItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_home_cuisine_item, parent, false)
        // The binding gets the view model before the holder exists, and the holder shares that
        // same view model instance.
        binding.cuisine = viewModel
        return ItemViewHolder(binding, viewModel)
    }
}
