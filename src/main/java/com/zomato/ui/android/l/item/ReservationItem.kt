/*
 * Plain holder of a reservation row's colour and five texts; getType() returns 14.
 */
package com.zomato.ui.android.l.item

class ReservationItem(
    val color: Int,
    val titleText: String,
    val subtitleText: String,
    val dateText: String,
    val guestText: String,
    val buttonText: String
) : LayoutItem {

    override fun getType(): Int = 14
}
