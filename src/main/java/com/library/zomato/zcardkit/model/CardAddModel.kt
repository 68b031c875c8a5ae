/*
 * Carries a vault string and verify flag read from _vault and _verify.
 */
package com.library.zomato.zcardkit.model

import com.google.gson.annotations.SerializedName

data class CardAddModel(
        @SerializedName("_vault")
        private val vault: String?,
        @SerializedName("_verify")
        val verify: Int
)
