/*
 * Builds a fixed list for a chef details screen once, at construction: a page header with the
 * restaurant name and address, a "chef details" subtitle, then one row per chef. The list goes to
 * the adapter, which the base class gets from createAdapter. The init block casts that adapter to
 * HeaderAdapter before calling setData.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.model.ChefDetails
import com.application.zomato.newRestaurant.model.chef.ChefDetailItem
import com.application.zomato.newRestaurant.ui.adapter.HeaderAdapter
import com.zomato.commons.resources.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.items.common.SubtitleItem
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel

class ChefDetailsViewModel(restaurantName: String?, restaurantAddress: String?, chefDetails: ArrayList<ChefDetails>) : AbstractRecyclerViewModel<HeaderAdapter>() {

    /**
     * Each read builds a new HeaderAdapter, so the adapter must be read once and kept rather than
     * read again.
     */
    protected val newChefAdapter: HeaderAdapter
        get() = HeaderAdapter()

    init {
        val data = ArrayList<ListItem>()
        val headerItem = NitroPageHeaderItem(restaurantName, restaurantAddress)
        headerItem.type = 140
        data.add(headerItem)
        data.add(SubtitleItem(ResourceUtils.getString(R.string.chef_details), "", "", false))

        // An empty chef list leaves only the header and the subtitle.
        for (chefDetail in chefDetails) {
            val chefDetailItem = ChefDetailItem(chefDetail)
            // Each chef row is set to selected and not visible before it is added.
            chefDetailItem.setSelected(true)
            chefDetailItem.setVisible(false)
            data.add(chefDetailItem)
        }

        (adapter as HeaderAdapter).setData(data)
    }

    override fun createAdapter(): HeaderAdapter {
        return newChefAdapter
    }
}
