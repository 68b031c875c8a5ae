/*
 * Holds the status and message fields that other responses inherit, with Gson annotations mapping
 * each field to a JSON key.
 */
package com.library.zomato.zcardkit.network.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

class BaseResponse implements Serializable {
    @SerializedName("status")
    @Expose
    String status;

    /**
     * Gson fills message from either the "message" or the "error" key.
     */
    @SerializedName(value = "message", alternate = {"error"})
    @Expose
    String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
