package com.library.zomato.ordering.crystal.v4.interactions

/**
 * Opens the summary of the tracked order.
 */
interface OrderSummaryHelper {
    fun openOrderSummary()
}
