/*
 * Adds a card id, the user's default payment method and a transaction error object to the
 * inherited status and message, each mapped from its JSON key by Gson annotations.
 */
package com.library.zomato.zcardkit.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.zcardkit.model.CardError;
import com.library.zomato.zcardkit.model.UserPaymentPreference;

import java.io.Serializable;

public class CardResponse extends BaseResponse implements Serializable {

    /**
     * As a primitive int, this stays 0 when the JSON has no card_id.
     */
    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("user_default_payment_method")
    @Expose
    private UserPaymentPreference defaultPaymentMethod;

    @Expose
    @SerializedName("transaction")
    CardError transaction;


    public int getCardId() {
        return cardId;
    }


    public UserPaymentPreference getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }

    public CardError getTransaction() {
        return transaction;
    }
}
