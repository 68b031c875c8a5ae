/*
 * Describes a suspended membership parsed from section JSON. It has four display texts, an
 * ActionButton whose deeplink renews the plan, and a TimerConfig for the time left.
 */
package com.application.zomato.red.gold

import com.application.zomato.nitro.home.card.timer.TimerConfig
import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A suspended membership (section_type "suspended_state"): its texts, the button that renews it and the time left.
 */
class PlanInfo : Sections() {

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("subheading")
    val subheading: String? = null

    @Expose
    @SerializedName("action_button")
    val actionButton: ActionButton? = null

    /**
     * Null when the section has no timer_data key.
     */
    @Expose
    @SerializedName("timer_data")
    val timerData: TimerConfig? = null
}
