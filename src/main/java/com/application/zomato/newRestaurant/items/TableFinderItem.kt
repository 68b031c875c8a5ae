/*
 * List row of view type 130 that pairs a required TableFinderData with an optional list of deal
 * slot wrappers. getReservations returns that same list reference, or null.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.android.book.models.TableFinderData
import com.zomato.restaurantkit.newRestaurant.items.NitroItem
import com.zomato.zdatakit.restaurantModals.DealSlot

import java.util.ArrayList

class TableFinderItem(private var reservations: ArrayList<DealSlot.DealSlotWrapper>?, val tableFinderData: TableFinderData): NitroItem {

    override fun getType(): Int {
        return 130
    }

    fun getReservations(): ArrayList<DealSlot.DealSlotWrapper>? {
        return reservations
    }
}
