/*
 * Gson model of one purchasable ticket: id, title, quantity, price, formatted prices, image,
 * stepper limit, pop-up texts and sold-out state. Nullable numbers are stored raw, and their
 * getters substitute zero when the value is missing, so ticketId, quantity and price return a
 * number even though typed nullable. Strings resolve through TextResolver on each read.
 */
package com.application.zomato.zomaland.tickets.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.resources.TextResolver

class TicketItem {

    @SerializedName("ticket_id") @Expose private var rawTicketId: Int? = null
    val ticketId: Int?
        get() = rawTicketId ?: 0

    @SerializedName("title") @Expose private var rawTitle: String? = null
    val title: String?
        get() = TextResolver.resolve(rawTitle)

    @SerializedName("quantity") @Expose private var rawQuantity: Int? = null
    val quantity: Int?
        get() = rawQuantity ?: 0

    /**
     * Falls back to 0.0, so an item without a price key reports 0.0 rather than null.
     */
    @SerializedName("price") @Expose private var rawPrice: Double? = null
    val price: Double?
        get() = rawPrice ?: 0.0

    @SerializedName("original_price_formatted") @Expose private var rawOriginalPriceFormatted: String? = null
    val originalPriceFormatted: String?
        get() = TextResolver.resolve(rawOriginalPriceFormatted)

    @SerializedName("price_formatted") @Expose private var rawPriceFormatted: String? = null
    val priceFormatted: String?
        get() = TextResolver.resolve(rawPriceFormatted)

    @SerializedName("total_price_formatted") @Expose private var rawTotalPriceFormatted: String? = null
    val totalPriceFormatted: String?
        get() = TextResolver.resolve(rawTotalPriceFormatted)

    /**
     * Starts empty rather than null, as do both pop-up texts, so an absent key leaves an empty
     * string for TextResolver.
     */
    @SerializedName("image") @Expose private var rawImage: String? = ""
    val image: String?
        get() = TextResolver.resolve(rawImage)

    /**
     * Stays 0 if max_count is absent and is exposed as received, with no clamping here.
     */
    @SerializedName("max_count") @Expose
    var maxCount: Int = 0
        private set

    @SerializedName("pop_up_title") @Expose private var rawPopUpTitle: String? = ""
    val popUpTitle: String?
        get() = TextResolver.resolve(rawPopUpTitle)

    @SerializedName("pop_up_subtitle") @Expose private var rawPopUpSubtitle: String? = ""
    val popUpSubtitle: String?
        get() = TextResolver.resolve(rawPopUpSubtitle)

    /**
     * Integer flag from JSON; isSoldOut is true only for 1, so 0, 2 or a missing key read as not
     * sold out.
     */
    @SerializedName("sold_out") @Expose
    private var soldOut: Int = 0

    @SerializedName("stepper_blocker_text") @Expose
    var stepperBlockerText: String? = null
        private set

    val isSoldOut: Boolean
        get() = soldOut == 1
}
