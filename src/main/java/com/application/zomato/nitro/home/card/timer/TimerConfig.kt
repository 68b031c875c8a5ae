package com.application.zomato.nitro.home.card.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A countdown sent by the server ("timer_data" of a home button or of a suspended Gold plan): the moment
 * it ends, in server time (milliseconds), as TimerActionButtonData.isExpired compares it.
 */
class TimerConfig {
    @Expose
    @SerializedName("end_time")
    val endTime: Long = 0
}
