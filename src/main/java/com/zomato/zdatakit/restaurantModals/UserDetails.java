package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's details on a Gold unlock page: the unlock screen fills the call-back form from them.
 */
public class UserDetails implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("phone_country_code")
    private String phoneCountryCode;

    @Expose
    @SerializedName("phone_country_id")
    private String phoneCountryId;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getPhoneCountryId() {
        return phoneCountryId;
    }
}
