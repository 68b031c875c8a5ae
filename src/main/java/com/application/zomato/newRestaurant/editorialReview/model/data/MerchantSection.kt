/*
 * Merchant block of an editorial section. It holds accept and reject buttons, each optionally
 * paired with dialog content, plus a warning text.
 */
package com.application.zomato.newRestaurant.editorialReview.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MerchantSection : Serializable {
    @Expose
    @SerializedName("button_accept_dialog")
    var acceptButtonDialogData: DialogData? = null
    @Expose
    @SerializedName("button_reject_dialog")
    var rejectButtonDialog: DialogData? = null
    /**
     * Button and warning texts are non-null and default to empty strings when their keys are
     * missing.
     */
    @Expose
    @SerializedName("button_accept_text")
    var acceptButtonText: String = ""
    @Expose
    @SerializedName("button_reject_text")
    var rejectButtonText: String = ""
    @Expose
    @SerializedName("warning_text")
    var warningText: String = ""

    /**
     * Dialog content used by both buttons: title, description, and positive and negative button
     * labels, all nullable.
     */
    class DialogData : Serializable {
        @Expose
        @SerializedName("title")
        var title: String? = null
        @Expose
        @SerializedName("description")
        var description: String? = null
        @Expose
        @SerializedName("positive_button_text")
        var positiveButtonText: String? = null
        @Expose
        @SerializedName("negative_button_text")
        var negativeButtonText: String? = null
    }
}
