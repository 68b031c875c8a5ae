/*
 * Carries the member's own membership card as parsed from section JSON. Every field is optional
 * except isVisible, and progress is a nested ProgressBarData for the visits bar.
 */
package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The member's own Gold membership (section_type "membership"): its texts, button, footer and visits progress.
 */
class MembershipSection : Sections() {

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("button_text")
    val buttonText: String? = null

    @Expose
    @SerializedName("button_color")
    val buttonColor: String? = null

    @Expose
    @SerializedName("deeplink")
    val deeplink: String? = null

    @Expose
    @SerializedName("tracking_data")
    val trackingData: String? = null

    @Expose
    @SerializedName("footer")
    val footer: String? = null

    @Expose
    @SerializedName("progress")
    val progress: ProgressBarData? = null

    /**
     * Defaults to true, so a section whose JSON has no is_visible key is shown; only an explicit
     * false hides it.
     */
    @Expose
    @SerializedName("is_visible")
    val isVisible: Boolean = true
}
