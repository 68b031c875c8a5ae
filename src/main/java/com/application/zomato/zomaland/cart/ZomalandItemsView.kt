package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.tickets2.TicketData
import com.zomato.commons.network.LoadState

interface ZomalandItemsView {

    /**
     * loadState and tickets are observable; load() fetches the ticket history again.
     */
    val loadState: LiveData<LoadState>

    fun load()

    val tickets: LiveData<List<TicketData>>

    fun getItem(index: Int): TicketData

    val exploreUrl: String
}
