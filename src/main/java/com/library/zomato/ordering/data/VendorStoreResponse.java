/*
 * Gson-mapped reply to a vendor store request, holding a status string, message, restaurant id,
 * auth key and a list of wrapped addresses; getSelectedAddress exposes only the first address. The
 * nested Container reads the whole reply from a "response" key.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VendorStoreResponse implements Serializable {

    @Expose
    @SerializedName("status")
    private String status = "failed";

    @Expose
    @SerializedName("message")
    private String message = "";

    @Expose
    @SerializedName("res_id")
    private int res_id=0;

    @Expose
    @SerializedName("address")
    private ArrayList<UserAddress.Container> userAddressContainers = new ArrayList<>();

    @Expose
    @SerializedName("auth_key")
    private String auth_key = "";

    /**
     * True only for the exact, case-sensitive status "success", so the default "failed" reads
     * false. A JSON null status makes equals throw.
     */
    public boolean isStatus() {
        if(status.equals("success"))
            return true;
        else
            return false;
    }

    public int getResId() {
        return res_id;
    }

    public void setResId(int res_id) {
        this.res_id = res_id;
    }

    /**
     * Returns the first container's address, or a fresh empty UserAddress when the list is null or
     * empty.
     */
    public UserAddress getSelectedAddress()
    {
        UserAddress x= new UserAddress();

        if(userAddressContainers != null && userAddressContainers.size() > 0)

        x= userAddressContainers.get(0).getUserAddress();

        return  x;
    }

    public String getAuthKey(){
        return auth_key;
    }


    public String getMessage() {
        return message;
    }

    public static class Container implements Serializable {
        @Expose
        @SerializedName("response")
        VendorStoreResponse response;

        public VendorStoreResponse getResponse() {
            return response;
        }
    }
}
