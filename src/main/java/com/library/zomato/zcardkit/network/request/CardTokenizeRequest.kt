/*
 * Raw card details sent for tokenizing. The card number goes out under pan, and expiry month and
 * year are integers rather than strings.
 */
package com.library.zomato.zcardkit.network.request

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(
        @SerializedName("first_name") val firstName : String,
        @SerializedName("cvv") val cvv : String,
        @SerializedName("pan") val cardNumber : String,
        @SerializedName("expiry_month") val expiryMonth : Int,
        @SerializedName("expiry_year") val expiryYear : Int
)
