/*
 * Contract for search data: searchItems returns a paged Listing, and the interface also manages
 * search ids, default inserts and table drops.
 */
package com.library.zomato.ordering.nitro.home.searchV2

import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData

interface SearchRepository{
    /**
     * DB is currently the only repository kind.
     */
    enum class Type {
        DB
    }

    fun searchItems(query: String, shownCount : Int, orderType : HomeDataManager.OrderType, placeId: String? , placeType: String?): Listing<BaseSearchData>
    fun dropTables(searchId : String?)
    fun insertDefault(searchData: DefaultSearch)
    fun getCurrentSearchId(): String?
    fun generateNewSearchId(): String?

}
