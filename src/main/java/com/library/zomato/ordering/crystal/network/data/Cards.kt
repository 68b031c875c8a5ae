/*
 * Gson model for a titled group of promo cards, exposing them wrapped as CardOfferData list items.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.data.CardOfferData
import com.library.zomato.ordering.crystal.v4.response.CrystalOperations

class Cards : CrystalOperations() {

    @field:Expose
    @field:SerializedName("title")
    var title: String? = null

    @field:Expose
    @field:SerializedName("cards")
    var cards: ArrayList<Card>? = null

    var tabId : Int? = null

    /**
     * Builds a fresh list on every read: null or empty cards gives an empty list, otherwise there
     * is one CardOfferData per card, in order.
     */
    val cardsData: ArrayList<CardOfferData>
        get() {
            val cardsResponse = ArrayList<CardOfferData>(0)
            if (!cards.isNullOrEmpty()) {
                for (card in cards!!)
                    cardsResponse.add(CardOfferData(card))
            }
            return cardsResponse
        }
}
