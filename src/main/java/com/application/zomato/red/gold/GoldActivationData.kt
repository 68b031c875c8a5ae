/*
 * Gson model of an activation reply: message, status and PlanData, each null when its key is
 * missing.
 */
package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoldActivationData(

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("data")
    val data: PlanData?
)
