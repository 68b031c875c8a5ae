/*
 * Exposes one booking's day, month, time, guest count, status and status color to a list row, and
 * passes a tap on the row to the restaurant page. setItem casts the row model and hands it to
 * setData, which stores it and calls notifyChange so bindings read every getter again. Each getter
 * walks the stored item's nullable chain on each read; nothing is cached.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.R
import com.application.zomato.app.AppUtils
import com.application.zomato.newRestaurant.items.BookingDetailsItem
import com.application.zomato.newRestaurant.presenter.RestaurantPageView
import com.zomato.commons.resources.ResourceUtils
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel

class BookingDetailsViewModel(private val listener: RestaurantPageView?) : BaseViewModel() {

    private var data: BookingDetailsItem? = null

    /**
     * Each getter returns "" when any link from data through its booking details to bookingTime is null, so
     * bindings never receive null.
     */
    val day: String
        get() = data?.getBookingDetails()?.bookingTime?.day ?: ""

    val month: String
        get() = data?.getBookingDetails()?.bookingTime?.month ?: ""

    val time: String
        get() = data?.getBookingDetails()?.bookingTime?.time ?: ""

    val guestsText: String
        get() {
            val count: Int? = data?.getBookingDetails()?.partySize
            // A party size of 1 uses R.string.guest and any other size, such as 4, uses
            // R.string.guests; a null size or a null formatted string gives "".
            return if (count != null) ResourceUtils.getFormattedString(if (count == 1) R.string.guest else R.string.guests, count) ?: "" else ""
        }

    val status: String
        get() {
            return data?.getBookingDetails()?.status ?: ""
        }

    val statusColorRes: Int
        get() {
            val color = data?.getBookingDetails()?.statusColor
            // The color is passed to AppUtils.parseColor unchanged, even when it is null.
            return AppUtils.parseColor(color)
        }

    override fun setItem(model: Any?) {
        // A null model is accepted; a model of any other type makes the cast throw
        // ClassCastException.
        setData(model as BookingDetailsItem?)
    }

    fun setData(data: BookingDetailsItem?) {
        this.data = data
        notifyChange()
    }

    fun notifyDetailsSelected() {
        // Without booking details the tap is dropped and the listener is not called.
        val details = data?.getBookingDetails() ?: return
        listener?.showBooking(details)
    }

}
