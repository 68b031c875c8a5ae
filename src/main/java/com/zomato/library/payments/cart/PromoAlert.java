/*
 * Holds a promo dialog's title, message and two button labels, read from JSON through the Gson
 * annotations, plus two local flags. The four @Expose fields come from the server keys named in
 * @SerializedName. enabled and dismissed carry no @Expose, so a Gson built to skip unexposed
 * fields, as PaymentResponseParser's is, leaves them false after parsing.
 */
package com.zomato.library.payments.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoAlert implements Serializable {
    @Expose
    @SerializedName("btn_label")
    private String buttonLabel;

    @Expose
    @SerializedName("msg")
    private String message;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("cancel_btn_label")
    private String cancelButtonLabel;

    /**
     * Set only by the five-argument constructor and read back through isEnabled; no setter is
     * declared.
     */
    boolean enabled;
    /**
     * Starts false and changes only through setDismissed.
     */
    boolean dismissed;

    public PromoAlert(String title, String message, String buttonLabel, String cancelButtonLabel, boolean enabled) {
        this.buttonLabel = buttonLabel;
        this.message = message;
        this.title = title;
        this.cancelButtonLabel = cancelButtonLabel;
        this.enabled = enabled;
    }

    public PromoAlert() {
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCancelButtonLabel() {
        return cancelButtonLabel;
    }

    public void setCancelButtonLabel(String cancelButtonLabel) {
        this.cancelButtonLabel = cancelButtonLabel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }
}
