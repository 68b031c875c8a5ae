package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.io.Serializable;

/**
 * What is asked once the restaurant marks a diner seated: the restaurant, the seated prompt, the
 * reasons popup and the message sent back when the diner answers no.
 */
public class UserSeated implements Serializable {

    @Expose
    @SerializedName("restaurant")
    private Restaurant2 restaurant;

    @Expose
    @SerializedName("seated_prompt")
    private SeatedPrompt seatedPrompt;

    @Expose
    @SerializedName("reason_popup")
    private ReasonPopUp reasonPopUp;

    @Expose
    @SerializedName("seated_message")
    private String seatedMessage;

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public SeatedPrompt getSeatedPrompt() {
        return seatedPrompt;
    }

    public ReasonPopUp getReasonPopUp() {
        return reasonPopUp;
    }

    public String getSeatedMessage() {
        return seatedMessage;
    }
}
