/*
 * Gson model for one tab: its colours, icons, guided tour text and sub-tabs, plus a raw id that is
 * turned into a TabType when read.
 */
package com.application.zomato.tabbed.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tab {
    @SerializedName("active_state_color")
    @Expose
    val activeStateColor: String? = null

    /**
     * Declared var, unlike the other fields, so the sub-tab list can be replaced after parsing.
     */
    @SerializedName("subtabs")
    @Expose
    var subtabs: List<SubTab>? = null

    @SerializedName("inactive_state_color")
    @Expose
    val inactiveStateColor: String? = null

    @SerializedName("images")
    @Expose
    val images: TabImages? = null

    @SerializedName("guided_tour")
    @Expose
    val guidedTour: TitleData? = null

    @SerializedName("id")
    @Expose
    private val tabId: String = ""

    @SerializedName("track_id")
    @Expose
    val trackId: String = ""

    @SerializedName("title")
    @Expose
    val title: String = ""

    /**
     * Same lookup as SubTab.pageType: valueOf on the raw id, case-sensitive, with TAB_TYPE_INVALID
     * for any unknown value.
     */
    val tabType: TabType
        get() = try {
            TabType.valueOf(tabId)
        } catch (e: IllegalArgumentException) {
            TabType.TAB_TYPE_INVALID
        }
}
