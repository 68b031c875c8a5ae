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
     * Each getter returns "" when any link from data through restaurant to bookingTime is null, so
     * bindings never receive null.
     */
    val day: String
        get() = if (data != null && data!!.restaurant != null && data!!.restaurant!!.bookingTime != null && data!!.restaurant!!.bookingTime!!.day != null) data!!.restaurant!!.bookingTime!!.day else ""

    val month: String
        get() = if (data != null && data!!.restaurant != null && data!!.restaurant!!.bookingTime != null && data!!.restaurant!!.bookingTime!!.month != null) data!!.restaurant!!.bookingTime!!.month else ""

    val time: String
        get() = if (data != null && data!!.restaurant != null && data!!.restaurant!!.bookingTime != null && data!!.restaurant!!.bookingTime!!.time != null) data!!.restaurant!!.bookingTime!!.time else ""

    val guestsText: String
        get() {
            val count: Int? = if (data != null && data!!.restaurant != null) data!!.restaurant!!.partySize else null
            // A count of exactly 1 uses the singular string, and any other number, including 0,
            // uses the plural. A missing party size gives "".
            return if (count != null) ResourceUtils.getFormattedString(if (count == 1) R.string.guest else R.string.guests, count) ?: "" else ""
        }

    val status: String
        get() {
            return if (data != null && data!!.restaurant != null && data!!.restaurant!!.status != null) data!!.restaurant!!.status
                   else ""
        }

    val statusColorRes: Int
        get() {
            val color = if (data != null && data!!.restaurant != null) data!!.restaurant!!.statusColor else null
            // The color may be null here and is passed to parseColor as is.
            return AppUtils.parseColor(color)
        }

    override fun setItem(model: Any?) {
        setData(model as BookingDetailsItem?)
    }

    fun setData(data: BookingDetailsItem?) {
        this.data = data
        notifyChange()
    }

    fun notifyDetailsSelected() {
        // Taps are ignored until a listener, data and a restaurant are all present.
        if (listener == null || data == null || data!!.restaurant == null)
            return
        listener.showBooking(data!!.restaurant)
    }

}
