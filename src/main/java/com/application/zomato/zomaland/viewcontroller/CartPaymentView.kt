/*
 * Combines the cart button operations and payment view contracts into one view interface.
 */
package com.application.zomato.zomaland.viewcontroller

import com.library.zomato.ordering.nitro.cart.cartBase.CartButtonOperations
import com.library.zomato.ordering.nitro.payment.PaymentViewInterface

interface CartPaymentView : CartButtonOperations, PaymentViewInterface {
}
