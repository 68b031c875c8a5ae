/*
 * Pairs a card token with its CVV, the pair CardRecacheModel's two-argument constructor takes.
 */
package com.library.zomato.zcardkit.network.request

data class CardRecacheRequest(
        val cardToken: String,
        val cardCVV: String
)
