/*
 * Holds a booking's day, month, time and raw date-time, each a nullable string, mapped from JSON
 * by Gson and Serializable so it can be passed between components.
 */
package com.zomato.android.book.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookingTime(
        @Expose @SerializedName("day") val day: String?,
        @Expose @SerializedName("month") val month: String?,
        @Expose @SerializedName("time") val time: String?,
        @Expose @SerializedName("raw_date_time") val rawDateTime: String?
) : Serializable
