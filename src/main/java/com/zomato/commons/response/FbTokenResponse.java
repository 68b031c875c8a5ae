/*
 * Gson model whose only field is a nested StatusResponse read from the "response" key.
 */
package com.zomato.commons.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FbTokenResponse {
    @Expose
    @SerializedName("response")
    private StatusResponse response;

    public StatusResponse getResponse() {
        return response;
    }
}
