/*
 * Read-only result of a post, filled only by Gson.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A plain status answer of a legacy post: {"status", "message", "code"}. */
public class DhGsonResponseObject implements Serializable {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * This is a primitive int, so a missing "code" key reads as 0 and cannot be told apart from a
     * real 0.
     */
    @Expose
    @SerializedName("code")
    private int code;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
