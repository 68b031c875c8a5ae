package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A restaurant's minimum age for ordering (alcohol, say): the age in years, what the age check
 * asks the user, and the messages for a date of birth that passes or fails.
 */
public class AgeLimitData implements Serializable {

    @SerializedName("age_limit")
    @Expose
    private int ageLimit;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @SerializedName("valid_message")
    @Expose
    private String validMessage;
    @SerializedName("invalid_message")
    @Expose
    private String invalidMessage;

    public int getAgeLimit() {
        return ageLimit;
    }

    public String getInstructions() {
        return instructions;
    }

    public String getValidMessage() {
        return validMessage;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }
}
