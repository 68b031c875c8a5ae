/*
 * Extends the hygiene list adapter with one extra header row type, which it builds only for view
 * types the parent adapter does not build.
 */
package com.application.zomato.hyperpure.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.application.zomato.databinding.HyperpureHeaderBinding
import com.application.zomato.hyperpure.status.HeaderItemViewModel
import com.library.zomato.ordering.hygiene.model.HygieneRvAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

class HyperPureRvAdapter(private val listener: AdapterInteractor) :
    HygieneRvAdapter(listener) {

    interface AdapterInteractor : HygieneRvAdapter.AdapterToVMInteractor

    override fun getViewHolderByType(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<*, out ItemBindable<*>> {
        // The parent adapter gets first choice; view type 100 is handled here only when the parent
        // returns null, and any other unknown type still yields null.
        var viewHolder = super.getViewHolderByType(parent, viewType)
        if (viewHolder == null) {
            viewHolder = when (viewType) {
                // header row
                100 -> createViewHolder(parent)
                else -> null
            }
        }
        return viewHolder
    }

    private fun createViewHolder(
        parent: ViewGroup
    ): ItemViewHolder<*, out ItemBindable<*>> {
        // Each header holder owns a fresh HeaderItemViewModel, bound into the inflated layout so
        // that later setItem calls update that row.
        val vm = HeaderItemViewModel()
        val binding = HyperpureHeaderBinding.inflate(LayoutInflater.from(parent.context))
        binding.setHeaderModel(vm)
        return ItemViewHolder<Any, HeaderItemViewModel>(binding.root, binding, vm)
    }
}
