/*
 * Merges four LiveData streams (the buy-button header, the selected payment method, the enabled
 * flag and the loader flag) into one CartButtonData that a cart button can observe. Each source
 * writes only its own fields into one shared CartButtonData instance and then re-emits that same
 * instance, so the latest values from every source build up in it. The sources may fire in any
 * order. Fields whose source has not emitted yet keep the defaults of CartButtonData(). The
 * payment source branches on the runtime type of the selected PaymentOption to pick the subtitle,
 * image, icon-font flag and button message.
 */
package com.application.zomato.zomaland.cart

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MediatorLiveData
import com.application.zomato.zomaland.R
import com.application.zomato.zomaland.tickets.model.ItemHeader
import com.library.zomato.ordering.nitro.cart.CartButton
import com.library.zomato.ordering.nitro.cart.CartButtonData
import com.zomato.commons.resources.ResourceProvider
import com.zomato.commons.resources.StringUtils
import com.zomato.library.payments.banks.Bank
import com.zomato.library.payments.cards.SavedCard
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype
import com.zomato.library.payments.paymentmethods.data.model.UpiOption
import com.zomato.library.payments.wallets.Wallet

class CartButtonMediator(
    buyButtonLD: LiveData<ItemHeader>,
    paymentDataLD: LiveData<CartPaymentDataDelegate>,
    buttonEnabledLD: LiveData<Boolean>,
    buttonLoaderLD: LiveData<Boolean>,
    private val resourceManager: ResourceProvider
) : MediatorLiveData<CartButtonData>() {

    /**
     * Shared mutable state for all four sources; it is never replaced, so each emission hands
     * observers the same object with some fields updated.
     */
    private var data = CartButtonData()

    init {
        // A null header leaves the previous place-order data untouched but still re-emits the
        // current data.
        addSource(buyButtonLD) {
            it?.let {
                // A new CartPlaceOrderData is built on each header, so it holds only the header's
                // title and subtitle.
                data.cartPlaceOrderData = CartButton.CartPlaceOrderData().apply {
                    title = it.title
                    subtitle = it.subtitle
                }
            }
            value = data
        }

        addSource(paymentDataLD) {
            // Built fresh on each emission, so a field that a branch does not set keeps the
            // CartButtonPaymentData default rather than a value from the previously selected
            // method.
            val paymentData = CartButton.CartButtonPaymentData()
            // Unlike the other three sources, a null delegate emits nothing and leaves the
            // previous payment data and message in place.
            if(it != null){
                paymentData.title = resourceManager.getString(R.string.payment_mode)
                // The description is shown as button message only when the status is 0
                var buttonMessage = ""
                // A PaymentOption that matches none of these types still gets the title and an
                // empty button message, with subtitle and image left at their defaults.
                when (it.selectedPaymentMethod) {
                    is Bank -> {
                        paymentData.subtitle = it.selectedPaymentMethod.name
                        paymentData.image = it.selectedPaymentMethod.imageUrl
                        paymentData.isShowIconfont = true
                        buttonMessage =
                            if (it.selectedPaymentMethod.status == 0)
                                StringUtils.nullToEmpty(
                                    it.selectedPaymentMethod.description
                                )
                            else
                                ""
                    }

                    is SavedCard -> {
                        paymentData.subtitle = it.selectedPaymentMethod.cardName
                        paymentData.image = it.selectedPaymentMethod.imageUrl
                        paymentData.isShowIconfont = true
                        buttonMessage =
                            if (it.selectedPaymentMethod.status == 0)
                                StringUtils.nullToEmpty(
                                    it.selectedPaymentMethod.description
                                )
                            else
                                ""
                    }

                    is Wallet -> {
                        // The postpaid wallet shows only its name. Other wallets show the name
                        // with its balance text in parentheses, e.g. "Pay" and "50" give "Pay (50)".
                        paymentData.subtitle = if (it.selectedPaymentMethod.walletType == "postpaid_wallet") {
                            it.selectedPaymentMethod.name
                        } else {
                            if (it.shouldAddPaymentInList) {
                                (it.selectedPaymentMethod.name + " (" + it.selectedPaymentMethod.balanceText + ")")
                            } else {
                                (it.selectedPaymentMethod.name + " (" + it.selectedPaymentMethod.balanceText + ")")
                            }
                        }
                        paymentData.image = it.selectedPaymentMethod.imageUrl
                        paymentData.isShowIconfont = true
                        buttonMessage =
                            if (it.selectedPaymentMethod.status == 0)
                                StringUtils.nullToEmpty(
                                    it.selectedPaymentMethod.description
                                )
                            else
                                ""
                    }

                    is UpiOption -> {
                        paymentData.subtitle = it.selectedPaymentMethod.subtitle
                        paymentData.image = it.selectedPaymentMethod.imageUrl
                        paymentData.isShowIconfont = true
                        // UPI options never produce a button message, whatever their status.
                        buttonMessage = ""
                    }

                    is PaymentSubtype -> {
                        paymentData.subtitle = it.selectedPaymentMethod.displayText
                        paymentData.image = it.selectedPaymentMethod.imageUrl
                        // For example, codOnly = true gives isShowIconfont = false, while every
                        // other branch sets the flag to true.
                        paymentData.isShowIconfont = !it.codOnly
                        buttonMessage =
                            if (it.selectedPaymentMethod.status == 0)
                                StringUtils.nullToEmpty(
                                    it.selectedPaymentMethod.description
                                )
                            else
                                ""
                    }
                }

                // Assigned even when empty, so a message from a previously selected method is
                // cleared.
                data.buttonMessage = buttonMessage
                data.cartButtonPaymentData = paymentData
                value = data
            }
        }

        addSource(buttonEnabledLD){
            it?.let {
                // Here and in the loader source, null values are skipped without emitting, so the
                // last non-null flag stays in effect.
                data.enabled = it
                value = data
            }
        }

        addSource(buttonLoaderLD){
            it?.let {
                data.showLoader = it
                value = data
            }
        }
    }
}
