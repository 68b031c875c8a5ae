/*
 * Callback for the tabbed screen that adds a page-change notification, carrying a nullable
 * PageType, to the two inherited listener interfaces.
 */
package com.application.zomato.tabbed

import com.application.zomato.tabbed.model.PageType
import com.library.zomato.ordering.tour.OrderPageLoadedCallback
import com.zomato.android.book.listeners.RefreshListener

interface TabbedPageListener : OrderPageLoadedCallback, RefreshListener {
    fun onPageChanged(type: PageType?)
}
