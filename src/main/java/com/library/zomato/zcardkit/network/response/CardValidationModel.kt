/*
 * Holds card validation settings, parsed by Gson from the "response" object inside
 * CardValidationResponse. The card type list and the two strings are nullable. The Long and Int
 * fields are primitives and the class has no no-argument constructor, so a missing key leaves them
 * at zero.
 */
package com.library.zomato.zcardkit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.zcardkit.model.CardTypeData

data class CardValidationModel(
    @SerializedName("valid_card_types_data")
    @Expose
    val validCardTypesData: List<CardTypeData>?,

    @SerializedName("show_retain_card")
    @Expose
    val showRetainCard: Long,

    @SerializedName("card_info_payments_page")
    @Expose
    val cardInfoPaymentsPage: String?,

    @SerializedName("card_reverse_transaction_message")
    @Expose
    val cardReverseTransactionMessage: String?,

    @SerializedName("send_verification_value")
    @Expose
    val sendVerificationValue: Long,

    @SerializedName("default_retain_card_value")
    @Expose
    val defaultRetainCardValue: Int
) {
    /**
     * The printed labels differ from the property names, for example validCardTypesData appears as
     * listCardValidation, so logs must be searched by these labels.
     */
    override fun toString(): String {
        return "CardValidationModel(listCardValidation=$validCardTypesData, mShowRetainCard=$showRetainCard," +
                " mCardInfoPaymentsPage=$cardInfoPaymentsPage, cardReverseTransactionMessage=$cardReverseTransactionMessage," +
                " mSendVerificationValue=$sendVerificationValue, defaultRetainCardValue=$defaultRetainCardValue)"
    }
}
