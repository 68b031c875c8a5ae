package com.zomato.ui.android.mvvm.view

import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

/**
 * A list row that is itself a list (a rail scrolled sideways): its view model takes the row's item
 * and fills the adapter of the row's [recyclerView], the row's view or the first list inside it.
 * [create] makes the row from a view model that provides its adapter.
 */
open class RecyclerViewHolder<VM : ItemBindable<*>>(itemView: View, binding: ViewDataBinding?, viewModel: VM?) :
        ItemViewHolder<Any?, VM>(itemView, binding, viewModel) {

    constructor(binding: ViewDataBinding, viewModel: VM?) : this(binding.root, binding, viewModel)

    constructor(itemView: View, viewModel: VM?) : this(itemView, null, viewModel)

    val recyclerView: RecyclerView? = findList(itemView)

    init {
        // a bound row's list shows the adapter its view model provides, scrolled sideways
        val provider = viewModel as? SavedStateAdapterProvider<*, *>
        if (provider != null && recyclerView != null && recyclerView.adapter == null) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = provider.getAdapter()
        }
    }

    companion object {
        private fun findList(view: View): RecyclerView? {
            if (view is RecyclerView) return view
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    findList(view.getChildAt(i))?.let { return it }
                }
            }
            return null
        }

        /** A horizontal list showing the adapter of [viewModel]. */
        @JvmStatic
        fun <VM : SavedStateAdapterProvider<*, *>> create(parent: ViewGroup, viewModel: VM): RecyclerViewHolder<VM> {
            val list = RecyclerView(parent.context)
            list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return RecyclerViewHolder(list, viewModel)
        }
    }
}
