/*
 * Contract for a booking details screen: state is observable, load starts a fetch, and the header,
 * ticket items and texts are plain reads.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import com.application.zomato.zomaland.orders.EventInfo
import com.application.zomato.zomaland.orders.OrderItem
import com.zomato.commons.network.LoadState

interface ZomalandView {

    val header: EventInfo

    fun load()

    val ticketItems: List<OrderItem>

    val state: LiveData<LoadState>

    val titleText: String

    val footerText: String

    val subtitleText: String
}
