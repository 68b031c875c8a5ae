/*
 * Gson model for the order history reply, whose response field holds the tab collection the
 * presenter reads.
 */
package com.library.zomato.ordering.order.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.ZTabsCollection;

public class OrderHistoryResponse {

    /**
     * When the key is absent, response stays null, and the presenter treats that as a failed load.
     */
    @Expose
    @SerializedName("response")
    private ZTabsCollection response;

    public ZTabsCollection getResponse() {
        return response;
    }

    public void setResponse(ZTabsCollection response) {
        this.response = response;
    }
}
