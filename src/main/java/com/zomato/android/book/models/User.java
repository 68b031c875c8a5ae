package com.zomato.android.book.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurant.User2;

/**
 * The signed-in diner as the booking config gives it: name, phone and email, and whether the phone
 * is verified.
 */
public class User extends User2 {

    @Expose
    @SerializedName("is_phone_verified")
    private boolean phoneVerified;

    public boolean isPhoneVerified() {
        return phoneVerified;
    }
}
