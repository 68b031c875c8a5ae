/*
 * Fetches the ticket history and an explore URL in one request. load() publishes LOADING and sends
 * the version map from NetworkUtils. On success it stores the tickets and the URL before
 * publishing LOADED. On failure it clears the tickets and publishes FAILED, but keeps any earlier
 * explore URL.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.network.TicketHistoryApi
import com.application.zomato.zomaland.tickets2.TicketData
import com.application.zomato.zomaland.tickets2.TicketPage
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils

class ZomalandItemsRepositoryImpl(
        private val dataFetcher: TicketHistoryApi
) : ZomalandItemsView {

    private val loadStateLiveData = MutableLiveData<LoadState>()
    /**
     * Changes only on a successful load, so exploreUrl reflects the most recent success.
     */
    private var storedExploreUrl : String = ""
    private val ticketsLiveData = MutableLiveData<List<TicketData>>()

    override val loadState: LiveData<LoadState>
        get() = loadStateLiveData

    override fun load() {
        loadStateLiveData.value = LoadState.LOADING

        val map = NetworkUtils.getVersionMap()

        dataFetcher.getTicketHistory(map, object : Callback<TicketPage> {
            override fun onSuccess(response: TicketPage) {
                ticketsLiveData.value = response.tickets
                storedExploreUrl = response.getExploreUrl()
                loadStateLiveData.value = LoadState.LOADED
            }

            override fun onFailure(t: Throwable?) {
                ticketsLiveData.value = null
                loadStateLiveData.value = LoadState.FAILED
            }
        })
    }

    override val tickets: LiveData<List<TicketData>>
        get() = ticketsLiveData

    // Returns the first loaded ticket whose id matches the given index.
    override fun getItem(index: Int): TicketData {
        // The id must be present in the loaded list. If nothing matches, get(0) throws, and if no
        // list is loaded, !! throws.
        return ticketsLiveData.value?.filter{ x -> x.id == index}?.get(0)!!
    }

    override val exploreUrl: String
        get() = storedExploreUrl
}
