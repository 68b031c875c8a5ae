package com.library.zomato.ordering.crystal.v4.interactions

/**
 * Actions on the delivery partner row and the heading: tip the rider, or call a number (isZDM is
 * true for the delivery partner, false for the restaurant).
 */
interface RiderTip {
    fun onTipRiderClicked()
    fun onCallClicked(phoneNumber: String, isZDM: Boolean)
}
