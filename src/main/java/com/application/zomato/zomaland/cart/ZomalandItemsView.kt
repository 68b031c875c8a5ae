package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.tickets2.TicketData
import com.zomato.commons.network.LoadState

interface ZomalandItemsView {

    val state: LiveData<LoadState>
    fun refresh()

    /**
     * items is observable, unlike title; getItem returns null for no item.
     */
    val items: LiveData<List<TicketData>>

    val title: String

    fun getItem(position: Int): TicketData?
}
