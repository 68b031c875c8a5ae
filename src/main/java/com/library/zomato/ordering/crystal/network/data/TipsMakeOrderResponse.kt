package com.library.zomato.ordering.crystal.network.data

import com.library.zomato.ordering.data.MakeOnlineOrderResponse

/**
 * The answer of order/tips/make_order: the order placed for a tip, read like any order's answer
 * (status, the tab with its payment method, the track id for the payment).
 */
class TipsMakeOrderResponse : MakeOnlineOrderResponse()
