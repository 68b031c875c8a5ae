/*
 * Fetches a restaurant collection page for the time slot passed at construction and exposes its
 * parts to a list screen. refresh() publishes LOADING and requests the page between the slot's
 * start and end. On success it stores the page and then publishes LOADED; on failure it clears the
 * page and then publishes FAILED. Every getter reads whatever page is held when it is called, so
 * each returns null or an empty fallback until a load succeeds and again after a failure.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.collections.CollectionPage
import com.application.zomato.zomaland.network.ResCollectionApi
import com.application.zomato.zomaland.tickets.TimeSlot
import com.application.zomato.zomaland.collections.PopUpItem
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState

class PopUpRepositoryImpl(
        private val dataFetcher: ResCollectionApi,
        private val initModel: TimeSlot
) : RestaurantListView {

    private val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Holds the last successful response and is reset to null on failure, so old content is not
     * shown next to a FAILED state.
     */
    private val collectionPageLiveData = MutableLiveData<CollectionPage>()

    override val loadingState: LiveData<LoadState>
        get() = loadStateLiveData

    /**
     * Falls back to a new empty list when no page is held, so callers can iterate without a null
     * check.
     */
    override val restaurants: List<Restaurant>
        get() = collectionPageLiveData.value?.let {
            it.restaurants
        } ?: mutableListOf()

    override val infoBanner: String
        get() = collectionPageLiveData.value?.infoBanner ?: ""

    override val otherZonesTitle: String?
        get() = collectionPageLiveData.value?.collections?.title

    override val otherZones: List<PopUpItem>?
        get() = collectionPageLiveData.value?.collections?.collections

    override val topImage: String?
        get() = collectionPageLiveData.value?.topImage

    override val title: String?
        get() = collectionPageLiveData.value?.title

    override val subTitle: String?
        get() = collectionPageLiveData.value?.subtitle

    override val subTitle2: String?
        get() = collectionPageLiveData.value?.subtitle2

    override fun refresh() {
        loadStateLiveData.value = LoadState.LOADING
        dataFetcher.getResCollection(
                initModel.start,
                initModel.end,
                object : Callback<CollectionPage> {
                    override fun onSuccess(response: CollectionPage) {
                        // Stored before LOADED is published because setValue notifies observers
                        // synchronously, so an observer reacting to LOADED already reads the new
                        // page through these getters.
                        collectionPageLiveData.value = response
                        loadStateLiveData.value = LoadState.LOADED
                    }

                    override fun onFailure(t: Throwable?) {
                        collectionPageLiveData.value = null
                        loadStateLiveData.value = LoadState.FAILED
                    }
                }
        )
    }
}
