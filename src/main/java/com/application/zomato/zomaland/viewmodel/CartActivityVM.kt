/*
 * Turns the payment repository's load state and ticket data into what a ticket-cart screen shows.
 * The screen gets a list of rows, an overlay for loading and error states, a flag for whether any
 * ticket is selected, and a cart button. The list and the overlay are Transformations.map views of
 * repository.paymentState, so they are recomputed only while observed and only when the state
 * changes. On LOADED, buildItems reads paymentData, items, grandTotalText and paymentToken into
 * one reused mutable list. Stepper callbacks and submitCart gather CartItemData rows whose
 * quantity is above zero and send them back to the repository, and construction ends with a
 * reload.
 */
package com.application.zomato.zomaland.viewmodel

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.view.View
import com.application.zomato.zomaland.ChatConfig
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.cart.CartButtonMediator
import com.application.zomato.zomaland.cart.CartPaymentDataDelegate
import com.application.zomato.zomaland.cart.PaymentPresenter2
import com.application.zomato.zomaland.cart.PaymentView
import com.application.zomato.zomaland.tickets.model.CartUploadData
import com.application.zomato.zomaland.tickets.model.ItemHeader
import com.application.zomato.zomaland.tickets.model.EventDetails
import com.application.zomato.zomaland.items.CartItemData
import com.application.zomato.zomaland.items.TextData
import com.library.zomato.ordering.nitro.cart.CartButtonData
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.ui.android.EmptyStates.EmptyStateData
import com.zomato.ui.android.mvvm.view.ListItem
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.l.item.CartItem
import com.zomato.ui.android.l.item.DualDataItemImpl
import com.zomato.ui.android.l.item.RestaurantSnippetItem
import com.zomato.ui.android.l.item.SpacingItem
import com.zomato.zdatakit.interfaces.ClickHandler

/**
 * Holds no loading logic of its own: reload, cart updates, submit and the loading toggle are all
 * passed to repository.
 */
class CartActivityVM (private val repository: PaymentView, private val resourceManager: ResourceProvider): ViewModel(){

    /**
     * The one list instance that rvItemsLiveData emits for every state; buildItems and the
     * clearing states change it in place instead of replacing it.
     */
    private val rvItems = mutableListOf<ListItem>()

    /**
     * Set true after a LOADED build when at least one ticket has a quantity above zero, and on
     * every PARTIAL_LOAD. Loading, failure, no-internet and no-content states set it back to
     * false.
     */
    private val partialLoadFlag = MutableLiveData<Boolean>()

    fun getPartialLoadFlagLiveData(): LiveData<Boolean> {
        return partialLoadFlag
    }

    /**
     * On PARTIAL_LOAD the rows are left as they are, so the last built list is emitted again. The
     * mapping runs only while observed, so partialLoadFlag also changes only then.
     */
    val rvItemsLiveData: LiveData<List<ListItem>> = Transformations.map(repository.paymentState) { loadState ->
        when (loadState){
            LoadState.LOADED -> buildItems()
            LoadState.LOADING, LoadState.FAILED, LoadState.INTERNET_NOT_AVBL, LoadState.NO_CONTENT ->{
                partialLoadFlag.value = false
                rvItems.clear()
            }
            LoadState.PARTIAL_LOAD ->{
                partialLoadFlag.value = true
            }
        }

        rvItems
    }

    /**
     * Builds a new NitroOverlayData for each state, with a refresh listener that calls
     * repository.reload(). LOADING sets visibilityState 2, LOADED and PARTIAL_LOAD set 0, and the
     * three error states set 1; the empty-state index is what tells those three apart.
     */
    val overlayData: LiveData<NitroOverlayData> = Transformations.map(repository.paymentState) {loadState ->
        val overlayData = NitroOverlayData()
        overlayData.sizeType = 1

        val noContentViewData = EmptyStateData()
        when (loadState){
            LoadState.LOADING -> overlayData.visibilityState = 2
            LoadState.LOADED -> overlayData.visibilityState = 0
            LoadState.FAILED -> {
                overlayData.visibilityState = 1
                // A failure while the network is connected gives index 1; with no connection it
                // gives 0, the same as INTERNET_NOT_AVBL.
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
                repository.reload()
            }
        })
        return@map overlayData
    }

    private val cartButton: CartButtonMediator

    fun getCartButtonData(): LiveData<CartButtonData> = cartButton

    init {
        val buyText: LiveData<ItemHeader> = repository.buyButtonLiveData
        val cartState: LiveData<CartPaymentDataDelegate> = repository.cartStateLiveData

        val sheetVisible: LiveData<Boolean> = repository.sheetVisible

        // The button combines the buy text, cart state, sheet visibility and a boolean that is
        // true only while paymentState is PARTIAL_LOAD.
        cartButton = CartButtonMediator(
            buyText,
            cartState,
            sheetVisible,
            Transformations.map(repository.paymentState){
                return@map it == LoadState.PARTIAL_LOAD
            },
            resourceManager
        )

        // Runs after every mapped LiveData and the button have been created, so the first load
        // starts as soon as the view model is built.
        repository.reload()
    }

    fun reload(){
        repository.reload()
    }

    fun getTicketSelection(): LiveData<PaymentPresenter2.ErrorMessage>{
        return repository.errorMessageLiveData
    }

    /**
     * Row order: the event header, the select-tickets title, spacing, each ticket followed by
     * spacing, the total-cost pair, and the payment token text only when the token is non-empty.
     */
    private fun buildItems(){

        rvItems.clear()

        // The same side-padding dimension is used for padding, drawable padding and the ticket
        // rows' maxWidth.
        val spanSize: Int = resourceManager.getDimensionPixelSize(ChatConfig.Dimen.nitro_side_padding)

        val data:EventDetails? = repository.paymentData

        val mHeader: RestaurantSnippetItem = RestaurantSnippetItem().apply {
            restaurantName = data?.name ?: ""
            restaurantAddress = data?.venue?.name ?: ""
            thumbImage = data?.imageUrl ?: ""
            setTopPadding(spanSize)
        }

        rvItems.add(mHeader)

        //add selected tickets header
        rvItems.add(TextData(
            resourceManager.getString(ZomalandResources.StringIds.zomaland_select_tickets),
            2
        ).apply {
            paddingEnd = spanSize
            paddingStart = spanSize
            drawablePadding = spanSize
            setBackgroundColorRes(ZomalandResources.ColorIds.color_white)
        })
        rvItems.add(SpacingItem())

        val cartItems = mutableListOf<CartItemData>()
        var hasUserSelectedAtLeastOneItem = false
        // A null item list gives no ticket rows and leaves the selection flag false. Null fields
        // fall back to 0, 0.0 or an empty string.
        repository.items?.forEach {

            val priceTemplate = resourceManager.getFormattedString(
                ZomalandResources.StringIds.zomaland_price_per_person,
                it.priceFormatted ?: ""
            )
            // Example: quantities 0, null and 2 give false, false, then true. Once true, the flag
            // stays true for the rest of the loop.
            hasUserSelectedAtLeastOneItem = hasUserSelectedAtLeastOneItem || (it.quantity ?: 0) > 0
            cartItems.add(
                CartItemData(
                    id = it.ticketId ?: 0,
                    label = it.title ?: "",
                    quantity = it.quantity ?: 0,
                    maxCount = it.maxCount,
                    price = it.price ?: 0.0,
                    imageUrl = it.image ?: "",
                    subtitle = priceTemplate,
                    oldPrice = it.originalPriceFormatted ?: "",
                    bottomRightText = it.totalPriceFormatted ?: "",
                    itemDescription = it.popUpTitle ?: "",
                    itemDescription02 = it.popUpSubtitle ?: "",
                    isSoldOut = it.isSoldOut,
                    stepperErrorMessage = StringUtils.nullToEmpty(it.stepperBlockerText),
                    resourceManager = resourceManager,
                    horizontalPadding = spanSize,
                    maxWidth = spanSize
                )
            )
        }

        partialLoadFlag.value = hasUserSelectedAtLeastOneItem

        cartItems.forEach {
            rvItems.add(it)
            rvItems.add(SpacingItem())
        }

        //add sub-total label
        val totalCostText = TextData(
            resourceManager.getString(ZomalandResources.StringIds.zomaland_total_cost),
            2)


        // Pairs the localized total-cost label with the repository's grand total text.
        val dd: DualDataItemImpl = DualDataItemImpl(
            totalCostText,
            TextData(repository.grandTotalText, 2)
            )
        rvItems.add(dd)

        if (repository.paymentToken.isNotEmpty()){
            rvItems.add(TextData(
                repository.paymentToken,
                8
            ).apply {
                paddingEnd = spanSize
                paddingStart = resourceManager.getDimensionPixelSize(ChatConfig.Dimen.nitro_vertical_padding_24)
            })
        }

    }

    /**
     * Reads quantities from the list passed in, not from rvItems. For rows with ids 5 and 7 and
     * quantities 0 and 3, only SelectedTicket(7, 3) is submitted; an empty selection is still
     * submitted.
     */
    fun submitCart(rvItems: List<ListItem>) {
        val selected = rvItems
            .filterIsInstance<CartItemData>()
            .filter { it.quantity > 0 }
            .map { CartUploadData.SelectedTicket(it.id, it.quantity) }
        repository.submitCartData(CartUploadData(selected))
    }

    /**
     * Both stepper callbacks ignore their arguments and send the whole selection again.
     */
    fun onItemIncremented(rvItem: CartItem, index: Int) {
        pushSelectedTickets()
    }

    fun onItemDecremented(rvItem: CartItem, index: Int) {
        pushSelectedTickets()
    }

    /**
     * Builds the selection from the quantities held in the CartItemData rows of rvItems. It
     * therefore sends every ticket above zero, not only the one that changed.
     */
    private fun pushSelectedTickets() {
        val selected = rvItems
            .filterIsInstance<CartItemData>()
            .filter { it.quantity > 0 }
            .map { CartUploadData.SelectedTicket(it.id, it.quantity) }

        repository.setCartData(CartUploadData(selected))
    }

    /**
     * Passes the flag unchanged to repository.setLoading.
     */
    fun setCheckoutEnabled(setLoading: Boolean) {

        repository.setLoading(setLoading)
    }

    /**
     * Builds a CartActivityVM from the factory's repository and resource provider and casts it to
     * the requested type without checking modelClass.
     */
    class CartActivityVMFactory (private val repository: PaymentView, private val resourceManager: ResourceProvider): ViewModelProvider.NewInstanceFactory(){

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartActivityVM(repository, resourceManager) as T
        }
    }
}
