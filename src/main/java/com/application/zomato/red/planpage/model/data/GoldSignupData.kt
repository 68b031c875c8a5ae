/*
 * Gson model of a signup reply with one Sections under section-data and a private status, seen
 * only by Gson and the data-class equals, hashCode and toString.
 */
package com.application.zomato.red.planpage.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldSignupData(
        @SerializedName("section-data")
        @Expose
        val section: Sections?,
        @SerializedName("status")
        @Expose
        private val status: String?

) : Serializable
