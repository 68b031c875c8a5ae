package com.library.zomato.ordering.crystal.v4.interactions

/**
 * Opens support chat about the order; isTakeaway picks the takeaway chat.
 */
interface OpenChat {
    fun onChatClicked(isTakeaway: Boolean)
}
