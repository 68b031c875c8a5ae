package com.library.zomato.ordering.treats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.MakeOnlineOrderResponse;

/**
 * The answer to buying a Treats plan (treats/purchase): an order for the plan, shaped as any
 * placed order is (status success or pending, the tab standing for the purchase, and the checkout
 * URL of a payment still to be made).
 */
public class TreatsPurchaseResponse extends MakeOnlineOrderResponse {

    /**
     * Wrapper for the top-level "response" key.
     */
    public static class Container {
        @Expose
        @SerializedName("response")
        TreatsPurchaseResponse treatsPurchaseResponse;

        public TreatsPurchaseResponse getTreatsPurchaseResponse() {
            return treatsPurchaseResponse;
        }
    }
}
