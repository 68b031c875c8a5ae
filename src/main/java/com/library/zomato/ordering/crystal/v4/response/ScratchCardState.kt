package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This Response contains card's different states
 * possible values of Statuses are Scratched, unscratched, expired
 * Coins field is a String type
 */
data class ScratchCardState(
    @Expose
    @SerializedName(
        "title"
    )
    var title: String? = null,
    @Expose
    @SerializedName(
        "subtitle"
    )
    var subtitle: String? = null,
    @Expose
    @SerializedName(
        "expired_title"
    )
    var expiredTitle: String? = null,
    @Expose
    @SerializedName(
        "expired_subtitle"
    )
    var expiredSubtitle: String? = null,
    @Expose
    @SerializedName(
        "state"
    )
    var status: String? = null,
    @Expose
    @SerializedName(
        "coins_earned"
    )
    var coins: String? = null
) {
    companion object {
        /**
         * Matched ignoring case by the status checks, but as exact keys in the detail lookup.
         */
        const val EXPIRED = "expired"
        const val UNSCRATCHED = "unscratched"
        const val SCRATCHED = "scratched"
    }
}
