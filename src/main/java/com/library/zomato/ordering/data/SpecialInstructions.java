/*
 * Carries four display strings for special instructions (cart title, popup title, placeholder and
 * help text), read from JSON by Gson and offered read-only.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialInstructions implements Serializable {


    /**
     * With no setters, field values arrive only through deserialization.
     */
    public SpecialInstructions() {

    }

    @Expose
    @SerializedName("cart_title")
    private String cartTitle;

    @Expose
    @SerializedName("popup_title")
    private String popupTitle;

    @Expose
    @SerializedName("placeholder_text")
    private String placeholderText;

    @Expose
    @SerializedName("help_text")
    private String helpText;


    public String getCartTitle() {
        return cartTitle;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public String getHelpText() {
        return helpText;
    }


}
