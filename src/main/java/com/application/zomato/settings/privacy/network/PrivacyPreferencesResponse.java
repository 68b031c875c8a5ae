/*
 * Gson model for the privacy settings reply, holding its status and message strings; either field
 * stays null when the reply omits its key.
 */
package com.application.zomato.settings.privacy.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyPreferencesResponse {

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("message")
    @Expose
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
