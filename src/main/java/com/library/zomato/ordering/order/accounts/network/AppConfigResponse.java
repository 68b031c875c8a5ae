/*
 * Outer wrapper that maps the "response" JSON object to an AppConfig. getResponse returns null if
 * the key is missing.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.AppConfig;

public class AppConfigResponse {

    @SerializedName("response")
    @Expose
    private AppConfig response;

    public AppConfig getResponse() {
        return response;
    }

    public void setResponse(AppConfig response) {
        this.response = response;
    }

}
