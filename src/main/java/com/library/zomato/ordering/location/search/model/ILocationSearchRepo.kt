/*
 * Declares what a location search screen uses: observable saved addresses and search results,
 * calls that load or clear them, and getters for how the screen is configured.
 */
package com.library.zomato.ordering.location.search.model

import android.arch.lifecycle.LiveData
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Resource

interface ILocationSearchRepo {

    val userAddresses: LiveData<List<UserAddress>>

    /**
     * Each value wraps the result list together with its loading, success or error state.
     */
    val searchResults: LiveData<Resource<List<ZomatoLocation>>>

    fun fetchData()

    fun fetchSearchResults(query: String)

    fun clearSearchResults()

    fun shouldShowAddAddress(): Boolean

    fun shouldShowDetectCurrentLocation(): Boolean

    fun shouldFetchData(): Boolean

    fun shouldChangeLocationAppWide(): Boolean

    fun getResId(): Int?

    fun getSearchFieldHint(): String

    fun getSearchFieldSubText(): String

    fun getSource(): String?

    fun isInO2Flow(): Boolean

}
