/*
 * Converts OrderHistoryStarterConfig values to and from a Bundle under two string keys, so the
 * fragment can keep its setup in its arguments.
 */
@file:JvmName("OrderHistoryStarterConfigKt")

package com.library.zomato.ordering.order.history

import android.os.Bundle

fun getBundleFromOrderHistoryStarterConfig(orderHistoryType: OrderHistoryType,
                                        extraTopPadding: Boolean = false): Bundle {
    val bundle = Bundle()
    bundle.putSerializable(ORDER_HISTORY_TYPE, orderHistoryType)
    bundle.putBoolean(EXTRA_TOP_PADDING, extraTopPadding)
    return bundle
}

fun getOrderHistoryStarterConfigFromBundle(bundle: Bundle?): OrderHistoryStarterConfig {
    // A null bundle yields ALL with no padding. If the bundle exists but has no padding flag, the
    // flag is read as false.
    bundle ?: OrderHistoryStarterConfig(OrderHistoryType.ALL, false).let {
        return it
    }
    return OrderHistoryStarterConfig(
            bundle.getSerializable(ORDER_HISTORY_TYPE) as OrderHistoryType,
            bundle.getBoolean(EXTRA_TOP_PADDING, false)
    )
}

const val ORDER_HISTORY_TYPE = "order_history_type"
const val EXTRA_TOP_PADDING = "extra_top_padding"
