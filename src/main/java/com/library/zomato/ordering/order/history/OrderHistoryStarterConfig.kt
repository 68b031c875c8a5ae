/*
 * Pairs the kind of order history with whether the card list gets extra top padding.
 */
package com.library.zomato.ordering.order.history

class OrderHistoryStarterConfig(
        val orderHistoryType: OrderHistoryType,
        val extraTopPadding: Boolean
)
