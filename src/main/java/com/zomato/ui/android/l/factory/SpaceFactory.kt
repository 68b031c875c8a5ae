/*
 * Renders SpaceItem rows as plain Views, with no layout inflation and no view model.
 * createViewHolder builds a full-width View at the default nitro_dummy_bottom_space height.
 * bindItem then replaces its height and background with the item's own values, so the default
 * height holds only until the first bind.
 */
package com.zomato.ui.android.l.factory

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.R
import com.zomato.ui.android.l.item.SpaceItem
import com.zomato.ui.android.mvvm.view.ItemViewHolder
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.mvvm.viewmodel.list.ItemBindable

class SpaceFactory(private val resourceManager: ResourceProvider) : AdapterDelegate<ListItem, ItemViewHolder<ListItem, ItemBindable<ListItem>?>>(5) {
    override fun bindItem(item: ListItem, holder: ItemViewHolder<ListItem, ItemBindable<ListItem>?>?) {
        // Items of any other ListItem type are left untouched and keep whatever height and colour
        // the view already had.
        if (item is SpaceItem) {
            holder?.itemView?.let { itemView ->
                itemView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, item.height)
            }

            // item.color is a colour resource id resolved through resourceManager, for example the
            // default R.color.color_transparent.
            holder?.itemView?.let { itemView ->
                itemView.setBackgroundColor(resourceManager.getColor(item.color))
            }
        }
    }

    override fun createViewHolder(group: ViewGroup?): ItemViewHolder<ListItem, ItemBindable<ListItem>?> {
        val view = View(group?.context)
        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space))
        return ItemViewHolder(view, null)
    }
}
