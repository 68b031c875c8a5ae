/*
 * Contract between the checkout screen and its presenter. Observable state comes through the
 * LiveData members, while paymentData, items, grandTotalText, paymentToken and cartCount are plain
 * reads of the latest values. setCartData and submitCartData pass in the ticket selection, and
 * onActivityResult and changePayment forward payment method events. errorMessageLiveData carries
 * PaymentPresenter2's one-shot ErrorMessage type.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.content.Intent
import com.application.zomato.zomaland.tickets.model.CartUploadData
import com.application.zomato.zomaland.tickets.model.EventDetails
import com.application.zomato.zomaland.tickets.model.ItemHeader
import com.application.zomato.zomaland.tickets.model.TicketItem
import com.zomato.commons.network.LoadState

interface PaymentView {

    val buyButtonLiveData: LiveData<ItemHeader>

    fun reload()

    val cartStateLiveData: LiveData<CartPaymentDataDelegate>

    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)

    val paymentData : EventDetails?

    val items : List<TicketItem>?

    val grandTotalText: String

    fun setCartData(cartUploadData: CartUploadData)

    fun submitCartData(cartUploadData: CartUploadData)

    fun setLoading(loading: Boolean)

    fun setSheetVisible(visible: Boolean)

    val sheetVisible: LiveData<Boolean>

    val paymentToken: String

    val paymentState: LiveData<LoadState>

    val errorMessageLiveData: LiveData<PaymentPresenter2.ErrorMessage>

    val cartCount: Int

    fun changePayment()

    fun hasSavedPaymentMethod(): Boolean
}
