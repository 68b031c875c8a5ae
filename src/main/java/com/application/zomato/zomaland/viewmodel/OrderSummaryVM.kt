/*
 * Turns a ZomalandView repository's load state and order data into a booking-summary screen: a
 * list of rows and an overlay for loading and error states. Both are Transformations.map views of
 * repository.state, so they are recomputed only while observed. On LOADED, buildItems fills one
 * reused list from footerText, subtitleText, header, ticketItems and titleText; the loading and
 * error states clear it. Construction ends with repository.load(), and the overlay's refresh
 * listener calls load again.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.view.View
import com.application.zomato.zomaland.ChatConfig
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.cart.ZomalandView
import com.application.zomato.zomaland.orders.OrderItem
import com.application.zomato.zomaland.orders.EventInfo
import com.application.zomato.zomaland.items.BookingSuccessItem
import com.application.zomato.zomaland.items.TextData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceProvider
import com.zomato.ui.android.EmptyStates.EmptyStateData
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.l.item.DualDataItemImpl
import com.zomato.ui.android.l.item.RestaurantSnippetItem
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.zdatakit.interfaces.ClickHandler

class OrderSummaryVM (private val repository: ZomalandView, private val resourceManager: ResourceProvider): ViewModel(){
    /**
     * The one list instance emitted on every state change; it is filled and cleared in place.
     */
    private val items = mutableListOf<ListItem>()

    /**
     * LOADING sets visibilityState 2, LOADED and PARTIAL_LOAD set 0, and the error states set 1.
     * The empty-state index is 1 for a failure while connected, 0 for a failure while offline or
     * for no internet, and 2 for no content.
     */
    private val overlayData: LiveData<NitroOverlayData> = Transformations.map(repository.state){loadState ->
        val overlayData = NitroOverlayData()
        overlayData.sizeType = 1

        val noContentViewData = EmptyStateData()
        when (loadState){
            LoadState.LOADING -> overlayData.visibilityState = 2
            LoadState.LOADED -> overlayData.visibilityState = 0
            LoadState.FAILED -> {
                overlayData.visibilityState = 1
                noContentViewData.index = if (NetworkUtils.isNetworkConnectedGlobal()) 1 else 0
            }
            LoadState.INTERNET_NOT_AVBL ->{
                overlayData.visibilityState = 1
                noContentViewData.index = 0
            }
            LoadState.NO_CONTENT ->{
                overlayData.visibilityState = 1
                noContentViewData.index = 2
            }
            LoadState.PARTIAL_LOAD -> overlayData.visibilityState = 0
        }
        overlayData.noContentViewData = noContentViewData
        overlayData.setRefreshListener(object : ClickHandler {
            override fun onClick(v: View?) {
                repository.load()
            }
        })
        return@map overlayData
    }

    fun getOverlayData(): LiveData<NitroOverlayData>{
        return overlayData
    }

    /**
     * Any other state, such as PARTIAL_LOAD, leaves the list as it was and emits it again.
     */
    private val itemsLiveData: LiveData<List<ListItem>> = Transformations.map(repository.state) { loadState ->
        when (loadState) {
            LoadState.LOADED -> buildItems()
            LoadState.LOADING, LoadState.FAILED, LoadState.INTERNET_NOT_AVBL, LoadState.NO_CONTENT -> {
                items.clear()
            }
            else -> {}
        }

        items
    }

    fun getItemsLiveData(): LiveData<List<ListItem>>{
        return itemsLiveData
    }

    /**
     * Starts loading only after both mapped LiveData have been created.
     */
    init {
        repository.load()
    }

    /**
     * Row order: the booking-success item, the event header, spacing, one price row per ticket,
     * spacing, then the total-cost pair whose value is titleText.
     */
    private fun buildItems(){

        items.clear()
        items.add(BookingSuccessItem(repository.footerText, repository.subtitleText))

        val spanSize: Int = resourceManager.getDimensionPixelSize(ChatConfig.Dimen.nitro_side_padding)

        // header is typed non-null here, while its name, venue name and image each fall back to an
        // empty string.
        val header: EventInfo = repository.header

        val mHeader: RestaurantSnippetItem = RestaurantSnippetItem().apply {
            restaurantName = header.name ?: ""
            restaurantAddress = header.venue?.name ?: ""
            thumbImage = header.imageUrl ?: ""
            setTopPadding(spanSize)
        }

        items.add(mHeader)
        items.add(SpacingItem())


        val tickets:List<OrderItem> = repository.ticketItems

        /* ticket items ex:- bahubali x 1 = 3000*/
        tickets.forEach {
            items.add(buildRow(it, spanSize))
        }

        items.add(SpacingItem())

        // Total cost ---- Rs. 3000
        val totalCostText = TextData(
            resourceManager.getString(ZomalandResources.StringIds.zomaland_total_cost),
            2)
        items.add(DualDataItemImpl(
            totalCostText,
            TextData(repository.titleText, 2)))
    }

    /**
     * The left side is the "title x quantity" label and the right side is the ticket's formatted
     * total price, or an empty string; both use the same side padding.
     */
    private fun buildRow(it: OrderItem, sidePadding: Int): DualDataItemImpl{

        //build left section
        val left = buildItemLabel(it, sidePadding)

        //build right section
        val right = TextData(
            it.totalPriceFormatted ?: "",
            4
        ).apply {
            paddingStart = sidePadding
            drawablePadding = sidePadding
        }

        return DualDataItemImpl(left, right)
    }

    /**
     * For title "Pass" and quantity 2 the text is "Pass x 2"; a null title gives " x 2".
     */
    private fun buildItemLabel(it: OrderItem, sidePadding: Int): TextData{

        //build left section
        val label = TextData(
            "${it.title ?: ""} x ${it.quantity}",
            4)
            .apply {
                paddingStart = sidePadding
                drawablePadding = sidePadding
            }


        // Not quite sure for what is this setExtras method used for as of now. But the quantity section is set as extras
        label.extras = hashMapOf<String, String>().apply {
            put(" x ${it.quantity}", "")
        }

        return label
    }

    /**
     * Ignores modelClass and casts a new OrderSummaryVM, built from the factory's repository and
     * resource provider, to the requested type.
     */
    class OrderSummaryVMFactory (private val repository: ZomalandView, private val resourceManager: ResourceProvider): ViewModelProvider.NewInstanceFactory(){

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderSummaryVM(repository, resourceManager) as T
        }
    }
}
