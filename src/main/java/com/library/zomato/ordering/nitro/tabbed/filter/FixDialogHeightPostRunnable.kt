/*
 * Runnable that FixDialogHeightRunnable posts once the dialog height is fixed. It initializes the
 * fragment's model, then binds the model to the layout. It attaches the filter and expanded list
 * adapters along with their data, and gives both bindings the layout manager from
 * verticalLayoutManager.
 */
package com.library.zomato.ordering.nitro.tabbed.filter

internal class FixDialogHeightPostRunnable(private val fragment: FilterListDialogFragment) : Runnable {
    override fun run() {
        fragment.model.initialize()

        fragment.binding.model = fragment.model
        fragment.binding.list.adapter = fragment.model.getFilterDialogAdapter()
        fragment.binding.list.setList(fragment.model.dataList)
        fragment.binding.expandedList.adapter = fragment.model.getCollapsedDialogAdapter()
        fragment.binding.expandedList.setList(fragment.model.getExpandedData())

        fragment.binding.filterLayoutManager = fragment.verticalLayoutManager
        fragment.binding.collapsedLayoutManager = fragment.verticalLayoutManager
    }
}
