package com.application.zomato.red.gold

import com.application.zomato.red.planpage.model.data.Sections
import com.application.zomato.red.planpage.view.DualButtonDialog
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The plans a user can buy (section_type "horizontal_plans" or "vertical_plans") under a heading,
 * with the dialog shown before leaving the page.
 */
class PlanSection : Sections() {

    @Expose
    @SerializedName("heading")
    val heading: String? = null

    @Expose
    @SerializedName("items")
    val items: List<PlanOption>? = null

    @Expose
    @SerializedName("popup_dialog_details")
    val popupDialogDetails: PopupData? = null

    /**
     * The texts and colours of the two-button dialog.
     */
    class PopupData : DualButtonDialog.DualButtonData, Serializable {

        @Expose
        @SerializedName("title")
        override val title: String? = null

        @Expose
        @SerializedName("subtitle")
        override val subtitle: String? = null

        @Expose
        @SerializedName("negative_text")
        override val negativeText: String? = null

        @Expose
        @SerializedName("positive_text")
        override val positiveText: String? = null

        @Expose
        @SerializedName("negative_color")
        override val negativeColor: String? = null

        @Expose
        @SerializedName("positive_color")
        override val positiveColor: String? = null
    }
}
