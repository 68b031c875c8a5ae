/*
 * Holds a tip-status reply made of a message, a status string and an optional nested Popup. Gson
 * builds the Popup from the popup object, and getPopup returns null when the reply has none.
 */
package com.library.zomato.ordering.crystal.network.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipStatusResponse {

    @SerializedName("message")
    @Expose
    private String mMessage;
    @SerializedName("popup")
    @Expose
    private Popup mPopup;
    @SerializedName("status")
    @Expose
    private String mStatus;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public Popup getPopup() {
        return mPopup;
    }

    public void setPopup(Popup popup) {
        mPopup = popup;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

}
