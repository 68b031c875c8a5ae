/*
 * Builds the brand tiles for the trending-brands row. For items of type TypedItem.brand it creates
 * a BrandItemVH backed by a new BrandItemVM holding both callbacks, and for any other type it
 * returns null. TrendingBrandsViewHolder supplies the data through setData.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view.viewholders

import android.view.ViewGroup
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.BrandItemVH
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.BrandItemVM
import com.zomato.ui.android.mvvm.item.TypedItem
import com.zomato.ui.android.mvvm.view.ItemAdapter
import com.zomato.ui.android.mvvm.view.ItemViewHolder

class TrendingBrandsAdapter(val triggerBrandsBottomSheet: (String, Int) -> Boolean,
                            val triggerDeeplink: (String) -> Boolean) :
    ItemAdapter<HomeBrandData>() {

    override fun getViewHolderByType(parent: ViewGroup, itemType: Int): ItemViewHolder<*, *>? {
        return when (itemType) {
            // Each holder gets its own view model, but all of them share this adapter's two
            // callbacks.
            TypedItem.brand -> BrandItemVH.getOrderVH(
                parent, BrandItemVM(
                    triggerBrandsBottomSheet, triggerDeeplink))

            else -> null
        }
    }

}
