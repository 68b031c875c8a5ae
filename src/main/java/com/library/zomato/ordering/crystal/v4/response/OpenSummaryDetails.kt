package com.library.zomato.ordering.crystal.v4.response

/**
 * Tells the tracking screen of a tab to hand over to the order summary (the server answered with a
 * summary instead of live sections). Kept in memory by the DAO, not in a table.
 */
class OpenSummaryDetails {
    var tabId: Int? = null
    var shouldOpen: Boolean = false
}
