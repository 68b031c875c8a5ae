/*
 * Extends the common status and message reply with a User2 under "user". It inherits the ""
 * defaults and isSuccess from ApiResponse. user has no default and is null when absent, while
 * ResponseWrapper pre-fills response with an empty instance.
 */
package com.zomato.zdatakit.restaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserApiResponse extends ApiResponse implements Serializable{

    @Expose
    @SerializedName("user")
    User2 user;

    public User2 getUser() {
        return user;
    }


    public static class ResponseWrapper implements Serializable{

        @Expose
        @SerializedName("response")
        private UserApiResponse response;

        {
            response = new UserApiResponse();
        }

        public UserApiResponse getResponse() {
            return response;
        }

    }

}
