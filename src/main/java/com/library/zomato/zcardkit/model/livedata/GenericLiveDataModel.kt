/*
 * Success flag with a message; only code in this module can construct it.
 */
package com.library.zomato.zcardkit.model.livedata

data class GenericLiveDataModel internal constructor(
        val success: Boolean,
        val message: String
)
