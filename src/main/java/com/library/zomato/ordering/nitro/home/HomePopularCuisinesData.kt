package com.library.zomato.ordering.nitro.home

import com.library.zomato.ordering.data.Data
import com.library.zomato.ordering.nitro.home.recyclerview.NitroHomeRvAdapter
import com.library.zomato.ordering.nitro.home.searchV2.db.PopularCuisineData
import com.zomato.ui.android.model.TypedItem

/**
 * The "cuisines" section of the ordering home (ITEM_GENERIC_CUISINE): its title, image and the
 * cuisines to pick from.
 */
class HomePopularCuisinesData(data: Data?) : TypedItem(NitroHomeRvAdapter.ITEM_GENERIC_CUISINE) {
    val title: String? = data?.title
    val imageUrl: String? = data?.imageUrl
    val listOfCusines: ArrayList<PopularCuisineData>? = data?.cuisines
}
