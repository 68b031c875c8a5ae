/*
 * Gson fills the status, message and address, and the three getters only read them back. The
 * address is null when the answer holds none, so check it for null before use.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's saved address in a delivery subzone (HomeService.getUserAddress,
 * order/address/get_user_dsz_address.json): {"status", "message", "address": UserAddress}.
 */
public class UserAddressResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("address")
    private UserAddress address;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserAddress getAddress() {
        return address;
    }
}
