/*
 * Callback interface that is told the order type once a page has loaded.
 */
package com.library.zomato.ordering.tour

import com.library.zomato.ordering.nitro.home.HomeDataManager

interface OrderPageLoadedCallback {

    fun onPageLoaded(orderType: HomeDataManager.OrderType)
}
