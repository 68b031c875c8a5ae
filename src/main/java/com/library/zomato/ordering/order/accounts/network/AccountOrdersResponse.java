/*
 * Outer wrapper that Gson fills from JSON whose "response" object holds the orders data.
 * getResponse returns null if that key is absent.
 */
package com.library.zomato.ordering.order.accounts.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountOrdersResponse {

    @SerializedName("response")
    @Expose
    private AccountOrdersDetailResponse response;

    public AccountOrdersDetailResponse getResponse() {
        return response;
    }

    public void setResponse(AccountOrdersDetailResponse response) {
        this.response = response;
    }

}
