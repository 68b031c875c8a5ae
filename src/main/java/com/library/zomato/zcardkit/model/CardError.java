package com.library.zomato.zcardkit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "transaction" of an add-card reply: the card must first be verified on the issuer's page
 * at checkoutUrl, which ends on responseUrl.
 */
public class CardError implements Serializable {

    @Expose
    @SerializedName("track_id")
    private String trackId;

    @Expose
    @SerializedName("checkout_url")
    private String checkoutUrl;

    @Expose
    @SerializedName("response_url")
    private String responseUrl;

    public String getTrackId() {
        return trackId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getResponseUrl() {
        return responseUrl;
    }
}
