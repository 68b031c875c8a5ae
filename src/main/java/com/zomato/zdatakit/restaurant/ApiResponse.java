/*
 * Common status and message envelope for API replies, with ResponseWrapper reading the outer
 * "response" object. The instance initializer gives both fields empty strings, so a reply missing
 * either key still yields non-null values. getMessage also guards against a null set by the JSON.
 */
package com.zomato.zdatakit.restaurant;

import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse implements Serializable {

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("status")
    String status;

    {
        message = "";
        status = "";
    }

    @NonNull
    public String getMessage() {

        if (message != null) {
            return message;
        }

        return "";
    }

    public boolean isSuccess(){
        // Calling equalsIgnoreCase on the literal makes a null status give false, while "SUCCESS"
        // and "Success" both count as success.
        return "success".equalsIgnoreCase(getStatus());
    }

    public String getStatus() {
        return status;
    }

    public static class ResponseWrapper implements Serializable{

        @Expose
        @SerializedName("response")
        private ApiResponse response;

        {
            // With this default, getResponse returns an empty ApiResponse rather than null when
            // the response key is missing.
            response = new ApiResponse();
        }

        public ApiResponse getResponse() {
            return response;
        }


    }

}
