/*
 * Drives a ticket checkout screen. It builds a cart request from the ticket id and the last stored
 * selection, then sends it through ZomalandCartPresenter either to recalculate the cart or to
 * place the order. Results are published through LiveData. The load state, buy button and grand
 * total holders are handed to the cart presenter at construction, so both objects write to the
 * same instances. A calculation response refreshes the token, payment methods, buy button, items
 * and total. An order response records tracking values and emits a one-shot ErrorMessage or passes
 * a pending order back.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.Intent
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.tickets.TicketId
import com.application.zomato.zomaland.tickets.model.BookingPage
import com.application.zomato.zomaland.tickets.model.CartUploadData
import com.application.zomato.zomaland.tickets.model.EventDetails
import com.application.zomato.zomaland.tickets.model.ItemHeader
import com.application.zomato.zomaland.tickets.model.PaymentOrderResponse
import com.application.zomato.zomaland.tickets.model.TicketItem
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState
import com.zomato.commons.network3.NetworkUtils
import com.zomato.commons.resources.ListUtils
import com.zomato.commons.resources.ResourceProvider

/**
 * Every write uses LiveData.setValue, which is only allowed on the main thread, so public calls
 * and Callback invocations must happen there.
 */
class PaymentPresenter2(
    private val initModel:TicketId,
    private val cartPresenter: ZomalandCartPresenter,
    private val resourceManager: ResourceProvider): PaymentView {

    private val stateLiveData = MutableLiveData<LoadState>()
    private val buyButtonData = MutableLiveData<ItemHeader>()

    private val sheetVisibleLiveData = MutableLiveData<Boolean>()

    /**
     * Wraps each payment methods value with both flags false; the mapping runs only while this
     * LiveData is observed.
     */
    override val cartStateLiveData: LiveData<CartPaymentDataDelegate> = Transformations.map(cartPresenter.getPaymentMethodsLiveData()) {
        CartPaymentDataDelegate(it, false, false)
    }

    private val itemsLiveData = MutableLiveData<List<TicketItem>>()

    private val paymentDataLiveData = MutableLiveData<EventDetails>()

    /**
     * Replaced whole by setCartData and submitCartData, and read by every request and by
     * computeGrandTotal; it starts empty, so reload before setCartData sends an empty selection.
     */
    private var cartUploadData = CartUploadData(ArrayList())

    private val grandTotalLiveData = MutableLiveData<GrandTotal>()

    private val errorMessageData = MutableLiveData<ErrorMessage>()

    /**
     * Starts at NO_CONTENT and passes these same MutableLiveData instances to the cart presenter,
     * so values set by either object reach the same observers.
     */
    init {
        stateLiveData.value = LoadState.NO_CONTENT
        cartPresenter.setBuyButtonLD(buyButtonData)
        cartPresenter.setGrandTotalLD(grandTotalLiveData)
        cartPresenter.setLoadStateLD(stateLiveData)
    }

    override val buyButtonLiveData: LiveData<ItemHeader>
        get() = buyButtonData

    override val errorMessageLiveData: LiveData<ErrorMessage>
        get() = errorMessageData

    override val paymentState: LiveData<LoadState>
        get() = stateLiveData

    override val sheetVisible: LiveData<Boolean>
        get() = sheetVisibleLiveData

    override var paymentToken: String=""
        private set
    override val paymentData: EventDetails?
        get() = paymentDataLiveData.value

    override val items: List<TicketItem>?
        get() = itemsLiveData.value

    override val grandTotalText: String
        get() = grandTotalLiveData.value?.formattedTotal ?: ""

    /**
     * Reads attemptCount, which handlePaymentResponse overwrites with the order id from every
     * order response.
     */
    override val cartCount: Int
        get() = cartPresenter.attemptCount

    /**
     * Recalculates with the stored selection under LOADING rather than PARTIAL_LOAD.
     */
    override fun reload() {
        fetchCart()
    }

    /**
     * Stores the selection, then recalculates under PARTIAL_LOAD instead of LOADING.
     */
    override fun setCartData(cartUploadData: CartUploadData) {
        this.cartUploadData = cartUploadData
        fetchCart(true)
    }

    /**
     * Stores the selection and places the order; the load state is not touched on success and
     * becomes FAILED on failure.
     */
    override fun submitCartData(cartUploadData: CartUploadData) {
        this.cartUploadData = cartUploadData
        fetchCart(false, true)
    }

    /**
     * submit wins over partialLoad. fetchCart(true) recalculates under PARTIAL_LOAD,
     * fetchCart(false, true) places the order without first setting a loading state, and
     * fetchCart() recalculates under LOADING.
     */
    private fun fetchCart(partialLoad: Boolean = false, submit: Boolean = false) {
        val cartData = CartUploadRequest(initModel.value, cartUploadData, NetworkUtils.getVersionMap())
        if (submit) {
            cartPresenter.startOrder(cartData, object : Callback<PaymentOrderResponse> {
                override fun onSuccess(response: PaymentOrderResponse) {
                    handlePaymentResponse(response)
                }

                override fun onFailure(t: Throwable?) {
                    stateLiveData.value = LoadState.FAILED
                }
            })
        } else {
            stateLiveData.value = if (partialLoad) LoadState.PARTIAL_LOAD else LoadState.LOADING
            cartPresenter.startCartCalculation(cartData, object : Callback<BookingPage> {
                override fun onSuccess(response: BookingPage) {
                    handleCartResponse(response)
                }

                override fun onFailure(t: Throwable?) {
                    stateLiveData.value = LoadState.FAILED
                }
            })
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) stateLiveData.value = LoadState.LOADING
        else stateLiveData.value = LoadState.LOADED
    }

    override fun setSheetVisible(visible: Boolean) {
        sheetVisibleLiveData.value = visible
    }

    fun setBuyButton(buyButton: ItemHeader) {
        buyButtonData.value = buyButton
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        cartPresenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun changePayment() {
        cartPresenter.onChangePaymentClicked()
    }

    override fun hasSavedPaymentMethod(): Boolean {
        return cartPresenter.hasSelectedPaymentMethod()
    }

    /**
     * The tracking id and attemptCount are written before the status is checked, so they change
     * even for failed orders. The trimmed, lower-cased status means " Success " matches, while any
     * other non-null value emits nothing.
     */
    private fun handlePaymentResponse(response: PaymentOrderResponse) {
        cartPresenter.upiTrackId = response.trackId ?: ""
        cartPresenter.attemptCount = response.orderId
        when(response.status?.trim()?.lowercase()) {
            "success" -> {
                errorMessageData.value = ErrorMessage(true)
            }
            "pending" -> {
                cartPresenter.handleMakeOrderResponse(response)
            }
            // A missing status is treated as a failed payment
            "failed", null ->{
                // The title and button labels come from resources, while the body is the server's
                // message.
                errorMessageData.value = ErrorMessage(
                    false,
                    resourceManager.getString(ZomalandResources.StringIds.order_payment_failed),
                    response.message,
                    resourceManager.getString(ZomalandResources.StringIds.retry_generic),
                    resourceManager.getString(ZomalandResources.StringIds.order_retry_different_payment_method)
                    )
            }
        }
    }

    /**
     * Payment method details reach the cart presenter before hasSelectedPaymentMethod is asked. If
     * a method is selected but the response has no buyButton, the previous button stays.
     */
    private fun handleCartResponse(response: BookingPage) {
        paymentToken = response.footerText ?: ""
        response.paymentMethodsDetails?.let {
            cartPresenter.setPaymentMethodsDetails(it)
        }

        if (cartPresenter.hasSelectedPaymentMethod()) {
            response.buyButton?.let {
                setBuyButton(it)
            }
        } else {
            setBuyButton(ItemHeader().apply {
                title = resourceManager.getString(ZomalandResources.StringIds.zomaland_choose_payment_method)
                subtitle = ""
            })
        }

        // Items and event must be stored before computeGrandTotal reads them. The state is set
        // last: NO_CONTENT when the event or its ticket list is null or empty.
        itemsLiveData.value = response.event?.ticketItems
        paymentDataLiveData.value = response.event
        computeGrandTotal()
        stateLiveData.value = if (ListUtils.isNullOrEmpty(itemsLiveData.value)) LoadState.NO_CONTENT else LoadState.LOADED
    }

    // Sums price times selected count over the items present in the uploaded cart
    private fun computeGrandTotal() {
        // A null item list gives 0.0 and items missing from the upload are skipped. Only the first
        // upload entry per ticketId supplies the count. Example: prices 100.0 and 50.0 with counts
        // 2 and 1 give 250.0.
        val total = itemsLiveData.value?.let { allItems ->
            val selectedItems = cartUploadData.selectedTicketItems.let { uploadItems ->
                allItems.filter { item ->
                    uploadItems.any { uploadItem ->
                        uploadItem.ticketId == item.ticketId
                    }
                }
            }
            selectedItems.map { item ->
                item.price!! * cartUploadData.selectedTicketItems.filter {
                    it.ticketId == item.ticketId
                }[0].count
            }.sum()
        } ?: 0.0

        // Without a loaded event, the currency falls back to empty and prefix placement falls back
        // to true.
        val eventDetails = paymentDataLiveData.value
        grandTotalLiveData.value = GrandTotal(total, eventDetails?.currency ?: "",
            eventDetails?.isCurrencyAffixPrefix ?: true)
    }

    /**
     * LiveData hands its current value to each new observer, so consume() lets only the first
     * reader act on the success flag; the texts stay readable.
     */
    class ErrorMessage(
        private val success: Boolean,
        val title: String = "",
        val msg: String = "",
        val buttonText: String = "",
        val tryAgainText: String = "") {

        private var consumed = false

        // Returns the result only once; later calls return null
        fun consume(): Boolean? {
            if (consumed) return null
            consumed = true
            return success
        }
        val isConsumed
            get() = consumed
    }
}
