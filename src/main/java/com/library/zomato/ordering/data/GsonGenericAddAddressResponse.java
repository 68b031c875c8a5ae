/*
 * Gson model extending GsonGenericResponseObject with an address id, the address data and an error
 * message. The nested container matches JSON that wraps this object under "response". Its field
 * defaults to an empty response, so getResponseContainer is not null when that key is absent.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GsonGenericAddAddressResponse extends GsonGenericResponseObject implements Serializable {

    @Expose
    @SerializedName("address_id")
    int addressId = 0;

    /**
     * Defaults to an empty UserAddress, so getUserAddress is not null when "address_data" is
     * absent.
     */
    @Expose
    @SerializedName("address_data")
    UserAddress userAddress = new UserAddress();

    /**
     * Has only a getter; it is null unless the JSON supplies "error_message".
     */
    @Expose
    @SerializedName("error_message")
    String errorMessage;


    public GsonGenericAddAddressResponse() {
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class GsonGenericAddAddressResponseContainer implements Serializable{

        @Expose
        @SerializedName("response")
        GsonGenericAddAddressResponse responseContainer = new GsonGenericAddAddressResponse();

        public GsonGenericAddAddressResponseContainer() {
        }

        public GsonGenericAddAddressResponse getResponseContainer() {
            return responseContainer;
        }

        public void setResponseContainer(GsonGenericAddAddressResponse responseContainer) {
            this.responseContainer = responseContainer;
        }
    }
}
