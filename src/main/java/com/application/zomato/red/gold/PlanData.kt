/*
 * Gson model of a plan's numeric id and amount; toString prints both under the name Data.
 */
package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlanData(
    @Expose
    @SerializedName("plan_id")
    val planId: Int,

    @Expose
    @SerializedName("amount")
    val amount: Double
) {
    override fun toString(): String = "Data(planId=$planId, amount=$amount)"
}
