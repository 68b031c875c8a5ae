package com.library.zomato.zcardkit.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of "valid_card_types_data", wrapping the rules of a card brand.
 */
public class CardTypeData implements Serializable {

    @Expose
    @SerializedName("card_type")
    private CardTypeRules cardTypeData;

    public CardTypeRules getCardTypeData() {
        return cardTypeData;
    }
}
