/*
 * Mutable cart button state. It starts enabled, with no loader, an empty message and no order,
 * address or payment data.
 */
package com.library.zomato.ordering.nitro.cart

class CartButtonData() {
    var showLoader: Boolean = false
    var buttonMessage: String = ""
    var enabled: Boolean = true
    var cartPlaceOrderData: CartButton.CartPlaceOrderData? = null
    var cartButtonAddressData: CartButton.CartButtonAddressData? = null
    var cartButtonPaymentData: CartButton.CartButtonPaymentData? = null
}
