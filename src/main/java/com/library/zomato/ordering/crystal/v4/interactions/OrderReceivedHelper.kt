package com.library.zomato.ordering.crystal.v4.interactions

/**
 * The user answered that the order has arrived.
 */
interface OrderReceivedHelper {
    fun onOrderReceived()
}
