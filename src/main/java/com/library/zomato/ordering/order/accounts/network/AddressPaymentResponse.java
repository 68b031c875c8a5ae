/*
 * Outer wrapper that maps the "response" JSON object to an AccountDetailResponse. getResponse
 * returns null when the payload has no such key.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressPaymentResponse {

    @SerializedName("response")
    @Expose
    private AccountDetailResponse response;

    public AccountDetailResponse getResponse() {
        return response;
    }

    public void setResponse(AccountDetailResponse response) {
        this.response = response;
    }

}
