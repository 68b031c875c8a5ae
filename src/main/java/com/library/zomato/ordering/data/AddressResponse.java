/*
 * Holds an address reply parsed by Gson, with a status string read from "status" and a UserAddress
 * read from "address", each exposed through a read-only getter.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("address")
    private UserAddress address;

    public String getStatus() {
        return this.status;
    }

    public UserAddress getAddress() {
        return this.address;
    }
}
