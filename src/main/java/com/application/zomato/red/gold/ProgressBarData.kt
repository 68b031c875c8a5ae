/*
 * Gson model for a progress bar and its call to action. It holds an icon and title, a maximum and
 * a remaining count, background and foreground colours, an integer inverse_toggle, an optional
 * nested button and a cta string. Every field is nullable and stays null when its key is missing.
 */
package com.application.zomato.red.gold

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProgressBarData {

    @Expose
    @SerializedName("icon")
    val icon: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("max_entity_value")
    val maxEntityValue: Int? = null

    @Expose
    @SerializedName("entity_left")
    val entityLeft: Int? = null

    @Expose
    @SerializedName("bar_bg_color")
    val barBgColor: String? = null

    @Expose
    @SerializedName("bar_fg_color")
    val barFgColor: String? = null

    @Expose
    @SerializedName("inverse_toggle")
    val inverseToggle: Int? = null

    @Expose
    @SerializedName("button")
    val button: ButtonData2? = null


    /**
     * Styling for the bar's button, read from the nested "button" object: title, icon, background
     * colour and title colour.
     */
    class ButtonData2 {
        @Expose
        @SerializedName("title")
        val title: String? = null

        @Expose
        @SerializedName("icon")
        val icon: String? = null

        @Expose
        @SerializedName("bg_color")
        val bgColor: String? = null

        @Expose
        @SerializedName("title_color")
        val titleColor: String? = null
    }

    /**
     * Although declared after the nested class, cta belongs to ProgressBarData and is read from
     * "cta".
     */
    @Expose
    @SerializedName("cta")
    val cta: String? = null


}
