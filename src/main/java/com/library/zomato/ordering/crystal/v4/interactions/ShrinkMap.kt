package com.library.zomato.ordering.crystal.v4.interactions

import android.view.View
import com.library.zomato.ordering.crystal.v4.response.MapCustomerDetails
import com.library.zomato.ordering.crystal.v4.response.OrderMiscDetails

/**
 * Shrinks (or hides) the tracking map once the order is delivered.
 */
interface ShrinkMap {
    fun shrinkMapNow(view: View, details: MapCustomerDetails?, orderMiscDetails: OrderMiscDetails)
}
