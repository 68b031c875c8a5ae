/*
 * Wraps a RailBanner as home card data that reports view type 12.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata

import com.library.zomato.ordering.data.rail.RailBanner

class RailsCardData(railBanner: RailBanner) : HomeCardData(railBanner) {
    override fun getType(): Int = 12
}
