/*
 * Builds the places row by inflating the filter snippet binding and setting a fresh
 * PlacesViewModel as its item. The supplied click listener goes straight onto the filter button,
 * so clicks skip the view model. The holder gets the same model instance that the binding reads.
 */
package com.application.zomato.collections.nitro.places

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class PlacesViewHolder(binding: ViewDataBinding, viewModel: PlacesViewModel) : ItemViewHolder<PlacesData, PlacesViewModel>(binding, viewModel) {

    companion object {

        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): PlacesViewHolder {
            val binding: com.application.zomato.databinding.FilterSnippetBinding = com.application.zomato.databinding.FilterSnippetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            val viewModel = PlacesViewModel()
            binding.setItem(viewModel)
            binding.filterButton.setOnClickListener(listener)
            return PlacesViewHolder(binding, viewModel)
        }
    }

}
