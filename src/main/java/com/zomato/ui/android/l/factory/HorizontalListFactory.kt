/*
 * Builds a holder for a HorizontalListItem that nests a horizontally scrolling RecyclerView. Each
 * created holder gets its own HorizontalAdapter over the shared delegate list, and that adapter is
 * wired both into a HorizontalRvViewModel and directly onto the RecyclerView. The factory's
 * padding, bottom margin and background colour are applied once, when the holder is created, and
 * not on each bind.
 */
package com.zomato.ui.android.l.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.Helpers.LinearLayoutManager
import com.zomato.ui.android.R
import com.zomato.ui.android.binding.ItemHorizontalRvListBinding
import com.zomato.ui.android.l.horizontal.HorizontalAdapter
import com.zomato.ui.android.l.item.HorizontalListItem
import com.zomato.ui.android.snippet.viewmodel.HorizontalRvViewModel
import com.zomato.ui.android.mvvm.view.ItemViewHolder

/**
 * backgroundColor goes straight to View.setBackgroundColor, so it must be a colour value and not a
 * resource id; the paddings and the margin are pixel values.
 */
class HorizontalListFactory(
    private val list: List<AdapterDelegate<*, *>>,
    private val paddingEnd: Int = 0,
    private val paddingStart: Int = 0,
    private val  bottomMargin: Int = 0,
    private val backgroundColor: Int = ResourceUtils.getColor(R.color.color_white)
        ) : BindingAdapterDelegate<HorizontalListItem, ItemViewHolder<HorizontalListItem, HorizontalRvViewModel>> (10){
    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<HorizontalListItem, HorizontalRvViewModel> {
        val listAdapter = HorizontalAdapter(list)
        val viewModel = HorizontalRvViewModel(horizontalRvAdapter = listAdapter)
        val view = LayoutInflater.from(group?.context).inflate(R.layout.item_horizontal_rv_list, group, false)
        // With as?, params that are not margin params give null, and no margin is set.
        val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.bottomMargin = bottomMargin
        view.layoutParams = layoutParams
        val binding = ItemHorizontalRvListBinding.bind(view)
        binding.data=viewModel
        with (binding.recyclerView) {
            // qualified so the factory's values are used, not the view's own padding
            setPadding(this@HorizontalListFactory.paddingStart, 0, this@HorizontalListFactory.paddingEnd, 0)
            // With clipToPadding false, items can scroll into the start and end padding instead of
            // being cut off at its edge.
            clipToPadding = false
            // orientation 0 is horizontal
            layoutManager = LinearLayoutManager(group?.context, 0, false)
            adapter = listAdapter
            setBackgroundColor(this@HorizontalListFactory.backgroundColor)
        }
        return ItemViewHolder(binding, viewModel)
    }
}
