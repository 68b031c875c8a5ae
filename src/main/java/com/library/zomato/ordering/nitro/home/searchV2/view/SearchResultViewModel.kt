/*
 * Drives a paged search screen. Writing a new string into searchQuery makes repoResult ask the
 * repository for a Listing, and posts, networkState and manualLoadMoreState switch to that
 * Listing's streams. Retry and manual load-more forward to callbacks held by the current Listing.
 * Subclasses supply navigation for deeplinks, chain bottom sheets and online ordering, and
 * openRest picks between the last two. Clearing resets postBackParam before the query, then drops
 * stored tables for the new empty query.
 */
package com.library.zomato.ordering.nitro.home.searchV2.view

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.paging.PagedList
import android.os.Bundle

import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.home.HomeDataManager
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData
import com.library.zomato.ordering.nitro.home.searchV2.Listing
import com.library.zomato.ordering.nitro.home.searchV2.NetworkState
import com.library.zomato.ordering.nitro.home.searchV2.SearchRepository
import com.library.zomato.ordering.nitro.home.searchV2.data.DefaultSearch
import com.library.zomato.ordering.nitro.home.searchV2.db.BaseSearchData
import com.library.zomato.ordering.utils.TrackerHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceUtils

abstract class SearchResultViewModel(private val repository: SearchRepository) : ViewModel() {

    val searchQuery = MutableLiveData<String>()
    var orderType = HomeDataManager.OrderType.ORDER
    var isManuallyLoadingMore = false
    var postBackParam: String? = null
    /**
     * Transformations.map is lazy, so a search only starts while something observes posts,
     * networkState or manualLoadMoreState.
     */
    private val repoResult: LiveData<Listing<BaseSearchData>> = Transformations.map(searchQuery
    ) { returnListing(it) }
    /**
     * When returnListing yields null, switchMap detaches the previous source but the last emitted
     * page list stays in place.
     */
    var posts: LiveData<PagedList<BaseSearchData>> = Transformations.switchMap(repoResult) { it?.pagedList }
    var networkState: LiveData<NetworkState> = Transformations.switchMap(repoResult) { it?.networkState }
    var manualLoadMoreState: LiveData<NetworkState> = Transformations.switchMap(repoResult) { it?.manualLoadMoreState }

    abstract fun triggerDeeplink(deeplink: String, type: String, name: String): Boolean

    // Only searches when the given query is still the current one
    private fun returnListing(it: String): Listing<BaseSearchData>? {
        return if (it == searchQuery.value) {
            repository.searchItems(it, 30, orderType, getCurrentSearchId(), postBackParam)
        } else {
            null
        }
    }

    fun manualLoadMore() {
        // Before any query has produced a Listing, repoResult has no value and this does nothing.
        repoResult.value?.manualLoadMore?.invoke()
    }

    fun saveClickToDb(search: DefaultSearch) {
        // Only entries with a deeplink are stored, and the caller's object is retagged as a recent
        // search before insertion.
        if (search.popularData?.deeplink != null) {
            search.type = "RECENT_SEARCHES"
            repository.insertDefault(search)
        }
    }

    /**
     * Repeating the current text returns false and starts nothing, so typing "pizza" twice
     * searches once. A new value triggers the mapped search through repoResult's observers.
     */
    fun isNewSearchQuery(searchInput: String): Boolean {
        return if (searchQuery.value == searchInput) {
            false
        } else {
            searchQuery.value = searchInput
            true
        }
    }

    fun retry() {
        val listing = repoResult?.value
        listing?.retry?.invoke()
    }

    fun currentSearchQuery() = searchQuery.value

    fun openRest(
        position: Int,
        resId: Int,
        netbaseRestaurantId: String?,
        collectionId: Int,
        sectionType: Int,
        filtersString: String,
        trackingData: TrackingData?,
        searchQuery: String,
        restaurantData: RestaurantHomeVHData?,
        chainRestaurantsList: ArrayList<RestaurantHomeVHData>?,
        imageProperties: ImageProperties?,
        isDelivery: Boolean
    ) {
        val bundle = ZUtil.setBundleOnRestClick(position, resId, netbaseRestaurantId, collectionId,
            sectionType, filtersString, searchQuery, isDelivery)

        ZUtil.logCleverTapO2SearchResultClicked(trackingData, position, searchQuery)
        // A non-empty chain list together with restaurantData takes precedence. Otherwise
        // imageProperties is required, and without either only the analytics event is logged and
        // nothing opens.
        if (ListUtils.isNullOrEmpty(chainRestaurantsList).not() && restaurantData != null) {
            openChainBottomSheet(restaurantData, chainRestaurantsList!!)
        } else if (imageProperties != null) {
            openOnlineOrdering(resId, collectionId, bundle, imageProperties)
        }
    }

    abstract fun openChainBottomSheet(
        restaurantData: RestaurantHomeVHData,
        chainRestaurantsList: ArrayList<RestaurantHomeVHData>
    )

    abstract fun openOnlineOrdering(
        resId: Int,
        collectionId: Int,
        bundle: Bundle,
        imageProperties: ImageProperties
    )

    fun dropTables() {
        repository.dropTables(searchQuery.value)
    }

    fun setEmptyQuery() {
        // The post-back parameter is dropped first: the clear also counts as a query change and
        // runs a search for it, which reads postBackParam.
        postBackParam = null
        searchQuery.value = ""
        // This runs after the clear, so the repository receives the empty string as the query.
        dropTables()
    }

    /**
     * This when is an expression over OrderType, so each new constant needs its own branch here.
     */
    fun getSearchHintText() = when(orderType){
        HomeDataManager.OrderType.ORDER -> ResourceUtils.getString(R.string.tabbed_order_search_hint)
        HomeDataManager.OrderType.PICK_UP -> ResourceUtils.getString(R.string.tabbed_restaurant_search_hint)
    }

    fun generateUniqueSearchId() = repository.generateNewSearchId()

    fun getCurrentSearchId() = repository.getCurrentSearchId()

    fun trackSuggestionClick(
        entityId: String,
        entityType: String,
        entityName: String,
        rank: Int,
        category: String
    ) {
        // The rank is sent as text, and the final flag is true only for pick-up.
        TrackerHelper.trackDefaultSuggestionClick(
            entityId,
            entityType,
            entityName,
            rank.toString(),
            category,
            orderType == HomeDataManager.OrderType.PICK_UP
        )
    }
}
