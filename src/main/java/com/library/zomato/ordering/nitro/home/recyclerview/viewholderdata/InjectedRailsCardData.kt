/*
 * Home card with a title, an image and a list of restaurant entries. It can also serve as search
 * data and reports view type 12.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData

class InjectedRailsCardData(title: String, imageUrl: String?, listOfRestaurant: ArrayList<HomeCardRecyclerViewData?>) : HomeCardData(title, listOfRestaurant), BaseSearchData {
    init {
        setImageUrl(imageUrl)
    }

    override fun getType(): Int {
        return 12
    }
}
