/*
 * The top-level loyalty API reply parsed by Gson, carrying a status string, a message and the
 * ZLoyalty payload. All three have getters only and are null when their keys are absent.
 */
package com.library.zomato.ordering.data.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZloyaltyResponse implements Serializable {

    @SerializedName("status")
    @Expose
    String status;

    @SerializedName("message")
    @Expose
    String message;

    @Expose
    @SerializedName("zloyalty")
    ZLoyalty zLoyalty;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public ZLoyalty getzLoyalty() {
        return zLoyalty;
    }
}
