/*
 * Names the card to delete by integer id; Gson would use cardID as the key.
 */
package com.library.zomato.zcardkit.network.request

data class CardDeleteRequest(
        val cardID: Int
)
