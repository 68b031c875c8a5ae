/*
 * Gson model of an event: name, image, venue, ticket items and currency settings. Each string
 * field is stored raw and passed through TextResolver every time its public getter is read.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver
import java.util.Locale

class EventDetails {

    @SerializedName("name") @Expose private var rawName: String? = null
    val name: String?
        get() = TextResolver.resolve(rawName)

    @SerializedName("image_url") @Expose private var rawImageUrl: String? = null
    val imageUrl: String?
        get() = TextResolver.resolve(rawImageUrl)

    @SerializedName("venue")
    @Expose
    var venue: Venue? = null
        private set

    @SerializedName("ticket_items")
    @Expose
    var ticketItems: List<TicketItem>? = null
        private set

    @SerializedName("currency") @Expose private var rawCurrency: String? = null
    val currency: String?
        get() = TextResolver.resolve(rawCurrency)

    @SerializedName("currency_affix") @Expose private var rawCurrencyAffix: String? = null
    val currencyAffix: String?
        get() = TextResolver.resolve(rawCurrencyAffix)

    /**
     * True only when currency_affix, trimmed and lowercased with the device locale, equals
     * "prefix". For example, " Prefix " gives true, while null, "suffix" or any other text gives
     * false.
     */
    val isCurrencyAffixPrefix: Boolean
        get() = currencyAffix?.trim()?.lowercase(Locale.getDefault()) == "prefix"
}
