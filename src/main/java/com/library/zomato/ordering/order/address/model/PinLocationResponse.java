/*
 * Gson model for the pin-location reply; its single field maps the JSON key "response".
 */
package com.library.zomato.ordering.order.address.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinLocationResponse {

    @SerializedName("response")
    @Expose
    private LocationResponse response;

    public LocationResponse getResponse() {
        return response;
    }

    public void setResponse(LocationResponse response) {
        this.response = response;
    }
}
