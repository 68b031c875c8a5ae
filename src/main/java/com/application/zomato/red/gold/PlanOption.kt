package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One Gold membership plan a user can pick: its id and amount (what activation buys), the texts
 * of its option row (title, subtitle, price to pay, amount shown struck, note, radio icon), the
 * sticky button's texts and the disclaimer. defaultFlag 1 marks the plan picked at first.
 */
class PlanOption(
    @Expose @SerializedName("plan_id") val planId: Int = 0,
    @Expose @SerializedName("amount") val amount: Double = 0.0,
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("subtitle") val subtitle: String = "",
    @Expose @SerializedName("subtext") val subtext: String = "",
    @Expose @SerializedName("formatted_buy_amount") val formattedBuyAmount: String = "",
    @Expose @SerializedName("formatted_show_amount") val formattedShowAmount: String? = null,
    @Expose @SerializedName("cta_icon") val ctaIcon: String? = null,
    @Expose @SerializedName("action_button_title") val actionButtonTitle: String? = null,
    @Expose @SerializedName("action_button_subtitle") val actionButtonSubtitle: String? = null,
    @Expose @SerializedName("disclaimer") val disclaimer: String? = null,
    @Expose @SerializedName("default") val defaultFlag: Int = 0
) : Serializable
