/*
 * Carries a card id and its new name, both required and non-null.
 */
package com.library.zomato.zcardkit.network.request

data class CardEditRequest(
    val cardID : Int,
    val cardName : String
)
