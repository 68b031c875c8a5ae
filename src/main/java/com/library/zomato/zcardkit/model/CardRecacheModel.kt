/*
 * Holds a card token with either the card's details or its CVV. The primary constructor is
 * private, and each public constructor fills only one of those two sets.
 */
package com.library.zomato.zcardkit.model

import com.google.gson.annotations.SerializedName

data class CardRecacheModel private constructor(@SerializedName("_cardToken") val cardToken: String) {

    @SerializedName("_cardID")
    var cardId = 0; private set // integer

    @SerializedName("_cardName")
    lateinit var cardName: String // string

    @SerializedName("_cardLastFourDigits")
    lateinit var cardLastFourDigits: String

    @SerializedName("_amount")
    lateinit var amount: String

    @SerializedName("_source")
    lateinit var source: String

    /**
     * Only the two-argument constructor sets this; after the detail constructor, reading it throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("_cardCVV")
    lateinit var cardCVV: String

    constructor(cardToken: String, cardId: Int, cardName: String, cardLastFourDigits: String, amount: String, source: String): this(cardToken) {
        this.cardId = cardId
        this.cardName = cardName
        this.cardLastFourDigits = cardLastFourDigits
        this.amount = amount
        this.source = source
    }

    /**
     * After this constructor, name, last four digits, amount and source stay uninitialized and
     * throw when read.
     */
    constructor(cardToken: String, cardCVV: String): this(cardToken) {
        this.cardCVV = cardCVV
    }
}
