/*
 * Gson model of a response body holding red_config, sections, status and tracking_data; every
 * field is nullable because Gson leaves a field null when its key is absent.
 */
package com.application.zomato.red.planpage.model.data

import com.application.zomato.red.gold.RedStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldPlanData(
        @SerializedName("red_config")
        @Expose
        val redConfig: RedStatus?,
        @SerializedName("sections")
        @Expose
        val sections: ArrayList<Sections>?,
        @SerializedName("status")
        @Expose
        val status: String?,
        @SerializedName("tracking_data")
        @Expose
        val trackingData: String?

) : Serializable
