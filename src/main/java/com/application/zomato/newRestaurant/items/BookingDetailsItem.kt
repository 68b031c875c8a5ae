/*
 * Wraps optional BookingDetails as a list row of view type 129, and getBookingDetails returns them
 * as given, possibly null.
 */
package com.application.zomato.newRestaurant.items

import com.zomato.android.book.models.BookingDetails
import com.zomato.restaurantkit.newRestaurant.items.NitroItem

class BookingDetailsItem(private val bookingDetails: BookingDetails?) : NitroItem {

    override fun getType(): Int {
        return 129
    }

    fun getBookingDetails(): BookingDetails? {
        return bookingDetails;
    }
}
