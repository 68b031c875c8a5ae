/*
 * Payload carrying an order's tab id, which Gson reads from "tab_id"; the setter is private, so
 * only deserialization writes it.
 */
package com.library.zomato.ordering.order.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.model.Payload

class OrderHistoryPubnubData : Payload {
        @SerializedName("tab_id")
        @Expose
        var tabId: Int? = null
                private set
}
