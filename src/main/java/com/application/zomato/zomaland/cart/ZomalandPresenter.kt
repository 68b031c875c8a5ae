/*
 * Loads booking details for one slot id through BookingDetailsApi and exposes them as a
 * ZomalandView. load() moves the state to LOADING, then to LOADED or FAILED. On success, header,
 * summary and items are replaced only when present in the response; otherwise earlier values are
 * kept. The text getters turn nulls into empty strings at read time.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import com.application.zomato.zomaland.network.BookingDetailsApi
import com.application.zomato.zomaland.tickets.SlotId
import com.application.zomato.zomaland.orders.EventInfo
import com.application.zomato.zomaland.orders.OrderItem
import com.application.zomato.zomaland.orders.OrderResponse
import com.application.zomato.zomaland.orders.OrderSummary
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState
import com.zomato.commons.resources.StringUtils

internal class ZomalandPresenter(
    private val dataFetcher: BookingDetailsApi,
    private val initModel : SlotId
): ZomalandView {

    override var header : EventInfo = EventInfo()
        private set

    /**
     * Recomputed on every read, keeping only items whose itemType is exactly "ticket".
     */
    override val ticketItems: List<OrderItem>
        get() = items.filter { it.itemType == "ticket" }

    private var items: List<OrderItem> = emptyList()

    private var summary = OrderSummary()

    private val stateLiveData = MutableLiveData<LoadState>()

    override val state: LiveData<LoadState>
        get() = stateLiveData

    override val titleText: String
        get() = StringUtils.nullToEmpty(summary.totalFormatted)

    private var title : String? = null
    override val footerText: String
        get() = StringUtils.nullToEmpty(title)

    private var footer : String? = null
    override val subtitleText: String
        get() = StringUtils.nullToEmpty(footer)

    override fun load() {
        stateLiveData.value = LoadState.LOADING
        dataFetcher.getBookingDetails(initModel.value, object: Callback<OrderResponse>{
            override fun onSuccess(response: OrderResponse) {
                response.event?.let { header = it }
                response.order?.let { summary = it }
                response.order?.orderDetails?.let { items = it }
                // title receives response.image and footer receives response.title, and they
                // surface as footerText and subtitleText. Unlike the other fields, both are
                // overwritten even with null.
                title = response.image
                footer = response.title
                stateLiveData.value = LoadState.LOADED
            }

            override fun onFailure(t: Throwable?) {
                stateLiveData.value = LoadState.FAILED
            }
        })
    }}
