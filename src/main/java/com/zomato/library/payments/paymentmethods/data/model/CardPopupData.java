/*
 * Holds the five texts of a confirmation popup, each filled by Gson from the reply key named in
 * its annotation and returned unchanged by its getter. UpiOption reads these through its popup
 * getters, which turn a missing or empty title or message into "" and a missing button text into a
 * default label.
 */
package com.zomato.library.payments.paymentmethods.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The confirmation a payment instrument asks for before it is used.
 */
public class CardPopupData implements Serializable {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("footer")
    private String footer;

    @Expose
    @SerializedName("positive_button_text")
    private String positiveButtonText;

    @Expose
    @SerializedName("negative_button_text")
    private String negativeButtonText;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getFooter() {
        return footer;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }
}
