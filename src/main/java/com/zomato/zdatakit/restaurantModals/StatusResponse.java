/*
 * Gson target for a response envelope whose body carries one integer status.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a status code returned by the server
 */
public class StatusResponse {

    @Expose @SerializedName("response")
    private StatusBody response;

    public StatusBody getResponse() {
        return response;
    }

    public class StatusBody {
        @Expose @SerializedName("status")
        private Integer status;

        /**
         * Boxed Integer, so it is null when the body has no "status" key.
         */
        public Integer getStatus() {
            return status;
        }


    }
}
