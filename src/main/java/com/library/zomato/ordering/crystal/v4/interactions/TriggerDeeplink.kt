package com.library.zomato.ordering.crystal.v4.interactions

/**
 * Opens a deep link from a button of the tracking screen (loyalty card, heading).
 */
interface TriggerDeeplink {
    fun triggerDeeplink(url: String?)
}
