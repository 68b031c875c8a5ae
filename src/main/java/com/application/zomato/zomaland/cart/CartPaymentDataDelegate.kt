/*
 * Carries the chosen payment option and two flags into CartButtonMediator's payment mapping.
 */
package com.application.zomato.zomaland.cart

import com.zomato.library.payments.paymentmethods.data.model.PaymentOption

data class CartPaymentDataDelegate(
    val selectedPaymentMethod: PaymentOption,
    val shouldAddPaymentInList: Boolean,
    val codOnly: Boolean
)
