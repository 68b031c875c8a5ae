/*
 * Pairs a response code with an untyped payload; only this module can construct it.
 */
package com.library.zomato.zcardkit.model.livedata

data class CardAddLiveDataModel internal constructor(
        val responseCode: Int,
        val any: Any
)
