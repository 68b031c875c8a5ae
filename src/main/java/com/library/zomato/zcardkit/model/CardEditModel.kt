/*
 * Carries a card's id, last four digits and optional name under underscore-prefixed JSON keys.
 */
package com.library.zomato.zcardkit.model

import com.google.gson.annotations.SerializedName

data class CardEditModel(
        @SerializedName("_cardID") val cardID: Int,
        @SerializedName("_cardLastFourDigits") val cardLastFourDigits: String,
        @SerializedName("_cardName") val cardName: String?
)
