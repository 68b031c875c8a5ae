/*
 * Adapts a base cart presenter to a ticket booking API, so the cart's recalculation and ordering
 * steps go through this screen's own requests. The host must inject the load-state, grand-total
 * and buy-button LiveData through the setters first, because those fields are lateinit and are
 * read by the getters and by makeOrder. startCartCalculation and startOrder store the upload
 * request and a callback, then fire the matching API call. handleMakeOrderResponse then either
 * passes UPI intent data to the inherited handler or builds a bundle and opens payment
 * authentication. Amounts and button texts are read live from the injected LiveData and fall back
 * to 0.0 or an empty string.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.content.Intent
import android.os.Bundle
import com.application.zomato.zomaland.ZomalandResources
import com.application.zomato.zomaland.network.CartBookingApi
import com.application.zomato.zomaland.tickets.PaymentSelectionModel
import com.application.zomato.zomaland.tickets.model.BookingPage
import com.application.zomato.zomaland.tickets.model.ItemHeader
import com.application.zomato.zomaland.tickets.model.PaymentOrderResponse
import com.application.zomato.zomaland.viewcontroller.CartPaymentView
import com.crashlytics.android.Crashlytics
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartPresenter
import com.zomato.commons.network.Callback
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseParser
import com.zomato.commons.resources.ResourceProvider
import com.zomato.library.payments.common.BrowserPrefs
import com.zomato.library.payments.common.PaymentsSession
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails
import com.zomato.library.payments.paymentmethods.data.model.PaymentOption
import com.zomato.library.payments.verification.flow.BaseVerificationModel
import java.util.HashMap

class ZomalandCartPresenter(
    private val zlPaymentModel: PaymentSelectionModel,
    private val dataFetcher: CartBookingApi,
    private val iCartView: CartPaymentView,
    private val resourceManager: ResourceProvider
) : BaseCartPresenter<CartPaymentView, PaymentSelectionModel>(zlPaymentModel, iCartView) {

    /**
     * Reading this before setLoadStateLD runs throws UninitializedPropertyAccessException;
     * makeOrder writes LOADING into it.
     */
    private lateinit var loadStateLD: MutableLiveData<LoadState>
    private lateinit var grandTotalLD: LiveData<GrandTotal>
    private lateinit var buyButtonDataLD: LiveData<ItemHeader>

    /**
     * Shared by both flows, so each call to startOrder or startCartCalculation replaces the
     * request the other one stored.
     */
    private var makeOrderModel: CartUploadRequest? = null

    private var makeOrderCallback: Callback<in PaymentOrderResponse>? = null

    private var calculateCartCallback: Callback<in BookingPage>? = null

    var attemptCount = 0

    /**
     * The same value is returned by getVerificationRequestCode and matched in onActivityResult, so
     * the two must stay equal.
     */
    private val verificationRequestCode = 142142857

    /**
     * Passed to processUpiResult when the UPI request code comes back.
     */
    var upiTrackId = ""

    /**
     * Checks the UPI code first, then the verification code; any other code goes to the base
     * presenter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 7997: result of the UPI app payment intent
        if (requestCode == 7997) {
            processUpiResult(data, upiTrackId)
        } else if (requestCode == verificationRequestCode) {
            processVerificationResult(data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCompletePaymentSuccess(paymentID: String?, paymentStatus: String?) {
        if (isAttached()) {
            iCartView.paymentSuccessful(null)
        }
    }

    /**
     * Hides the full loader before showing the failure screen, which offers a retry and a switch
     * to a different payment method.
     */
    override fun onCompletePaymentFailed(errorMessage: String?) {
        if (isAttached()) {
            val customMessage =
                resourceManager.getString(ZomalandResources.StringIds.order_payment_failed)
            if (isAttached()) {
                iCartView.showFullLoader(false)
                iCartView.showPaymentFailureScreen(
                    customMessage,
                    errorMessage,
                    resourceManager.getString(ZomalandResources.StringIds.retry_generic),
                    resourceManager.getString(ZomalandResources.StringIds.order_retry_different_payment_method)
                )
            }
        }
    }

    /**
     * Does nothing until startCartCalculation has stored both a request and a callback, so a
     * payment-method change before that is ignored. A null payment type is sent as an empty
     * string.
     */
    override fun fireCalculateCart() {
        if (makeOrderModel != null && calculateCartCallback != null) {
            val data = makeOrderModel!!
            dataFetcher.getCart(
                data.cartId,
                data.networkVersionMap,
                data.cartUploadData,
                zlPaymentModel.selectedPaymentType ?: "",
                zlPaymentModel.paymentMethodId,
                calculateCartCallback!!
            )
        }
    }

    /**
     * Returns silently if the view is detached, no request or callback is stored, or extraParams
     * is null; otherwise it sets LOADING before booking.
     */
    override fun makeOrder(extraParams: HashMap<String, String>?) {
        if (isAttached && makeOrderModel != null && extraParams != null && makeOrderCallback != null) {
            loadStateLD.value = LoadState.LOADING
            val data = makeOrderModel!!
            dataFetcher.bookTickets(
                data.cartId,
                data.networkVersionMap,
                extraParams,
                makeOrderCallback!!
            )
        }

    }

    /**
     * Returning true makes a payment-method change trigger fireCalculateCart, which re-prices the
     * cart.
     */
    override fun shouldFireCalculateCartOnPaymentMethodChange(): Boolean {
        return true
    }

    /**
     * Gives 0.0 while the grand-total LiveData holds no value yet.
     */
    override fun getTotalAmount(): Double {
        return grandTotalLD.value?.total ?: 0.0
    }

    /**
     * Adds the selected ticket items to the order parameters as a JSON string built with Gson.
     */
    override fun putMakeOrderParams(extraParams: HashMap<String, String>?) {
        if (extraParams != null) {
            extraParams["selected_ticket_items"] =
                ResponseParser.gson.toJson(makeOrderModel?.cartUploadData?.selectedTicketItems)
        }
    }

    override fun getAmountDisplayString(): String {
        return grandTotalLD.value?.formattedTotal ?: ""
    }

    override fun getCurrentGrandDisplayString(): String {
        return grandTotalLD.value?.formattedTotal ?: ""
    }

    override fun getCurrentGrandTotal(): Double {
        return grandTotalLD.value?.total ?: 0.0
    }

    override fun getPurchaseText(): String {
        return buyButtonDataLD.value?.title ?: ""
    }

    /**
     * Registers this flow's session id on the shared PaymentsSession instance; args is ignored.
     */
    override fun start(args: Bundle?) {
        val instance = PaymentsSession.getInstance()
        instance.setSessionId("ZOMALAND")
    }

    override fun getPurchaseSubtext(): String {
        return buyButtonDataLD.value?.subtitle ?: ""
    }

    override fun getVerificationRequestCode(): Int {
        return verificationRequestCode
    }

    override fun getVerificationModel(trackId: String, message: String): BaseVerificationModel {
        return BaseVerificationModel(trackId, message)
    }

    /**
     * Carries only the current city id from LocationKit.
     */
    override fun getPaymentBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("city_id", LocationKit.cityId)
        return bundle
    }

    /**
     * Accepts every response, null included.
     */
    override fun isValidTab(makeOnlineOrderResponse: MakeOnlineOrderResponse?): Boolean {
        return true
    }

    override fun getSourceForPaymentScreen(): String {
        return "zomaland_cart"
    }

    /**
     * These three setters must be called before any getter, makeOrder or getTotalAmount runs.
     */
    fun setBuyButtonLD(buyButton: LiveData<ItemHeader>) {
        this.buyButtonDataLD = buyButton
    }

    fun setGrandTotalLD(grandTotal: LiveData<GrandTotal>) {
        this.grandTotalLD = grandTotal
    }

    fun setLoadStateLD(loadState: MutableLiveData<LoadState>) {
        this.loadStateLD = loadState
    }

    /**
     * Stored on the payment model, which the inherited payment logic reads.
     */
    fun setPaymentMethodsDetails(paymentMethodsDetails: PaymentMethodsDetails) {
        zlPaymentModel.paymentMethodsDetails = paymentMethodsDetails
    }

    /**
     * Stores the request and callback, then goes through makeOrder(), so the booking only fires if
     * the view is attached and the order parameters are non-null.
     */
    fun startOrder(
        makeOrderModel: CartUploadRequest,
        responseCallback: Callback<in PaymentOrderResponse>
    ) {
        this.makeOrderModel = makeOrderModel
        this.makeOrderCallback = responseCallback
        makeOrder()
    }

    /**
     * Stores the request and callback, then fires the cart calculation straight away.
     */
    fun startCartCalculation(
        makeOrderModel: CartUploadRequest,
        responseCallback: Callback<in BookingPage>
    ) {
        this.makeOrderModel = makeOrderModel
        this.calculateCartCallback = responseCallback
        fireCalculateCart()
    }


    /**
     * Exposes the payment method selected on the cart model so the view can observe changes.
     */
    fun getPaymentMethodsLiveData(): LiveData<PaymentOption> {
        return cartModel.getSelectedMethod()
    }

    /**
     * The flow type is compared to "upi" ignoring case. For example, "UPI" takes the intent path,
     * and any other value builds the authentication bundle.
     */
    fun handleMakeOrderResponse(response: PaymentOrderResponse) {
        if (!isAttached) {
            return
        }
        if ("upi".equals(response.flowType, true)) {
            handleIntentData(response.intent, response.trackId)
        } else {
            val updatedPaymentBundle = Bundle()
            updatedPaymentBundle.putString("order_id", response.orderId.toString())
            updatedPaymentBundle.putString("track_id", response.trackId)
            updatedPaymentBundle.putString("checkout_url", response.checkoutUrl)
            updatedPaymentBundle.putString("response_url", response.responseUrl)
            BrowserPrefs.setDortarixBrowserEnabled(response.isDortarixBrowserSupport)
            updatedPaymentBundle.putBoolean("auth_type_otp", response.isAuthTypeOtp)
            updatedPaymentBundle.putString("otp_message", response.otpMessage)
            updatedPaymentBundle.putString("amount", amountDisplayString)
            updatedPaymentBundle.putString("source", "zomaland_cart_page")
            // A title is set only for card, bank and wallet payments; any other type leaves the
            // bundle without a title.
            if (isSelectedPaymentTypeCard) {
                updatedPaymentBundle.putString(
                    "title",
                    resourceManager.getString(ZomalandResources.StringIds.payment_card_verification)
                )
            } else if (isSelectedPaymentTypeBank) {
                updatedPaymentBundle.putString(
                    "title",
                    resourceManager.getString(ZomalandResources.StringIds.netbanking)
                )
            } else if (isSelectedPaymentTypeWallet) {
                // An unnamed or absent wallet gives an empty name in the formatted title.
                val walletName = selectedWallet?.name ?: ""
                updatedPaymentBundle.putString(
                    "title",
                    resourceManager.getFormattedString(
                        ZomalandResources.StringIds.payment_wallet_payment,
                        walletName
                    )
                )
            }
            // An exception while opening authentication is logged to Crashlytics and printed, not
            // rethrown, so the screen stays open.
            try {
                if (isAttached()) {
                    iCartView.openPaymentAuthentication(updatedPaymentBundle)
                }
            } catch (crashLozenge: Exception) {
                Crashlytics.logException(crashLozenge)
                crashLozenge.printStackTrace()
            }

        }
    }

    /**
     * True once the payment model holds a selected method, whatever its type.
     */
    fun hasSelectedPaymentMethod(): Boolean {
        return zlPaymentModel.getSelectedPaymentMethod() != null
    }
}
