package com.library.zomato.ordering.nitro.home

import com.library.zomato.ordering.data.Data
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.HomeBrandData
import com.zomato.ui.android.model.TypedItem

/**
 * The "brands" section of the ordering home (ITEM_GENERIC_TRENDING): its title, image and the
 * brands shown in a row.
 */
class HomeTrendingBrandsData(data: Data?) : TypedItem(NitroHomeRvAdapter.ITEM_GENERIC_TRENDING) {
    val title: String? = data?.title
    val imageUrl: String? = data?.imageUrl
    val listOfBrands: List<HomeBrandData> = data?.brands ?: ArrayList()
}
